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

// The Koin application, modules, definitions and view model lookup that unnamed/BrowserUtils.kt names.
interface y33 {
    val a: Engine

    interface Engine {
        val c: Logger
        fun a(modules: List<rr3>, allowOverride: Boolean)
    }

    interface Logger {
        fun b(level: org.koin.core.logger.Level): Boolean
    }
}

interface hk1 {
    val a: org.koin.core.logger.Level
    fun c(level: org.koin.core.logger.Level, message: String)
}

class rr3(@JvmField val a: Boolean) {
    @JvmField
    val b = HashSet<dn5>()

    fun a(mapping: String, factory: dn5, allowOverride: Boolean) {}
}

object jn {
    fun i(declaration: b43): rr3 = throw UnsupportedOperationException()
}

class b43(context: android.content.Context)

class c43(context: android.content.Context)

object mb5 {
    lateinit var c: org.koin.core.qualifier.Qualifier
}

class wx(scopeQualifier: org.koin.core.qualifier.Qualifier, type: Any?, definition: c43, kind: org.koin.core.definition.Kind)

class dn5(definition: wx)

object tp5 {
    fun t(type: Any?, qualifier: org.koin.core.qualifier.Qualifier?, scopeQualifier: org.koin.core.qualifier.Qualifier): String =
        throw UnsupportedOperationException()
}

interface o52<T> {
    fun b(): T
}

interface um6 {
    val a: androidx.lifecycle.ViewModelStore
    val b: Any?
}

class vm6(
    clazz: y03<*>,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: o52<rc4>?,
    bundle: Any?,
    store: androidx.lifecycle.ViewModelStore,
    registryOwner: Any?
)

class t51(scope: jb5, parameters: vm6)
