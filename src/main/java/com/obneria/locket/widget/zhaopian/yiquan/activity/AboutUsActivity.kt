/*
 * Shows a static About screen in a white full-screen style. The app name and titles get the
 * extra-bold typeface, and the header reads its text through LanguageUtil. The back icon closes
 * the screen. The privacy and terms rows each start WebViewActivity with two extras: a "url" built
 * by Constant and a localized "title". No state is kept between clicks, and initData does nothing,
 * so all setup happens in initView.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixvovo.module.common.activity.WebViewActivity
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.constant.Constant
import com.obneria.locket.widget.zhaopian.yiquan.utils.TypefaceUtils

class AboutUsActivity : BaseActivity() {

    override fun setLayoutId() = R.layout.activity_about

    override fun setLayoutView(): View? = null

    override fun initView(savedInstanceState: Bundle?) {
        fullScreen(this, R.color.white)
        // All four text views receive their typeface from
        // TypefaceUtils.getExtraBoldTypeface(this), which is called once per view.
        findViewById<TextView>(R.id.app_name).typeface = TypefaceUtils.getExtraBoldTypeface(this)
        findViewById<TextView>(R.id.title_text1).typeface =
            TypefaceUtils.getExtraBoldTypeface(this)
        findViewById<TextView>(R.id.title_text2).typeface =
            TypefaceUtils.getExtraBoldTypeface(this)
        findViewById<TextView>(R.id.title_text).typeface = TypefaceUtils.getExtraBoldTypeface(this)
        // The header is the shared title_text view. Its text comes from LanguageUtil.getString
        // with this activity as context, not straight from the resources.
        findViewById<TextView>(R.id.title_text).text =
            LanguageUtil.getString(this, R.string.about_us)
        findViewById<ImageView>(R.id.back_icon).setOnClickListener {
            finish()
        }
        findViewById<ConstraintLayout>(R.id.privacy_con).setOnClickListener {
            // The URL and title are worked out on each click, so the values match the context at
            // the moment the row is tapped. The extra keys "url" and "title" are string literals,
            // so the receiving screen must read exactly these names.
            startActivity(
                Intent(
                    this@AboutUsActivity,
                    WebViewActivity::class.java
                )
                    .putExtra("url", Constant.getPrivacy_Agreement(this@AboutUsActivity))
                    .putExtra("title", LanguageUtil.getString(this, R.string.privacy))
            )
        }
        // Works like the privacy row, but uses the user-agreement URL and the terms-of-service
        // title.
        findViewById<ConstraintLayout>(R.id.ser_but).setOnClickListener {
            startActivity(
                Intent(
                    this@AboutUsActivity,
                    WebViewActivity::class.java
                )
                    .putExtra("url", Constant.getUser_Agreement(this@AboutUsActivity))
                    .putExtra("title", LanguageUtil.getString(this, R.string.terms_service))
            )
        }
    }

    override fun initData() {
    }
}
