package com.obneria.locket.widget.zhaopian.yiquan.bean

//评论列表 bean
class CommentListBean(
    var content: String,
    var userName: String


) {

}
