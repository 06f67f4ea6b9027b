package com.obneria.locket.widget.zhaopian.yiquan.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/** One pen colour of image_color_layout. */
class IMGColorRadio @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatRadioButton(context, attrs)
