/*
 * Tests the camera screen end to end with native graphics. StandInCamera is given a 600 x 800 blue
 * PNG through a system property, and the shutter is pressed through touch events. The captured
 * photo or video then moves through the viewer, friend picker and editing tools before being sent.
 * Each send is checked on the backend through the accounts' feeds and the stored file. Screens are
 * read as the primary navigation fragment inside fragment_container, so waits poll until the
 * expected fragment and its view exist. A third test drives the update popup through the backend's
 * version fields, then the friend push route and the double back press.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.StandInCamera
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.obneria.locket.widget.zhaopian.yiquan.AppTest
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.fragments.CaptureFragment
import com.obneria.locket.widget.zhaopian.yiquan.fragments.FileViewerFragment
import com.obneria.locket.widget.zhaopian.yiquan.fragments.SelectFriendFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest : AppTest() {
    @After
    fun noFrame() {
        // Clears the frame path so tests that never call start see no frame.
        System.clearProperty(StandInCamera.FRAME_PROPERTY)
    }

    private fun MainActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.fragment_container)?.childFragmentManager?.primaryNavigationFragment

    private inline fun <reified F : Fragment> MainActivity.waitFor(): F {
        // Polls until the current screen is an F whose view has been created; only then is it cast
        // and returned.
        waitUntil { screen() is F && screen()!!.view != null }
        return screen() as F
    }

    private fun View.touch(action: Int, x: Float = width / 2f, y: Float = height / 2f) {
        val now = SystemClock.uptimeMillis()
        // Every event shares one timestamp and defaults to the view's centre.
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    private fun View.stroke() {
        // Draws one diagonal stroke from 20% to 80% of the view's size.
        touch(MotionEvent.ACTION_DOWN, width * 0.2f, height * 0.2f)
        touch(MotionEvent.ACTION_MOVE, width * 0.8f, height * 0.8f)
        touch(MotionEvent.ACTION_UP, width * 0.8f, height * 0.8f)
    }

    /** Logs a with two friends in, the camera seeing a 600 x 800 picture; the main screen. */
    private fun start(a: JsonObject, vararg friends: JsonObject): MainActivity {
        friends.forEach { friends(a, it) }
        signIn(a)
        val frame = File.createTempFile("frame", ".png")
        // Written as a lossless PNG so the decoded frame keeps its exact size.
        frame.outputStream().use { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty(StandInCamera.FRAME_PROPERTY, frame.path)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        return launch()
    }

    private fun MainActivity.takePhoto(): FileViewerFragment {
        // An immediate press and release takes a photo; holding records a video, as the 900 ms
        // hold below shows.
        val shutter = waitFor<CaptureFragment>().requireView().findViewById<View>(R.id.record_button)
        shutter.touch(MotionEvent.ACTION_DOWN)
        shutter.touch(MotionEvent.ACTION_UP)
        val viewer = waitFor<FileViewerFragment>()
        waitUntil { viewer.requireView().findViewById<View>(R.id.image_back).isEnabled }
        return viewer
    }

    /** The posts the account sees, newest first. */
    private fun feed(account: JsonObject) =
        post("/api/img/list", mapOf("screening_id" to "", "page" to "1", "limit" to "20"), account["authorization"].asString)["data"]
            .asJsonObject["list"].asJsonArray.map { it.asJsonObject }

    private fun send(main: MainActivity, viewer: FileViewerFragment, a: JsonObject) {
        // Counts the sender's own feed first, then waits for one more post and for the camera
        // screen to return.
        val before = feed(a).size
        viewer.requireView().findViewById<View>(R.id.image_send).performClick()
        waitUntil { feed(a).size == before + 1 }
        main.waitFor<CaptureFragment>()
    }

    @Test
    fun photoWithDoodleGoesToThePickedFriend() {
        val (a, b, c) = listOf(account("13500000001", "Ann"), account("13500000002", "Bo"), account("13500000003", "Cy"))
        val main = start(a, b, c)
        main.takePhoto().requireView().findViewById<View>(R.id.add_group).performClick()
        val pick = main.waitFor<SelectFriendFragment>()
        val friends = pick.requireView().findViewById<RecyclerView>(R.id.visible_friend_list)
        // Row 0 is Bo, as the "Send to Bo" label confirms.
        waitUntil { friends.adapter?.itemCount == 2 && friends.findViewHolderForAdapterPosition(0) != null }
        friends.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pick.requireView().findViewById<TextView>(R.id.tv_done).performClick()
        val viewer = main.waitFor<FileViewerFragment>()
        val view = viewer.requireView()
        assertEquals("Send to Bo", view.findViewById<TextView>(R.id.tv_friend_group).text.toString())

        view.findViewById<View>(R.id.image_edit).performClick()
        // Text mode is chosen and left with back before paint mode is chosen.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.image_char).performClick()
        view.findViewById<View>(R.id.image_back).performClick()
        view.findViewById<View>(R.id.image_edit).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.image_paint).performClick()
        val canvas = view.findViewById<View>(R.id.image_canvas)
        canvas.stroke()
        // A stroke makes send clickable; revoke undoes it before a new stroke.
        assertTrue(view.findViewById<View>(R.id.image_send).isClickable)
        view.findViewById<ImageView>(R.id.revoke).performClick()
        canvas.stroke()
        view.findViewById<View>(R.id.image_send).performClick()
        // Bo is removed from Ann's friends on the backend, so the send is refused with a toast
        // naming Bo's uid and the popup is closed.
        post("/api/user/del_friends", mapOf("uid" to b["uid"].asString), a["authorization"].asString)
        view.findViewById<View>(R.id.image_send).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Not a friend: " + b["uid"].asString }
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)
        // Re-adding Bo lets the final send through.
        friends(a, b)
        send(main, viewer, a)

        val post = feed(b).single()
        // Ann and Bo each see only this one post, and Cy, not picked, sees none.
        assertEquals(listOf(post["id"].asInt), feed(a).map { it["id"].asInt })
        assertEquals(0, feed(c).size)
        val bytes = server.file(post["img_url"].asString)!!
        val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The 600 x 800 frame arrives as 600 x 600, so the sent photo is square.
        assertEquals(600 to 600, picture.width to picture.height)
    }

    @Test
    fun sendingWithNobodyPickedGoesToAllFriendsAndVideosAreType2() {
        val (a, b, c) = listOf(account("13500000011", "Ann"), account("13500000012", "Bo"), account("13500000013", "Cy"))
        val main = start(a, b, c)
        send(main, main.takePhoto(), a)
        assertEquals(1, feed(b).size)
        assertEquals(1, feed(c).size)

        val shutter = main.waitFor<CaptureFragment>().requireView().findViewById<View>(R.id.record_button)
        shutter.touch(MotionEvent.ACTION_DOWN)
        // Holding the shutter for 900 ms records a video instead of a photo.
        settle(900)
        shutter.touch(MotionEvent.ACTION_UP)
        val viewer = main.waitFor<FileViewerFragment>()
        val video = viewer.requireArguments().getParcelable<Uri>("uri")!!.path!!
        // Registers the frame with Robolectric's metadata retriever for the recorded file's path,
        // so frames can be read from it.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video), 0, BitmapFactory.decodeFile(System.getProperty(StandInCamera.FRAME_PROPERTY)))
        send(main, viewer, a)
        val post = feed(b).first()
        assertEquals(2, post["type"].asInt)
        // The stored video has the same length as the local recording.
        assertEquals(File(video).length(), server.file(post["video_url"].asString)!!.size.toLong())
    }

    @Test
    fun updatePopupAndPushRoutes() {
        // A newer latest version shows the update popup with its close button. Raising the minimum
        // version too hides that button on the next launch.
        server.latestVersion = "9.0.0"
        var main = start(account("13500000021", "Ann"))
        waitUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        assertEquals(View.VISIBLE, shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.image_close).visibility)
        server.minVersion = "9.0.0"
        main = launch()
        waitUntil { shadowOf(app).latestPopupWindow?.contentView?.findViewById<View>(R.id.image_close)?.visibility == View.GONE }
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_update).performClick()
        val downloads = shadowOf(app.getSystemService(android.app.DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        // Looks up request ids 0 and 1 and expects exactly one, pointing at the backend's apk for
        // version 9.0.0.
        assertEquals(server.baseUrl() + "/files/app-9.0.0.apk", shadowOf((0L..1L).mapNotNull { downloads.getRequest(it) }.single()).uri.toString())
        // Puts the versions back so other tests in this class, which share the backend, see no
        // update popup.
        server.latestVersion = "2.3.0"
        server.minVersion = "1.0.0"

        // The "friend" type extra sends the main screen straight to the address book.
        main = launch(Intent(app, MainActivity::class.java).putExtra("type", "friend").putExtra("id", ""))
        assertEquals(AddressBookListActivity::class.java.name, nextStarted(main))

        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first back press does not finish the activity; a second one does.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertFalse(main.isFinishing)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(main.isFinishing)
    }
}
