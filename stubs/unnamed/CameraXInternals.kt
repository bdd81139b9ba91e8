// Stands for the internals of CameraX (its camera2 manager wrapper, camera filters and controls), under the
// minified or other names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

class CameraAccessFailure(cause: CameraAccessException?) : Exception(cause) {
    companion object {
        @JvmStatic
        fun from(cause: CameraAccessException): CameraAccessFailure = CameraAccessFailure(cause)
    }
}

interface CameraManagerWrapper {
    interface Callbacks
}

abstract class CameraManagerAccess(context: Context, callbacks: CameraManagerWrapper.Callbacks) {
    lateinit var cameraManager: CameraManager

    @Throws(CameraAccessFailure::class)
    abstract fun getCameraCharacteristics(cameraId: String): CameraCharacteristics

    @Throws(CameraAccessFailure::class)
    abstract fun openCamera(cameraId: String, executor: Executor, callback: CameraDevice.StateCallback)
}

interface h90 {
    class a : h90
}

interface ia0 {
    fun a(ids: List<*>): List<*>
}

class LensFacingFilter : ia0 {
    @JvmField
    var lensFacing: Int? = null

    /**
     * Every id comes back as given, so lensFacing filters nothing, unlike CameraX's lens-facing
     * filter, which keeps only cameras facing that way.
     */
    override fun a(ids: List<*>): List<*> = ids
}

interface CameraInfoItem {
    fun getId(): Any?
}

interface CameraAvailability {
    interface OpenListener
}

abstract class CameraController {
    @JvmField
    var state: InternalState? = null

    abstract fun tryOpen(fromScheduledCameraReopen: Boolean)

    @JvmField
    var releaseFuture: ListenableFuture<Void>? = null

    @JvmField
    var cameraDevice: CameraDevice? = null

    lateinit var reopenHandler: ReopenHandler

    abstract fun setState(state: InternalState)

    abstract fun canFinishRelease(): Boolean

    abstract fun finishRelease()

    abstract fun closeCamera()

    abstract fun debugLog(message: String)

    enum class InternalState { PENDING_OPEN, INITIALIZED, OPENING, OPENED, CLOSING, REOPENING, RELEASING, RELEASED }

    interface ReopenHandler {
        fun cancelReopen(): Boolean
    }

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

abstract class t94(@JvmField val a: Any?) {
    abstract fun release()
    abstract fun getOutputObject(): Any?
}

interface ImageFrame {
    fun getWidth(): Int

    fun getHeight(): Int

    fun getFrameInfo(): FrameInfo

    interface Listener {
        fun onEvent(imageFrame: ImageFrame)
    }
}

interface WrappedImageFrame : ImageFrame

interface CaptureSession {
    fun submitCaptureRequests(requests: List<CaptureConfig>)
}

interface SchedulerHandle : java.util.concurrent.ScheduledExecutorService

interface ExecutorHandle : Executor

class CaptureConfig {
    class Builder {
        @JvmField
        var useRepeatingSurface: Boolean = false

        @JvmField
        var templateType: Int = 0

        /**
         * The options are dropped, unlike CameraX's builder, which adds them to the request it
         * builds.
         */
        fun addImplementationOptions(config: Camera2ImplConfig) {}

        /**
         * An empty config comes back whatever the builder holds, unlike CameraX, whose build keeps
         * the template, surfaces and options.
         */
        fun build(): CaptureConfig = CaptureConfig()
    }
}

interface Config {
    class Option {
        companion object {
            @JvmStatic
            fun create(valueClass: Class<*>, token: Any?, id: String): Option = Option()
        }
    }
}

abstract class OptionsBundle {
    companion object {
        @JvmStatic
        fun from(options: MutableOptionsBundle): OptionsBundle = options
    }
}

abstract class MutableOptionsBundle : OptionsBundle() {
    abstract fun insertOption(option: Config.Option, value: Any?)

    companion object {
        @JvmStatic
        fun create(): MutableOptionsBundle = throw UnsupportedOperationException()
    }
}

class Camera2ImplConfig(bundle: OptionsBundle)

interface CaptureStage {
    fun onOutputSurface(imageFormat: Int, surface: android.view.Surface?)

    fun onResolutionUpdate(resolution: android.util.Size)

    fun onImageProxyBundle(bundle: FrameBundle)
}

interface CaptureStageNode : CaptureStage

interface FrameSource {
    fun acquireFrame(): ImageFrame

    interface Listener {
        fun onFrameAvailable(reader: FrameSource)
    }
}

class ImageReaderFrameSource(private val reader: android.media.ImageReader) {
    fun getSurface(): android.view.Surface = reader.surface

    /**
     * The listener is never registered, so no frame arrives, unlike CameraX, which calls it on the
     * executor when an image is ready.
     */
    fun setListener(listener: FrameSource.Listener, executor: Executor) {}
}

interface FrameInfo {
    fun getTagBundle(): TagBundle
}

interface TagBundle {
    fun listKeys(): Set<String>

    fun getTag(key: String): Int
}

interface FrameBundle {
    fun getFrame(captureId: Int): java.util.concurrent.Future<*>

    fun getCaptureIds(): List<Int>
}

class SettableFrame(frame: ImageFrame, resolution: android.util.Size, info: FrameInfo?)

class SettableFrameBundle(private val captureIds: List<Int>, tagBundleKey: String) : FrameBundle {
    fun addFrame(frame: SettableFrame) {}

    override fun getFrame(captureId: Int): java.util.concurrent.Future<*> = throw UnsupportedOperationException()

    override fun getCaptureIds(): List<Int> = captureIds
}

interface CameraCaptureControl {
    abstract class CaptureListenerHolder(@JvmField val listeners: java.util.HashSet<CaptureFilter>)

    interface CaptureFilter {
        fun onCaptureResult(result: android.hardware.camera2.TotalCaptureResult): Boolean
    }
}

interface PreviewSurfaceListener {
    fun a()
}

interface CallbackFutureAdapter {
    interface Resolver {
        fun describe(completer: Completer): String
    }

    interface Completer

    companion object {
        /**
         * Throws without running the resolver, where CallbackToFutureAdapter.getFuture hands it a
         * completer and returns the future.
         */
        @JvmStatic
        fun getFuture(resolver: Resolver): ListenableFuture<Void> = throw UnsupportedOperationException()
    }
}

class ReleaseResolver(private val camera: CameraController) : CallbackFutureAdapter.Resolver {
    override fun describe(completer: CallbackFutureAdapter.Completer): String = "Release[camera=$camera]"
}

abstract class SurfaceSession {
    @JvmField
    var closeHandle: CallbackFutureAdapter.Completer? = null
}

abstract class CameraRuntime {
    companion object {
        @JvmField
        val initLock = Any()

        lateinit var shutdownFuture: ListenableFuture<Void>
    }
}

class ShutdownTask(kind: Int, camera: CameraRuntime, completer: CallbackFutureAdapter.Completer) : Runnable {
    override fun run() {}
}

abstract class TerminableSurface {
    @JvmField
    val lock = Any()

    @JvmField
    var terminationCompleter: CallbackToFutureAdapter.Completer<*>? = null
}

abstract class CaptureRequestControl {
    lateinit var executor: Executor
}

class CaptureControlTask(kind: Int, control: CaptureRequestControl, completer: CallbackToFutureAdapter.Completer<*>) : Runnable {
    override fun run() {}
}

object FutureChains {
    @JvmStatic
    fun propagate(cancelPropagates: Boolean, future: ListenableFuture<*>, completer: CallbackFutureAdapter.Completer, executor: Executor) {}
}
