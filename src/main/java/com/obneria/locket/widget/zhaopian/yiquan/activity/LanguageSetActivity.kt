/*
 * Shows a full-screen list of languages from LanguageUtil.getLanguagesList in a BRV RecyclerView,
 * where each row shows a language title and a check icon that follows the bean's isCheck flag.
 * Tapping a row toggles its checked state through setChecked. The onChecked handler then writes
 * that state back onto the bean. After the toggle, the click handler passes the bean's locale,
 * lang and row position to LanguageUtil.changeLanguage.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.utils.languagebean.LanguageBean
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.utils.TypefaceUtils

class LanguageSetActivity : BaseActivity() {
    override fun setLayoutId(): Int? {
        return R.layout.activity_language_set
    }

    override fun setLayoutView(): View? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        fullScreen(this, R.color.white)
        val titleText = findViewById<TextView>(R.id.title_text)
        titleText.typeface = TypefaceUtils.getExtraBoldTypeface(this)
        titleText.text = LanguageUtil.getString(this, R.string.change_language);
        val languageRec = findViewById<RecyclerView>(R.id.language_rec)
        // setModels runs on the adapter returned by setup, so the bind, click and checked handlers
        // are all registered before any row is bound.
        languageRec.linear().setup {
            addType<LanguageBean>(R.layout.language_item)
            onBind {
                var languageBean: LanguageBean = getModel()
                var langName = findView<TextView>(R.id.tv_hindi)
                langName.typeface = TypefaceUtils.getBoldTypeface(this@LanguageSetActivity)
                langName.text = languageBean.languageTitle
                var checkIcon=findView<ImageView>(R.id.isClick)

                // Visibility is set in both branches on every bind because rows are recycled, and
                // a reused row must not keep the previous row's icon state.
                if (languageBean.isCheck){
                    checkIcon.visibility=View.VISIBLE
                }else{
                    checkIcon.visibility=View.GONE
                }
            }
            onClick(R.id.layout_hindi) {
                var languageBean: LanguageBean = getModel()
                // setChecked flips this row's state, which triggers the onChecked block below to
                // store it on the bean. changeLanguage is called only after that toggle.
                setChecked(modelPosition, !languageBean.isCheck)
                LanguageUtil.changeLanguage(
                    languageBean.locale, this@LanguageSetActivity,
                    languageBean.lang, modelPosition
                )
            }

            onChecked { position, isChecked, allChecked ->
                var bean = getModel<LanguageBean>(position)
                // The flag is stored on the model itself, and notifyChange is called after
                // updating it, so later binds of this position read the new value.
                bean.isCheck = isChecked
                bean.notifyChange()
            }
        }.setModels(LanguageUtil.getLanguagesList(this))
        var back = findViewById<ImageView>(R.id.back_icon)
        // The back icon only finishes this screen and does not change the language.
        back.setOnClickListener({ view -> finish() })
    }

    override fun initData() {

    }


}
