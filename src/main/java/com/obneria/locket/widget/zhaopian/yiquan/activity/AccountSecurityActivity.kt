/*
 * Shows the account-security page in a white full-screen style. The shared header view gets its
 * localized title and extra-bold typeface, and the back icon finishes the activity. There is no
 * other content or data loading, so initData stays empty.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.utils.TypefaceUtils

class AccountSecurityActivity : BaseActivity() {

    override fun setLayoutId() = R.layout.activity_account_security

    override fun setLayoutView(): View? = null

    override fun initView(savedInstanceState: Bundle?) {
        fullScreen(this, R.color.white)
        // Text and typeface are both set on the same title_text header. The text comes from
        // LanguageUtil with this activity as context.
        findViewById<TextView>(R.id.title_text).text =
            LanguageUtil.getString(this, R.string.account_security)
        findViewById<TextView>(R.id.title_text).typeface =
            TypefaceUtils.getExtraBoldTypeface(this)
        // Pressing the back icon only finishes this activity and returns no result.
        findViewById<ImageView>(R.id.back_icon).setOnClickListener {
            finish()
        }
    }


    override fun initData() {
    }
}
