/*
 * Robolectric tests that scan QR codes from the address book list. One account opens its own QR
 * popup, and the bitmap shown there is drawn into a camera frame. A second account's scanner reads
 * that frame, and the decoded bean drives the add-friend popup and a friend request that the
 * server records. The scan helper writes the frame to a temporary PNG and points
 * StandInCamera.FRAME_PROPERTY at it before opening CaptureActivity. The @After hook clears that
 * property so later tests do not see the frame.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.StandInCamera
import com.google.gson.Gson
import com.ixvovo.module.common.zxing.android.CaptureActivity
import com.ixvovo.module.common.zxing.bean.QRBean
import com.obneria.locket.widget.zhaopian.yiquan.AppTest
import com.obneria.locket.widget.zhaopian.yiquan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics mode makes Canvas drawing and PNG compression produce real pixels, which the
 * scanner needs in order to decode the code.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeTest : AppTest() {
    @After
    fun noFrame() {
        System.clearProperty(StandInCamera.FRAME_PROPERTY)
    }

    /** Shows the picture to the camera, in the middle of what it sees, and opens the scanner. */
    private fun scan(list: Activity, picture: Bitmap): Pair<Intent, CaptureActivity> {
        // The frame is 720x960 with the picture centred on white, so a 400x400 picture is drawn at
        // (160, 280).
        val frame = Bitmap.createBitmap(720, 960, Bitmap.Config.ARGB_8888)
        Canvas(frame).apply {
            drawColor(Color.WHITE)
            drawBitmap(picture, (720f - picture.width) / 2, (960f - picture.height) / 2, null)
        }
        val file = File.createTempFile("frame", ".png")
        file.outputStream().use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The property is set before the click so the frame path is in place when the capture
        // activity is built below.
        System.setProperty(StandInCamera.FRAME_PROPERTY, file.path)
        list.findViewById<ImageView>(R.id.end_icon).performClick()
        // The list starts CaptureActivity for a result, and Robolectric does not run it. So its
        // intent is kept for handing the result back and is used here to build the activity by
        // hand.
        val request = shadowOf(list).nextStartedActivityForResult.intent
        return request to Robolectric.buildActivity(CaptureActivity::class.java, request).setup().get()
    }

    @Test
    fun ownCodeScannedByAnotherUserAddsThem() {
        val a = account("13600000001", "Ann")
        val c = account("13600000003", "Cy")
        signIn(a)
        val mine = launch<AddressBookListActivity>()
        mine.findViewById<ImageView>(R.id.qr_button).performClick()
        settle()
        val popup = shadowOf(app).latestPopupWindow.contentView
        val code = (popup.findViewById<ImageView>(R.id.qr_bit_image).drawable as BitmapDrawable).bitmap

        signIn(c)
        val list = launch<AddressBookListActivity>()
        val (request, capture) = scan(list, code)
        // The capture activity finishes itself once it decodes a code and puts the JSON bean under
        // codedContent.
        waitUntil { capture.isFinishing }
        val result = shadowOf(capture).resultIntent
        val bean = Gson().fromJson(result.getStringExtra("codedContent"), QRBean::class.java)
        assertEquals("addFriends" to a["uid"].asString, bean.type to bean.id)

        // The result is delivered to the list by hand, with the original request intent, so the
        // list reacts as it would on return from the scanner.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, result)
        settle()
        val found = shadowOf(app).latestPopupWindow.contentView
        waitUntil { found.findViewById<TextView>(R.id.name_text).text.toString() == "Ann" }
        found.findViewById<TextView>(R.id.success_but).performClick()
        // Polls the owner's friends_list on the server until a friend request from the scanning
        // account appears.
        waitUntil {
            post("/api/user/friends_list", emptyMap(), a["authorization"].asString)["data"].asJsonObject["friends_request"].asJsonArray
                .any { it.asJsonObject["friend_uid"].asString == c["uid"].asString }
        }
    }

    @Test
    fun frameWithoutCodeGivesNoResult() {
        signIn(account("13600000004", "Di"))
        val list = launch<AddressBookListActivity>()
        val blank = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val capture = scan(list, blank).second
        // After 1.5 s of settled time on a blank white frame, the scanner must still be open.
        settle(1500)
        assertFalse(capture.isFinishing)
    }
}
