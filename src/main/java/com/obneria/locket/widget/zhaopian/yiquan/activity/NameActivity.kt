/*
 * Collects a last and a first name, keeps the next button's selected state in step with whether
 * both fields hold text, and on a tap of that button sends both names as a POST to the user-name
 * update endpoint. The request runs as a job from CoroutineFactory. Its reply goes to
 * UpdateNameCallback, which holds this activity so it can read the fields and move on. Every
 * handler looks up its views by id each time it runs.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.ToastUtils
import com.obneria.locket.widget.zhaopian.yiquan.R

class NameActivity : BaseActivity() {
    override fun setLayoutId(): Int? {
        return R.layout.activity_name
    }

    override fun setLayoutView(): View? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        fullScreen(this,R.color.white)

        findViewById<ImageView>(R.id.back_icon).setOnClickListener {
            finish()
        }

        // Starts unselected; the two watchers below recompute it after every edit to either field.
        findViewById<ImageView>(R.id.next_but).isSelected = false

        findViewById<EditText>(R.id.last_name_edit).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Both watchers run the same check, so editing either field updates the button: last
            // "Li" with first "" gives false, then typing "A" into first gives true.
            override fun afterTextChanged(s: Editable?) {
                findViewById<ImageView>(R.id.next_but).isSelected =
                    findViewById<EditText>(R.id.last_name_edit).text.toString().isNotEmpty() && findViewById<EditText>(
                        R.id.first_name_edit
                    ).text.toString().isNotEmpty()
            }

        })

        findViewById<EditText>(R.id.first_name_edit).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                findViewById<ImageView>(R.id.next_but).isSelected =
                    findViewById<EditText>(R.id.last_name_edit).text.toString().isNotEmpty() && findViewById<EditText>(
                        R.id.first_name_edit
                    ).text.toString().isNotEmpty()
            }

        })


        // The selected state is only visual, so a tap still arrives with an empty field. Both
        // fields are checked again here, last name first, and the tap ends with a toast at the
        // first empty one.
        findViewById<ImageView>(R.id.next_but).setOnClickListener {
            if (findViewById<EditText>(R.id.last_name_edit).text.toString().isEmpty()){
                ToastUtils.showToast("请输入Last name")
                return@setOnClickListener
            }

            if (findViewById<EditText>(R.id.first_name_edit).text.toString().isEmpty()){
                ToastUtils.showToast("请输入First name")
                return@setOnClickListener
            }

            // Text is sent as typed, without trimming, so a name made only of spaces counts as
            // non-empty.
            val map = HashMap<String, String>()

            map["last_name"] = findViewById<EditText>(R.id.last_name_edit).text.toString()
            map["first_name"] = findViewById<EditText>(R.id.first_name_edit).text.toString()

            val job = CoroutineFactory.createCoroutine(
                "POST",  "/api/user/update_user_name",
                map, UpdateNameCallback(this))

            // The safe call skips starting when createCoroutine returns null.
            job?.start()

        }
    }

    override fun initData() {
    }

}
