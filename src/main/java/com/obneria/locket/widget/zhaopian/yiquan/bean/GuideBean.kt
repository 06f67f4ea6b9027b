package com.obneria.locket.widget.zhaopian.yiquan.bean

/** One step of a guide. */
class GuideBean(var title: String, var content: String)
