/* Stand-in for CameraX (see StandInCamera.kt): the use cases the app binds. */
package androidx.camera.core

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.concurrent.Executor

/** What a bound use case sees: the lens it is bound to. */
abstract class UseCase {
    internal var lensFacing = CameraSelector.LENS_FACING_BACK
    internal var bound = false
    internal open fun onBind() {}
    internal open fun onUnbind() {}
}

class CameraSelector private constructor(val lensFacing: Int) {
    class Builder {
        private var lensFacing = LENS_FACING_BACK
        fun requireLensFacing(lensFacing: Int) = apply { this.lensFacing = lensFacing }
        fun build() = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1
    }
}

class Preview private constructor() : UseCase() {
    /** Where the preview is shown: the app hands over a PreviewView's provider. */
    fun interface SurfaceProvider {
        fun show(frame: Bitmap?)
    }

    private var surfaceProvider: SurfaceProvider? = null

    /**
     * Only a still frame is shown, and only on bind or when the provider changes, where CameraX
     * streams live frames to the provider through a SurfaceRequest.
     */
    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
        if (bound) onBind()
    }

    override fun onBind() {
        surfaceProvider?.show(StandInCamera.frame(lensFacing))
    }

    override fun onUnbind() {
        surfaceProvider?.show(null)
    }

    class Builder {
        fun build() = Preview()
    }
}

class ImageCaptureException(message: String, cause: Throwable? = null) : Exception(message, cause)

/**
 * flashMode is kept but nothing reads it, so no capture ever fires a flash, where CameraX follows
 * the flash mode that is set.
 */
class ImageCapture private constructor(var flashMode: Int) : UseCase() {
    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    /** Writes the frame the lens sees as a JPEG file. */
    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        val frame = if (bound) StandInCamera.frame(lensFacing) else null
        Thread {
            val error = runCatching {
                options.file.writeBytes(StandInCamera.jpeg(frame ?: throw IllegalStateException("Not bound to a valid Camera")))
            }.exceptionOrNull()
            executor.execute {
                if (error == null) callback.onImageSaved(OutputFileResults())
                else callback.onError(ImageCaptureException(error.message ?: "capture failed", error))
            }
        }.start()
    }

    class Builder {
        private var flashMode = FLASH_MODE_OFF
        fun setFlashMode(flashMode: Int) = apply { this.flashMode = flashMode }
        fun build() = ImageCapture(flashMode)
    }

    companion object {
        const val FLASH_MODE_ON = 1
        const val FLASH_MODE_OFF = 2
    }
}

class VideoCapture private constructor() : UseCase() {
    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults

    interface OnVideoSavedCallback {
        fun onVideoSaved(outputFileResults: OutputFileResults)
        fun onError(videoCaptureError: Int, message: String, cause: Throwable?)
    }

    private var recording: Recording? = null

    private inner class Recording(val options: OutputFileOptions, val executor: Executor, val callback: OnVideoSavedCallback) {
        val started = System.currentTimeMillis()
        val frame: Bitmap = StandInCamera.frame(lensFacing)
    }

    /** Records the frame the lens sees until stopRecording. */
    fun startRecording(options: OutputFileOptions, executor: Executor, callback: OnVideoSavedCallback) {
        if (!bound) return executor.execute { callback.onError(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null) }
        recording = Recording(options, executor, callback)
    }

    /** Ends the recording: one frame each 100 ms recorded, at least one. */
    fun stopRecording() {
        val r = recording ?: return
        recording = null
        Thread {
            val frames = ((System.currentTimeMillis() - r.started) / FRAME_MILLIS).toInt().coerceAtLeast(1)
            val jpeg = StandInCamera.jpeg(r.frame)
            val error = runCatching {
                StandInCamera.writeMp4(r.options.file, List(frames) { jpeg }, r.frame.width, r.frame.height, FRAME_MILLIS)
            }.exceptionOrNull()
            r.executor.execute {
                if (error == null) r.callback.onVideoSaved(OutputFileResults())
                else r.callback.onError(ERROR_FILE_IO, error.message ?: "recording failed", error)
            }
        }.start()
    }

    override fun onUnbind() = stopRecording()

    class Builder {
        fun build() = VideoCapture()
    }

    companion object {
        const val ERROR_FILE_IO = 1
        const val ERROR_INVALID_CAMERA = 5
        private const val FRAME_MILLIS = 100
    }
}

/** A frame handed to an analyzer; close it to receive the next. */
class ImageProxy internal constructor(private val bitmap: Bitmap, private val onClose: () -> Unit) {
    val width get() = bitmap.width
    val height get() = bitmap.height
    fun toBitmap(): Bitmap = bitmap
    fun close() = onClose()
}

class ImageAnalysis private constructor() : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    private var executor: Executor? = null
    private var analyzer: Analyzer? = null
    private var busy = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Analysis gets at most one frame each 200 ms, posted from the main looper, whereas CameraX
     * feeds frames at the camera's rate.
     */
    private val tick = object : Runnable {
        override fun run() {
            if (!bound) return
            val e = executor
            val a = analyzer
            if (e != null && a != null && !busy) {
                busy = true
                val proxy = ImageProxy(StandInCamera.frame(lensFacing)) { busy = false }
                e.execute { a.analyze(proxy) }
            }
            handler.postDelayed(this, FRAME_MILLIS)
        }
    }

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    override fun onBind() {
        handler.post(tick)
    }

    override fun onUnbind() {
        handler.removeCallbacks(tick)
    }

    class Builder {
        fun build() = ImageAnalysis()
    }

    companion object {
        private const val FRAME_MILLIS = 200L
    }
}

/** The stand-in's lens has no torch: turning it on or off changes nothing. */
class CameraControl internal constructor() {
    /**
     * Returns nothing, where CameraX's enableTorch returns a ListenableFuture that completes once
     * the torch has changed.
     */
    fun enableTorch(torch: Boolean) {
    }
}

class Camera internal constructor(val cameraControl: CameraControl)
