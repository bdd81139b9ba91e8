// Stands for the internals of CameraX (camera availability, the camera's open state, image close listeners),
// under the minified or other names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

interface CameraAvailability {
    interface OpenListener
}

abstract class CameraController {
    @JvmField
    var state: InternalState? = null

    abstract fun tryOpen(fromScheduledCameraReopen: Boolean)

    enum class InternalState { PENDING_OPEN }

    abstract class AvailabilityCallback : CameraAvailability.OpenListener {
        lateinit var outer: CameraController
    }
}

interface gj2

interface q12 {
    interface a {
        fun d(image: gj2)
    }
}

abstract class w85 {
    @JvmField
    val a: Any = Any()

    @JvmField
    var b: Int = 0

    @JvmField
    var c: Boolean = false

    abstract fun close()
}
