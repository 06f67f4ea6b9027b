package com.obneria.locket.widget.zhaopian.yiquan.bean

/** The component add_small_component made. */
class SuccessBean(var id: Int? = null)
