/*
 * Shows the signed-in user's profile page and keeps the stored user in step with the server.
 * initView reads the stored user, registers for events and wires every click. initData fills the
 * avatar, ID and phone from that stored user, then posts to the user-center endpoint. A successful
 * reply copies the counts and unique id into the user and saves it back. The shared state is
 * `user` and `userBean`, and `user` must be set before registration because a sticky
 * RefreshUserEvent reruns initData during register. Menu rows open other screens, and each click
 * logs an analytics event keyed by "Button".
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.bean.RefreshUserEvent
import com.ixvovo.module.common.bean.User
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.ixvovo.module.common.utils.MyGlide
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.ToastUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.ixvovo.module.common.zxing.bean.QRBean
import com.google.gson.Gson
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.UserCenterBean
import com.obneria.locket.widget.zhaopian.yiquan.utils.QRPopUtil
import com.obneria.locket.widget.zhaopian.yiquan.utils.SettingUtil
import com.obneria.locket.widget.zhaopian.yiquan.utils.TypefaceUtils
import com.makeramen.roundedimageview.RoundedImageView

import java.util.Objects

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in initView before EventBus registration; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var user: User
    /**
     * Stays null until a reply with code 200 arrives, so tapping the ID text copies nothing before
     * then.
     */
    private var userBean: UserCenterBean? = null
    override fun setLayoutId(): Int? {
        return R.layout.activity_user_info
    }

    override fun setLayoutView(): View? {
        return null
    }

    override fun initView(bundle: Bundle?) {
        fullScreen( this, R.color.transparent)
        // The user is read first, as a sticky event is delivered during register.
        user = ShareUtils.getUser(this)
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.id_text).typeface =
            TypefaceUtils.getExtraBoldTypeface(this)
        findViewById<TextView>(R.id.click_tips).typeface =
            TypefaceUtils.getExtraBoldTypeface(this)
        findViewById<TextView>(R.id.tv_phone_num).typeface =
            TypefaceUtils.getExtraBoldTypeface(this)
        findViewById<TextView>(R.id.tv_phone).typeface =
            TypefaceUtils.getExtraBoldTypeface(this)
        findViewById<TextView>(R.id.tv_widget).typeface =
            TypefaceUtils.getExtraBoldTypeface(this)
        findViewById<TextView>(R.id.tv_add_widget).typeface =
            TypefaceUtils.getExtraBoldTypeface(this)
        findViewById<TextView>(R.id.tv_contact).typeface =
            TypefaceUtils.getExtraBoldTypeface(this)
        findViewById<TextView>(R.id.tv_about).typeface =
            TypefaceUtils.getExtraBoldTypeface(this)
        findViewById<TextView>(R.id.tv_setting).typeface =
            TypefaceUtils.getExtraBoldTypeface(this)
        // onActivityResult checks only the result code 20 and ignores this request code 10.
        findViewById<RoundedImageView>(R.id.app_icon).setOnClickListener {
            startActivityForResult(
                Intent(this, ChangeAvatarActivity::class.java),
                10
            )
        }
        findViewById<ImageView>(R.id.qr_but).setOnClickListener {
            // The QR payload is QRBean serialized to JSON, with the uid turned into a string by
            // the "" + concatenation.
            QRPopUtil.showMyQRBitmap(
                this,
                Gson().toJson(QRBean("addFriends", "" + user.uid))
            )
        }
        // Like onBackPressed, this starts MainActivity and finishes instead of returning to the
        // previous screen.
        findViewById<ImageView>(R.id.back_icon).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        findViewById<RelativeLayout>(R.id.widget_item).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.add_widget_item).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.contact_item).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.about_item).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.setting_item).setOnClickListener(this)
        findViewById<TextView>(R.id.id_text).setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun initData() {
        // Views are filled only when a unique_id is stored, but the request below is sent in
        // either case.
        if (user.unique_id != null) {
            MyGlide.setNormalImage(
                this, user.avatar,
                findViewById<RoundedImageView>(R.id.app_icon)
            )
            findViewById<TextView>(R.id.id_text).text =
                "ID:" + user.unique_id
            findViewById<TextView>(R.id.tv_phone_num).text =
                user.phone
        }
        getUserData()
    }

    private fun getUserData() {
        // POST with a null third argument; the returned job may be null, hence the safe call on
        // start.
        var job = CoroutineFactory.createCoroutine(
            "POST",
            "/api/user/user_center",
            null,
            object : NetCallBack<DataBean<UserCenterBean>> {
                // Failures are ignored, so the page keeps showing the stored values.
                override fun onError(string: String?) {
                }

                override fun onSuccess(userCenterBeanDataBean: DataBean<UserCenterBean>?) {
                    // Both a null body and any code other than 200 (for example 401) leave `user`
                    // and storage untouched.
                    var success =
                        userCenterBeanDataBean != null && userCenterBeanDataBean.code == 200
                    if (success) {
                        // Throws if the server sends code 200 with no data.
                        userBean = userCenterBeanDataBean!!.data!!
                        // The avatar is reloaded only when the server value differs from the
                        // stored one.
                        if (user.avatar != userBean!!.avatar) {
                            MyGlide.setNormalImage(
                                this@UserInfoActivity,
                                userCenterBeanDataBean.data!!.avatar,
                                findViewById<RoundedImageView>(
                                    R.id.app_icon
                                )
                            )
                        }
                        // Only these three fields are copied from the reply before the user is
                        // saved and configSetting runs.
                        user.component_number = userBean!!.component_number
                        user.friend_number = userBean!!.friend_number
                        user.unique_id = userBean!!.unique_id
                        ShareUtils.putUser(this@UserInfoActivity, user)
                        SettingUtil.configSetting(this@UserInfoActivity)
                    }
                }

                override fun onData(string: String?) {
                }
            })
        job?.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 20 carries the newly chosen avatar url
        if (resultCode == 20 && data != null) {
            var url = data.getStringExtra("url")
            // getStringExtra returns null if "url" is absent, and that null is passed through
            // unchanged.
            MyGlide.setNormalImage(
                this,
                url,
                findViewById<RoundedImageView>(R.id.app_icon)
            )
        }
    }

    /**
     * With sticky = true, an event posted before registration is delivered when register runs.
     * Removing it stops it from being delivered again on a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(refreshUserEvent: RefreshUserEvent) {
        initData()
        EventBus.getDefault().removeStickyEvent(refreshUserEvent)
    }

    override fun onClick(view: View) {
        // Stays empty for the copy action when userBean is null, yet logEvent below still runs
        // with it.
        val bundle = Bundle()
        when (view.id) {
            R.id.add_widget_item -> {
                startActivity(Intent(this, WidgetsActivity::class.java))
                bundle.putString("Button", "AddMoreWidget")
            }
            R.id.contact_item -> {
                startActivity(Intent(this, ContractUsActivity::class.java))
                bundle.putString("Button", "ContactUs")
            }
            R.id.about_item -> {
                startActivity(Intent(this, AboutUsActivity::class.java))
                bundle.putString("Button", "AboutUs")
            }
            R.id.widget_item -> {
                // The title is passed as a string resource id (an Int), not as resolved text.
                startActivity(
                    Intent(this, GuideActivity::class.java)
                        .putExtra("isTitle", true)
                        .putExtra("title", R.string.how_to_add)
                        .putExtra("group", "")
                )
                bundle.putString("Button", "AddWidget")
            }
            R.id.setting_item -> {
                startActivity(Intent(this, SettingActivity::class.java))
                bundle.putString("Button", "Settings")
            }
            R.id.id_text -> {
                // requireNonNull throws a NullPointerException with this message if the clipboard
                // service is unavailable.
                val clipboardManager =
                    Objects.requireNonNull(
                        getSystemService(CLIPBOARD_SERVICE),
                        "null cannot be cast to non-null type android.content.ClipboardManager"
                    ) as ClipboardManager
                if (userBean != null) {
                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText(
                            "Label",
                            "" + userBean!!.uid
                        )
                    )
                    ToastUtils.showToast(LanguageUtil.getString(this, R.string.copy))
                    bundle.putString("Button", "CopyID")
                }
            }
        }
        // Runs for every click routed here, including clicks that left the bundle empty.
        FireBaseAnalyticsEventUtils.logEvent(
            FireBaseAnalyticsEventUtils.MypageClicks, bundle
        )
    }
}
