package com.obneria.locket.widget.zhaopian.yiquan.bean

/** status 0: up to date, 1: an update is offered, 2: the update is required. */
class AppUpdateBean(var status: Int = 0, var url: String? = null, var msg: String? = null)
