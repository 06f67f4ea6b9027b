/*
 * Builds the settings screen. It styles the labels and wires each row to its target screen, dialog
 * or popup. It also keeps a permission switch in line with the app's real permission state.
 * lacksPer runs from initView and again from onRestart, so the switch shows whatever the user
 * changed on the system settings page. Cache clearing goes through a centered popup, sign-out
 * through a confirm dialog, and the review row through support, which opens this package's store
 * listing.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.ixvovo.module.common.activity.WebViewActivity
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.dialog.PublicDialog
import com.ixvovo.module.common.utils.ClearCacheManager
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.ixvovo.module.common.utils.PermissionUtils
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.UserUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.constant.Constant
import com.obneria.locket.widget.zhaopian.yiquan.service.UpWidgetService
import com.obneria.locket.widget.zhaopian.yiquan.utils.SettingUtil
import com.obneria.locket.widget.zhaopian.yiquan.utils.TypefaceUtils
import com.suke.widget.SwitchButton
import com.umeng.analytics.MobclickAgent

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class SettingActivity : BaseActivity() {
    override fun setLayoutId(): Int = R.layout.activity_setting

    override fun initView(savedInstanceState: Bundle?) {
        fullScreen(this, R.color.white)
        findViewById<TextView>(R.id.title_text).setTypeface(TypefaceUtils.getExtraBoldTypeface(this))
        findViewById<TextView>(R.id.title_text).text = LanguageUtil.getString(this, R.string.setting)
        findViewById<TextView>(R.id.tv_address).setTypeface(TypefaceUtils.getExtraBoldTypeface(this))
        findViewById<TextView>(R.id.tv_language).setTypeface(TypefaceUtils.getExtraBoldTypeface(this))
        findViewById<TextView>(R.id.tv_clear).setTypeface(TypefaceUtils.getExtraBoldTypeface(this))
        findViewById<TextView>(R.id.tv_account).setTypeface(TypefaceUtils.getExtraBoldTypeface(this))
        findViewById<TextView>(R.id.tv_leave).setTypeface(TypefaceUtils.getExtraBoldTypeface(this))
        lacksPer()
        findViewById<ImageView>(R.id.back_icon).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.layout_language).setOnClickListener {
            startActivity(Intent(this, LanguageSetActivity::class.java))

        }
        findViewById<LinearLayout>(R.id.clear_cache).setOnClickListener {
            clearCache()
        }
        findViewById<LinearLayout>(R.id.account_security).setOnClickListener {
            startActivity(Intent(this, AccountSecurityActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.leave_review).setOnClickListener {
           support(this)
        }
        findViewById<AppCompatButton>(R.id.outBut).setOnClickListener {
            PublicDialog.publicDialogVoid(
                this,
                "Tips",
                LanguageUtil.getString(this, R.string.log_out),
                LanguageUtil.getString(this, R.string.cancel),
                LanguageUtil.getString(this, R.string.confirm)
            ) {
                // The sign-out steps run only when the dialog callback reports true. UserUtils
                // receives RegisterActivity's class name as a plain string, and the Umeng profile
                // is signed off after it.
                if (it) {
                    //退出登录
                    UserUtils.userOut(this, "com.obneria.locket.widget.zhaopian.yiquan.activity.RegisterActivity")
                    MobclickAgent.onProfileSignOff();
                }
            }
        }
        // Opens the logout-agreement page in WebViewActivity with the current language added as a
        // query; a language of "en" gives the agreement URL followed by "?lang=en".
        findViewById<LinearLayout>(R.id.account_security).setOnClickListener {
            startActivity(
                Intent(this, WebViewActivity::class.java).putExtra(
                    "url",
                    SettingUtil.getLogout_Agreement(this) + "?lang=${(LanguageUtil.getLANGUAGE(this))}"
                ).putExtra(
                    "title",
                    LanguageUtil.getString(this, R.string.account_security)
                )
            )
        }
    }

    override fun setLayoutView(): View? = null

    override fun initData() {

    }

    override fun onRestart() {
        super.onRestart()
        // Re-reads permissions each time the Activity comes back, for example from the app-details
        // page that the switch opens, so the switch matches the state the user left there.
        lacksPer()
    }

    /**
     * The checked state is set before the listener is attached, and the listener acts only when
     * the new state differs from the real permission state, so syncing the switch to the current
     * state opens nothing. For example, if all of Constant.permissionsList is granted,
     * lacksPermissions is false and the switch is on. If the user turns it off, false != true, so
     * the event is logged, this package's app-details page opens and UpWidgetService is stopped.
     */
    private fun lacksPer() {
        findViewById<SwitchButton>(R.id.switch_but).isChecked =
            !PermissionUtils.lacksPermissions(this, Constant.permissionsList)
        findViewById<SwitchButton>(R.id.switch_but).setOnCheckedChangeListener { view, isChecked ->
            if (isChecked != !PermissionUtils.lacksPermissions(
                    this,
                    Constant.permissionsList
                )
            ) {
                var bundle = Bundle()
                // The analytics event carries the current user's uid as a string under "UserId".
                bundle.putString("UserId", ShareUtils.getUser(this).uid.toString())
                FireBaseAnalyticsEventUtils.logEvent(
                    FireBaseAnalyticsEventUtils.ChangeAddressBookRights,
                    bundle
                )

                intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.parse("package:" + packageName)
                startActivity(intent)
                stopService(Intent(this, UpWidgetService::class.java))
            }
        }
    }

    //清除缓存弹框
    private fun clearCache() {
        // show() returns the popup, so its title and confirm views can be looked up and relabelled
        // in the current language. Only the confirm view gets a handler here: it clears all cache
        // through ClearCacheManager and then dismisses the popup.
        var view = QuickPopupBuilder.with(this).contentView(R.layout.clear_cache_pop)
            .config(QuickPopupConfig().gravity(Gravity.CENTER)).show()
        var title: TextView = view.findViewById(R.id.tv_title)
        var confirm: TextView = view.findViewById(R.id.tv_confirm)
        title.setTypeface(TypefaceUtils.getBoldTypeface(this))
        confirm.setTypeface(TypefaceUtils.getBoldTypeface(this))
        title.text = LanguageUtil.getString(this, R.string.confirm_to_clear)
        confirm.text = LanguageUtil.getString(this, R.string.clear)
        confirm.setOnClickListener {
            ClearCacheManager.clearAllCache(this)
            view?.dismiss()
        }
    }


    fun support(activity: Activity) {
        val uri: Uri = Uri.parse("market://details?id=" + activity.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        if (goToMarket.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(goToMarket)
        } else {
            goToMarket.data =
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
            if (goToMarket.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(goToMarket)
            }
        }
    }
}
