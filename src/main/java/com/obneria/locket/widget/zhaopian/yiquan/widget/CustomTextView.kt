package com.obneria.locket.widget.zhaopian.yiquan.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view that tells whether its text is cut off. */
class CustomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    val isOverFlowed: Boolean
        get() {
            val layout = layout ?: return false
            return layout.lineCount > maxLines || (layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0)
        }
}
