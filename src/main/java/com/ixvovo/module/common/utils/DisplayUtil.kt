/*
 * Converts dp to pixels at the screen's density.
 */
package com.ixvovo.module.common.utils

import android.content.Context

object DisplayUtil {
    /**
     * Adding 0.5 rounds the result: 10dp at density 2.625 gives 26.75, which becomes 26.
     */
    fun dip2px(context: Context, dip: Float): Int = (dip * context.resources.displayMetrics.density + 0.5f).toInt()
}
