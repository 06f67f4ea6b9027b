/*
 * Collects a feedback message, a contact string and optional pictures, then posts them to
 * "/api/feed/add". initData builds a three-column grid from picList, which starts with one
 * add-picture placeholder (type 0), and registerIntent puts each picked image (type 1) in front of
 * it. submit checks both fields, disables the button and shows progressPop. It uploads every
 * picture after getOssToken answers and collects the returned URLs in strlist. sendToService runs
 * once per submit, when strlist holds one URL per picture, or right away when there are none.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.StringUtil
import com.ixvovo.module.common.utils.ToastUtils
import com.ixvovo.module.common.utils.UriUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.ImageBean
import com.obneria.locket.widget.zhaopian.yiquan.pop.ProgressPopwindow
import com.obneria.locket.widget.zhaopian.yiquan.utils.FirebaseStorageUtil
import com.obneria.locket.widget.zhaopian.yiquan.utils.TypefaceUtils
import java.io.File
import kotlinx.coroutines.launch

class ContractUsActivity : BaseActivity() {



    /**
     * Grid models: type 0 is the add-picture placeholder, type 1 a picked image; submit sends only
     * type 1 entries.
     */
    lateinit var picList: ArrayList<ImageBean>

    private lateinit var progressPop: ProgressPopwindow
    override fun setLayoutId(): Int? {
        // Pan mode moves the window rather than resizing it when the keyboard opens over the two
        // text fields.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return R.layout.activity_contract_us
    }

    override fun initView(savedInstanceState: Bundle?) {
        fullScreen(this, R.color.transparent)
        progressPop =
            ProgressPopwindow(this)
        progressPop.setTip("upload...")
        findViewById<TextView>(R.id.title_text).typeface =
            TypefaceUtils.getExtraBoldTypeface(this)
        findViewById<TextView>(R.id.title_text).text = LanguageUtil.getString(this, R.string.contact_us)
        findViewById<EditText>(R.id.edit_contact).typeface =
            TypefaceUtils.getBoldTypeface(this)
        findViewById<EditText>(R.id.edit_message).typeface =
            TypefaceUtils.getBoldTypeface(this)
        findViewById<EditText>(R.id.edit_contact).setHint(LanguageUtil.getString(this, R.string.mail) + "/" + LanguageUtil.getString(this, R.string.phone_num))
        findViewById<AppCompatButton>(R.id.btn_submit).setOnClickListener {

            submit()
        }

        findViewById<ImageView>(R.id.back_icon).setOnClickListener {

            finish()
        }
    }

    override fun initData() {
        picList = ArrayList()
        // The placeholder's uri is only filler: onBind never loads an image for the add-picture
        // layout.
        val uri: Uri? = Uri.parse("")
        picList.add(ImageBean( 0, uri!!))
        findViewById<RecyclerView>(R.id.pic_list).grid(3).setup {
            addType<ImageBean> {
                // The model's type picks the item layout, and onBind and the click handlers depend
                // on that layout.
                if (type == 0) {
                    R.layout.add_pic_list_item
                } else {
                    R.layout.feed_back_list_item
                }
            }
            onBind {
                if (itemViewType == R.layout.feed_back_list_item) {


                    Glide.with(this@ContractUsActivity)
                        .load(getModel<ImageBean>().uri)
                        .into(findView(R.id.image))
                }
            }

            onClick(R.id.add_pic) {
                // The picked image arrives in the registerIntent callback, not here.
                registerIntent.launch("image/*")
            }

            onClick(R.id.image_delete) {
                // Removing from picList also takes the picture out of the next submit.
                picList.remove(getModel<ImageBean>())
                notifyDataSetChanged()
            }

        }.models = picList
    }
    private fun submit() {
        if (findViewById<EditText>(R.id.edit_message).text.isEmpty()) {
            ToastUtils.showToast(R.string.complete_description)
            return
        }
        if (findViewById<EditText>(R.id.edit_contact).text.isEmpty()) {
            ToastUtils.showToast(R.string.fill_contact)
            return
        }
        // Disabling the button stops a second submit while uploads run; onFail and onError enable
        // it again.
        findViewById<AppCompatButton>(R.id.btn_submit).isEnabled = false
        progressPop.showAtLocation(findViewById<ConstraintLayout>(R.id.main_view), Gravity.CENTER, 0, 0)
        // the picked pictures, without the "add picture" placeholder, which stays in the grid
        val pics = picList.filter { it.type == 1 }
        // URLs of an earlier, failed submit are not sent again.
        strlist.clear()
        if (pics.size > 0) {
            // Uploads start only inside the token callback, so each picture is uploaded after
            // getOssToken has answered.
            FirebaseStorageUtil.getInstance()
                .getOssToken {

                    pics.forEach {
                        FirebaseStorageUtil.getInstance()
                            .uploadToOssStorage(
                                File(UriUtils.getFileAbsolutePath(this@ContractUsActivity, it.uri)),
                                object : FirebaseStorageUtil.successListener {
                                    override fun onSuccess(url: String?) {
                                        strlist.add(url!!)
                                        // send once every picture has been uploaded
                                        if (pics.size == strlist.size) {
                                            sendToService()
                                        }
                                    }

                                    override fun onProgress(progress: Double) {


                                    }
                                    // lifecycleScope runs on the main thread, so the popup and
                                    // button are changed from the UI thread even if the upload
                                    // callback is not.
                                    override fun onFail() {
                                        lifecycleScope.launch {
                                            progressPop.dismiss()
                                            findViewById<AppCompatButton>(R.id.btn_submit).isEnabled = true
                                        }
                                    }

                                })
                    }
                }
        } else {

            sendToService()
        }
    }

    fun sendToService() {

        val bundle = Bundle()
        // The analytics event is logged before the request, so it is recorded whatever the server
        // answers.
        bundle.putString("UserId",ShareUtils.getUser(this).uid.toString())
        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.ContactCustomerService, bundle)

        // Two URLs give "a,b," here, which StringUtil.clipStr then turns into the stored value.
        var url = ""
        strlist.forEach {

            url += "$it,"
        }
        val map = HashMap<String, String>()
        map["content"] = findViewById<EditText>(R.id.edit_message).text.toString()
        map["url"] = StringUtil.clipStr(url)
        map["email"] = findViewById<EditText>(R.id.edit_contact).text.toString()
        // CoroutineFactory may return null, and then nothing is sent and the popup stays open.
        val coroutine = CoroutineFactory.createCoroutine("POST", "/api/feed/add", map, object : NetCallBack<DataBean<Any?>> {
            override fun onSuccess(t: DataBean<Any?>?) {

                // Only code 200 closes the screen. Any other result leaves it open for another try.
                if (t != null && t.code == 200) {
                    // Re-enabling here has no visible effect, because finish follows.
                    findViewById<AppCompatButton>(R.id.btn_submit).isEnabled = true
                    progressPop.dismiss()
                    ToastUtils.showToast(t.msg)
                    finish()
                } else {
                    progressPop.dismiss()
                    ToastUtils.showToast(t?.msg)
                }
            }

            // A network error keeps the form contents so the user can submit again.
            override fun onError(msg: String?) {
                progressPop.dismiss()
                findViewById<AppCompatButton>(R.id.btn_submit).isEnabled = true
            }

            // onData only re-enables the button; closing the popup and finishing are left to
            // onSuccess and onError.
            override fun onData(s: String?) {

                findViewById<AppCompatButton>(R.id.btn_submit).isEnabled = true
            }
        })
        coroutine?.start()
    }

    /**
     * Upload callbacks fill this list and sendToService reads it; submit clears it first, so the
     * count check at each onSuccess starts from zero.
     */
    val strlist = ArrayList<String>()

    /**
     * The launcher is a field so it is registered during construction, before the activity starts,
     * as the Activity Result API requires.
     */
    val registerIntent = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // A cancelled picker returns null and leaves the list unchanged.
        it?.let {
            // The placeholder counts toward the limit of 6 entries, so while it is present at most
            // five pictures can be added; beyond that a pick is dropped without notice.
            if (picList.size < 6) {
                // Inserting at index 0 keeps the add-picture placeholder last.
                picList.add(0, ImageBean( 1, it))
            }
            // The grid is refreshed even when the limit dropped the pick.
            findViewById<RecyclerView>(R.id.pic_list).setModels(picList)
        }
    }
    override fun setLayoutView(): View? {
        return null
    }
}
