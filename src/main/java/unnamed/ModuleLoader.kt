/*
 * Loads Koin modules into a ModuleEngine with strict set to true. When the logger is at INFO
 * level, it times the load and logs the number of registered instances along with the elapsed
 * milliseconds.
 */
package unnamed

import org.koin.core.logger.Level as LogLevel
import org.koin.core.module.Module as ModuleRegistry

class ModuleLoader {
    val engine = ModuleEngine()

    val strict = true

    fun loadModules(modules: List<ModuleRegistry>) {
        val logger = engine.logger
        if (logger.isAt(LogLevel.INFO)) {
            // Load while timing the operation, then report how many definitions are registered
            val duration = measureDurationMillis {
                engine.load(modules, strict)
            }
            // This is the registry's total size after this load, not only the definitions from the
            // modules just passed.
            val count = engine.instanceRegistry.instances.size
            val message = "loaded $count definitions - $duration ms"
            if (logger.level <= LogLevel.INFO) {
                logger.display(LogLevel.INFO, message)
            }
        } else {
            engine.load(modules, strict)
        }
    }
}
