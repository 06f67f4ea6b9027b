package com.obneria.locket.widget.zhaopian.yiquan.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/** The row of pen colours of image_color_layout. */
class IMGColorGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs)
