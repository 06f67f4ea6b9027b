/*
 * Lets the user pick a new avatar from a server-supplied list shown in a snapping RecyclerView,
 * then posts the choice and returns it to the caller. initData fetches the list, repeats it six
 * times and starts near the middle. onBind and the idle-scroll listener both mark one item as
 * selected by enlarging it, drawing a red border and storing its URL in avatarUrl. The done button
 * sends avatarUrl to the server and sets isEvent, so finish() skips its "Out" analytics event.
 * Enter, the chosen URL and Out are all logged under the same ChangeHeadportrait event name.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.ixvovo.module.common.utils.MyGlide
import com.ixvovo.module.common.utils.ToastUtils
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.AvatarBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.utils.TypefaceUtils
import com.makeramen.roundedimageview.RoundedImageView

class ChangeAvatarActivity : BaseActivity() {
    /**
     * Holds six consecutive copies of the server list and becomes the adapter's model list once
     * loaded.
     */
    private val avatarList = ArrayList<String>()
    /**
     * Set only when the highlighted item is bound or the list settles after a scroll, so it stays
     * uninitialized if the list is empty or never loads, and done then does nothing.
     */
    lateinit var avatarUrl:String

    /**
     * Becomes true once done is tapped with a URL, even if the upload later fails, and then stays
     * true.
     */
    private var isEvent=false

    override fun setLayoutView(): View? = null

    override fun setLayoutId(): Int? = R.layout.activity_change_avatar

    override fun finish() {
        super.finish()
        // Leaving by the back button or any other route logs "Out", but a finish reached after
        // tapping done does not.
        if(!isEvent){
            var bundle=Bundle()
            bundle.putString("Action","Out")
            FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.ChangeHeadportrait,bundle)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        fullScreen(this, R.color.white)
        var bundle=Bundle()
        bundle.putString("Action","Enter")
        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.ChangeHeadportrait,bundle)
        findViewById<TextView>(R.id.tv_Title).typeface =
            TypefaceUtils.getExtraBoldTypeface(this)
        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_done).setOnClickListener {
            // Blocks the upload until some item has been selected.
            if (::avatarUrl.isInitialized && avatarUrl.isNotEmpty()){
                isEvent=true
                sendAvatar()
            }

        }

        findViewById<RecyclerView>(R.id.recyclerView).linear().setup {
            addType<String>(R.layout.avatar_item)
            onBind {
                var img=findView<RoundedImageView>(R.id.avatar)
                MyGlide.setNormalImage(this@ChangeAvatarActivity,getModel(),img)
                // A fixed position one past the middle, matching the initial scroll: with 30 items
                // the list scrolls to 15 and position 16 is highlighted here. Any later bind of
                // that position reapplies the highlight and overwrites avatarUrl.
                if (modelPosition==itemCount/2+1){
                    img.animate().scaleX(1.5f).scaleY(1.5f).setDuration(200).start()
                    img.borderColor=  resources.getColor(R.color.red)
                    img.borderWidth=5f
                    avatarUrl=getModel()
                }else{
                    img.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start()
                    img.borderColor=  resources.getColor(R.color.transparent)
                    img.borderWidth=0f
                }
            }
        }

        // Re-selects after each scroll, once the list has come to rest.
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                var layoutManager=recyclerView.layoutManager as LinearLayoutManager
                when(newState){
                    RecyclerView.SCROLL_STATE_IDLE ->{
                        //获取第一个完整项的位置
                        var firstCompletelyVisibleItemPosition=layoutManager.findFirstCompletelyVisibleItemPosition()
                        //获取item项的个数
                        var itemCount=layoutManager.itemCount
                        // The loop starts at 1, so position 0 is never restyled or selected here.
                        // Positions with no attached view are skipped, since only on-screen items
                        // need restyling.
                        for (i in 1 until itemCount ){
                            if (layoutManager.findViewByPosition(i)==null)continue
                            //获取视图
                            var view=layoutManager.findViewByPosition(i) as RelativeLayout
                            var img=view.findViewById<RoundedImageView>(R.id.avatar)
                            // The item after the first fully visible one counts as selected. For
                            // example, first fully visible 15 selects 16, the same item onBind
                            // picks at the start.
                            if (firstCompletelyVisibleItemPosition+1==i){
                                img.animate().scaleX(1.5f).scaleY(1.5f).setDuration(200).start()
                                img.borderColor=  resources.getColor(R.color.red)
                                img.borderWidth=5f
                                avatarUrl=recyclerView.bindingAdapter.getModel(i)
                            }else{
                                img.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start()
                                img.borderColor=  resources.getColor(R.color.transparent)
                                img.borderWidth=0f
                            }
                        }
                    }
                }
            }
        })

        //可以设置是否滚动到该条目的中间
        PagerSnapHelper().attachToRecyclerView(findViewById(R.id.recyclerView))

    }

    override fun initData() {
        getAvatar()

    }

    private fun getAvatar() {
        var job =CoroutineFactory.createCoroutine("POST","/api/user/avatar_list",null
            ,object : NetCallBack<DataBean<AvatarBean>> {
                override fun onSuccess(response: DataBean<AvatarBean>?) {
                    // The null-safe comparison also smart-casts response, but data is still forced
                    // non-null, so a 200 reply without data throws.
                    if (response?.code==200){
                        // Six copies give room to scroll both ways from the middle; a 5-item list
                        // becomes 30 items.
                        avatarList.addAll(response.data!!.list)
                        avatarList.addAll(response.data!!.list)
                        avatarList.addAll(response.data!!.list)
                        avatarList.addAll(response.data!!.list)
                        avatarList.addAll(response.data!!.list)
                        avatarList.addAll(response.data!!.list)

                        findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.models=avatarList
                        // Starts at the middle (15 of 30). With an empty reply this is position 0
                        // and nothing can be selected.
                        findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.itemCount/2)
                    }
                }
                override fun onData(msg: String?) {
                }
                override fun onError(msg: String?) {
                }
            }

        )
        job?.start()
    }


    private fun sendAvatar() {
        var bundle=Bundle()
        // Logs the chosen URL itself as the Action value, unlike the Enter and Out values used
        // elsewhere.
        bundle.putString("Action",avatarUrl)
        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.ChangeHeadportrait,bundle)
        var params=HashMap<String, Any>()
        params["avatar"]=avatarUrl
        var job =CoroutineFactory.createCoroutine(
            "POST","/api/user/edit_avatar",params
            ,object : NetCallBack<DataBean<Any>> {
                override fun onSuccess(response: DataBean<Any>?) {
                    if (response?.code==200){
                        ToastUtils.showToast(response.msg)
                        var intent=Intent()
                        // The caller receives result code 20 with the chosen URL under "url", but
                        // only when the server returns code 200. Errors leave the screen open with
                        // their message.
                        setResult(20,intent.putExtra("url",avatarUrl))
                        finish()
                    }else{
                        ToastUtils.showToast(response?.msg)
                    }
                }
                override fun onData(msg: String?) {
                }
                // A network failure only shows the message: the screen stays open and isEvent
                // remains true.
                override fun onError(msg: String?) {
                    ToastUtils.showToast(msg)
                }
            }

        )
        job?.start()
    }
}
