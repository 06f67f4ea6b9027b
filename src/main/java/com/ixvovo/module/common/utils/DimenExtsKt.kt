/*
 * Converts Int or Float values in a given unit, dp by default, to pixels using system display
 * metrics; the Int form truncates.
 */
package com.ixvovo.module.common.utils

import android.content.res.Resources
import android.util.TypedValue

inline fun Int.toPx(units: Int = TypedValue.COMPLEX_UNIT_DIP) =
    TypedValue.applyDimension(units, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

inline fun Float.toPx(units: Int = TypedValue.COMPLEX_UNIT_DIP) =
    TypedValue.applyDimension(units, this, Resources.getSystem().displayMetrics)
