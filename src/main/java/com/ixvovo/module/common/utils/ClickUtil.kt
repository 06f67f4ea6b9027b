package com.ixvovo.module.common.utils

import android.os.SystemClock

/** Throttles repeated taps: each check passes at most once per interval. */
object ClickUtil {
    private var lastClick = 0L
    private var lastLongClick = 0L

    fun clickEnable(): Boolean = pass(lastClick, 500).also { if (it) lastClick = SystemClock.elapsedRealtime() }

    fun longClickEnable(): Boolean = pass(lastLongClick, 1000).also { if (it) lastLongClick = SystemClock.elapsedRealtime() }

    private fun pass(last: Long, interval: Long) = last == 0L || SystemClock.elapsedRealtime() - last >= interval
}
