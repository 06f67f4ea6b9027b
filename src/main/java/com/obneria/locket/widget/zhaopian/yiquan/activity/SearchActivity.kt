/*
 * Lets the user search for friends by a key and act on each result. Pressing the keyboard's search
 * action posts the key to /api/user/search_friends and fills the RecyclerView with the returned
 * list. Each row shows an add or invite label depending on is_register. Tapping a row's end area
 * either opens an SMS composer to invite the contact or posts an add request, and in both cases
 * logs a SearchSuccess event. The isSearch and isEvent flags are shared by the editor listener,
 * the row click and finish, and decide whether leaving the screen logs an "out" event.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.ixvovo.module.common.utils.ToastUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.SearchBean
import com.obneria.locket.widget.zhaopian.yiquan.utils.SettingUtil

class SearchActivity : BaseActivity() {

    /**
     * Set when a search action is submitted and never reset while the activity lives.
     */
    var isSearch = false

    /**
     * Set when any result row's end area is tapped, whether the row invites or adds.
     */
    var isEvent = false

    override fun setLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun setLayoutView(): View? = null

    override fun initView(savedInstanceState: Bundle?) {
        fullScreen(this, R.color.white)
        // The friendNum extra is formatted into can_add_friend_num. A missing extra becomes the
        // text "null" through Kotlin's toString on a nullable value.
        findViewById<TextView>(R.id.friend_num_text).text = String.format(
            getString(R.string.can_add_friend_num),
            intent.getStringExtra("friendNum").toString()
        )
        findViewById<TextView>(R.id.cancel_text).setOnClickListener {
            finish()
        }
    }

    /**
     * Example: the user searches and leaves without tapping a row, so isSearch is true, isEvent is
     * false, and an "out" event is logged. Tapping a row first, or never searching, logs nothing
     * here.
     */
    override fun finish() {
        if (isSearch&&!isEvent){
            val bundle = Bundle()
            bundle.putString("SearchFriends", "out")
            FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.SearchSuccess, bundle)
        }
        super.finish()
    }

    override fun initData() {
        // Only IME_ACTION_SEARCH is handled. The SearchButton event is logged only for a non-empty
        // key, but the search request is sent even when the field is empty.
        findViewById<EditText>(R.id.search_edit).setOnEditorActionListener{ _, actionId, _ ->
            if (actionId== EditorInfo.IME_ACTION_SEARCH){
                if (findViewById<EditText>(R.id.search_edit).text.isNotEmpty()){
                    val bundle = Bundle()
                    bundle.putString("SearchFriends", findViewById<EditText>(R.id.search_edit).text.toString())
                    FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.SearchButton, bundle)
                }
                isSearch = true
                searchFriend( findViewById<EditText>(R.id.search_edit).text.toString())
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
        // Rows bind SearchBean.ListBean models to address_book_item, and searchFriend supplies
        // those models later.
        findViewById<RecyclerView>(R.id.mRec).linear().setup {
            addType<SearchBean.ListBean> { R.layout.address_book_item }
            onBind {
                val item: SearchBean.ListBean = getModel()
                Glide.with(this@SearchActivity).load(item.avatar).apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(findView<ImageView>(R.id.head_image))
                findView<TextView>(R.id.name_text).text = item.first_name
                findView<TextView>(R.id.phone_text).text = item.phone
                val addView = findView<ImageView>(R.id.add_icon)
                val endText = findView<TextView>(R.id.end_text)
                // Any is_register other than 1, including 0 or null, counts as unregistered: the
                // add icon is hidden and the label reads invite.
                if (item.is_register != 1){
                    //未被使用
                    addView.visibility = View.GONE
                    endText.text = LanguageUtil.getString(this@SearchActivity, R.string.invite)
                }else{
                    addView.visibility = View.VISIBLE
                    endText.text = LanguageUtil.getString(this@SearchActivity, R.string.add)
                }
            }
            onClick(R.id.end_rel){
                isEvent = true
                val bundle = Bundle()
                val user: SearchBean.ListBean = getModel()
                // This uses the same is_register test as onBind, so the action taken matches the
                // label the row shows.
                if (user.is_register != 1){
                    bundle.putString("SearchFriends", "SendMessage")
                    //发送短信
                    val smsToUri: Uri = Uri.parse("smsto:" + user.phone)
                    val intent = Intent()
                    intent.setAction(Intent.ACTION_SENDTO)
                    intent.setData(smsToUri)
                    intent.putExtra("sms_body", SettingUtil.getSms_friend_tips(this@SearchActivity))
                    startActivity(intent)
                }else{
                    bundle.putString("SearchFriends", "AddFriends")
                    // uid must be non-null here, because !! throws otherwise.
                    addFriend(user.uid!!, user.first_name, user.last_name)
                }
                // This is logged for both branches, and the bundle value records which action was
                // taken.
                FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.SearchSuccess, bundle)
            }
        }
    }

    private fun searchFriend(key:String){
        val data = HashMap<String, String>()
        data["key"] = key
        CoroutineFactory.createCoroutine("POST", "/api/user/search_friends", data,
            object : NetCallBack<DataBean<SearchBean>> {
                override fun onSuccess(t: DataBean<SearchBean>?) {
                    if (t!=null&&t.code==200){
                        // Only a 200 response updates the rows. Otherwise the earlier results stay
                        // on screen and the server message is shown.
                        findViewById<RecyclerView>(R.id.mRec).setModels(t.data?.list)
                    }else{
                        ToastUtils.showToast(t?.msg)
                    }
                }

                override fun onData(str: String?) {

                }

                override fun onError(msg: String?) {

                }
            })?.start()
    }

    fun addFriend(uid:Int, first_name:String, last_name:String){
        val data = HashMap<String, String>()
        // The row's uid is sent as friends_id together with its name fields. Success and failure
        // both just show the server message.
        data["friends_id"] = uid.toString()
        data["first_name"] = first_name
        data["last_name"] = last_name
        // As with the search, a null coroutine skips start and nothing is sent.
        CoroutineFactory.createCoroutine("POST", "/api/user/add_friends", data,
            object : NetCallBack<DataBean<Any>> {
                override fun onSuccess(t: DataBean<Any>?) {
                    if (t!=null&&t.code==200){
                        ToastUtils.showToast(t.msg)
                    }else{
                        ToastUtils.showToast(t?.msg)
                    }
                }

                override fun onData(str: String?) {

                }

                override fun onError(msg: String?) {

                }
            })?.start()
    }
}
