/*
 * Holds the server endpoint paths as compile-time string constants, one per request, so callers
 * name a constant instead of repeating a literal path. Each value is a relative path that begins
 * with /api and has no host, scheme or query part. The paths cluster by prefix: user and friend
 * actions under /api/user, widget records under /api/component, and feed posts, likes and comments
 * under /api/img.
 */
package com.obneria.locket.widget.zhaopian.yiquan.constant

object Api {

    /**
     * As a const val, this string is inlined into each caller at compile time, so a changed path
     * reaches only the callers that are recompiled.
     */
    const val home_index = "/api/home/index"

    //注册登录
    const val RefreshToken = "/api/user/refresh_token"

    //修改头像
    const val changeAvatar = "/api/user/edit_avatar"

    //发送消息接口
    const val SendMessage = "/api/user/send_message"

    //检验验证码
    const val CheckMsgCode = "/api/user/check_msg_code"

    //添加好友
    const val AddFriends = "/api/user/add_friends"

    //同意好友添加
    const val AgreeFriends = "/api/user/agree_friends"

    //删除好友
    const val DelFriends = "/api/user/del_friends"

    //修改用户名
    const val UpdateUserName = "/api/user/update_user_name"

    //获取用户属性
    const val userCenter = "/api/user/user_center"


    //上传通讯录
    const val Addressbook_Import = "/api/address/import"

    //根据手机号搜索好友
    const val SearchFriends = "/api/user/search_friends"

    //好友请求列表
    const val FriendsList = "/api/user/friends_list"


    //获取oss授权
    const val oss_token = "/api/oss/token"

    //好友列表
    const val myFriendList = "/api/user/friends"


    const val feedBack = "/api/feed/add"

    //头像列表
    const val userAvatarList = "/api/user/avatar_list"


    //本地push Token
    const val pushToken = "/api/push/token"

    const val updateApp = "/api/version/index"

    /**
     * This path sits under /api/config, next to Config_Index, not under an agreement prefix.
     */
    const val agreement = "/api/config/start"

    //上传文件以及消息
    const val uploadFileAndMessage = "/api/img/send"

    //最新一条信息
    const val GetLatestPicture = "/api/component/get_latest_picture"

    //添加小组件
    const val AddSmallComponent = "/api/component/add_small_component"

    //小组件列表
    const val Component_list = "/api/component/list"

    //删除小组件
    const val Component_Delete = "/api/component/delete"

    //更新小组件
    const val Component_Update = "/api/component/update"
//小组件填充信息
    const val singlePic = "/api/img/get_info"

    //朋友圈列表
    const val infoList = "/api/img/list"
    //点赞
    const val addLike= "/api/img/like"
    //取消点赞
    const val deleteLike= "/api/img/cancel"
    //评论
    const val sendComment= "/api/img/comment"
    //删除评论
    const val deleteComment= "/api/comment/del"
    //删除朋友圈内容
    const val deletePic= "/api/img/del"
    const val Config_Index = "/api/config/index"

}
