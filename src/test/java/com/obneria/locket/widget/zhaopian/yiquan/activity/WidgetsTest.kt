/*
 * Robolectric tests of the widget groups page and the User_Widget_2_2 home-screen widget against
 * the test server. The first test drives the create popup, renaming and swipe-to-delete on
 * WidgetsActivity and compares the page with the server's component list. The home-screen tests
 * place widgets through the shadow AppWidgetManager and bind one to a group via
 * WidgetListActivity. They then run UpWidgetService so the widget views show the group's newest
 * photo. Bindings are read back from the widget_key map in ShareUtils, and the end of the second
 * test checks that nothing stays scheduled on the main looper once the service is destroyed.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ixvovo.module.common.bean.RefreshUserEvent
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.UserUtils
import com.obneria.locket.widget.zhaopian.yiquan.AppTest
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.service.UpWidgetService
import com.obneria.locket.widget.zhaopian.yiquan.user_widget.User_Widget_2_2
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class WidgetsTest : AppTest() {
    /**
     * A getter rather than a stored value, so each use takes the shadow of the current
     * AppWidgetManager instance.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    /**
     * Returns account a's groups as the server lists them, in server order.
     */
    private fun groups(a: JsonObject) =
        post("/api/component/list", emptyMap(), a["authorization"].asString)["data"].asJsonObject["list"].asJsonArray.map { it.asJsonObject }

    @Test
    fun groupsAreCreatedRenamedAndDeleted() {
        val (a, b, c) = listOf(account("13200000001", "Ann"), account("13200000002", "Bo"), account("13200000003", "Cy"))
        friends(a, b)
        friends(a, c)
        post("/api/component/add_small_component", mapOf("friends_id" to c["uid"].asString, "component_name" to "Cy only"), a["authorization"].asString)
        signIn(a)
        val page = launch<WidgetsActivity>()
        val list = page.findViewById<RecyclerView>(R.id.widgets_rec)
        // With one group on the server the page shows two items; after the next group is created
        // it shows three.
        waitUntil { list.adapter!!.itemCount == 2 }

        page.findViewById<View>(R.id.create_widget).performClick()
        var pop = shadowOf(app).latestPopupWindow.contentView
        val friends = pop.findViewById<RecyclerView>(R.id.create_rec)
        waitUntil { friends.adapter!!.itemCount == 2 }
        pop.findViewById<View>(R.id.done_but).performClick()
        // Done checks the name before the friend: an empty name gives the name toast, and a name
        // with no friend picked gives the select-friend toast.
        assertEquals(app.getString(R.string.please_widget_name), ShadowToast.getTextOfLatestToast())
        pop.findViewById<EditText>(R.id.component_edit).setText("B only")
        pop.findViewById<View>(R.id.done_but).performClick()
        assertEquals(app.getString(R.string.please_select_friend), ShadowToast.getTextOfLatestToast())
        friends.row(0).performClick()
        pop.findViewById<View>(R.id.done_but).performClick()
        waitUntil { list.adapter!!.itemCount == 3 }
        // The new group is listed after the existing one, and friend row 0 maps to b's uid.
        assertEquals(listOf("Cy only", "B only"), groups(a).map { it["group_name"].asString })
        assertEquals(b["uid"].asString, groups(a)[1]["group_friend_list_id"].asString)
        // Creating a group posts a sticky RefreshUserEvent. Removing it here both checks that it
        // was posted and keeps it from reaching later tests.
        assertNotNull(EventBus.getDefault().removeStickyEvent(RefreshUserEvent::class.java))

        // Tapping a group's parent view opens the edit popup, filled with its name and the friend
        // list.
        list.row(1).findViewById<View>(R.id.parent).performClick()
        pop = shadowOf(app).latestPopupWindow.contentView
        waitUntil { pop.findViewById<RecyclerView>(R.id.create_rec).adapter!!.itemCount == 2 }
        assertEquals("B only", pop.findViewById<EditText>(R.id.component_edit).text.toString())
        pop.findViewById<EditText>(R.id.component_edit).setText("Just B")
        pop.findViewById<View>(R.id.done_but).performClick()
        waitUntil { groups(a).map { it["group_name"].asString } == listOf("Cy only", "Just B") }

        // A swipe from near the right edge to the middle within 100 ms opens the row, leaving its
        // parent view shifted left so the delete button can be tapped.
        val row = list.row(0)
        val now = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.width - 10f, 10f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_MOVE, row.width * 0.75f, 10f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_MOVE, row.width / 2f, 10f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, row.width / 2f, 10f, 0))
        assertTrue(row.findViewById<View>(R.id.parent).translationX < 0)
        row.findViewById<View>(R.id.delete).performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { groups(a).map { it["group_name"].asString } == listOf("Just B") }

        // Even after its only friend is removed, the group is still listed and its edit popup
        // still shows its name.
        post("/api/user/del_friends", mapOf("uid" to b["uid"].asString), a["authorization"].asString)
        val again = launch<WidgetsActivity>().findViewById<RecyclerView>(R.id.widgets_rec)
        waitUntil { again.adapter!!.itemCount == 2 }
        again.row(0).findViewById<View>(R.id.parent).performClick()
        assertEquals("Just B", shadowOf(app).latestPopupWindow.contentView.findViewById<EditText>(R.id.component_edit).text.toString())
    }

    /** Runs the widget service as the system would, once the provider asked for it. */
    private fun runService(): org.robolectric.android.controller.ServiceController<UpWidgetService> {
        // The update broadcast goes to the provider, which must start UpWidgetService. Robolectric
        // only records the start, so the intent is run through a ServiceController by hand.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(app, User_Widget_2_2::class.java)))
        settle()
        val start = shadowOf(app).nextStartedService
        assertEquals(UpWidgetService::class.java.name, start.component?.className)
        // startCommand is called with no flags and start id 1.
        return Robolectric.buildService(UpWidgetService::class.java, start).create().startCommand(0, 1)
    }

    @Test
    fun homeScreenWidgetShowsTheGroupsNewestPhoto() {
        val (a, b, c) = listOf(account("13200000011", "Ann"), account("13200000012", "Bo"), account("13200000013", "Cy"))
        friends(a, b)
        friends(a, c)
        post("/api/component/add_small_component", mapOf("friends_id" to b["uid"].asString, "component_name" to "B only"), a["authorization"].asString)
        post("/api/component/add_small_component", mapOf("friends_id" to c["uid"].asString, "component_name" to "C only"), a["authorization"].asString)
        signIn(a)
        // Two widgets are placed: all is left without a group, and placed is bound to a group
        // below.
        val all = widgets.createWidget(User_Widget_2_2::class.java, R.layout.user__widget_2_2)
        val placed = widgets.createWidget(User_Widget_2_2::class.java, R.layout.user__widget_2_2)
        var view = widgets.getViewFor(placed)
        // An unbound widget shows the select prompt, and tapping it opens the picker with that
        // widget's id.
        assertEquals(app.getString(R.string.select_widget), view.findViewById<TextView>(R.id.click_to_select_text).text.toString())
        view.findViewById<View>(R.id.def_rel).performClick()
        val select = shadowOf(app).nextStartedActivity
        assertEquals(placed, select.getIntExtra("widgetID", 0))

        val pick = Robolectric.buildActivity(WidgetListActivity::class.java, select).setup().get()
        val groups = pick.findViewById<RecyclerView>(R.id.group_rec)
        waitUntil { groups.adapter!!.itemCount == 2 }
        groups.row(0).performClick()
        // Picking row 0 stores b's group as placed's binding in widget_key.
        assertEquals(b["uid"].asString, ShareUtils.getHashMapData(app, "widget_key")[placed]!!.groupUidString)

        val controller = runService()
        val service = controller.get()
        settle(500)
        // With the service running but no photo yet, the bound widget shows the slogan.
        assertEquals(app.getString(R.string.slogan), widgets.getViewFor(placed).findViewById<TextView>(R.id.click_to_select_text).text.toString())
        // b posts a photo. After startData the widget must switch to a visible image, with the
        // play marker hidden.
        post("/api/img/send", mapOf("type" to "1", "img_url" to server.baseUrl() + "/files/avatars/2.png", "video_url" to "",
            "is_friends_uid" to "", "content" to ""), b["authorization"].asString)
        service.startData()
        waitUntil { widgets.getViewFor(placed).findViewById<ImageView>(R.id.image_widget).visibility == View.VISIBLE }
        view = widgets.getViewFor(placed)
        waitUntil { widgets.getViewFor(placed).findViewById<ImageView>(R.id.image_widget).drawable != null }
        assertEquals(View.GONE, view.findViewById<View>(R.id.video_play).visibility)
        // Tapping the image opens CameraListActivity for the bound group.
        widgets.getViewFor(placed).findViewById<View>(R.id.image_widget).performClick()
        val feed = shadowOf(app).nextStartedActivity
        assertEquals(CameraListActivity::class.java.name to b["uid"].asString, feed.component?.className to feed.getStringExtra("groupUidString"))
        // The widget left without a group also comes to show an image.
        waitUntil { widgets.getViewFor(all).findViewById<ImageView>(R.id.image_widget).visibility == View.VISIBLE }

        // Logging out and back in as the same account clears the binding, so after startData the
        // placed widget is back at the select prompt.
        UserUtils.userOut(app, RegisterActivity::class.java.name)
        signIn(a)
        service.startData()
        waitUntil { widgets.getViewFor(placed).findViewById<View>(R.id.def_rel).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.select_widget), widgets.getViewFor(placed).findViewById<TextView>(R.id.click_to_select_text).text.toString())
        widgets.getViewFor(placed).findViewById<View>(R.id.def_rel).performClick()
        // Earlier starts are still queued, so the queue is drained up to the picker intent.
        val reselect = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == WidgetListActivity::class.java.name }
        val other = Robolectric.buildActivity(WidgetListActivity::class.java, reselect).setup().get().findViewById<RecyclerView>(R.id.group_rec)
        waitUntil { other.adapter!!.itemCount == 2 }
        // Row 1 binds c's group this time, and c then posts its own photo.
        other.row(1).performClick()
        post("/api/img/send", mapOf("type" to "1", "img_url" to server.baseUrl() + "/files/avatars/3.png", "video_url" to "",
            "is_friends_uid" to "", "content" to ""), c["authorization"].asString)
        service.startData()
        // Waits for every coroutine job to finish so the widget's tap target reflects c's group
        // before it is tapped.
        waitUntil { CoroutineFactory.jobs.isEmpty() }
        widgets.getViewFor(placed).findViewById<View>(R.id.image_widget).performClick()
        val tapped = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == CameraListActivity::class.java.name }
        assertEquals(c["uid"].asString, tapped.getStringExtra("groupUidString"))

        // Deleting placed and disabling the provider must drop placed from widget_key, keep all
        // and stop the service.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(ComponentName(app, User_Widget_2_2::class.java))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, placed))
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(ComponentName(app, User_Widget_2_2::class.java)))
        settle()
        assertEquals(setOf(all), ShareUtils.getHashMapData(app, "widget_key").keys)
        assertEquals(UpWidgetService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        controller.destroy()
        // After 30 minutes of idle main looper, nothing may still be scheduled; a next task time
        // of zero means an empty queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        assertEquals("no refresh loop outlives the service", Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    fun newGroupIsPinnedAndShowsItsNewestPhoto() {
        val (a, b) = listOf(account("13200000021", "Ann"), account("13200000022", "Bo"))
        friends(a, b)
        post("/api/img/send", mapOf("type" to "1", "img_url" to server.baseUrl() + "/files/avatars/2.png", "video_url" to "",
            "is_friends_uid" to "", "content" to ""), b["authorization"].asString)
        signIn(a)
        // With pinning reported as supported, creating a group must pin a widget bound to it and
        // record that widget in widget_key.
        widgets.setRequestPinAppWidgetSupported(true)
        launch<WidgetsActivity>().findViewById<View>(R.id.create_widget).performClick()
        val pop = shadowOf(app).latestPopupWindow.contentView
        val friends = pop.findViewById<RecyclerView>(R.id.create_rec)
        // Only b is a friend, so the popup offers one row.
        waitUntil { friends.adapter!!.itemCount == 1 }
        friends.row(0).performClick()
        pop.findViewById<EditText>(R.id.component_edit).setText("B only")
        pop.findViewById<View>(R.id.done_but).performClick()
        waitUntil { ShareUtils.getHashMapData(app, "widget_key").isNotEmpty() }
        val (placed, widget) = ShareUtils.getHashMapData(app, "widget_key").entries.single()
        // The pinned widget carries the new group's id and b's uid.
        assertEquals(groups(a).single()["id"].asString to b["uid"].asString, widget.component_id to widget.groupUidString)

        runService()
        waitUntil { widgets.getViewFor(placed)?.findViewById<ImageView>(R.id.image_widget)?.visibility == View.VISIBLE }
        widgets.getViewFor(placed).findViewById<View>(R.id.image_widget).performClick()
        assertEquals(b["uid"].asString, shadowOf(app).nextStartedActivity.getStringExtra("groupUidString"))
        launch<UserInfoActivity>()
        // Opening UserInfoActivity must leave no sticky RefreshUserEvent behind.
        assertNull(EventBus.getDefault().getStickyEvent(RefreshUserEvent::class.java))
        // Waits for every coroutine job to finish before the test ends.
        waitUntil { CoroutineFactory.jobs.isEmpty() }
    }
}
