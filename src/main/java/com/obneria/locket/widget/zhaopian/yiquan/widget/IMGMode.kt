package com.obneria.locket.widget.zhaopian.yiquan.widget

/** What a touch on the photo does: nothing, or draw. */
enum class IMGMode { NONE, DOODLE }
