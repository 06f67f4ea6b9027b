package com.obneria.locket.widget.zhaopian.yiquan.bean

/** The avatars a user can pick, as image URLs. */
class AvatarBean(var list: List<String> = ArrayList())
