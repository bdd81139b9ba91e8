// Stands for the internals of Koin (its definition scope, engine, registry and timing), under the other names that the code uses, which no
// served package exposes under these names. Only the members that the code calls.
package unnamed

import kotlin.reflect.KClass
import org.koin.core.logger.EmptyLogger
import org.koin.core.logger.Logger
import org.koin.core.module.Module

interface FactoryScope {
    fun <T> get(qualifier: Any?, clazz: KClass<*>, parameters: Any?): T
}

class ModuleEngine {
    val logger: Logger = EmptyLogger()

    val instanceRegistry = DefinitionRegistry()

    fun load(modules: List<Module>, strict: Boolean) {}
}

class DefinitionRegistry {
    val instances: Map<String, Any?> = emptyMap()
}

inline fun measureDurationMillis(block: () -> Unit): Double =
    kotlin.time.measureTime(block).inWholeMilliseconds.toDouble()

interface io2 {
    val a: Any?
}

// The state managers that unnamed/AppModules.kt registers in its Koin module.
interface EventManager

class EventManagerImpl(initial: Any?) : EventManager

interface UiStateManager

class UiStateManagerImpl(initial: Any?) : UiStateManager
