package com.obneria.locket.widget.zhaopian.yiquan

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.ixvovo.module.common.utils.ShareUtils
import com.obneria.locket.widget.zhaopian.yiquan.activity.RegisterActivity
import com.obneria.locket.widget.zhaopian.yiquan.activity.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    @Test
    fun firstLaunchAsksForConsentThenOpensRegister() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.agree_but).performClick()
        assertTrue(ShareUtils.getBoolean(activity, "privacy", false))
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
