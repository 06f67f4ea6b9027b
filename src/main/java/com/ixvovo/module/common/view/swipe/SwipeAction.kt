package com.ixvovo.module.common.view.swipe

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** An action a SwipeToActionLayout row reveals when slid open; its view id is its actionId. */
class SwipeAction @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    val actionId: Int get() = id
}
