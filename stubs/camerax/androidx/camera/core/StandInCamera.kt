/*
 * Stand-in for CameraX (androidx.camera, not served at any version): the camera is a device, so
 * this plain stand-in has only the members the app calls. Its lens sees one frame: the image file
 * that the system property "yiquan.camera.frame" names, or else a test card; the front lens sees
 * it mirrored. Photos are that frame as a JPEG; videos are a few seconds of it as Motion-JPEG in
 * an MP4 file.
 */
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File

object StandInCamera {
    const val FRAME_PROPERTY = "yiquan.camera.frame"

    fun frame(lensFacing: Int): Bitmap {
        val bitmap = System.getProperty(FRAME_PROPERTY)?.let { BitmapFactory.decodeFile(it) } ?: testCard()
        if (lensFacing != CameraSelector.LENS_FACING_FRONT) return bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { preScale(-1f, 1f) }, false)
    }

    private fun testCard(): Bitmap {
        val bitmap = Bitmap.createBitmap(720, 960, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val colors = intArrayOf(Color.WHITE, Color.YELLOW, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.RED, Color.BLUE)
        val paint = Paint()
        colors.forEachIndexed { i, c ->
            paint.color = c
            canvas.drawRect(i * 720f / colors.size, 0f, (i + 1) * 720f / colors.size, 960f, paint)
        }
        return bitmap
    }

    fun jpeg(bitmap: Bitmap): ByteArray = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

    /** Writes the frames as a Motion-JPEG track of an MP4 (ISO base media) file. */
    fun writeMp4(file: File, frames: List<ByteArray>, width: Int, height: Int, frameMillis: Int) {
        val duration = frames.size * frameMillis
        fun box(type: String, vararg parts: ByteArray): ByteArray {
            val body = parts.fold(ByteArray(0)) { a, b -> a + b }
            return data { writeInt(8 + body.size); writeBytes(type); write(body) }
        }
        fun full(type: String, flags: Int, body: ByteArray) = box(type, data { writeInt(flags) }, body)
        val matrix = data { intArrayOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000).forEach { writeInt(it) } }
        val ftyp = box("ftyp", data { writeBytes("isom"); writeInt(512); writeBytes("isomiso2mp41") })
        val mvhd = full("mvhd", 0, data {
            writeInt(0); writeInt(0); writeInt(1000); writeInt(duration); writeInt(0x10000); writeShort(0x100)
            write(ByteArray(10)); write(matrix); write(ByteArray(24)); writeInt(2)
        })
        val tkhd = full("tkhd", 3, data {
            writeInt(0); writeInt(0); writeInt(1); writeInt(0); writeInt(duration); write(ByteArray(8))
            writeInt(0); writeInt(0); write(matrix); writeInt(width shl 16); writeInt(height shl 16)
        })
        val mdhd = full("mdhd", 0, data { writeInt(0); writeInt(0); writeInt(1000); writeInt(duration); writeShort(0x55c4); writeShort(0) })
        val hdlr = full("hdlr", 0, data { writeInt(0); writeBytes("vide"); write(ByteArray(12)); writeBytes("VideoHandler"); writeByte(0) })
        val vmhd = full("vmhd", 1, ByteArray(8))
        val dinf = box("dinf", full("dref", 0, data { writeInt(1); write(full("url ", 1, ByteArray(0))) }))
        val jpegEntry = box("jpeg", data {
            write(ByteArray(6)); writeShort(1); write(ByteArray(16)); writeShort(width); writeShort(height)
            writeInt(0x480000); writeInt(0x480000); writeInt(0); writeShort(1); write(ByteArray(32)); writeShort(0x18); writeShort(-1)
        })
        val stsd = full("stsd", 0, data { writeInt(1); write(jpegEntry) })
        val stts = full("stts", 0, data { writeInt(1); writeInt(frames.size); writeInt(frameMillis) })
        val stsc = full("stsc", 0, data { writeInt(1); writeInt(1); writeInt(frames.size); writeInt(1) })
        val stsz = full("stsz", 0, data { writeInt(0); writeInt(frames.size); frames.forEach { writeInt(it.size) } })
        fun moov(chunkOffset: Int): ByteArray {
            val stco = full("stco", 0, data { writeInt(1); writeInt(chunkOffset) })
            val stbl = box("stbl", stsd, stts, stsc, stsz, stco)
            return box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", vmhd, dinf, stbl))))
        }
        val moovSize = moov(0).size
        val mdatHeader = data { writeInt(8 + frames.sumOf { it.size }); writeBytes("mdat") }
        file.outputStream().use { out ->
            out.write(ftyp)
            out.write(moov(ftyp.size + moovSize + mdatHeader.size))
            out.write(mdatHeader)
            frames.forEach { out.write(it) }
        }
    }

    private fun data(block: DataOutputStream.() -> Unit): ByteArray =
        ByteArrayOutputStream().also { DataOutputStream(it).block() }.toByteArray()
}
