package com.obneria.locket.widget.zhaopian.yiquan.bean

/** A page of the feed, newest post first. */
class InfoListBean(var list: ArrayList<ListDTO>? = null) {
    /** A post: type 1 a photo, 2 a video; is_like "Y" when this user likes it. */
    class ListDTO(
        var id: Int? = null,
        var uid: Int? = null,
        var first_name: String? = null,
        var avatar: String? = null,
        var content: String? = null,
        var type: Int? = null,
        var img_url: String? = null,
        var video_url: String? = null,
        var is_like: String? = null,
        var is_read: Int? = null,
        var is_bee: Boolean = false,
        var created_at: String? = null,
        var like: MutableList<LikeBean> = ArrayList(),
        var comment: MutableList<CommentBean> = ArrayList(),
    ) {
        class LikeBean(
            var uid: Int? = null,
            var first_name: String? = null,
            var user_name: String? = null,
            var avatar: String = "",
        )

        /** A comment; is_del 1 when this user may delete it, is_top 1 for the pinned one. */
        class CommentBean(
            var content: String? = null,
            var first_name: String? = null,
            var uid: Int? = null,
            var id: Int? = null,
            var is_del: Int? = null,
            var is_top: Int? = null,
            var time: String? = null,
            var is_bee: Boolean = false,
        )
    }
}
