package com.ixvovo.module.common.utils

import android.app.ActivityManager
import android.content.Context

object ServiceUtils {
    /** True when a service of this class name runs in the app. */
    fun isServiceRunning(context: Context, className: String): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == className }
    }
}
