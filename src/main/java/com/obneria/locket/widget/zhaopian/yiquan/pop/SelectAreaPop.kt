/*
 * Lets the user pick a country from a scrolling list with a letter side bar. Each onViewCreated
 * reloads the full country list for the current language and copies it into the list backing
 * CAdapter. It also wires the side bar to jump the list to a letter. The adapter's item callback
 * only dismisses the popup, and the popup fades in and out.
 */
package com.obneria.locket.widget.zhaopian.yiquan.pop

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvovo.module.common.adapter.CAdapter
import com.ixvovo.module.common.bean.CountryBean
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.ixvovo.module.common.view.MyContentLinearLayoutManager
import com.ixvovo.module.common.view.SideBar
import com.obneria.locket.widget.zhaopian.yiquan.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class SelectAreaPop(context: Context?) : BasePopupWindow(context) {
    var context: Context? = context
    /**
     * Backs the adapter and holds the same items as allCountries.
     */
    private val selectedCountries: ArrayList<CountryBean> = ArrayList()
    private val allCountries: ArrayList<CountryBean> = ArrayList()

    init {
        setContentView(createPopupById(R.layout.area_pop))
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val rec = findViewById<RecyclerView>(R.id.create_rec)
        val side_bar = findViewById<SideBar>(R.id.area_code_letter_side)
        val tv_letter = findViewById<TextView>(R.id.area_code_letter)
        findViewById<ImageView>(R.id.backs).setOnClickListener {
            dismiss()
        }

        // Clearing first keeps a repeated onViewCreated from adding the countries twice.
        allCountries.clear()
        selectedCountries.clear()

        // The constructor accepts a null context, but this line needs a non-null one.
        allCountries.addAll(CountryBean.getAll(context, LanguageUtil.getLANGUAGE(context!!)))
        selectedCountries.addAll(allCountries)

        val adapter = CAdapter(selectedCountries, getContext()) {
            dismiss()
        }
        var manager = MyContentLinearLayoutManager(context)
        rec.layoutManager = manager
        rec.adapter = adapter
        // Passing the current size as the position puts "#" after every existing index entry.
        side_bar.addIndex("#", side_bar.indexes.size)
        side_bar.setOnLetterChangeListener(object : SideBar.OnLetterChangeListener {
            override fun onReset() {
                tv_letter.visibility = View.GONE
            }

            override fun onLetterChange(letter: String?) {
                tv_letter.visibility = View.VISIBLE
                tv_letter.text = letter
                // A result of -1 means there is no row for that letter; the letter is still shown
                // but the list does not move.
                val i = adapter.getLetterPosition(letter)
                if (i != -1) {
                    // Offset 0 puts the first row for the letter at the top edge of the list.
                    manager.scrollToPositionWithOffset(i, 0)
                }
            }
        })
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig())
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.OUT)
            .toDismiss()
    }
}
