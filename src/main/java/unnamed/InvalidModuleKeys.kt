/*
 * Holds the capability key for InvalidModuleNotifier as a static field.
 */
package unnamed

object InvalidModuleKeys {
    @JvmField
    val invalidModuleNotifierKey = ModuleCapability<InvalidModuleNotifier>("InvalidModuleNotifier")
}
