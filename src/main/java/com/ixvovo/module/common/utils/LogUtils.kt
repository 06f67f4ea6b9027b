/*
 * Logs error-level messages under one fixed tag.
 */
package com.ixvovo.module.common.utils

import android.util.Log

object LogUtils {
    private const val TAG = "yiquan"

    fun e(msg: String?) {
        // A null message is logged as "null".
        Log.e(TAG, msg.toString())
    }
}
