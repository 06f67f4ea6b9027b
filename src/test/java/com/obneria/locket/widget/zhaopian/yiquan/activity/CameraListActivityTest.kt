/*
 * Tests the photo feed against the in-process backend. Accounts are made and befriended through
 * AppTest's helpers, posts are sent straight to the backend as the friend, and then the signed-in
 * user opens the feed. The test drives rows, popups and gestures, and checks both the adapter's
 * models and the backend's record of each post. Covered are paging with one failed load, switching
 * between list and grid, filtering by friend, likes, comments and their deletion, avatars on
 * rebound rows, video rows, sharing through the system chooser, deleting one's own post, and
 * opening a post from a push.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.google.gson.JsonObject
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.obneria.locket.widget.zhaopian.yiquan.AppTest
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.InfoListBean
import com.obneria.locket.widget.zhaopian.yiquan.service.ShareBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class CameraListActivityTest : AppTest() {
    /**
     * The adapter's models cast to post beans; the cast throws if the list holds any other kind of
     * item.
     */
    private fun posts(list: RecyclerView) = list.models!!.map { it as InfoListBean.ListDTO }

    /** B sends count photos to all friends, captioned by number. */
    private fun photos(b: JsonObject, count: Int) = (1..count).forEach {
        // Posts are numbered 1..count in send order, so the newest, shown first, is "photo count".
        // Every picture is the backend's 0.png avatar.
        post("/api/img/send", mapOf("type" to "1", "img_url" to server.baseUrl() + "/files/avatars/0.png", "video_url" to "",
            "is_friends_uid" to "", "content" to "photo $it"), b["authorization"].asString)
    }

    /** Ann, friends with Bo who sent count photos, opens her feed; its list once loaded. */
    private fun openFeed(phone: Int, count: Int): RecyclerView {
        // Ann's number is 134000000 followed by phone, and Bo's is the next one; openFeed(11, 1)
        // gives 13400000011 and 13400000012.
        val (a, b) = listOf(account("134000000$phone", "Ann"), account("134000000${phone + 1}", "Bo"))
        friends(a, b)
        photos(b, count)
        signIn(a)
        val list = launch<CameraListActivity>().findViewById<RecyclerView>(R.id.cameraListRec)
        // Returns once the row count equals count, so it fits only counts within the first page
        // (15 rows in the paging test); every caller passes 1.
        waitUntil { list.adapter!!.itemCount == count }
        return list
    }

    /**
     * Swipes upward from 80% to 20% of the list's height, the gesture the tests use to ask for the
     * next page at the list's end.
     */
    private fun RecyclerView.drag() {
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width / 2f, height * 0.8f, 0))
        dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, width / 2f, height * 0.2f, 0))
        dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, width / 2f, height * 0.2f, 0))
    }

    @Test
    fun pagesGridAndFilter() {
        val (a, b, c) = listOf(account("13400000001", "Ann"), account("13400000002", "Bo"), account("13400000003", "Cy"))
        friends(a, b)
        friends(a, c)
        photos(b, 25)
        signIn(a)
        val feed = launch<CameraListActivity>()
        val list = feed.findViewById<RecyclerView>(R.id.cameraListRec)
        // The first page holds 15 of the 25 posts.
        waitUntil { list.adapter!!.itemCount == 15 }
        assertEquals("photo 25", posts(list).first().content)
        list.scrollToPosition(14)
        settle()
        // Points the network layer at a port where nothing listens, so the first load-more fails.
        // Restoring the URL before the second drag checks that paging recovers: the list must end
        // up as photos 25 down to 1 with no gap or repeat.
        CoroutineFactory.BASEURL = "http://127.0.0.1:1"
        list.drag()
        settle(600)
        CoroutineFactory.BASEURL = server.baseUrl()
        list.drag()
        waitUntil { list.adapter!!.itemCount > 15 }
        settle()
        assertEquals((25 downTo 1).map { "photo $it" }, posts(list).map { it.content })
        val grid = feed.findViewById<RecyclerView>(R.id.cameraGridListRec)
        // The grid shows the same posts in the same order as the list.
        assertEquals(posts(list).map { it.id }, posts(grid).map { it.id })

        list.scrollToPosition(0)
        settle()
        // A row's change_list shows the grid. Tapping grid item 4 returns to the list with the
        // feed's position set to 4.
        list.row(0).findViewById<View>(R.id.change_list).performClick()
        assertEquals(View.VISIBLE, grid.visibility)
        grid.row(4).findViewById<View>(R.id.image).performClick()
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(4, feed.position)

        feed.findViewById<ImageView>(R.id.select_icon).performClick()
        // The filter popup lists friends. Picking only Cy, who posted nothing, and confirming
        // empties the list and shows the empty-state text.
        val filter = shadowOf(app).latestPopupWindow.contentView
        val friends = filter.findViewById<RecyclerView>(R.id.select_rec)
        val cy = (0 until friends.adapter!!.itemCount).first { (friends.models!![it] as com.obneria.locket.widget.zhaopian.yiquan.bean.FriendListBean.FriendBean).first_name == "Cy" }
        friends.row(cy).performClick()
        filter.findViewById<TextView>(R.id.ok_text).performClick()
        waitUntil { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, feed.findViewById<View>(R.id.state_text).visibility)
    }

    @Test
    @Config(qualifiers = "h740dp")
    fun likeCommentAndDelete() {
        val list = openFeed(11, 1)
        val a = ShareUtils.getUser(app)
        val id = posts(list).single().id!!
        list.row(0).findViewById<View>(R.id.like_image).performClick()
        // One tap makes the count read 1 in red, and the backend records A's uid once.
        waitUntil { list.row(0).findViewById<TextView>(R.id.like_num_text).text.toString() == "1" }
        assertEquals(Color.RED, list.row(0).findViewById<TextView>(R.id.like_num_text).currentTextColor)
        assertEquals(listOf(a.uid), server.post(id)["likes"])
        list.row(0).findViewById<View>(R.id.like_image).performClick()
        // A second tap unlikes the post; the test waits on the backend until likes is empty.
        waitUntil { (server.post(id)["likes"] as List<*>).isEmpty() }

        list.row(0).findViewById<View>(R.id.add_comment_text).performClick()
        var pop = shadowOf(app).latestPopupWindow.contentView
        // Sending with the field still empty adds nothing. The backend's count stays at 1 because
        // the caption is counted as the first comment, as the later list "photo 1", "nice" shows.
        pop.findViewById<View>(R.id.send_comment).performClick()
        settle()
        assertEquals(1, server.post(id)["comments"])
        pop.findViewById<EditText>(R.id.comment_edit).setText("nice")
        pop.findViewById<View>(R.id.send_comment).performClick()
        waitUntil { posts(list).single().comment.size == 2 }
        assertEquals(listOf("photo 1", "nice"), posts(list).single().comment.map { it.content })
        // The row's inline comment list shows the caption first.
        assertEquals("photo 1", (list.row(0).findViewById<RecyclerView>(R.id.comment_rec).row(0) as TextView).text.toString())

        list.row(0).findViewById<View>(R.id.comment_num_text).performClick()
        pop = shadowOf(app).latestPopupWindow.contentView
        val comments = pop.findViewById<RecyclerView>(R.id.comment_rec)
        // Row 1 is Ann's own "nice"; tapping it opens a popup whose delete removes it, leaving
        // only the caption locally and on the backend.
        comments.row(1).findViewById<View>(R.id.content_text).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_delete).performClick()
        waitUntil { posts(list).single().comment.size == 1 }
        assertEquals(1, server.post(id)["comments"])
        assertEquals(listOf("photo 1"), posts(list).single().comment.map { it.content })
    }

    @Test
    fun pullingTheHeaderOpensHomeOnceAndRowsShowTheirOwnAvatar() {
        val (a, b, c) = listOf(account("13400000061", "Ann"), account("13400000062", "Bo"), account("13400000063", "Cy"))
        friends(a, b)
        friends(a, c)
        post("/api/user/edit_avatar", mapOf("avatar" to server.baseUrl() + "/files/avatars/1.png"), c["authorization"].asString)
        photos(b, 1)
        photos(c, 1)
        signIn(a)
        val feed = launch<CameraListActivity>()
        val list = feed.findViewById<RecyclerView>(R.id.cameraListRec)
        waitUntil { list.adapter!!.itemCount == 2 }
        val row = list.row(0)
        // Row 0 is Cy's post, the newest, and Cy is the only one with an avatar set. Rebinding
        // that holder to Bo's row at position 1 must clear the image instead of keeping Cy's.
        waitUntil { row.findViewById<ImageView>(R.id.avatar_image).drawable != null }
        list.adapter!!.bindViewHolder(list.findViewHolderForAdapterPosition(0)!!, 1)
        assertNull(row.findViewById<ImageView>(R.id.avatar_image).drawable)

        val pull = feed.findViewById<View>(R.id.smart_layout)
        val now = SystemClock.uptimeMillis()
        // Pulls the header down about 1200 px in twelve 100 px moves; exactly one MainActivity
        // start must result.
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pull.width / 2f, 10f, 0))
        (1..12).forEach {
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now + it * 20L, MotionEvent.ACTION_MOVE, pull.width / 2f, 10f + it * 100f, 0))
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, pull.width / 2f, 1210f, 0))
        // Drains every started activity, so a second start would show up as a second entry.
        val started = generateSequence { shadowOf(feed).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(MainActivity::class.java.name), started)
    }

    @Test
    fun videoPostPlaysItsVideo() {
        val (a, b) = listOf(account("13400000051", "Ann"), account("13400000052", "Bo"))
        friends(a, b)
        post("/api/img/send", mapOf("type" to "2", "img_url" to server.baseUrl() + "/files/avatars/0.png",
            "video_url" to server.baseUrl() + "/files/clip.mp4", "is_friends_uid" to "", "content" to ""), b["authorization"].asString)
        signIn(a)
        val list = launch<CameraListActivity>().findViewById<RecyclerView>(R.id.cameraListRec)
        val player = list.row(0).findViewById<cn.jzvd.JzvdStd>(R.id.play_container)
        // The video row's player must be given the post's video_url.
        assertEquals(server.baseUrl() + "/files/clip.mp4", player.jzDataSource.currentUrl.toString())
    }

    @Test
    fun shareSendsThePictureThroughTheChooser() {
        val list = openFeed(31, 1)
        val feed = list.context as CameraListActivity
        list.row(0).findViewById<View>(R.id.shareimage).performClick()
        var chooser: Intent? = null
        // The intent is captured inside the wait, because nextStartedActivity removes what it
        // returns; calling it again would skip this intent.
        waitUntil { chooser = shadowOf(feed).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val picture = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The shared stream must hold the same bytes as the posted picture's URL.
        val bytes = app.contentResolver.openInputStream(picture)!!.use { it.readBytes() }
        assertTrue(bytes.contentEquals(java.net.URL(server.baseUrl() + "/files/avatars/0.png").readBytes()))
        @Suppress("DEPRECATION")
        val chosen = chooser!!.getParcelableExtra<android.content.IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)!!
        // Plays the system's part by firing the chooser's result sender with a chosen component;
        // that must deliver a broadcast to ShareBroadcastReceiver.
        chosen.sendIntent(app, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, android.content.ComponentName("mail", "mail.Send")), null, null)
        assertEquals(ShareBroadcastReceiver::class.java.name, shadowOf(app).broadcastIntents.last().component?.className)
    }

    @Test
    fun senderDeletesTheirPost() {
        val b = account("13400000041", "Bo")
        photos(b, 2)
        signIn(b)
        val feed = launch<CameraListActivity>()
        val list = feed.findViewById<RecyclerView>(R.id.cameraListRec)
        waitUntil { list.adapter!!.itemCount == 2 }
        // Bo sees his own posts with a delete icon. The popup's delete removes the newest one,
        // leaving photo 1.
        list.row(0).findViewById<View>(R.id.delete_image).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.delete_text).performClick()
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("photo 1"), posts(list).map { it.content })
    }

    @Test
    fun pushOpensThePost() {
        val (a, b) = listOf(account("13400000021", "Ann"), account("13400000022", "Bo"))
        friends(a, b)
        photos(b, 2)
        signIn(a)
        // With limit 1, the backend returns only the newest post, photo 2; its id comes back as a
        // string.
        val id = post("/api/img/list", mapOf("page" to "1", "limit" to "1", "screening_id" to ""), a["authorization"].asString)["data"]
            .asJsonObject["list"].asJsonArray[0].asJsonObject["id"].asString
        // Ann comments, so the post holds the caption plus a comment of hers that the push screen
        // must not show.
        post("/api/img/comment", mapOf("id" to id, "content" to "mine"), a["authorization"].asString)
        val opened = launch<PushEnterActivity>(Intent(app, PushEnterActivity::class.java).putExtra("id", id))
        // The push screen's comment text shows the caption, Bo's, not Ann's comment.
        waitUntil { opened.findViewById<TextView>(R.id.comment_text).text.toString() == "photo 2" }
        opened.findViewById<View>(R.id.comment_text).performClick()
        assertNull("only the shown comment may be offered for deletion", shadowOf(app).latestPopupWindow)
        assertTrue(opened.findViewById<TextView>(R.id.user_info).text.startsWith("Bo "))
        val like = opened.findViewById<View>(R.id.img_praise)
        assertTrue("a post without likes can be liked", like.isShown)
        like.performClick()
        // The backend's post lookup takes an Int id, hence toInt on the string id.
        waitUntil { server.post(id.toInt())["likes"] == listOf(a["uid"].asInt) }
    }
}
