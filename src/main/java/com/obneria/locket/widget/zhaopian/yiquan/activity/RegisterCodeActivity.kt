/*
 * Checks a code the user types against the mobile number passed in the launching Intent's
 * "phoneNumber" extra, then signs the user in. The ok_but image's selected state follows whether
 * the code field has text. Its click handler checks for an empty field again before it posts code
 * and mobile to /api/user/check_msg_code. On a 200 response the returned fields are copied into a
 * User and saved through ShareUtils, settings are configured, and the user is sent to NameActivity
 * or MainActivity. Any other response shows the server message.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.ixvovo.module.common.base.AppManager
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.bean.User
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.ToastUtils
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.CodeBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.utils.SettingUtil
import com.umeng.analytics.MobclickAgent

class RegisterCodeActivity : BaseActivity() {

    override fun initData() {
    }

    override fun setLayoutView(): View? {
        return null
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_register_code
    }

    override fun initView(savedInstanceState: Bundle?) {
        fullScreen(this, R.color.white)
        findViewById<ImageView>(R.id.back_icon).setOnClickListener {
            finish()
        }
        // The button starts unselected because the field starts empty, and afterTextChanged below
        // keeps the two in step.
        findViewById<ImageView>(R.id.ok_but).isSelected = false
        findViewById<EditText>(R.id.code_edit).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // This reads the field by id rather than using the Editable argument, and both
                // hold the same text, so the button is selected exactly when at least one
                // character is present.
                val enableBut = findViewById<EditText>(R.id.code_edit).text.toString().isNotEmpty()
                findViewById<ImageView>(R.id.ok_but).isSelected = enableBut
            }
        })
        findViewById<ImageView>(R.id.ok_but).setOnClickListener {
            // The selected state is only visual and does not block clicks, so an empty code is
            // rejected here with a toast and no request is sent.
            if (findViewById<EditText>(R.id.code_edit).text.toString().isEmpty()){
                ToastUtils.showToast("请输入验证码")
                return@setOnClickListener
            }
            val data = HashMap<String, String>()
            data["code"] = findViewById<EditText>(R.id.code_edit).text.toString()
            data["mobile"] = intent.getStringExtra("phoneNumber").toString()
            // createCoroutine may return null, and in that case the safe call skips start and no
            // request runs.
            CoroutineFactory.createCoroutine("POST", "/api/user/check_msg_code", data,
                object : NetCallBack<DataBean<CodeBean>> {
                    override fun onSuccess(t: DataBean<CodeBean>?) {
                        // A null body, or any code other than 200, goes to the else branch, which
                        // only shows the message.
                        if (t!=null&&t.code==200){
                            val user = User()
                            user.uid = t.data?.uid
                            user.avatar = t.data?.avatar
                            user.first_name = t.data?.first_name
                            user.last_name = t.data?.last_name
                            user.phone = t.data?.phone
                            user.authorization = t.data?.authorization
                            user.component_number = t.data?.component_number
                            user.friend_number = t.data?.friend_number
                            user.unique_id = t.data?.unique_id
                            // The user is stored before SettingUtil runs and before navigation, so
                            // the session is saved by the time the next screen starts.
                            ShareUtils.putUser(this@RegisterCodeActivity, user)
                            SettingUtil.configSetting(this@RegisterCodeActivity)
                            val isFirst = t.data?.is_register == 0
                            // Example: is_register 0 with first_name "" opens NameActivity.
                            // is_register 0 with first_name null, or is_register 1, goes to
                            // MainActivity, because the null-safe comparison gives false.
                            if (isFirst&&t.data?.first_name?.isEmpty() == true){
                                startActivity(
                                    Intent(
                                        this@RegisterCodeActivity,
                                        NameActivity::class.java
                                    )
                                )
                                finish()
                            }else{
                                startActivity(
                                    Intent(
                                        this@RegisterCodeActivity,
                                        MainActivity::class.java
                                    )
                                )
                                // The NameActivity branch finishes only this screen. This branch
                                // instead asks AppManager to finish all tracked activities after
                                // MainActivity has been started.
                                AppManager.getAppManager().finishAllActivity()
                            }
                            // This runs on both routes, after navigation has been requested, and
                            // uses the uid just copied into the User.
                            MobclickAgent.onProfileSignIn(user.uid.toString())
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
}
