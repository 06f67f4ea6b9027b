/*
 * Drives the launcher activity down its two entry paths. On a first launch with no stored consent,
 * the dialog's privacy link opens the web view on the backend's privacy page, and agreeing stores
 * the "privacy" flag and goes on to registration. A signed-in user who has already agreed is
 * forwarded to the main screen. Push data is checked two ways: plain "type" and "id" extras are
 * passed on to the main screen, and a bare push message object still reaches it.
 */
package com.obneria.locket.widget.zhaopian.yiquan

import android.content.Intent
import android.widget.TextView
import com.ixvovo.module.common.activity.WebViewActivity
import com.mob.pushsdk.MobPushNotifyMessage
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.obneria.locket.widget.zhaopian.yiquan.activity.MainActivity
import com.obneria.locket.widget.zhaopian.yiquan.activity.RegisterActivity
import com.obneria.locket.widget.zhaopian.yiquan.activity.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StartActivityTest : AppTest() {
    /**
     * Carries the same action and category a home-screen launch does, so the activity starts as it
     * would from the launcher.
     */
    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    @Test
    fun firstLaunchAsksForConsentThenOpensRegister() {
        // Confirms the base URL set in AppTest's class setup reached the network layer before any
        // screen makes a request.
        assertEquals(server.baseUrl(), CoroutineFactory.BASEURL)
        val activity = launch<StartActivity>(launcher)
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.privacy_link).performClick()
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, privacy.component?.className)
        assertTrue(privacy.getStringExtra("url")!!.startsWith(server.baseUrl() + "/agreement/privacy?lang="))
        dialog.findViewById<TextView>(R.id.agree_but).performClick()
        assertTrue(ShareUtils.getBoolean(activity, "privacy", false))
        assertEquals(RegisterActivity::class.java.name, nextStarted(activity))
    }

    @Test
    fun consentedLaunchGoesToMainWhenLoggedInWithThePushExtras() {
        // signIn also stores "privacy" as true, so no consent dialog appears and the start screen
        // goes straight on.
        signIn(account("13800000001", "Ann"))
        val activity = launch<StartActivity>(launcher)
        settle(700)
        assertEquals(MainActivity::class.java.name, nextStarted(activity))

        val push = launch<StartActivity>(Intent(launcher).putExtra("type", "picture").putExtra("id", "7"))
        settle(700)
        val main = shadowOf(push).nextStartedActivity
        assertEquals(listOf(MainActivity::class.java.name, "picture", "7"),
            listOf(main.component?.className, main.getStringExtra("type"), main.getStringExtra("id")))

        // A push message with no type or id extras must still lead to the main screen.
        val bare = launch<StartActivity>(Intent(launcher).putExtra("msg", MobPushNotifyMessage()))
        settle(700)
        assertEquals(MainActivity::class.java.name, nextStarted(bare))
    }
}
