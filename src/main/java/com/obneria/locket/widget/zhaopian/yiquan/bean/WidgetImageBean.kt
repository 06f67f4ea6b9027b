package com.obneria.locket.widget.zhaopian.yiquan.bean

/** A widget's newest post: no id while its friends have posted nothing. */
class WidgetImageBean(var id: Int? = null, var img_url: String? = null, var type: Int? = null)
