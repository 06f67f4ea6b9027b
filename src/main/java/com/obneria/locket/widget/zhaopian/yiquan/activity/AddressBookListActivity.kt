/*
 * Shows three lists on one screen: contacts from the phone's address book, current friends and
 * pending friend requests. initData fetches all three in one call to /api/user/friends_list,
 * stores them in the lateinit list fields and hands them to the three RecyclerViews set up in
 * initRec. agreeFriend and deleteFriend change those same fields in place and then call
 * changeUIState, which recomputes the remaining-friends counter and shows or hides each section.
 * initData is also called on pull-to-refresh, on a "SendAddressSuccess" broadcast and after a QR
 * scan's action succeeds. A permission check at start runs SendAddressService once every
 * permission in Constant.permissionsList is held.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.getBindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.bean.User
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.ixvovo.module.common.utils.PermissionUtils
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.StringUtil
import com.ixvovo.module.common.utils.ToastUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.ixvovo.module.common.zxing.android.CaptureActivity
import com.ixvovo.module.common.zxing.bean.QRBean
import com.ixvovo.module.common.zxing.bean.ZxingConfig
import com.google.gson.Gson
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.FriendsBean
import com.obneria.locket.widget.zhaopian.yiquan.constant.Constant
import com.obneria.locket.widget.zhaopian.yiquan.pop.QRScanSuccessPop
import com.obneria.locket.widget.zhaopian.yiquan.service.SendAddressService
import com.obneria.locket.widget.zhaopian.yiquan.utils.QRPopUtil
import com.obneria.locket.widget.zhaopian.yiquan.utils.ResultQRUtil
import com.obneria.locket.widget.zhaopian.yiquan.utils.SettingUtil
import com.ixvovo.module.common.dialog.PublicDialog

import kotlinx.android.synthetic.main.activity_address_book_list.*

class AddressBookListActivity : BaseActivity() {
    // Read once in initView. Its friend_number seeds the first maxNum, and its uid is what the ID
    // copy and the QR code carry.
    lateinit var user: User
    // Counter text "remaining/limit", shown in the friend header and passed to SearchActivity as
    // "friendNum". It stays null while no limit is stored.
    var maxNum: String? = null

    // Request code for the permission request started in initView.
    private val PERMITS_CONTACT = 1

    /** Registered while the screen exists; unregistered in onDestroy. */
    private val addressSendReceiver = AppAddressSendReceiver(object : OnInitData {
        // Runs on every broadcast the receiver gets, so each one reloads all three lists.
        override fun onInitData() {
            initData()
        }
    })

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this relies on setLayoutId having registered it.
        unregisterReceiver(addressSendReceiver)
    }

    // Besides returning the layout id, this registers addressSendReceiver, so it must stay paired
    // with the unregister in onDestroy.
    override fun setLayoutId(): Int? {

        // Any "SendAddressSuccess" broadcast reloads all three lists through initData.
        val intentFilter = IntentFilter()
        intentFilter.addAction("SendAddressSuccess")
        registerReceiver(addressSendReceiver, intentFilter)
        return R.layout.activity_address_book_list
    }

    // Back opens MainActivity and finishes this screen rather than just popping it, matching the
    // start_icon click below.
    override fun onBackPressed() {
        startActivity(Intent(this@AddressBookListActivity, MainActivity::class.java))
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHaveStateLayout(true)
        parentState = parent_state
        user = ShareUtils.getUser(this)
        // Seeds the counter from the server's friend_number before any list has loaded. With a
        // limit of "30" and friend_number 4 it gives "26/30". The !! throws if friend_number is
        // null, and parseInt throws if the limit is not numeric.
        val friend_max_num = SettingUtil.getFriend_max_num(this)
        if (StringUtil.isNotEmpty(friend_max_num)) {
            maxNum =
                (Integer.parseInt(friend_max_num) - user.friend_number!!).toString() + "/" + friend_max_num

        }
        // Shows unique_id, while the click handler below copies uid, so the displayed and copied
        // values can differ.
        uid_text.text = "ID:" + user.unique_id

        val end_icon = findViewById<ImageView>(R.id.end_icon)

        title_name_text.text = LanguageUtil.getString(this@AddressBookListActivity,R.string.add_friends)

        Glide.with(this)
            .load(R.mipmap.scan_icon)
            .into(end_icon)

        start_icon.setOnClickListener {
            startActivity(Intent(this@AddressBookListActivity,MainActivity::class.java))
            finish()
        }

        // Copies user.uid as plain text with no label, then confirms with a toast.
        uid_text.setOnClickListener {
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText(null, user.uid.toString()))
            ToastUtils.showToast(LanguageUtil.getString(this@AddressBookListActivity,R.string.copy))
            // Logs the copy as an analytics event with no extra parameters.
            FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.CopyID,null)
        }

        initRec()

        // maxNum may still be null here if no friend limit is stored.
        search_lin.setOnClickListener {
            startActivity(Intent(this@AddressBookListActivity, SearchActivity::class.java)
                .putExtra("friendNum",maxNum))

        }


        // Opens the scanner through zxingForRequest, whose callback below handles the scanned
        // text.
        end_icon.setOnClickListener {

            val intent = Intent(this@AddressBookListActivity, CaptureActivity::class.java)

            val config = ZxingConfig()
            config.isFullScreenScan = false//只在扫描框中扫描，不全屏
            intent.putExtra("zxingConfig", config)
            // The config is put into the intent as an extra, so ZxingConfig must be serializable
            // or parcelable for this to work.
            zxingForRequest.launch(intent)
        }

        qr_button.setOnClickListener {
            // Encodes JSON of QRBean("addFriends", uid). Codes scanned by another user go back
            // through Gson into QRBean in zxingForRequest.
            QRPopUtil.showMyQRBitmap(this@AddressBookListActivity, Gson().toJson(QRBean("addFriends", user.uid.toString())))
        }

        // Each branch of initData's callback calls finishRefresh, which ends the pull-to-refresh
        // spinner whether the request succeeds or fails.
        page_ref.setOnRefreshListener {
            initData()
        }

        // The check runs off the main thread. Missing permissions are requested; with all of
        // Constant.permissionsList granted, the service starts.
        Thread {
            addPermissionsByPermissionList(
                this@AddressBookListActivity,
                Constant.permissionsList,
                PERMITS_CONTACT
            )
        }.start()

    }

    override fun initData() {
        // Sends no parameters; the server works out the lists for the signed-in user. onData is
        // left empty, and results arrive through onSuccess or onError.
        CoroutineFactory.createCoroutine("POST", "/api/user/friends_list", null, object : NetCallBack<DataBean<FriendsBean>?> {
            override fun onData(t: String?) {

            }

            override fun onSuccess(t: DataBean<FriendsBean>?) {
                // Counts as success only with a non-null body and code 200. Otherwise the refresh
                // ends as failed and the server's msg is shown.
                if (t != null && t.code == 200) {
                    page_ref.finishRefresh(true)
                    val data = t.data
                    // data!! and the casts require non-null lists, and a cast to ArrayList throws
                    // if the parsed list has another type.
                    address_friends = data!!.address_friends as ArrayList<FriendsBean.AddressFriendsBean>;
                    // Address book rows are bound only while all permissions are held.
                    // address_friends is stored either way, and changeUIState sets that section's
                    // visibility from its size.
                    if (!PermissionUtils.lacksPermissions(
                            this@AddressBookListActivity,
                            Constant.permissionsList
                        )
                    ) {
                        address_book_rec.getBindingAdapter()
                            .setModels(address_friends)
                    }

                    friends_list = data.friends_list as ArrayList<FriendsBean.FriendsListBean>;

                    my_friend_rec.getBindingAdapter()
                        .setModels(friends_list)

                    // changeUIState, called at the end of this branch, overwrites this text with a
                    // freshly computed maxNum.
                    my_friend_text.text = if (friends_list == null) LanguageUtil.getString(
                        this@AddressBookListActivity,
                        R.string.add_friends
                    ) else LanguageUtil.getString(
                        this@AddressBookListActivity,
                        R.string.add_friends
                    ) + " " + maxNum

                    friends_request = data.friends_request as ArrayList<FriendsBean.FriendsRequestBean>;

                    friends_request_rec.getBindingAdapter()
                        .setModels(friends_request)


                    // Must run after all three lateinit fields are assigned, since it reads their
                    // sizes. Reading one before it is assigned throws
                    // UninitializedPropertyAccessException.
                    changeUIState()

                } else {
                    page_ref.finishRefresh(false)
                    ToastUtils.showToast(t?.msg)
                }
            }

            override fun onError(t: String?) {
                // A network error only stops the spinner. The lists and the current sections stay
                // as they were.
                page_ref.finishRefresh(false)
            }
        })?.start()
    }

    // Recomputes maxNum from the local list size, not from user.friend_number. With a limit of 20
    // and 5 friends it gives "15/20", and with none "20/20". With no stored limit the previous
    // maxNum is kept. parseInt throws if the stored limit is non-numeric.
    fun changeUIState() {
        val friend_max_num = SettingUtil.getFriend_max_num(this)
        if (StringUtil.isNotEmpty(friend_max_num))
            maxNum =
                ((Integer.parseInt(friend_max_num) - friends_list.size).toString() + "/" + friend_max_num)
        my_friend_text.text = LanguageUtil.getString(
            this@AddressBookListActivity,
            R.string.add_friends
        ) + " " + maxNum
        // A section is visible only when its list has at least one entry. If all three are empty,
        // the state layout switches to its empty view below.
        address_book_lin.visibility = if (address_friends.size > 0) View.VISIBLE else View.GONE
        my_friend_lin.visibility = if (friends_list.size > 0) View.VISIBLE else View.GONE
        request_lin.visibility = if (friends_request.size > 0) View.VISIBLE else View.GONE

        if (address_book_lin.visibility == View.GONE && my_friend_lin.visibility == View.GONE && request_lin.visibility == View.GONE) {
            parent_state.showEmpty()
        } else {
            parent_state.showContent()
        }
    }

    // These lateinit lists are assigned only in initData's success branch. changeUIState,
    // agreeFriend and deleteFriend read them, so they can run only after the first successful
    // load.
    lateinit var friends_list: ArrayList<FriendsBean.FriendsListBean>
    lateinit var address_friends: ArrayList<FriendsBean.AddressFriendsBean>
    lateinit var friends_request: ArrayList<FriendsBean.FriendsRequestBean>
    private fun initRec() {

        // Address book rows: a circle-cropped avatar, a name and phone, and an action that depends
        // on is_register.
        address_book_rec.linear().setup {

            addType<FriendsBean.AddressFriendsBean> { R.layout.address_book_item }
            onBind {
                val addressFriendsBean = getModel<FriendsBean.AddressFriendsBean>()
                Glide.with(this@AddressBookListActivity)
                    .load(addressFriendsBean.avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(findView<ImageView>(R.id.head_image))

                // Falls back to first_name only when friend_first_name is exactly the empty
                // string. A null friend_first_name is not "" and is shown as it is.
                findView<TextView>(R.id.name_text).text =
                    if (addressFriendsBean.friend_first_name == "") addressFriendsBean.first_name else addressFriendsBean.friend_first_name
                findView<TextView>(R.id.phone_text).text = addressFriendsBean.phone

                val add_icon = findView<ImageView>(R.id.add_icon)
                val end_text = findView<TextView>(R.id.end_text)
                // is_register "1" marks a contact who already has an account. Such rows get the
                // add icon and "add" text, and all other values get "invite".
                if ("1".equals(addressFriendsBean.is_register)) {
                    add_icon.visibility = View.VISIBLE
                    end_text.text = LanguageUtil.getString(this@AddressBookListActivity, R.string.add)
                } else {
                    add_icon.visibility = View.GONE
                    end_text.text = LanguageUtil.getString(this@AddressBookListActivity, R.string.invite)
                }


            }
            // Registered contacts get an add-friend request. Everyone else gets an SMS draft.
            // Either way one analytics event is logged, with "Action" telling the two apart.
            onClick(R.id.end_rel) {
                val addressFriendsBean = getModel<FriendsBean.AddressFriendsBean>()
                val bundle = Bundle()

                //添加
                if ("1".equals(addressFriendsBean.is_register)) {
                    // Sends friend_first_name and friend_last_name, not first_name. addFriend does
                    // not touch the local lists on success.
                    addFriend(
                        addressFriendsBean.uid,
                        addressFriendsBean.friend_first_name,
                        addressFriendsBean.friend_last_name
                    )

                    bundle.putString("Action","AddFriends")
                }
                //邀请
                else {
                    bundle.putString("Action","SendMessage")
                    // ACTION_SENDTO with a "smsto:" URI opens a messaging app addressed to this
                    // phone number. "sms_body" pre-fills the text from SettingUtil.
                    val uri = Uri.parse("smsto:" + addressFriendsBean.phone)
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SENDTO
                    sendIntent.data = uri
                    sendIntent.putExtra(
                        "sms_body", SettingUtil.getSms_friend_tips(
                            this@AddressBookListActivity
                        )
                    )
                    startActivity(sendIntent)
                }
                FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.AddressBookFriends,bundle)
            }
        }

        // Request rows reuse address_book_item and swap end_rel for end_request_rel. Both
        // visibilities are set on every bind because view holders are recycled.
        friends_request_rec.linear().setup {

            addType<FriendsBean.FriendsRequestBean> { R.layout.address_book_item }
            onBind {
                findView<RelativeLayout>(R.id.end_rel).visibility = View.GONE
                findView<RelativeLayout>(R.id.end_request_rel).visibility = View.VISIBLE
                val friendsRequestBean = getModel<FriendsBean.FriendsRequestBean>()
                Glide.with(this@AddressBookListActivity)
                    .load(friendsRequestBean.avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(findView<ImageView>(R.id.head_image))

                findView<TextView>(R.id.name_text).text =
                    if (friendsRequestBean.friend_first_name == "") friendsRequestBean.first_name else friendsRequestBean.friend_first_name
                findView<TextView>(R.id.phone_text).text = friendsRequestBean.phone
            }
            onClick(R.id.end_request_rel) {
                val friendsRequestBean = getModel<FriendsBean.FriendsRequestBean>()
                // modelPosition is passed so agreeFriend can remove this row once the server
                // agrees.
                agreeFriend(friendsRequestBean, modelPosition)
            }
        }

        // Friend rows also use address_book_item. They show end_rel with "delete" text and no add
        // icon.
        my_friend_rec.linear().setup {

            addType<FriendsBean.FriendsListBean> { R.layout.address_book_item }
            onBind {
                findView<RelativeLayout>(R.id.end_rel).visibility = View.VISIBLE
                findView<RelativeLayout>(R.id.end_request_rel).visibility = View.GONE
                val friendsListBean = getModel<FriendsBean.FriendsListBean>()
                Glide.with(this@AddressBookListActivity)
                    .load(friendsListBean.avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(findView<ImageView>(R.id.head_image))

                findView<TextView>(R.id.name_text).text =
                    if (friendsListBean.friend_first_name == "") friendsListBean.first_name else friendsListBean.friend_first_name
                findView<TextView>(R.id.phone_text).text = friendsListBean.phone

                val add_icon = findView<ImageView>(R.id.add_icon)
                val end_text = findView<TextView>(R.id.end_text)

                add_icon.visibility = View.GONE;
                end_text.text = LanguageUtil.getString(this@AddressBookListActivity, R.string.delete).toString()


            }
            // Deletion runs only after the user confirms the dialog. The model and modelPosition
            // are read inside the dialog callback, at confirm time.
            onClick(R.id.end_rel) {

                PublicDialog.publicDialogVoid(
                    this@AddressBookListActivity,
                    "Tips",
                    LanguageUtil.getString(
                        this@AddressBookListActivity,
                        R.string.delete_edit
                    ),
                    LanguageUtil.getString(this@AddressBookListActivity, R.string.cancel),
                    LanguageUtil.getString(
                        this@AddressBookListActivity,
                        R.string.confirm
                    )
                ) { isRight ->
                    if (isRight) {
                        val friendsListBean = getModel<FriendsBean.FriendsListBean>()
                        deleteFriend(friendsListBean, modelPosition)

                    }
                }
            }
        }
    }


     // Accepts a request by its id; the !! throws if id is null. On success the row at position is
     // removed, a matching friend entry is appended to friends_list, and changeUIState updates
     // counter and sections. position must still point at the same request when the response
     // arrives.
     internal fun agreeFriend(friendsRequestBean: FriendsBean.FriendsRequestBean, position: Int) {
        val hashMap = HashMap<String, String>()
        hashMap["id"] = friendsRequestBean.id!!
        CoroutineFactory.createCoroutine("POST", "/api/user/agree_friends", hashMap, object : NetCallBack<DataBean<Any?>?> {
            override fun onSuccess(t: DataBean<Any?>?) {
                if (t != null && t.code == 200) {
                    friends_request.removeAt(position)
                    friends_request_rec.getBindingAdapter()
                        .notifyItemRemoved(position)

                    // The new friend entry is built locally from the request's fields rather than
                    // reloaded. Its uid comes from friend_uid, while id was used only for the
                    // call.
                    val friendsListBean = FriendsBean.FriendsListBean()
                    friendsListBean.avatar = friendsRequestBean.avatar
                    friendsListBean.first_name = friendsRequestBean.first_name
                    friendsListBean.friend_first_name = friendsRequestBean.friend_first_name
                    friendsListBean.last_name = friendsRequestBean.last_name
                    friendsListBean.friend_last_name = friendsRequestBean.friend_last_name
                    friendsListBean.uid = friendsRequestBean.friend_uid
                    friendsListBean.phone = friendsRequestBean.phone
                    friends_list.add(friendsListBean)
                    // The appended row goes at the end of friends_list, and the whole friend list
                    // is redrawn.
                    my_friend_rec.getBindingAdapter().notifyDataSetChanged()
                    changeUIState()
                } else {
                    ToastUtils.showToast(t?.msg)
                }
            }

            override fun onError(t: String?) {
                ToastUtils.showToast(t)
            }

            override fun onData(t: String?) {

            }

        })?.start()

    }

     // Deletes by the friend's uid. On success the row at position is removed and changeUIState
     // recomputes the counter from the new size: with a limit of 20, going from 6 friends to 5
     // turns "14/20" into "15/20".
     internal fun deleteFriend(friendsListBean: FriendsBean.FriendsListBean, position: Int) {
        val hashMap = HashMap<String, String>()
        hashMap["uid"] = friendsListBean.uid.toString()
        CoroutineFactory.createCoroutine("POST", "/api/user/del_friends", hashMap, object : NetCallBack<DataBean<Any?>?> {
            override fun onSuccess(t: DataBean<Any?>?) {
                if (t != null && t.code == 200) {
                    friends_list.removeAt(position)
                    my_friend_rec.getBindingAdapter()
                        .notifyItemRemoved(position)
                    changeUIState()
                } else {
                    ToastUtils.showToast(t?.msg)
                }
            }

            override fun onError(t: String?) {
                ToastUtils.showToast(t)
            }

            override fun onData(t: String?) {

            }

        })?.start()

    }

    // Sends friends_id, first_name and last_name. A successful reply changes nothing on screen, so
    // the new friend appears only after a later reload such as a refresh or broadcast.
    internal fun addFriend(uid: String, first_name: String, last_name: String) {
        val hashMap = HashMap<String, String?>()
        hashMap["friends_id"] = uid
        hashMap["first_name"] = first_name
        hashMap["last_name"] = last_name
        CoroutineFactory.createCoroutine("POST", "/api/user/add_friends", hashMap, object : NetCallBack<DataBean<Any?>?> {
            override fun onData(t: String?) {

            }

            override fun onSuccess(t: DataBean<Any?>?) {
                if (t != null && t.code == 200) {

                } else {
                    ToastUtils.showToast(t?.msg)
                }
            }

            override fun onError(t: String?) {
                ToastUtils.showToast(t)
            }

        })?.start()

    }

    // Registered as a property initializer because registerForActivityResult must be called before
    // the activity reaches STARTED.
    private val zxingForRequest : ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        val intent = result.data
        val resultCode = result.resultCode
        // Only a RESULT_OK result with data is handled. The scanned text is read from the
        // "codedContent" extra.
        if (intent != null && resultCode == RESULT_OK) {
            val content = intent.getStringExtra("codedContent")
            Log.e("扫描", content.toString())
            FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.ScanQRcode,null)
            //content是二维码上的内容回显
            try {
                // 解析失败时提示二维码不正确
                var qrBean = Gson().fromJson(content.toString(), QRBean::class.java)
                // The parse above makes Gson throw on malformed JSON before this popup opens, and
                // the catch turns that into the incorrect-code toast. The same string is parsed
                // again when the user confirms.
                QRPopUtil.showScanSuccessPop(this@AddressBookListActivity, content.toString(), object : QRScanSuccessPop.ClickSuccessListener {
                    override fun success(id: String) {
                        var qrBean = Gson().fromJson(content.toString(), QRBean::class.java)
                        ResultQRUtil.QRForResult(qrBean,object : ResultQRUtil.QRCallBack{
                            override fun success() {
                                // Reloads all three lists once ResultQRUtil reports that the
                                // scanned action succeeded.
                                initData()
                            }

                            override fun error() {
                            }

                        })
                    }

                })
            } catch (e: Exception) {
                ToastUtils.showToast(LanguageUtil.getString(this@AddressBookListActivity,R.string.qr_not_incorrect))
            }


        }
    }

    /**
     * @param activity   activity
     * @param permission 所需权限
     * @param request    request
     */
    private fun addPermissionsByPermissionList(
        activity: Activity, permission: Array<String>, request: Int
    ) {
        // Below API 23 neither a request nor the service start happens. Otherwise only the missing
        // permissions are requested, and if none are missing the service starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            val list = ArrayList<String>()
            for (i in permission.indices) {
                if (ContextCompat.checkSelfPermission(activity, permission[i]) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    list.add(permission[i])
                }
            }
            if (!list.isEmpty()) {
                ActivityCompat.requestPermissions(activity, list.toTypedArray(), request)
            } else {
                showContacts()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any denied entry blocks the service start. An empty grantResults, as when the request is
        // cancelled, leaves hasAllPermission true. requestCode is not checked.
        var hasAllPermission = true;
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                hasAllPermission = false
                break
            }
        }

        if (hasAllPermission) {
            showContacts()
        }
    }

    /*
    * 通讯录
    * */
    private fun showContacts() {
        // Reached only once every requested permission is held, either from the check in
        // addPermissionsByPermissionList or from onRequestPermissionsResult.
        startForegroundService(Intent(this, SendAddressService::class.java))
    }

    override fun setLayoutView(): View? {
        return null
    }


     // Ignores the intent's contents. The action filter built in setLayoutId decides which
     // broadcasts reach it.
     class AppAddressSendReceiver(var onInitData : OnInitData) : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            onInitData.onInitData()
        }
    }
    // Single callback that lets the receiver call back into the activity's initData.
    interface OnInitData{
        fun onInitData()
    }
}
