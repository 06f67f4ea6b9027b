package com.obneria.locket.widget.zhaopian.yiquan.service

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils

/** Hears which app the user shared a picture to, from the share chooser. */
class ShareBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val chosen = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT) ?: return
        val bundle = Bundle()
        bundle.putString("App", chosen.packageName)
        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PhotopageButtonClicks, bundle)
    }
}
