package com.ixvovo.module.common.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable

object MyShape {
    /** A rounded swatch: radius and stroke in dp, filled with bgColor inside a strokeColor ring. */
    fun setMyshapeStrokeMyBg(context: Context, radius: Int, stroke: Int, strokeColor: Int, bgColor: Int) =
        GradientDrawable().apply {
            cornerRadius = DisplayUtil.dip2px(context, radius.toFloat()).toFloat()
            setStroke(DisplayUtil.dip2px(context, stroke.toFloat()), strokeColor)
            setColor(bgColor)
        }
}
