/*
 * Shows friends' posted photos and videos in two views of the same feed: a full-screen paged list
 * that snaps to one post at a time, and a three-column grid. getData pages the feed from
 * /api/img/list and fills both adapters. Its filter is a uid string built from the friend filter
 * popup, or taken from the launching intent. Scrolling near the end of either view asks for the
 * next page. The shared position field marks the post in the paged list that likes, comments,
 * sharing and deletion act on, and each network reply edits that post's model in place and rebinds
 * its row.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.statelayout.StateLayout
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.ClickUtil
import com.ixvovo.module.common.utils.DateUtil
import com.ixvovo.module.common.utils.DisplayUtil
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.ixvovo.module.common.utils.InputTools
import com.ixvovo.module.common.utils.ShareUtil
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.StringUtil
import com.ixvovo.module.common.utils.ToastUtils
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.CommentBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.FriendListBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.InfoListBean
import com.obneria.locket.widget.zhaopian.yiquan.service.ShareBroadcastReceiver
import com.obneria.locket.widget.zhaopian.yiquan.utils.TypefaceUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class CameraListActivity : BaseActivity() {
    /**
     * True from the start of getData until one of its callbacks runs; both scroll listeners skip
     * loading another page while it is set, so a drag does not request a page while one is in
     * flight.
     */
    private var isLoading = false
    /**
     * Friends from /api/user/friends with an "All" entry inserted at index 0; it stays
     * uninitialized until that request first succeeds, which is why the filter button checks
     * isInitialized. Its indices are the rows of the filter popup.
     */
    lateinit var friendList: ArrayList<FriendListBean.FriendBean>
    /**
     * Highest paged-list position the user has settled on; NumberOfSlide is logged only when a new
     * maximum is reached, so scrolling back over posts already seen logs nothing.
     */
    private var scrollNum = 0
    /**
     * Index in cameraListRec of the post that likes, comments, share and delete act on. It is set
     * from the first fully visible row on each scroll-state change of the paged list, from a
     * tapped grid cell, and reset to 0 by setView.
     */
    var position = 0
    /**
     * Friend models from the filter popup as they stood when OK was last tapped; getData joins the
     * uids of the checked ones, other than "All", into screeningId.
     */
    private var checkedList: List<FriendListBean.FriendBean> = ArrayList()
    /**
     * Indices into friendList to pre-check in the filter popup, collected by onWidgetClickIn and
     * emptied the first time showSelectPop applies them.
     */
    private var checkedIntList = ArrayList<Int>()
    /**
     * 1-based page number sent to the server. The scroll listeners increment it before calling
     * getData, and a failed request decrements it again; a value of 1 makes getData replace the
     * lists instead of appending to them.
     */
    private var page = 1
    /**
     * Page size sent as limit; the list listener sets it to 15 and the grid listener to 20 just
     * before loading the next page, and the first load uses this initial 15.
     */
    private var pageNum = 15
    /**
     * Comma-separated uid filter last sent by getData, rebuilt on every call; onNewIntent copies
     * it into the incoming intent.
     */
    private var screeningId = ""
    /**
     * Set once a pull past the threshold has opened MainActivity, so the pull opens it only once;
     * cleared when the finger lets go.
     */
    private var homeOpened = false

    override fun setLayoutId(): Int {
        return R.layout.activity_camera_list
    }

    override fun setLayoutView(): View? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        Jzvd.setVideoImageDisplayType(1)
        setHaveStateLayout(true)
        // The StateLayout is handed to the base class through parentState, and getData later
        // switches it between content and empty.
        val stateLayout = findViewById<com.drake.statelayout.StateLayout>(R.id.parent_state)
        parentState = stateLayout

        // Opens the friend filter only once the friend list has loaded; the analytics event is
        // logged on every tap either way.
        findViewById<ImageView>(R.id.select_icon).setOnClickListener {
            if (::friendList.isInitialized) {
                showSelectPop()
            }
            val bundle = Bundle()
            bundle.putString("Button", "Filter")
            FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PhotopageButtonClicks, bundle)
        }
        findViewById<TextView>(R.id.back_text).typeface = TypefaceUtils.getExtraBoldTypeface(this)
        findViewById<ImageView>(R.id.user_info).setOnClickListener {
            FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PhotopageToMypage, null)
            startActivity(Intent(this, UserInfoActivity::class.java))
        }
        findViewById<TextView>(R.id.back_text).setOnClickListener {
            FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PhotopageToHomepage, null)
            startActivity(Intent(this, MainActivity::class.java))
        }
        findViewById<ImageView>(R.id.back_icon).setOnClickListener {
            FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PhotopageToHomepage, null)
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Uses the refresh header's pull distance as a gesture that opens MainActivity with the
        // bottom slide animation.
        findViewById<SmartRefreshLayout>(R.id.smart_layout).setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight)
                // Fires once per pull, while the finger is still down and the header has been
                // pulled to 1.5 times its height.
                if (isDragging && percent >= 1.5f && !homeOpened) {
                    homeOpened = true
                    FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PhotopageToHomepage, null)
                    startActivity(Intent(this@CameraListActivity, MainActivity::class.java))
                    overridePendingTransition(
                        R.anim.activity_bottm_out,
                        R.anim.activity_bottom_silent
                    )
                } else if (!isDragging) {
                    // A header still at 1.5 or more while it springs back only re-arms here,
                    // because isDragging is false.
                    homeOpened = false
                }
            }
        })
        // Both RecyclerViews must be set up before any getData reply arrives, because the
        // callbacks reach them through bindingAdapter.
        initRec()
    }

    /**
     * Starts again from page 1 and fires the feed and friend requests together; their replies can
     * come back in either order. getData reads the groupUidString extra synchronously, before
     * onWidgetClickIn in the friend callback clears it, so the first page is filtered by the
     * intent's uids.
     */
    override fun initData() {
        page = 1
        getData()
        getFriendData()
    }

    /**
     * The running activity is reused: it returns to the paged list at the top and reloads from
     * page 1. The incoming intent's groupUidString is overwritten with the current screeningId
     * before it becomes the activity's intent, so the reload keeps the filter of the last request.
     * setIntent must come before initData, because getData and onWidgetClickIn read the extra from
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.putExtra("groupUidString", screeningId)
        setView()
        setIntent(intent)
        initData()
    }

    override fun onResume() {
        super.onResume()
        hideNavKey()
    }

    /**
     * Puts the screen back into paged-list mode, the same state a grid tap produces, and scrolls
     * to the first post. position is set by hand since it is otherwise updated only by the
     * listener when the scroll state changes.
     */
    private fun setView() {
        findViewById<RecyclerView>(R.id.cameraGridListRec).visibility = View.GONE
        findViewById<TextView>(R.id.grid_time_text).visibility = View.GONE
        findViewById<RecyclerView>(R.id.cameraListRec).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.select_icon).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.user_info).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.cameraListRec).scrollToPosition(0)
        position = 0
        findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.notifyItemChanged(0)
    }

    // Marks the friends whose uids came in with the intent as pre-selected in the filter
    private fun onWidgetClickIn() {
        val uidListStr = intent.getStringExtra("groupUidString")
        if (!uidListStr.isNullOrEmpty()) {
            val uidList = uidListStr.split(",")
            for (uid in uidList) {
                // Each comma-separated piece must parse as an Int, or toInt throws. Example: "7,9"
                // with friendList [All, uid 9, uid 7] adds index 2 and then index 1; a uid
                // matching no friend adds nothing.
                for (j in friendList.indices) {
                    if (friendList[j].hasUid(uid.toInt())) {
                        Log.e("TAG", "onWidgetClickIn: ${friendList[j].uid}")
                        checkedIntList.add(j)
                    }
                }
            }
            // The icon turns red even if no uid matched. Clearing the extra stops later getData
            // calls from overriding the popup's selection with these uids.
            findViewById<ImageView>(R.id.select_icon).setImageResource(R.mipmap.ic_select_red)
            intent.putExtra("groupUidString", "")
        }
    }

    private fun initRec() {
        val user = ShareUtils.getUser(this)
        // When a row leaves the window while its video is the one Jzvd is currently playing, every
        // video is released so playback does not go on off screen; a video in full screen is left
        // running.
        findViewById<RecyclerView>(R.id.cameraListRec).addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                val jzvd: Jzvd? = view.findViewById(R.id.play_container)
                if (jzvd != null && jzvd.jzDataSource != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.currentUrl)) {
                    if (Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos()
                    }
                }
            }
        })

        // Paged list of posts, one per screen through the PagerSnapHelper attached below. The user
        // is read once, before the adapter is set up, so the royal badge reflects the stored user
        // at the time initRec ran.
        findViewById<RecyclerView>(R.id.cameraListRec).linear().setup {
            addType<InfoListBean.ListDTO>(R.layout.camera_list_lin_item)
            // Every bind rebuilds the nested like and comment adapters from the model, so
            // notifyItemChanged(position) after a model edit is enough to show new likes or
            // comments.
            onBind {
                if (user.is_royal == 1) {
                    findView<TextView>(R.id.tv_royal).visibility = View.VISIBLE
                    findView<View>(R.id.ziyujiaguang).visibility = View.GONE
                } else {
                    findView<View>(R.id.ziyujiaguang).visibility = View.GONE
                    findView<TextView>(R.id.tv_royal).visibility = View.GONE
                }
                // Small preview of likers, set again from the model's like list on every bind;
                // addLike and deleteLike edit that list in place.
                findView<RecyclerView>(R.id.like_rec).linear().setup {
                    addType<InfoListBean.ListDTO.LikeBean>(R.layout.mini_parise_item)
                }.models = getModel<InfoListBean.ListDTO>().like
                findView<TextView>(R.id.like_num_text).setOnClickListener {
                    allLikePop()
                    val bundle = Bundle()
                    bundle.putString("Button", "Filter")
                    FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PhotopageButtonClicks, bundle)
                }
                findView<TextView>(R.id.comment_num_text).setOnClickListener {
                    showCommentMorePop()
                    val bundle = Bundle()
                    bundle.putString("Button", "AllComments")
                    FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PhotopageButtonClicks, bundle)
                }
                //昵称
                findView<TextView>(R.id.nick_name_text).text = getModel<InfoListBean.ListDTO>().first_name
                if (getModel<InfoListBean.ListDTO>().is_bee) {
                    findView<ImageView>(R.id.nick_bee).visibility = View.VISIBLE
                } else {
                    findView<ImageView>(R.id.nick_bee).visibility = View.GONE
                }
                //标题
                findView<TextView>(R.id.title_text).text = getModel<InfoListBean.ListDTO>().content
                //type = 2 :视频
                if (getModel<InfoListBean.ListDTO>().type == 2) {
                    findView<ImageView>(R.id.image).visibility = View.GONE
                    findView<JzvdStd>(R.id.play_container).visibility = View.VISIBLE
                    findView<TextView>(R.id.source_text).visibility = View.GONE
                    val play_container: JzvdStd = findView(R.id.play_container)
                    // Binds the video URL with an empty title in normal, not full-screen, mode;
                    // the poster is loaded from the post's img_url.
                    play_container.setUp(getModel<InfoListBean.ListDTO>().video_url, "", Jzvd.SCREEN_NORMAL)
                    Glide.with(this.context).load(getModel<InfoListBean.ListDTO>().img_url).into(play_container.posterImageView)
                } else {
                    // Every type other than 2 shows img_url as a still image, with the source_text
                    // label that video rows hide.
                    findView<ImageView>(R.id.image).visibility = View.VISIBLE
                    findView<JzvdStd>(R.id.play_container).visibility = View.GONE
                    findView<TextView>(R.id.source_text).visibility = View.VISIBLE
                    val imageView: ImageView = findView(R.id.image)
                    Glide.with(this.context).load(getModel<InfoListBean.ListDTO>().img_url)
                        .into(imageView)
                }
                findView<TextView>(R.id.source_text).typeface = TypefaceUtils.getRegularTypeface(this.context)
                // The liker preview appears only when there are likes. The count text is written
                // in both branches, so a rebind after the last unlike shows 0.
                if (getModel<InfoListBean.ListDTO>().like.size > 0) {
                    findView<TextView>(R.id.like_num_text).visibility = View.VISIBLE
                    findView<RecyclerView>(R.id.like_rec).visibility = View.VISIBLE
                    findView<TextView>(R.id.like_num_text).text = getModel<InfoListBean.ListDTO>().like.size.toString()
                } else {
                    findView<TextView>(R.id.like_num_text).text = getModel<InfoListBean.ListDTO>().like.size.toString()
                    findView<RecyclerView>(R.id.like_rec).visibility = View.GONE
                }
                // is_like is compared with the string "Y"; addLike sets "Y", deleteLike sets "N",
                // and the like_image click chooses between them by the same test.
                if (getModel<InfoListBean.ListDTO>().is_like.equals("Y")) {
                    findView<ImageView>(R.id.like_image).setImageResource(R.mipmap.ic_like)
                    findView<TextView>(R.id.like_num_text).setTextColor(Color.RED)
                    findView<ImageView>(R.id.like_image_view).setImageResource(R.mipmap.pic_dianzan_select)
                } else {
                    findView<ImageView>(R.id.like_image).setImageResource(R.mipmap.ic_like_no)
                    findView<TextView>(R.id.like_num_text).setTextColor(Color.WHITE)
                    findView<ImageView>(R.id.like_image_view).setImageResource(R.mipmap.pic_dianzan)
                }
                // red_dot is shown and enabled only for is_read == 0; any other value hides and
                // disables it.
                if (getModel<InfoListBean.ListDTO>().is_read == 0) {
                    findView<View>(R.id.red_dot).visibility = View.VISIBLE
                    findView<View>(R.id.red_dot).isEnabled = true
                } else {
                    findView<View>(R.id.red_dot).visibility = View.GONE
                    findView<View>(R.id.red_dot).isEnabled = false
                }
                //检测icon
                if (getModel<InfoListBean.ListDTO>().comment.size > 0) {
                    // Drawn white when the post has comments; the else branch draws it red when it
                    // has none.
                    findView<ImageView>(R.id.check_comment_image).setImageResource(R.mipmap.chankandianpinlun_bai)
                    findView<TextView>(R.id.check_comment_text).setTextColor(Color.WHITE)
                } else {
                    findView<ImageView>(R.id.check_comment_image).setImageResource(R.mipmap.chakandianpinglun_red)
                    findView<TextView>(R.id.check_comment_text).setTextColor(Color.RED)
                }
                //头像
                if (getModel<InfoListBean.ListDTO>().avatar != null && getModel<InfoListBean.ListDTO>().avatar!!.isNotEmpty()) {
                    // Loaded as a circle only when avatar is non-null and non-empty.
                    Glide.with(this.context).load(getModel<InfoListBean.ListDTO>().avatar).circleCrop().into(findView<ImageView>(R.id.avatar_image))
                } else {
                    // A recycled row may still hold the last post's avatar.
                    Glide.with(this.context).clear(findView<ImageView>(R.id.avatar_image))
                    findView<ImageView>(R.id.avatar_image).setBackgroundResource(R.mipmap.sedit)
                }

                //评论区
                val adapter = findView<RecyclerView>(R.id.comment_rec).linear().setup {
                    addType<InfoListBean.ListDTO.CommentBean>(R.layout.comment_list_item)
                    onBind { findView<TextView>(R.id.content_text).text = getModel<InfoListBean.ListDTO.CommentBean>().content }
                    onClick(R.id.content_text) {
                        showCommentMorePop()
                    }
                }
                // Preview of the first comments: lists of 5 or fewer are shown whole, and longer
                // ones are cut to their first 4. subList gives a view of the model's list rather
                // than a copy.
                adapter.models = getModel<InfoListBean.ListDTO>().comment.subList(0, if (getModel<InfoListBean.ListDTO>().comment.size > 5) 4 else getModel<InfoListBean.ListDTO>().comment.size)

            }
            // Opens the input sheet; the comment is sent for the post at position.
            onClick(R.id.add_comment_text) {
                showSendCommentPop()
            }
            // Switches from the paged list to the grid
            onClick(R.id.change_list) {
                findViewById<RecyclerView>(R.id.cameraGridListRec).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.cameraListRec).visibility = View.GONE
                findViewById<TextView>(R.id.grid_time_text).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.select_icon).visibility = View.GONE
                findViewById<ImageView>(R.id.user_info).visibility = View.GONE
            }
            // Shares the tapped row's img_url through ShareUtil, passing ShareBroadcastReceiver as
            // the receiver class.
            onClick(R.id.shareimage) {
                val bundle = Bundle()
                bundle.putString("Button", "Share")
                FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PhotopageButtonClicks, bundle)
                ShareUtil.sharePic(this@CameraListActivity, getModel<InfoListBean.ListDTO>().img_url, "share", ShareBroadcastReceiver::class.java)
            }
            onClick(R.id.check_comment_text) {
                val bundle = Bundle()
                bundle.putString("Button", "CheckComments")
                FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PhotopageButtonClicks, bundle)
                showCommentMorePop()
            }
            onClick(R.id.delete_image) {
                showMorePop()
            }
            // Chooses by the tapped model's current is_like; the request itself then reads the
            // post at position.
            onClick(R.id.like_image) {
                if (getModel<InfoListBean.ListDTO>().is_like.equals("Y")) {
                    deleteLike()
                } else {
                    addLike()
                }
            }
            onClick(R.id.select_icon) {
                allLikePop()
            }
        }
        // Kept in a local so the grid's scroll listener can ask it for visible positions; it
        // replaces the manager that linear() sets.
        val gridLayoutManager = GridLayoutManager(this, 3)
        // Makes each fling of the paged list settle on a single post.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.cameraListRec))
        findViewById<RecyclerView>(R.id.cameraGridListRec).linear().setup {
            findViewById<RecyclerView>(R.id.cameraGridListRec).layoutManager = gridLayoutManager
            addType<InfoListBean.ListDTO>(R.layout.camera_list_grid_item)
            // Returns to the paged list on the tapped post. position is set before scrolling so
            // the action buttons target it, and notifyItemChanged rebinds that row.
            onClick(R.id.image) {
                findViewById<RecyclerView>(R.id.cameraGridListRec).visibility = View.GONE
                findViewById<RecyclerView>(R.id.cameraListRec).visibility = View.VISIBLE
                findViewById<TextView>(R.id.grid_time_text).visibility = View.GONE
                findViewById<ImageView>(R.id.select_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.user_info).visibility = View.VISIBLE
                this@CameraListActivity.position = modelPosition
                findViewById<RecyclerView>(R.id.cameraListRec).scrollToPosition(modelPosition)
                findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.notifyItemChanged(modelPosition)
            }
            onBind {
                val imageView: ImageView = findView(R.id.image)
                // override(200) loads a 200-pixel-square thumbnail; a failed load shows
                // default_avatar.
                Glide.with(this.context).load(getModel<InfoListBean.ListDTO>().img_url).override(200).error(R.mipmap.default_avatar).into(imageView)
                findView<TextView>(R.id.grid_title_text).text = getModel<InfoListBean.ListDTO>().content
                findView<TextView>(R.id.grid_like_num_text).text = getModel<InfoListBean.ListDTO>().like.size.toString()
                findView<TextView>(R.id.grid_comment_num_text).text = getModel<InfoListBean.ListDTO>().comment.size.toString()
            }
        }
        findViewById<RecyclerView>(R.id.cameraGridListRec).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (isFinishing) {
                    return
                }
                // Loads ahead once the last fully visible cell is within 6 of the end. Example:
                // with 20 items and cell 14 fully visible, 20 >= 20, so a 20-item page is
                // requested. This happens only if a drag has just started, nothing is loading and
                // ClickUtil.clickEnable() allows it.
                val lastVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition() + 6
                // 判断是否滑动到底部
                if (lastVisibleItemPosition >= recyclerView.adapter!!.itemCount) {
                    if (ClickUtil.clickEnable()) {
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !isLoading) {
                            pageNum = 20
                            page++
                            getData()
                        }
                    }
                }
                // The time label shows created_at of the cell after the first fully visible one,
                // or of that cell itself when it is the last. Example: with 20 models and first
                // visible 5, models[6] is formatted.
                val firstVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition()
                val models = findViewById<RecyclerView>(R.id.cameraGridListRec).models as ArrayList<InfoListBean.ListDTO>
                if (firstVisibleItemPosition == models.size - 1) {
                    findViewById<TextView>(R.id.grid_time_text).text = DateUtil.getTimeFormat(models[firstVisibleItemPosition].created_at)
                } else
                    findViewById<TextView>(R.id.grid_time_text).text = DateUtil.getTimeFormat(models[firstVisibleItemPosition + 1].created_at)
            }

        })

        findViewById<RecyclerView>(R.id.cameraListRec).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (isFinishing) {
                    return
                }
                // position follows the first fully visible post on every scroll-state change, so
                // it is current once the snap settles. Prefetch starts when that post is within 3
                // of the end; with 15 items, position 12 gives 15 >= 15.
                position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = position + 3
                // 判断是否滑动到底部
                if (lastVisibleItemPosition >= recyclerView.adapter!!.itemCount) {
                    if (ClickUtil.clickEnable()) {
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !isLoading) {
                            pageNum = 15
                            page++
                            getData()
                        }
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (scrollNum < position) {
                        scrollNum = position
                        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.NumberOfSlide, null)
                    }
                }
            }
        })
    }

    /**
     * Loads friends, puts the "All" entry at index 0 so the filter popup's rows line up with
     * friendList, then applies the intent's uids. A failure or non-200 reply does nothing; before
     * the first success the filter button only logs its event.
     */
    private fun getFriendData() {
        val getFriendList = CoroutineFactory.createCoroutine("POST", "/api/user/friends", null, object : NetCallBack<DataBean<FriendListBean>> {
            override fun onSuccess(t: DataBean<FriendListBean>?) {
                if (t != null) {
                    if (t.getCode() == 200) {
                        friendList = t.getData()!!.list
                        friendList.add(0, FriendListBean.FriendBean("All", false))
                        onWidgetClickIn()
                    }
                }
            }

            override fun onData(str: String?) {
            }

            override fun onError(str: String?) {
            }
        })
        getFriendList?.start()
    }

    /**
     * Posts a comment, then adds it to the local model instead of reloading, so the row updates
     * through notifyItemChanged(position).
     */
    private fun sendComment(id: String, content: String) {
        val map = HashMap<String, String>()

        map["id"] = id
        map["content"] = content

        val sendComment = CoroutineFactory.createCoroutine("POST", "/api/img/comment", map, object : NetCallBack<DataBean<CommentBean>> {
            override fun onSuccess(t: DataBean<CommentBean>?) {
                if (t != null) {
                    if (t.getCode() == 200) {
                        ToastUtils.showToast(t.getMsg())
                        val user = ShareUtils.getUser(this@CameraListActivity)
                        // The model is looked up by position when the reply arrives, so the
                        // comment is added to whichever post position points to at that moment.
                        val info = findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.getModel<InfoListBean.ListDTO>(position)
                        info.comment
                        var hasTop = false
                        //判断是否含有置顶
                        for (bean in info.comment) {
                            if (bean.is_top == 1) {
                                hasTop = true
                                break
                            }
                        }

                        // A comment with is_top == 1 counts as pinned. When any exists, the new
                        // one goes to index 1, just after the first entry; otherwise it goes to
                        // the top. Example: [pinned A, B] becomes [A, new, B], and [B, C] becomes
                        // [new, B, C]. The id comes from the reply, the name and uid from the
                        // stored user, whose uid must parse as an Int.
                        if (hasTop) {
                            //含有置顶 需要在置顶数据下方添加
                            info.comment.add(1, InfoListBean.ListDTO.CommentBean(content, user.first_name, user.uid.toInt(), t.getData()!!.id, 1, 0))
                        } else {
                            info.comment.add(0, InfoListBean.ListDTO.CommentBean(content, user.first_name, user.uid.toInt(), t.getData()!!.id, 1, 0))

                        }
                        findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.notifyItemChanged(position)
                    }
                }
            }

            override fun onData(str: String?) {
            }

            override fun onError(str: String?) {
            }
        })
        sendComment?.start()
    }

    /**
     * Rebuilds the filter from scratch each call, then requests page number page with pageNum
     * items.
     */
    private fun getData() {
        isLoading = true
        screeningId = ""
        if (checkedList.isNotEmpty()) {
            for (checkedBean in checkedList) {
                // Example: checked friends with uids 12 and 34 build "12,34," before
                // StringUtil.clipStr; the "All" row is skipped by its name whether checked or not.
                if (!checkedBean.first_name.equals("All")) {
                    if (checkedBean.isCheck) {
                        screeningId += checkedBean.uid.toString() + ","
                    }
                }
            }
        }
        screeningId = StringUtil.clipStr(screeningId)
        // Uids passed in with the intent take precedence over the filter selection
        val widgetClickUid = intent.getStringExtra("groupUidString")
        if (!widgetClickUid.isNullOrEmpty()) {
            screeningId = widgetClickUid
        }
        val map = HashMap<String, String>()
        map["screening_id"] = screeningId
        map["page"] = page.toString()
        map["limit"] = pageNum.toString()

        val getInfoList = CoroutineFactory.createCoroutine("POST", "/api/img/list", map, object : NetCallBack<DataBean<InfoListBean>> {
            override fun onSuccess(t: DataBean<InfoListBean>?) {
                // isLoading is cleared in every callback, including a null or non-200 reply, so
                // paging can resume.
                isLoading = false
                if (t != null) {
                    if (t.getCode() == 200) {
                        // Page 1 replaces both adapters' data and picks the content or empty
                        // state; later pages append to the list adapter only.
                        if (page == 1) {
                            findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.setModels(t.getData()?.list)

                            findViewById<RecyclerView>(R.id.cameraGridListRec).bindingAdapter.setModels(t.getData()?.list)
                            if (!t.getData()?.list.isNullOrEmpty())
                                findViewById<StateLayout>(R.id.parent_state).showContent()
                            else
                                findViewById<StateLayout>(R.id.parent_state).showEmpty()
                        } else {
                            findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.addModels(t.getData()?.list)
                            // The grid holds the same list, which the line above has grown.
                            findViewById<RecyclerView>(R.id.cameraGridListRec).bindingAdapter.notifyDataSetChanged()
                        }
                    } else if (page > 1) {
                        // The failed page is asked for again on the next load.
                        page--
                    }
                }
            }

            // A network error rolls the page back the same way a non-200 reply does, and the
            // message is logged.
            override fun onError(str: String?) {
                isLoading = false
                if (page > 1) page--
                Log.e("cameraList", "$str")
            }

            // onData also clears isLoading, without touching either list.
            override fun onData(str: String?) {
                isLoading = false
            }

        })
        getInfoList?.start()
    }


    /**
     * After the server confirms, the post at position is removed from a copy of the list's models,
     * and the copy is set on both views so list and grid stay in step. position must still be
     * within the list when the reply arrives; afterwards it indexes the post that moved into the
     * removed slot.
     */
    private fun deletePic(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id

        val delPic = CoroutineFactory.createCoroutine("POST", "/api/img/del", map, object : NetCallBack<DataBean<Any>> {
            override fun onSuccess(t: DataBean<Any>?) {
                if (t != null) {
                    if (t.getCode() == 200) {
                        ToastUtils.showToast(t.getMsg())
                        val tempPicList: MutableList<InfoListBean.ListDTO> = ArrayList<InfoListBean.ListDTO>()
                        tempPicList.addAll(findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.models as MutableList<InfoListBean.ListDTO>)
                        tempPicList.removeAt(position)
                        findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.models = tempPicList
                        findViewById<RecyclerView>(R.id.cameraGridListRec).bindingAdapter.models = tempPicList
                    }
                }
            }

            override fun onData(str: String?) {
            }

            override fun onError(str: String?) {
            }
        })
        delPic?.start()
    }

    /**
     * The post is captured before the request. On success it is marked liked, and a LikeBean
     * carrying only the user's first_name is put at the front of its likes, so the user shows
     * first without a refetch.
     */
    fun addLike() {
        val user = ShareUtils.getUser(this)

        var info = findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.getModel<InfoListBean.ListDTO>(position)

        val map = HashMap<String, String>()
        map["id"] = info.id.toString()

        val addLike = CoroutineFactory.createCoroutine("POST", "/api/img/like", map, object : NetCallBack<DataBean<Any>> {
            override fun onSuccess(t: DataBean<Any>?) {
                if (t != null) {
                    if (t.getCode() == 200) {
                        info.is_like = "Y"
                        val likeBean = InfoListBean.ListDTO.LikeBean()
                        likeBean.user_name = user.first_name
                        info.like.add(0, likeBean)
                        findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.notifyItemChanged(position)
                    }
                }
            }

            override fun onData(str: String?) {
            }

            override fun onError(str: String?) {
            }
        })
        addLike?.start()
    }

    /**
     * Deletes one comment on the server and then removes it from the post at position when the
     * reply arrives.
     */
    private fun deleteComment(comment: InfoListBean.ListDTO.CommentBean) {
        val map = HashMap<String, String>()
        map["comment_id"] = comment.id.toString()

        val delComment = CoroutineFactory.createCoroutine("POST", "/api/comment/del", map, object : NetCallBack<DataBean<Any>> {
            override fun onSuccess(t: DataBean<Any>?) {
                if (t != null) {
                    if (t.getCode() == 200) {
                        ToastUtils.showToast(t.getMsg())
                        val info = findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.getModel<InfoListBean.ListDTO>(position)
                        // When is_top and is_del are both 1, the post's content text is cleared as
                        // well; in both cases the first comment equal to the one passed in is
                        // removed.
                        if (comment.is_top == 1 && comment.is_del == 1) {
                            info.content = ""
                            info.comment.remove(comment)
                        } else {
                            info.comment.remove(comment)
                        }

                        findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.notifyItemChanged(position)
                    }
                }
            }

            override fun onData(str: String?) {
            }

            override fun onError(str: String?) {
            }
        })
        delComment?.start()
    }

    /**
     * Marks the post not liked and drops every LikeBean whose user_name equals the user's
     * first_name, the same field addLike fills, so a like added locally goes away again.
     */
    fun deleteLike() {
        val user = ShareUtils.getUser(this)

        val info = findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.getModel<InfoListBean.ListDTO>(position)

        val map = HashMap<String, String>()
        map["id"] = info.id.toString()

        val delLike = CoroutineFactory.createCoroutine("POST", "/api/img/cancel", map, object : NetCallBack<DataBean<Any>> {
            override fun onSuccess(t: DataBean<Any>?) {
                if (t != null) {
                    if (t.getCode() == 200) {
                        info.is_like = "N"
                        info.like.removeAll { it.user_name == user.first_name }
                        findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.notifyItemChanged(position)
                    }
                }
            }

            override fun onData(str: String?) {
            }

            override fun onError(str: String?) {
            }
        })
        delLike?.start()
    }

    /**
     * Bottom sheet for share and delete; both read the post at position when tapped. Delete only
     * sends the request, and the lists change in deletePic's callback.
     */
    fun showMorePop() {
        QuickPopupBuilder.with(this).run {
            contentView(R.layout.more_pop_layout)
            config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .withClick(R.id.share_text, {
                        val bundle = Bundle()
                        bundle.putString("Button", "Share")
                        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PhotopageButtonClicks, bundle)
                        val info = findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.getModel<InfoListBean.ListDTO>(position)
                        ShareUtil.sharePic(this@CameraListActivity, info.img_url, "share", ShareBroadcastReceiver::class.java)
                    }, true)
                    .withClick(R.id.delete_text, {
                        val bundle = Bundle()
                        bundle.putString("Button", "Delete")
                        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PhotopageButtonClicks, bundle)
                        val info = findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.getModel<InfoListBean.ListDTO>(position)
                        deletePic(info.id.toString())
                    }, true)
                    .withClick(R.id.close_text, {

                    }, true)
            )
            show()
        }
    }

    /**
     * Full comment sheet, capped at 500dp tall, listing the current post's comment list as it is
     * when opened. Adding a comment dismisses this sheet before the input sheet opens.
     */
    fun showCommentMorePop() {
        val popup = QuickPopupBuilder.with(this).run {
            contentView(R.layout.comment_pop_layout)
            config(QuickPopupConfig().gravity(Gravity.BOTTOM))
            show()
        }
        val addComment = popup.findViewById<TextView>(R.id.add_comment_text)
        popup.findViewById<TextView>(R.id.tv_title).typeface = TypefaceUtils.getExtraBoldTypeface(this)
        addComment.typeface = TypefaceUtils.getBoldTypeface(this)
        addComment.setOnClickListener {
            popup.dismiss()
            showSendCommentPop()
        }
        val info = findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.getModel<InfoListBean.ListDTO>(position)

        popup.setMaxHeight(DisplayUtil.dip2px(this, 500f))
        popup.findViewById<RecyclerView>(R.id.comment_rec).linear().setup {
            addType<InfoListBean.ListDTO.CommentBean>(R.layout.comment_pop_list_item)
            onBind {
                findView<TextView>(R.id.nick_name_text).text = getModel<InfoListBean.ListDTO.CommentBean>().first_name
                findView<TextView>(R.id.content_text).text = getModel<InfoListBean.ListDTO.CommentBean>().content
                findView<TextView>(R.id.time_text).text = getModel<InfoListBean.ListDTO.CommentBean>().time
                findView<TextView>(R.id.nick_name_text).typeface = TypefaceUtils.getBoldTypeface(this.context)
                findView<TextView>(R.id.time_text).typeface = TypefaceUtils.getRegularTypeface(this.context)
                if (getModel<InfoListBean.ListDTO.CommentBean>().is_bee) {
                    findView<ImageView>(R.id.nick_bee).visibility = View.VISIBLE
                } else {
                    findView<ImageView>(R.id.nick_bee).visibility = View.GONE
                }
            }
            // Tapping a comment's text offers deletion only when its is_del is 1; both branches
            // open the same dialog, and is_top matters only later in deleteComment.
            onClick(R.id.content_text) {
                if (getModel<InfoListBean.ListDTO.CommentBean>().is_top == 1 && getModel<InfoListBean.ListDTO.CommentBean>().is_del == 1) {
                    popup.dismiss()
                    deleteCommentPop(getModel())
                } else if (getModel<InfoListBean.ListDTO.CommentBean>().is_del == 1) {
                    popup.dismiss()
                    deleteCommentPop(getModel())
                }
            }
        }.setModels(info.comment)
    }

    /**
     * Input sheet that moves with the keyboard. The keyboard opens on show and closes in the
     * dismiss listener, however the sheet is closed. Empty text is ignored and the sheet stays
     * open; any other text is sent for the post at position.
     */
    fun showSendCommentPop() {
        val popup = QuickPopupBuilder.with(this).run {
            contentView(R.layout.send_comment_pop)
            config(QuickPopupConfig().gravity(Gravity.BOTTOM))
            show()
        }
        popup.setKeyboardAdaptive(true)
        val editText = popup.findViewById<EditText>(R.id.comment_edit)
        popup.findViewById<ImageView>(R.id.send_comment).setOnClickListener {
            if (editText.text.toString().isNotEmpty()) {
                val info = findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.getModel<InfoListBean.ListDTO>(position)
                sendComment(info.id.toString(), editText.text.toString())
                popup.dismiss()
            }
        }
        editText.requestFocus()
        InputTools.KeyBoard(editText, "open")
        popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                InputTools.KeyBoard(editText, "close")
            }
        })
    }

    /**
     * Friend filter anchored at the filter icon, at most 260 by 334dp. Choices take effect only on
     * OK: checkedList takes the popup's models, the icon turns red if any row is checked, and the
     * feed reloads from page 1. Reset unchecks every row and restores the plain icon, but sends
     * nothing until OK.
     */
    private fun showSelectPop() {
        val popup = QuickPopupBuilder.with(this).run {
            contentView(R.layout.select_pop_layout)
            config(QuickPopupConfig().gravity(Gravity.BOTTOM))
            show(findViewById<ImageView>(R.id.select_icon))
        }
        popup.setMaxWidth(DisplayUtil.dip2px(this, 260f))
        popup.setMaxHeight(DisplayUtil.dip2px(this, 334f))
        val selectList = popup.findViewById<RecyclerView>(R.id.select_rec)
        val reset = popup.findViewById<TextView>(R.id.reset_text)
        val ok = popup.findViewById<TextView>(R.id.ok_text)
        ok.typeface = TypefaceUtils.getExtraBoldTypeface(this)
        reset.typeface = TypefaceUtils.getExtraBoldTypeface(this)
        ok.setOnClickListener {
            checkedList = selectList.bindingAdapter.models as ArrayList<FriendListBean.FriendBean>

            var hasChecked = false
            for (bean in checkedList) {
                if (bean.isCheck) {
                    hasChecked = true
                }
            }
            if (hasChecked) {
                findViewById<ImageView>(R.id.select_icon).setImageResource(R.mipmap.ic_select_red)
            } else {
                findViewById<ImageView>(R.id.select_icon).setImageResource(R.mipmap.select_icon)
            }

            page = 1
            getData()
            popup.dismiss()


        }
        reset.setOnClickListener {
            if (selectList.bindingAdapter.models != null) {
                val tempListData = selectList.bindingAdapter.models as MutableList<FriendListBean.FriendBean>
                for (bean in tempListData) {
                    bean.isCheck = false
                    bean.notifyChange()
                }
                selectList.bindingAdapter.checkedAll(false)

            }
            findViewById<ImageView>(R.id.select_icon).setImageResource(R.mipmap.select_icon)


        }
        selectList.linear().setup {
            addType<FriendListBean.FriendBean>(R.layout.select_rec_item)
            onBind {
                findView<TextView>(R.id.friend_name_text).text = getModel<FriendListBean.FriendBean>().first_name
            }
            onClick(R.id.item_parent) {
                adapter.setChecked(modelPosition, !getModel<FriendListBean.FriendBean>().isCheck)
            }
            onChecked { position, checked, _ ->
                val model = getModel<FriendListBean.FriendBean>(position)
                // isCheck on the model mirrors the adapter's checked state, because the OK handler
                // and getData read isCheck rather than the adapter.
                model.isCheck = checked
                model.notifyChange()
                // The first item stands for all friends
                if (position == 0) {
                    checkedAll(checked)
                }
            }
        }.setModels(friendList)

        // Intent-selected indices are applied once, after setModels so the rows exist, then
        // cleared so reopening the popup keeps the user's own choices. An index of 0 here would
        // check every row through onChecked.
        if (checkedIntList.size > 0) {
            for (i in checkedIntList) {
                selectList.bindingAdapter.setChecked(i, true)
            }
            checkedIntList.clear()
        }

    }

    /**
     * Bottom sheet listing every liker of the current post, with default_avatar when a liker's
     * avatar string is empty.
     */
    fun allLikePop() {
        val info = findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.getModel<InfoListBean.ListDTO>(position)
        QuickPopupBuilder.with(this).run {
            contentView(R.layout.all_like_pop_layout)
            config(QuickPopupConfig().gravity(Gravity.BOTTOM))
            show()
        }.run {
            findViewById<TextView>(R.id.tv_title).typeface = TypefaceUtils.getExtraBoldTypeface(this@CameraListActivity)
            findViewById<RecyclerView>(R.id.like_rec).linear().setup {
                addType<InfoListBean.ListDTO.LikeBean>(R.layout.all_parise_item)
                onBind {
                    findView<TextView>(R.id.nick_name_text).text = getModel<InfoListBean.ListDTO.LikeBean>().user_name
                    if (getModel<InfoListBean.ListDTO.LikeBean>().avatar.isNotEmpty()) {
                        Glide.with(this.context).load(getModel<InfoListBean.ListDTO.LikeBean>().avatar).circleCrop().into(findView<com.google.android.material.imageview.ShapeableImageView>(R.id.avatar_image))
                    } else {
                        findView<com.google.android.material.imageview.ShapeableImageView>(R.id.avatar_image).setImageResource(R.mipmap.default_avatar)
                    }

                }
            }.setModels(info.like)
        }
    }

    /**
     * Lets Jzvd take the back press first, such as to leave full screen; the activity handles it
     * only when Jzvd does not.
     */
    override fun onBackPressed() {
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Releases every video when the activity pauses, so none keeps playing in the background.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    /**
     * Confirmation step before deleteComment; the cancel button runs nothing else.
     */
    fun deleteCommentPop(comment: InfoListBean.ListDTO.CommentBean) {
        QuickPopupBuilder.with(this).run {
            contentView(R.layout.delete_comment_pop)
            config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .withClick(R.id.tv_delete, {
                        deleteComment(comment)
                    }, true)
                    .withClick(R.id.tv_cancle, {
                    }, true)
            )
            show()
        }
    }
}
