/*
 * Holds a view visibility helper and a layout-direction check; show() with no argument hides with
 * GONE, and isLtr follows the default locale.
 */
package com.ixvovo.module.common.utils

import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import java.util.Locale

/**
 * 是否显示
 */
fun View.show(isShown: Boolean = false) {
    visibility = if (isShown) View.VISIBLE else View.GONE
}

// 是否从左至右
fun isLtr(): Boolean {
    return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_LTR
}
