// Stands for the internals of CameraX's camera2 layer (its output configuration wrappers), under the minified or
// other names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

abstract class t94(@JvmField val a: Any?) {
    abstract fun release()
    abstract fun getOutputObject(): Any?
}

abstract class OutputConfigWrapper(@JvmField val wrapped: Any?) {
    abstract fun release()
    abstract fun getOutputObject(): Any?
}
