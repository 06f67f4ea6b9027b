/*
 * Shows one post fetched by the "id" intent extra, either an image or a video with a poster,
 * together with its author line, its likes and a one-comment preview. initData sends the id to
 * getPic, whose successful reply is handed to setData, which fills the views and wires every click
 * handler to that same loaded ListDTO. Each later action (like, unlike, comment, delete comment,
 * delete post) posts to its own endpoint and, only on code 200, changes the bean's like or comment
 * list in place and redraws the affected views. The img_praise tag string, "select" or "unSelect",
 * records whether the current user is among the likes and decides which request a tap sends. Every
 * onError and onData body is empty, so a failed request leaves the screen as it was.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.ClickUtil
import com.ixvovo.module.common.utils.DateUtil
import com.ixvovo.module.common.utils.DisplayUtil
import com.ixvovo.module.common.utils.InputTools
import com.ixvovo.module.common.utils.MyGlide
import com.ixvovo.module.common.utils.ShareUtil
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.StringUtil
import com.ixvovo.module.common.utils.ToastUtils
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.CommentBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.InfoListBean
import com.obneria.locket.widget.zhaopian.yiquan.service.ShareBroadcastReceiver
import com.obneria.locket.widget.zhaopian.yiquan.utils.TypefaceUtils

import kotlinx.android.synthetic.main.activity_push_enter.*

import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class PushEnterActivity : BaseActivity() {
    override fun setLayoutId(): Int? {
        return R.layout.activity_push_enter
    }

    override fun setLayoutView(): View? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        btn_back.setOnClickListener{
            finish()
        }
    }

    override fun initData() {
        // getStringExtra returns null when the extra is absent, and the !! on the next line then
        // throws before any request is made.
        val id = intent.getStringExtra("id")
        getPic(id!!)
    }

    /**
     * The post id is sent as the single form field "id"; only a non-null reply with code 200
     * reaches setData, after the server message is toasted.
     */
    private fun getPic(id:String){
        val map = hashMapOf<String, String>()
        map["id"] = id
        var mCoroutine = CoroutineFactory.createCoroutine(
            "POST",
            "/api/img/get_info",
            map,
            object : NetCallBack<DataBean<InfoListBean.ListDTO>> {
                override fun onSuccess(response: DataBean<InfoListBean.ListDTO>?) {
                    if (response != null) {
                        if (response.code == 200)
                        {
                            ToastUtils.showToast(response.msg)

                            // The !! throws if a 200 reply carries no data.
                            setData(response.data!!)

                        }
                    }
                }

                override fun onData(response: String?) {

                }

                override fun onError(error: String?) {

                }

            }
        )
        // The request starts only if createCoroutine returned a coroutine; on null nothing is sent
        // and the screen stays empty.
        mCoroutine?.start()
    }

    /**
     * Draws the post from the bean and attaches every handler; all handlers capture this same
     * bean, so list changes made by later requests are what they read at click time.
     */
    private fun setData(cameraListBean: InfoListBean.ListDTO){
        val user = ShareUtils.getUser(this)
        // Type 1 loads the image view; any other type shows the video player with its fullscreen
        // button hidden and loads img_url as the poster.
        if(cameraListBean.type==1){
            MyGlide.setNormalImageDef(this,cameraListBean.img_url,image)
        }else{
            jz_video.visibility = View.VISIBLE
            jz_video.fullscreenButton.visibility = View.INVISIBLE
            jz_video.setUp(cameraListBean.video_url,"")
            MyGlide.setNormalImageDef(this,cameraListBean.img_url,jz_video.posterImageView)
        }
        // The author line is first_name, a space, then whatever DateUtil.getRange returns for
        // created_at.
        user_info.text = cameraListBean.first_name+" "+ DateUtil.getRange(cameraListBean.created_at)
        var isLike = false
        // Names are joined with a trailing comma before clipStr, e.g. likes by Ann and Bo give
        // "Ann,Bo,"; the heart turns red if any like's uid equals the stored user's uid.
        if(cameraListBean.like.size>0) {
            praise_lin.visibility = View.VISIBLE
            var nameStr=""
            for(item in cameraListBean.like){
                nameStr+=item.first_name+","
                if(item.uid==user.uid){
                    img_praise.setImageResource(R.mipmap.praise_red_icon)
                    img_praise.tag = "select"
                    isLike = true
                }
            }
            if(!isLike){
                img_praise.setImageResource(R.mipmap.praise_icon)
                img_praise.tag = "unSelect"
            }
            like_content.text=StringUtil.clipStr(nameStr)
        }else{
            img_praise.setImageResource(R.mipmap.praise_icon)
            img_praise.tag = "unSelect"
            praise_lin.visibility = View.GONE
        }

        // The more link appears only with two or more comments, since the preview already shows
        // one.
        if(cameraListBean.comment.size>0){
            comment_rel.visibility = View.VISIBLE
            if(cameraListBean.comment.size>1){
                comment_more_lin.visibility = View.VISIBLE
            }else {
                comment_more_lin.visibility = View.GONE
            }
            val shown = shownComment(cameraListBean)
            if(shown != null) {
                comment_text.text = shown.content
                comment_name.text = "-" + shown.first_name
            }
        }else{
            comment_rel.visibility = View.GONE
            comment_more_lin.visibility = View.GONE
        }
        // The delete prompt targets the comment the preview shows, the pinned one or else the
        // first, and nothing happens if the user may not delete it.
        comment_text.setOnClickListener {
            val shown = shownComment(cameraListBean)
            if(shown?.is_del==1){
                deleteCommentPop(shown,cameraListBean)
            }
        }

        more_but.setOnClickListener {
            showMorePop(cameraListBean)
        }

        comment_more_lin.setOnClickListener {
            showCommentMorePop(cameraListBean)
        }

        comment_but.setOnClickListener {
            showSendCommentPop(cameraListBean)
        }

        // A tap does nothing unless ClickUtil.longClickEnable allows it; otherwise the tag, set
        // above to one of two values, chooses between adding and removing the like.
        img_praise.setOnClickListener {
            if (ClickUtil.longClickEnable()) {
                val tag=img_praise.tag
                if(tag=="unSelect"){
                    addLike(cameraListBean)
                }else{
                    deleteLike(cameraListBean)
                }
            }
        }

        // The likers popup opens only with more than five likes; with five or fewer a tap does
        // nothing.
        praise_lin.setOnClickListener {
            if(cameraListBean.like.size>5){
                allLikePop(cameraListBean)
            }
        }
    }

    /**
     * Asks, in a bottom popup, before deleting; tv_delete starts the delete request and tv_cancle
     * runs an empty action.
     */
    fun deleteCommentPop(bean:InfoListBean.ListDTO.CommentBean,listInfo:InfoListBean.ListDTO){
        QuickPopupBuilder.with(this)
            .contentView(R.layout.delete_comment_pop)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .withClick(R.id.tv_delete,{
                        deleteComment(bean,listInfo)
                    },true)
                    .withClick(R.id.tv_cancle,{
                    },true)
            ).show()
    }

    /** The comment the preview shows: the pinned one, or else the first; null when there is none. */
    private fun shownComment(bean: InfoListBean.ListDTO) =
        bean.comment.firstOrNull { it.is_top == 1 } ?: bean.comment.firstOrNull()

    /**
     * Deletes by comment id; the bean's list and the preview change only after a 200 reply, so a
     * failed delete leaves the comment visible.
     */
    private fun deleteComment(comment:InfoListBean.ListDTO.CommentBean,bean:InfoListBean.ListDTO){

        val map = hashMapOf<String, String>()
        map["comment_id"] = comment.id.toString()

        var mCoroutine = CoroutineFactory.createCoroutine(
            "POST",
            "/api/comment/del",
            map,
            object : NetCallBack<DataBean<Any>> {
                override fun onSuccess(response: DataBean<Any>?) {
                    if (response != null) {
                        if (response.code == 200)
                        {
                            ToastUtils.showToast(response.msg)

                            // The same comment object passed in is removed from the bean's list,
                            // so the popup list and later previews no longer include it.
                            bean.comment.remove(comment)
                            // After removal the preview shows the pinned comment or else the
                            // first; the area hides when the list empties, and the more link with
                            // one comment left.
                            val shown = shownComment(bean)
                            if(shown != null) {
                                comment_text.text = shown.content
                                comment_name.text = "-" + shown.first_name
                            }else{
                                comment_text.text = ""
                                comment_name.text = ""
                                comment_rel.visibility = View.GONE
                            }
                            comment_more_lin.visibility = if (bean.comment.size > 1) View.VISIBLE else View.GONE
                        }
                    }
                }

                override fun onData(response: String?) {

                }

                override fun onError(error: String?) {

                }


            }
        )
        mCoroutine?.start()

    }

    /**
     * Bottom menu for the post: share_text shares img_url through ShareUtil with the label "share"
     * and ShareBroadcastReceiver, delete_text asks the server to delete the post, and close_text
     * runs an empty action.
     */
    private fun showMorePop(bean: InfoListBean.ListDTO){
        QuickPopupBuilder.with(this)
            .contentView(R.layout.more_pop_layout)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .withClick(R.id.share_text,{
                        ShareUtil.sharePic(
                            this,
                            bean.img_url,
                            "share",
                            ShareBroadcastReceiver::class.java
                        )
                    },true)
                    .withClick(R.id.delete_text,{
                             deletePic(bean.id.toString())
                    },true)
                    .withClick(R.id.close_text,{
                    },true)
            ).show()
    }

    /**
     * The popup is shown first and its views are looked up afterwards, so the list and fonts are
     * filled in on an already visible popup.
     */
    private fun showCommentMorePop(bean:InfoListBean.ListDTO){
        val pop = QuickPopupBuilder.with(this)
            .contentView(R.layout.comment_pop_layout)
            .config(QuickPopupConfig().gravity(Gravity.BOTTOM))
            .show()
        val commentText = pop.findViewById<TextView>(R.id.comment_text)
        val tv_title = pop.findViewById<TextView>(R.id.tv_title)

        tv_title.typeface = TypefaceUtils.getExtraBoldTypeface(this)
        commentText.typeface = TypefaceUtils.getBoldTypeface(this)
        // This is the popup's own comment_text, not the activity view of the same id; it closes
        // this list and opens the comment input for the same post.
        commentText.setOnClickListener {
            pop.dismiss()
            showSendCommentPop(bean)
        }
        // The list popup is capped at 500 dp, converted to pixels for the current screen density.
        pop.setMaxHeight(DisplayUtil.dip2px(this,500f))
        val commentRec = pop.findViewById<RecyclerView>(R.id.comment_rec)
        // The adapter's models are the bean's own comment list, so the rows follow its order,
        // pinned and new comments included.
        commentRec!!.linear().setup {
            addType<InfoListBean.ListDTO.CommentBean>(R.layout.comment_pop_list_item)
            onBind {
               val info = this.getModel<InfoListBean.ListDTO.CommentBean>()
                findView<TextView>(R.id.name).typeface = TypefaceUtils.getBoldTypeface(this@PushEnterActivity)
                findView<TextView>(R.id.content_text).typeface = TypefaceUtils.getBoldTypeface(this@PushEnterActivity)
                findView<TextView>(R.id.name).text = " - "+info.first_name

                findView<TextView>(R.id.content_text).text = info.content

            }
            // Tapping a row's text offers deletion only when its is_del is 1, and the list popup
            // closes either way.
            onClick(R.id.content_text) {
                val info = this.getModel<InfoListBean.ListDTO.CommentBean>()
                if(info.is_del==1){
                    deleteCommentPop(info,bean)
                }
                pop.dismiss()
            }
          }.models = bean.comment
    }

    /**
     * Opens a bottom input popup that follows the keyboard, focuses the field and opens the
     * keyboard; dismissing the popup by any route hides the keyboard again.
     */
    private fun showSendCommentPop(bean:InfoListBean.ListDTO){
        val pop = QuickPopupBuilder.with(this)
            .contentView(R.layout.send_comment_pop)
            .config(QuickPopupConfig().gravity(Gravity.BOTTOM))
            .show()
        pop.setKeyboardAdaptive(true)
        val commentEdit = pop.findViewById<EditText>(R.id.comment_edit)
        val send = pop.findViewById<ImageView>(R.id.send_comment)

        send.setOnClickListener {
            // Only an empty field is ignored; text made only of spaces still has a positive length
            // and is sent.
            if(commentEdit.text.toString().length>0){
                sendComment(bean.id.toString(),commentEdit.text.toString(),bean)
                // The popup closes as soon as the request starts, before any reply, so a failed
                // send discards the typed text.
                pop.dismiss()
            }
        }

        commentEdit.requestFocus()
        InputTools.KeyBoard(commentEdit, "open")//软键盘弹出

        pop.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                InputTools.TimerHideKeyboard(commentEdit)
            }
        })
    }

    /**
     * The user is read once before the request and reused in the reply; the !! on uid throws if
     * the stored user has none.
     */
    private fun addLike(bean:InfoListBean.ListDTO){
        val user = ShareUtils.getUser(this)
        val map = hashMapOf<String, String>()
        map["id"] = bean.id.toString()

        var mCoroutine = CoroutineFactory.createCoroutine(
            "POST",
            "/api/img/like",
            map,
            object : NetCallBack<DataBean<Any>> {
                override fun onSuccess(response: DataBean<Any>?) {
                    if (response != null) {
                        if (response.code == 200)
                        {
                            ToastUtils.showToast(response.msg)

                            // The icon is set red here and then recomputed by changeData from the
                            // updated list, which ends in the same state when the new like carries
                            // the user's uid.
                            img_praise.setImageResource(R.mipmap.praise_red_icon)
                            img_praise.tag = "select"
                            val newLike = InfoListBean.ListDTO.LikeBean(user.uid!!,user.first_name)
                            bean.like.add(newLike)
                            changeData(bean)
                        }
                    }
                }

                override fun onData(response: String?) {

                }

                override fun onError(error: String?) {

                }


            }
        )
        mCoroutine?.start()

    }

    /**
     * Sends the post id to the cancel endpoint; local likes change only after a 200 reply.
     */
    private fun deleteLike(bean:InfoListBean.ListDTO){
        val user = ShareUtils.getUser(this)
        val map = hashMapOf<String, String>()
        map["id"] = bean.id.toString()

        var mCoroutine = CoroutineFactory.createCoroutine(
            "POST",
            "/api/img/cancel",
            map,
            object : NetCallBack<DataBean<Any>> {
                override fun onSuccess(response: DataBean<Any>?) {
                    if (response != null) {
                        if (response.code == 200)
                        {
                            ToastUtils.showToast(response.msg)
                            // Only the first like whose uid matches the user is removed, and the
                            // break ends the loop right after the removal so iteration never
                            // continues over the changed list.
                            for(item in bean.like){
                                if(item.uid==user.uid){
                                    img_praise.setImageResource(R.mipmap.praise_icon)
                                    img_praise.tag = "unSelect"
                                    bean.like.remove(item)
                                    break
                                }
                            }
                            // changeData runs even if no matching like was found, redrawing the
                            // names and heart from the list as it now stands.
                            changeData(bean)
                        }
                    }
                }

                override fun onData(response: String?) {

                }

                override fun onError(error: String?) {

                }


            }
        )
        mCoroutine?.start()
    }

    /**
     * Redraws the like row from the bean after a like change; it repeats setData's like logic but
     * also clears like_content when no likes remain.
     */
    fun changeData(bean: InfoListBean.ListDTO){
        val user = ShareUtils.getUser(this)
        if(bean.like.size>0) {
            praise_lin.visibility = View.VISIBLE
            var is_like = false
            var nameStr = ""
            for (item in bean.like) {
                nameStr += item.first_name + ","
                if (item.uid == user.uid) {
                    img_praise.setImageResource(R.mipmap.praise_red_icon)
                    img_praise.tag = "select"
                    is_like = true
                }
            }
            if(!is_like){
                img_praise.setImageResource(R.mipmap.praise_icon)
                img_praise.tag = "unSelect"
            }
            like_content.text = StringUtil.clipStr(nameStr)
        }else{
            img_praise.setImageResource(R.mipmap.praise_icon)
            img_praise.tag = "unSelect"
            praise_lin.visibility = View.GONE
            like_content.text = ""
        }
    }

    /**
     * Lists every liker with avatar and name; the adapter's models are the bean's like list
     * itself.
     */
    private fun allLikePop(bean:InfoListBean.ListDTO){
        val pop = QuickPopupBuilder.with(this)
            .contentView(R.layout.all_like_pop_layout)
            .config(QuickPopupConfig().gravity(Gravity.BOTTOM))
            .show()
        pop.findViewById<TextView>(R.id.tv_title).typeface = TypefaceUtils.getExtraBoldTypeface(this)

        val likeRec = pop.findViewById<RecyclerView>(R.id.like_rec)
        likeRec.linear().setup {
            addType<InfoListBean.ListDTO.LikeBean>(R.layout.all_parise_item)
            onBind {
                val info = this.getModel<InfoListBean.ListDTO.LikeBean>()
                MyGlide.setNormalImage(this@PushEnterActivity,info.avatar,findView<ImageView>(R.id.image_crop))
                findView<TextView>(R.id.tv_name).typeface = TypefaceUtils.getBoldTypeface(this@PushEnterActivity)
                findView<TextView>(R.id.tv_name).text = info.first_name

            }
        }.models = bean.like

    }

    /**
     * s is the post id sent as "id"; the new comment exists locally only after a 200 reply, using
     * the id the server returns.
     */
    private fun sendComment(s: String,content:String,bean:InfoListBean.ListDTO) {
        val map = hashMapOf<String, String>()
        map["id"] = s
        map["content"] = content

        var mCoroutine = CoroutineFactory.createCoroutine(
            "POST",
            "/api/img/comment",
            map,
            object : NetCallBack<DataBean<CommentBean>> {
                override fun onSuccess(response: DataBean<CommentBean>?) {
                    if (response != null) {
                        if (response.code == 200)
                        {
                            ToastUtils.showToast(response.msg)
                            val user = ShareUtils.getUser(this@PushEnterActivity)
                            // Scans for any comment with is_top 1 to decide where the new comment
                            // goes.
                            var has_top=false
                            for(item in bean.comment){
                                if(item.is_top==1){
                                    has_top = true
                                    break
                                }
                            }
                            // With a pinned comment the new one goes at index 1, e.g. [P, A]
                            // becomes [P, new, A]; without one it goes first, e.g. [A, B] becomes
                            // [new, A, B]; the last two constructor arguments are 1 and 0.
                            if(has_top){
                                // The !! throws if a 200 reply has no data, and user.uid!! throws
                                // if the stored user has no uid.
                                val newComment = InfoListBean.ListDTO.CommentBean(content,user.first_name,user.uid!!,response.data!!.id,1,0)
                                bean.comment.add(1,newComment)
                            }else{
                                val newComment = InfoListBean.ListDTO.CommentBean(content,user.first_name,user.uid!!,response.data!!.id,1,0)
                                bean.comment.add(0,newComment)
                            }
                            // The comment area is shown unconditionally, since the list now holds
                            // at least the new comment.
                            comment_rel.visibility = View.VISIBLE
                            // The preview shows the pinned comment, wherever it is, or else the
                            // first one.
                            shownComment(bean)?.let {
                                comment_text.text = it.content
                                comment_name.text = "-" + it.first_name
                            }
                            if(bean.comment.size>1){
                                comment_more_lin.visibility = View.VISIBLE
                            }else{
                                comment_more_lin.visibility = View.GONE
                            }
                        }
                    }
                }

                override fun onData(response: String?) {

                }

                override fun onError(error: String?) {

                }


            }
        )
        mCoroutine?.start()
    }

    /**
     * Sends the post id to the delete endpoint; only a 200 reply toasts and closes the activity,
     * so on failure the post stays on screen.
     */
    private fun deletePic(s:String){
        val map = hashMapOf<String, String>()
        map["id"] = s

        var mCoroutine = CoroutineFactory.createCoroutine(
            "POST",
            "/api/img/del",
            map,
            object : NetCallBack<DataBean<Any>> {
                override fun onSuccess(response: DataBean<Any>?) {
                    if (response != null) {
                        if (response.code == 200)
                        {
                            ToastUtils.showToast(response.msg)
                            // Closing is the only local effect of the deletion; nothing in the
                            // bean or views is changed first.
                            finish()
                        }
                    }
                }

                override fun onData(response: String?) {

                }

                override fun onError(error: String?) {

                }


            }
        )
        mCoroutine?.start()
    }
}
