package com.obneria.locket.widget.zhaopian.yiquan.bean

/** The comment img/comment made. */
class CommentBean(var id: Int? = null)
