/*
 * Handles phone-number sign-in: the user picks an area code, requests an SMS code, types it in and
 * accepts the terms, then the code is checked with the server. initView wires every listener.
 * sendCode posts the number and the stored area code. The next button posts the number and the
 * code and, on a 200 reply, saves the returned user and opens either name entry or the main
 * screen. The terms check box's enabled flag is shared state: the box, the tip text and the spans
 * all toggle it, and only the disabled state lets sign-in go ahead. initData skips this screen
 * when a user is already logged in.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.ixvovo.module.common.activity.WebViewActivity
import com.ixvovo.module.common.base.AppManager
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.bean.User
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.ixvovo.module.common.utils.InputTools
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.TimeCount
import com.ixvovo.module.common.utils.ToastUtils
import com.ixvovo.module.common.utils.UserUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.CodeBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.constant.Constant
import com.obneria.locket.widget.zhaopian.yiquan.pop.SelectAreaPop
import com.obneria.locket.widget.zhaopian.yiquan.utils.SettingUtil
import com.umeng.analytics.MobclickAgent

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_register.*

import razerdp.basepopup.BasePopupWindow

class RegisterActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun setLayoutView(): View? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        fullScreen(this, R.color.white)

        // Next starts unselected, and only the text watcher below changes that; the flag is visual
        // only, since the click handler checks the fields itself.
        next_but.isSelected = false

        // In Chinese one tip text carries the tappable parts built by setSpannableText; other
        // languages show the two separate link buttons, and tapping anywhere on the tip text
        // toggles the box. In the Chinese branch the two buttons keep whatever visibility the
        // layout gives them.
        if (LanguageUtil.getLANGUAGE(this) == "zh") {
            setSpannableText()
        } else {
            ser_but.text = "《" + LanguageUtil.getString(this, R.string.terms_service) + "》"
            ser_but.visibility = View.VISIBLE

            pri_but.text = "《" + LanguageUtil.getString(this, R.string.privacy) + "》"
            pri_but.visibility = View.VISIBLE

            tips_text.setOnClickListener {
                click_box_icon.isEnabled = !click_box_icon.isEnabled
            }
        }

        // One timer instance is shared by every tap, and it is started before the request is sent,
        // so it runs even when sending fails.
        val timeCount = TimeCount(code_but, 60000, 1000)
        code_but.setOnClickListener {
            timeCount.start()
            sendCode()
        }

        click_box_icon.setOnClickListener {
            click_box_icon.isEnabled = !click_box_icon.isEnabled
        }

        pri_but.setOnClickListener {
            startActivity(
                Intent(this, WebViewActivity::class.java)
                    .putExtra("url", Constant.getPrivacy_Agreement(this))
                    .putExtra("title", LanguageUtil.getString(this, R.string.privacy))
            )
        }

        ser_but.setOnClickListener {
            startActivity(
                Intent(this, WebViewActivity::class.java)
                    .putExtra("url", Constant.getUser_Agreement(this))
                    .putExtra("title", LanguageUtil.getString(this, R.string.terms_service))
            )
        }

        // The keyboard is hidden before the picker opens. On dismissal the label is rebuilt from
        // the stored PHONE_AREA_CODE, falling back to "86" so it shows "+86"; sendCode reads the
        // same key, so the label and the request agree.
        area_text.setOnClickListener {
            InputTools.HideKeyboard(phone_edit)
            val areaPop = SelectAreaPop(this)
            areaPop.showPopupWindow()
            areaPop.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    area_text.text = "+" + (ShareUtils.getString(this@RegisterActivity, "PHONE_AREA_CODE", "86"))
                }
            })
        }

        phone_edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Selected whenever the phone field holds at least one character: typing "1"
                // selects it and clearing the field unselects it. The code field plays no part
                // here.
                next_but.isSelected = phone_edit.text.toString().isNotEmpty()
            }
        })

        next_but.setOnClickListener {
            val phoneStr = phone_edit.text.toString()
            if (phoneStr.isEmpty()) {
                return@setOnClickListener
            }

            val codeStr = code_edit.text.toString()
            if (codeStr.isEmpty()) {
                return@setOnClickListener
            }

            // the check box counts as accepted while it is disabled
            if (click_box_icon.isEnabled) {
                return@setOnClickListener
            }

            // The body reads the field text again rather than phoneStr and codeStr; the values are
            // the same ones checked above.
            val map = HashMap<String, String>()
            map["code"] = code_edit.text.toString()
            map["mobile"] = phone_edit.text.toString()
            val job =
                CoroutineFactory.createCoroutine("POST", "/api/user/check_msg_code", map, object : NetCallBack<DataBean<CodeBean>> {
                    override fun onSuccess(result: DataBean<CodeBean>?) {
                        // A null result, or any code other than 200, goes to the toast, which gets
                        // a null message when the result itself is null.
                        if (result != null && result.code == 200) {
                            // Each field is copied straight from data, so when data is null every
                            // field is assigned null.
                            val user = User()
                            user.uid = result.data?.uid
                            user.avatar = result.data?.avatar
                            user.first_name = result.data?.first_name
                            user.last_name = result.data?.last_name
                            user.phone = result.data?.phone
                            user.authorization = result.data?.authorization
                            user.component_number = result.data?.component_number
                            user.friend_number = result.data?.friend_number
                            user.unique_id = result.data?.unique_id
                            // The user is stored, and settings are configured, before any
                            // navigation starts.
                            ShareUtils.putUser(this@RegisterActivity, user)
                            SettingUtil.configSetting(this@RegisterActivity)

                            // Name entry opens only when is_register is 0 and first_name is
                            // non-null and empty. For example, is_register 0 with first_name ""
                            // opens NameActivity, but is_register 0 with first_name null, or null
                            // data, opens MainActivity. The name path finishes only this screen,
                            // while the main path closes every activity that AppManager tracks.
                            if (result.data?.is_register == 0 && result.data?.first_name?.isEmpty() == true) {
                                startActivity(Intent(this@RegisterActivity, NameActivity::class.java))
                                finish()
                            } else {
                                startActivity(Intent(this@RegisterActivity, MainActivity::class.java))
                                AppManager.getAppManager().finishAllActivity()
                            }

                            // Runs after either navigation call, because startActivity and finish
                            // do not end the callback.
                            MobclickAgent.onProfileSignIn(user.uid.toString())
                        } else {
                            ToastUtils.showToast(result?.msg)
                        }

                    }

                    // A failed request leaves the screen unchanged and shows its message.
                    override fun onData(result: String?) {
                    }

                    override fun onError(result: String?) {
                        ToastUtils.showToast(result)
                    }

                })
            // The factory's result is nullable. The request starts only on this call, so nothing
            // is sent when the factory returns null.
            job?.start()
        }
    }

    /**
     * Requests an SMS code for the phone text and the stored area code. A reply with code 200 is
     * logged as Button "0" and any other reply as Button "1", both under one analytics event; a
     * transport error only shows a toast and logs nothing.
     */
    private fun sendCode() {
        val map = HashMap<String, String>()
        map["mobile"] = phone_edit.text.toString()
        map["country_code"] = ShareUtils.getString(this, "PHONE_AREA_CODE", "86").toString()

        val job =
            CoroutineFactory.createCoroutine("POST", "/api/user/send_message", map, object : NetCallBack<DataBean<Any>> {
                override fun onSuccess(result: DataBean<Any>?) {
                    val params = Bundle()
                    if (result != null && result.code == 200) {
                        params.putString("Button", "0")
                    } else {
                        params.putString("Button", "1")
                        ToastUtils.showToast(result?.msg)
                    }
                    FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.Verification_Success, params)
                }

                override fun onData(result: String?) {
                }

                override fun onError(result: String?) {
                    ToastUtils.showToast(result)
                }

            })
        job?.start()
    }

    /**
     * A logged-in user bypasses registration: the main screen opens and this one finishes.
     */
    override fun initData() {
        if (UserUtils.isLogin(this)) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Splits the localized tip string by offsets from its end. The last 4 characters open the
     * privacy page, the 4 characters ending 7 before the end open the terms, and everything before
     * the last 11 toggles the box. For a 30-character string that gives box 0–19, terms 19–23 and
     * privacy 26–30, with 23–26 left plain. The string must be at least 11 characters long, or the
     * start offsets go negative.
     */
    private fun setSpannableText() {
        //TextView内容
        val result = LanguageUtil.getString(this, R.string.new_phone_regist)
        val span = SpannableString(result)
        val termsSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(this@RegisterActivity, WebViewActivity::class.java)
                        .putExtra("url", Constant.getUser_Agreement(this@RegisterActivity))
                        .putExtra("title", LanguageUtil.getString(this@RegisterActivity, R.string.terms_service))
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Both link spans are drawn in black24 with no underline, while the box span uses
                // gray8A, so only the two links stand out.
                ds.color = resources.getColor(R.color.black24,null)
                ds.isUnderlineText = false
            }
        }

        span.setSpan(termsSpan, result.length - 11, result.length - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(this@RegisterActivity, WebViewActivity::class.java)
                        .putExtra("url", Constant.getPrivacy_Agreement(this@RegisterActivity))
                        .putExtra("title", LanguageUtil.getString(this@RegisterActivity, R.string.privacy))
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.black24,null)
                ds.isUnderlineText = false
            }
        }
        span.setSpan(privacySpan, result.length - 4, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        val checkBoxSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Makes the same toggle as the box and the non-Chinese tip-text listener, so all
                // three keep one state.
                click_box_icon.isEnabled = !click_box_icon.isEnabled
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.gray8A,null)
                ds.isUnderlineText = false
            }
        }

        span.setSpan(checkBoxSpan, 0, result.length - 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tips_text.movementMethod = LinkMovementMethod.getInstance() //开始响应点击事件
        tips_text.highlightColor = 0 // 需要设置背景高亮为透明色，否则点击时会有默认背景色
        tips_text.text = span
    }

}
