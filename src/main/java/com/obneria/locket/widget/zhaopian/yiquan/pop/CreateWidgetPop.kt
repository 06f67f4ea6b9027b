/*
 * Shows a popup where the user names a widget and picks friends from a list fetched from the
 * server. When the view is created, it sets up a checkable RecyclerView, fills the name field with
 * groupName and requests the friend list. On success, friends whose uid is in clickList are
 * pre-checked, and the StateLayout switches to content or empty. Done checks that a name was typed
 * and at least one friend is checked, then passes both to OnDoneClickListener and dismisses.
 */
package com.obneria.locket.widget.zhaopian.yiquan.pop

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.statelayout.StateLayout
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.InternetUtils
import com.ixvovo.module.common.utils.MyGlide
import com.ixvovo.module.common.utils.ToastUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.MyFriendsBean

import java.util.ArrayList

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * clickList holds friend uids to pre-check once the list loads, and groupName is the initial text
 * of the name field.
 */
class CreateWidgetPop(context: Context?, var onDoneClickListener: OnDoneClickListener, var clickList: ArrayList<Int>?, var groupName: String?) : BasePopupWindow(context) {
    // Getter renamed so it does not clash with BasePopupWindow.getContext()
    @get:JvmName("getContext_2")
    var context: Context?
    lateinit var stateLayout: StateLayout
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val rec = findViewById<RecyclerView>(R.id.create_rec)
        val editText_componentName = findViewById<EditText>(R.id.component_edit)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        stateLayout = findViewById<StateLayout>(R.id.parent_state)
        // Connectivity is checked only here; the request at the end of this method is still sent,
        // and the retry button sends it again.
        if (!InternetUtils.internet(context)) {
            stateLayout.onError {
                val retry_but = findViewById<TextView>(R.id.retry_but)
                retry_but.setOnClickListener { getMyFriendList(rec) }
            }.showError()
        }
        rec.linear().setup {
            addType<MyFriendsBean.ListBean> { R.layout.create_widget_pop_item }
            onBind {
                val model = this.getModel<MyFriendsBean.ListBean>()
                val textView = findView<TextView>(R.id.textView)
                val friend_first_name = model.friend_first_name
                // Falls back to first_name when friend_first_name is empty.
                textView.text = if (friend_first_name.isNotEmpty()) model.friend_first_name else model.first_name
                MyGlide.setNormalImage(this@CreateWidgetPop.getContext(), model.avatar, findView<ImageView>(R.id.image_crop))
            }
            // The row and its checkbox toggle the same adapter checked state.
            onClick(R.id.item_parent) {
                val model = this.getModel<MyFriendsBean.ListBean>()
                setChecked(modelPosition, !model.isChecked)
            }
            onClick(R.id.checkBox2) {
                val model = this.getModel<MyFriendsBean.ListBean>()
                setChecked(modelPosition, !model.isChecked)
            }
            // Copies the adapter state into the model so the bound checkbox redraws; the done
            // button reads the adapter's checked models, not this flag.
            onChecked { position: Int, isChecked: Boolean, isAllChecked: Boolean ->
                val myFriendsBean = getModel<MyFriendsBean.ListBean>(position)
                myFriendsBean.isChecked = isChecked
                myFriendsBean.notifyChange()
            }
        }
        findViewById<TextView>(R.id.done_but).setOnClickListener {
            // The name is checked before the friends, so only one toast shows per tap.
            if (editText_componentName.text.toString().isEmpty()) {
                ToastUtils.showToast(LanguageUtil.getString(context, R.string.please_widget_name))
                return@setOnClickListener
            }
            if (rec.bindingAdapter.getCheckedModels<MyFriendsBean.ListBean>().isEmpty()) {
                ToastUtils.showToast(LanguageUtil.getString(context, R.string.please_select_friend))
                return@setOnClickListener
            }
            onDoneClickListener.onDoneClickListener(rec.bindingAdapter.getCheckedModels<MyFriendsBean.ListBean>(), editText_componentName.text.toString())
            dismiss()
        }
        editText_componentName.setText(groupName)
        getMyFriendList(rec)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig()).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()
    }

    /**
     * context has no initializer, so it must be assigned here.
     */
    init {
        this.context = context
        contentView = createPopupById(R.layout.create_widget_pop)
    }

    interface OnDoneClickListener {
        fun onDoneClickListener(clickModels: List<MyFriendsBean.ListBean>, component_name: String)
    }

    /**
     * The request is POSTed with null parameters and is started only if the factory returns a
     * non-null coroutine.
     */
    private fun getMyFriendList(rec: RecyclerView) {
        val postGetParam = CoroutineFactory.createCoroutine("POST", "/api/user/friends", null,
                object : NetCallBack<DataBean<MyFriendsBean>> {
                    override fun onSuccess(response: DataBean<MyFriendsBean>?) {
                        if (response != null && response.code == 200) {
                            val data = response.data
                            val list = data?.list
                            // The models are set before pre-checking, because setChecked works on
                            // adapter positions.
                            rec.setModels(list)
                            if (list != null && clickList != null) {
                                for (i in list.indices) {
                                    // For example, with clickList [5] and list uids [3, 5], only
                                    // position 1 is checked.
                                    if (clickList!!.contains(list[i].uid)) {
                                        rec.bindingAdapter.setChecked(i, true)
                                    }
                                }
                            }
                            // A null or empty list shows the empty state.
                            if (list != null && list.size > 0) {
                                stateLayout.showContent()
                            } else {
                                stateLayout.showEmpty()
                            }
                        } else {
                            // A non-200 code only toasts the server message and leaves the state
                            // layout as it was.
                            ToastUtils.showToast(response?.msg)
                        }
                    }

                    override fun onData(dataStr: String) {}
                    // Failures only toast; the layout keeps its current state, so the error view
                    // appears only through the offline check.
                    override fun onError(errorMsg: String?) { ToastUtils.showToast(errorMsg) }
                })
        if (postGetParam != null) {
            postGetParam.start()
        }
    }

}
