/*
 * Robolectric tests of the account pages: the profile and avatar change, language choice,
 * settings, account cancellation through the web page bridge, the about, guide and review links,
 * and the feedback form. Each test creates and signs in an account on the test server, launches
 * one page and drives its views. It then checks the started intents and what the server or the
 * stored user now holds. started drains every intent the app has started so far into class names,
 * and confirm presses the positive button of the newest AlertDialog. The @After hook clears the
 * language stored in LanguageUtil so one test's choice does not carry into the next.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.suke.widget.SwitchButton
import com.ixvovo.module.common.activity.WebViewActivity
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.FriendsWebCallBack
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.obneria.locket.widget.zhaopian.yiquan.AppTest
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.utils.SettingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class UserPagesTest : AppTest() {
    @After
    fun forgetLanguage() {
        // LANGUAGE is a static field, so reflection sets it with a null receiver, and the value
        // written is also null.
        LanguageUtil::class.java.getDeclaredField("LANGUAGE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * generateSequence stops at the first null, so this empties the queue of started activities; a
     * later call returns only starts made after this one.
     */
    private fun started(): List<String?> = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()

    private fun confirm() {
        // Settling first lets the dialog be shown before it is looked up.
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    @Test
    fun profileShowsTheServersAccountAndTakesTheSecondAvatar() {
        val a = account("13300000001", "Ann")
        signIn(a)
        val profile = launch<UserInfoActivity>()
        // The profile fills its ID from the server asynchronously, so the test waits for the text
        // rather than asserting at once.
        waitUntil { profile.findViewById<TextView>(R.id.id_text).text.toString() == "ID:" + a["unique_id"].asString }
        assertEquals("13300000001", profile.findViewById<TextView>(R.id.tv_phone_num).text.toString())

        profile.findViewById<View>(R.id.app_icon).performClick()
        val request = shadowOf(profile).nextStartedActivityForResult
        // The avatar page is built from the captured request intent because Robolectric does not
        // start it.
        val change = Robolectric.buildActivity(ChangeAvatarActivity::class.java, request.intent).setup().get()
        // Waits until all 30 avatars are loaded. Pressing Done without tapping a row must save the
        // second entry of the server's avatar list, as the checks below show.
        waitUntil { change.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 30 }
        settle()
        change.findViewById<TextView>(R.id.tv_done).performClick()
        waitUntil { change.isFinishing }
        val second = post("/api/user/avatar_list", emptyMap(), a["authorization"].asString)["data"].asJsonObject["list"].asJsonArray[1].asString
        assertEquals(second, post("/api/user/user_center", emptyMap(), a["authorization"].asString)["data"].asJsonObject["avatar"].asString)
        assertEquals(second, shadowOf(change).resultIntent.getStringExtra("url"))
        // Hands the change page's result code and intent back to the profile, which must then load
        // the new avatar into its icon.
        shadowOf(profile).receiveResult(request.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        waitUntil { profile.findViewById<ImageView>(R.id.app_icon).drawable != null }
    }

    @Test
    fun japaneseRestartsAtMain() {
        signIn(account("13300000002", "Bo"))
        val languages = launch<LanguageSetActivity>()
        val list = languages.findViewById<RecyclerView>(R.id.language_rec)
        // Finds the ja entry's position and scrolls to it so its row is bound before it is tapped.
        val ja = LanguageUtil.getLanguagesList(app).indexOfFirst { it.lang == "ja" }
        list.scrollToPosition(ja)
        settle()
        // Tapping the row's layout_hindi view picks that language. The page then starts
        // MainActivity and finishes.
        list.findViewHolderForAdapterPosition(ja)!!.itemView.findViewById<View>(R.id.layout_hindi).performClick()
        assertEquals("ja", LanguageUtil.getLANGUAGE(app))
        assertTrue(MainActivity::class.java.name in started())
        assertTrue(languages.isFinishing)
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun aChineseSystemKeepsItsScript() {
        launch<LanguageSetActivity>()
        // Clearing the stored choice makes getLANGUAGE fall back to the zh-rCN system locale,
        // which must give zh-Hans.
        forgetLanguage()
        assertEquals("zh-Hans", LanguageUtil.getLANGUAGE(app))
        // The locale of the single zh-Hant entry must be reported as Taiwanese by isTw.
        assertTrue(LanguageUtil.isTw(LanguageUtil.getLanguagesList(app).single { it.lang == "zh-Hant" }.locale))
    }

    @Test
    fun settingsClearTheCacheAndLogOut() {
        signIn(account("13300000003", "Cy"))
        // A file under image_cache proves that clearing removes contents: after the confirm popup,
        // the cache dir has no entries at all.
        File(app.cacheDir, "image_cache").apply { mkdirs() }.resolve("a.jpg").writeText("x")
        val settings = launch<SettingActivity>()
        settings.findViewById<View>(R.id.clear_cache).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals(0, app.cacheDir.listFiles()!!.size)

        // Turning the switch on opens the app's system details settings screen.
        settings.findViewById<SwitchButton>(R.id.switch_but).isChecked = true
        settle()
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(settings).nextStartedActivity.action)

        settings.findViewById<View>(R.id.outBut).performClick()
        confirm()
        // Logout empties the stored authorization and starts RegisterActivity. A fresh launcher
        // start then also routes to RegisterActivity after its 700 ms of settling.
        assertEquals("", ShareUtils.getUser(app).authorization)
        assertTrue(RegisterActivity::class.java.name in started())
        val relaunch = launch<StartActivity>(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        settle(700)
        assertEquals(RegisterActivity::class.java.name, nextStarted(relaunch))
    }

    @Test
    fun cancelFromTheAccountPageRemovesTheUser() {
        signIn(account("13300000004", "Di"))
        val settings = launch<SettingActivity>()
        settings.findViewById<View>(R.id.account_security).performClick()
        val page = shadowOf(settings).nextStartedActivity
        // The account page opens the logout agreement address with the English language parameter
        // appended.
        assertEquals(SettingUtil.getLogout_Agreement(app) + "?lang=en", page.getStringExtra("url"))
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        (shadowOf(web.findViewById<WebView>(R.id.mWeb)).getJavascriptInterface("decoObject") as FriendsWebCallBack).cancel()
        confirm()
        waitUntil { ShareUtils.getUser(app).authorization.isEmpty() }
        assertTrue(RegisterActivity::class.java.name in started())
        // After cancellation, a fresh SMS login for the same phone reports is_register 0, which
        // shows the account is gone.
        post("/api/user/send_message", mapOf("mobile" to "13300000004"))
        val again = post("/api/user/check_msg_code", mapOf("mobile" to "13300000004", "code" to server.sentCode("13300000004")))
        assertEquals(0, again["data"].asJsonObject["is_register"].asInt)
    }

    @Test
    fun aboutGuideAndReviewOpen() {
        signIn(account("13300000006", "Fay"))
        val about = launch<AboutUsActivity>()
        about.findViewById<View>(R.id.privacy_con).performClick()
        val privacy = shadowOf(about).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name to app.getString(R.string.privacy), privacy.component?.className to privacy.getStringExtra("title"))

        val guide = launch<GuideActivity>(Intent(app, GuideActivity::class.java).putExtra("isTitle", true)
            .putExtra("title", R.string.how_to_add_to_screen).putExtra("group", "group"))
        val pager = guide.findViewById<androidx.viewpager.widget.ViewPager>(R.id.tips_pager)
        // The guide has five pages. Moving to page 2 enables only the third dot.
        assertEquals(5, pager.adapter!!.count)
        pager.currentItem = 2
        val dots = guide.findViewById<android.widget.LinearLayout>(R.id.ll_container)
        assertEquals(listOf(false, false, true, false, false), (0 until dots.childCount).map { dots.getChildAt(it).isEnabled })

        // A resolver entry is registered for the market intent so it resolves to a store activity
        // when the review button is tapped.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(market, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "store"; name = "store.Details" }
        })
        val settings = launch<SettingActivity>()
        settings.findViewById<View>(R.id.leave_review).performClick()
        assertEquals("market://details?id=" + app.packageName, shadowOf(settings).nextStartedActivity.dataString)
    }

    @Test
    fun feedbackNeedsAMessageAndSendsItsPictures() {
        signIn(account("13300000005", "Ed"))
        val contact = launch<ContractUsActivity>()
        contact.findViewById<View>(R.id.btn_submit).performClick()
        // Submitting with no message shows the complete-description toast and sends nothing.
        assertEquals(app.getString(R.string.complete_description), ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.feedback().size)

        contact.findViewById<EditText>(R.id.edit_message).setText("The widget is blank")
        contact.findViewById<EditText>(R.id.edit_contact).setText("ed@example.com")
        // Pointing the client at an unreachable port makes the submit fail. The button must become
        // enabled again with no popup left showing. The real base URL is restored before the
        // pictures are added.
        CoroutineFactory.BASEURL = "http://127.0.0.1:1"
        contact.findViewById<View>(R.id.btn_submit).performClick()
        waitUntil { contact.findViewById<View>(R.id.btn_submit).isEnabled }
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)
        CoroutineFactory.BASEURL = server.baseUrl()

        val list = contact.findViewById<RecyclerView>(R.id.pic_list)
        // Each pass taps the list's last row, which starts a picker, and returns a freshly written
        // 10x10 JPEG as the picked uri.
        repeat(2) {
            val picture = File.createTempFile("pic", ".jpg")
            picture.outputStream().use { Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            waitUntil { list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) != null }
            list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
            val pick = shadowOf(contact).nextStartedActivityForResult
            shadowOf(contact).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        contact.findViewById<View>(R.id.btn_submit).performClick()
        waitUntil { server.feedback().size == 1 }
        // One feedback record arrives carrying both uploaded pictures, and each URL must resolve
        // to a file the server stored.
        val urls = server.feedback()[0]["url"] as List<*>
        assertEquals(2, urls.size)
        urls.forEach { assertNotNull(server.file(it as String)) }
    }
}
