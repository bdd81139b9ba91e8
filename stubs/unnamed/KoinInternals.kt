// Stands for the internals of Koin (its engine, registry and timing), under the names that the code uses,
// which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import org.koin.core.logger.EmptyLogger
import org.koin.core.logger.Logger
import org.koin.core.module.Module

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
