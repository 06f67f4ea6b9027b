/*
 * Starts the camera provider asynchronously, then binds a preview and an image analysis use case
 * to the back lens under this activity's lifecycle. Each frame goes to decode on the single
 * decoder thread; a successful read hops to the UI thread in found, which sets the result and
 * finishes. The decoder executor is shut down in onDestroy.
 */
package com.ixvovo.module.common.zxing.android

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.ixvovo.module.common.R
import com.ixvovo.module.common.zxing.bean.ZxingConfig
import java.util.concurrent.Executors

/**
 * Scans a QR code with the back camera and returns its text as the "codedContent" extra with
 * RESULT_OK; it keeps looking until a code is read or the user goes back.
 */
class CaptureActivity : AppCompatActivity() {
    private val decoder = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture)
        @Suppress("DEPRECATION")
        val config = intent.getSerializableExtra("zxingConfig") as? ZxingConfig ?: ZxingConfig()
        findViewById<ImageView>(R.id.back_icon).setOnClickListener { finish() }
        val future = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor once the provider is ready, so future.get()
        // inside it does not block.
        future.addListener({
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(findViewById<PreviewView>(R.id.preview_view).surfaceProvider)
            val analysis = ImageAnalysis.Builder().build()
            // Frames whose decode yields null are dropped, and scanning goes on with the next
            // frame.
            analysis.setAnalyzer(decoder) { image -> decode(image, config.isFullScreenScan)?.let { found(it) } }
            future.get().bindToLifecycle(this, CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build(), preview, analysis)
        }, ContextCompat.getMainExecutor(this))
    }

    /** The text of the QR code in the frame (or in its middle square only), null when none reads. */
    private fun decode(image: ImageProxy, fullScreen: Boolean): String? {
        try {
            val bitmap = image.toBitmap()
            // The middle square is three quarters of the shorter side: a 640x480 frame gives side
            // 360 at left 140, top 60.
            val side = minOf(bitmap.width, bitmap.height) * 3 / 4
            val left = if (fullScreen) 0 else (bitmap.width - side) / 2
            val top = if (fullScreen) 0 else (bitmap.height - side) / 2
            val width = if (fullScreen) bitmap.width else side
            val height = if (fullScreen) bitmap.height else side
            val pixels = IntArray(width * height)
            // The stride equals the region's width, so its rows pack back to back into pixels as
            // RGBLuminanceSource expects.
            bitmap.getPixels(pixels, 0, width, left, top, width, height)
            val source = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))
            return QRCodeReader().decode(source).text
        } catch (e: NotFoundException) {
            return null
        } catch (e: ReaderException) {
            return null
        } finally {
            // Closing each frame lets the analyzer deliver the next one; this runs whether
            // decoding returned or threw.
            image.close()
        }
    }

    private fun found(text: String) = runOnUiThread {
        // Several frames may decode before finish takes effect; this check keeps later ones from
        // replacing the result.
        if (isFinishing) return@runOnUiThread
        setResult(RESULT_OK, Intent().putExtra("codedContent", text))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        decoder.shutdown()
    }
}
