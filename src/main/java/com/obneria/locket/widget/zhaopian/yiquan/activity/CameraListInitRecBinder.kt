/*
 * Fills one post row from its model: photo, poster name with a relative time, optional video
 * player, liker names with the praise icon state, and one shown comment. The row is reused by the
 * list, so each branch sets visibility and content in both the "has data" and "empty" cases to
 * clear what the previous post left behind. The praise icon and its tag come from whether the
 * given user's uid appears among the likes, which is how the like and unlike callbacks' list
 * changes become visible after they refresh the row.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.jzvd.JzvdStd
import com.drake.brv.BindingAdapter
import com.ixvovo.module.common.bean.User
import com.ixvovo.module.common.utils.DateUtil
import com.ixvovo.module.common.utils.MyGlide
import com.ixvovo.module.common.utils.StringUtil
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.InfoListBean
import com.obneria.locket.widget.zhaopian.yiquan.utils.TypefaceUtils

class CameraListInitRecBinder(
    private val activity: CameraListActivity,
    private val user: User,
) : Function1<BindingAdapter.BindingViewHolder, Unit> {

    override fun invoke(binder: BindingAdapter.BindingViewHolder) {
        val model = binder.getModel<InfoListBean.ListDTO>()
        MyGlide.setNormalImageDef(activity, model.img_url, binder.findView(R.id.image))
        binder.findView<TextView>(R.id.tv_name).typeface = TypefaceUtils.getBoldTypeface(activity)

        binder.findView<TextView>(R.id.tv_comment).typeface = TypefaceUtils.getBoldTypeface(activity)
        binder.findView<TextView>(R.id.tv_comment_name).typeface = TypefaceUtils.getBoldTypeface(activity)
        binder.findView<TextView>(R.id.tv_more).typeface = TypefaceUtils.getBoldTypeface(activity)
        binder.findView<TextView>(R.id.tv_like).typeface = TypefaceUtils.getBoldTypeface(activity)
        val player = binder.findView<JzvdStd>(R.id.videoplayer)
        // Type 1 hides the player so only the image shows; any other type sets the player up with
        // the video URL and uses the same image as its poster.
        if (model.type == 1) {
            player.visibility = View.INVISIBLE
        } else {
            player.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the player's space in the layout.
            player.fullscreenButton.visibility = View.INVISIBLE
            player.setUp(model.video_url, "")
            MyGlide.setNormalImageDef(activity, model.img_url, player.posterImageView)
        }

        // The name line is the first name, a space, then the range text built from created_at.
        binder.findView<TextView>(R.id.tv_name).text = model.first_name+" "+
                DateUtil.getRange(model.created_at)
        // With likes present, names are joined with a trailing comma each, so likes from A and B
        // give "A,B," before it is passed to clipStr.
        if (model.like.size > 0) {
            binder.findView<LinearLayout>(R.id.ll_like).visibility = View.VISIBLE
            var name = ""
            var isLikeSelect = false
            for (i in model.like) {
                name += i.first_name + ","
                // The flag is set if any like carries the viewer's uid, and the loop keeps going
                // so that every name is still collected.
                if (i.uid == user.uid) {
                    isLikeSelect = true
                }
            }
            if (isLikeSelect) {
                binder.findView<ImageView>(R.id.img_praise).setImageResource(R.mipmap.praise_red_icon)
                // The tag string mirrors the icon, "select" when the viewer has liked and
                // "unSelect" otherwise, and it is set in every branch so a reused row never keeps
                // a stale value.
                binder.findView<ImageView>(R.id.img_praise).tag = "select"
            } else {
                binder.findView<ImageView>(R.id.img_praise).setImageResource(R.mipmap.praise_icon)
                binder.findView<ImageView>(R.id.img_praise).tag = "unSelect"
            }
            binder.findView<TextView>(R.id.tv_like).text = StringUtil.clipStr(name)
        } else {
            binder.findView<ImageView>(R.id.img_praise).setImageResource(R.mipmap.praise_icon)
            binder.findView<ImageView>(R.id.img_praise).tag = "unSelect"
            binder.findView<LinearLayout>(R.id.ll_like).visibility = View.GONE
        }
        if (model.comment.size > 0) {
            binder.findView<RelativeLayout>(R.id.rl_comment).visibility = View.VISIBLE
            // The "check more" link appears only when there are at least two comments.
            if (model.comment.size > 1) {
                binder.findView<LinearLayout>(R.id.ll_check_more_comment).visibility = View.VISIBLE
            } else {
                binder.findView<LinearLayout>(R.id.ll_check_more_comment).visibility = View.GONE
            }
            if (model.comment.size > 0) {
                var isHave=false
                // The first comment marked is_top == 1 is shown; for example, with comments x (0)
                // and y (1), y is displayed.
                for (i in model.comment) {
                    if (i.is_top == 1) {
                        isHave=true
                        binder.findView<TextView>(R.id.tv_comment).text = i.content
                        binder.findView<TextView>(R.id.tv_comment_name).text = "-" + i.first_name
                        break
                    }
                }
                // With no pinned comment, the first comment in the list is shown, prefixed by a
                // dash before its author's first name.
                if(!isHave){
                    binder.findView<TextView>(R.id.tv_comment).text = model.comment[0].content
                    binder.findView<TextView>(R.id.tv_comment_name).text = "-" + model.comment[0].first_name
                }
            }
        } else {
            binder.findView<RelativeLayout>(R.id.rl_comment).visibility = View.GONE
            binder.findView<LinearLayout>(R.id.ll_check_more_comment).visibility = View.GONE
        }
    }

}
