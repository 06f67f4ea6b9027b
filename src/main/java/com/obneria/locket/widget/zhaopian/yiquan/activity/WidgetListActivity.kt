/*
 * Shows the component groups fetched from the server. When it is launched with a non-zero
 * "widgetID" extra, a tap binds the chosen group to that widget. initView wires the back icon, the
 * StateLayout and the RecyclerView adapter. initData posts to "/api/component/list", fills the
 * list and switches the StateLayout to content or empty. A tap in widget mode writes a WidgetsBean
 * under the widget ID into the map saved as "widget_key", posts a sticky MessageEvent, then opens
 * MainActivity and finishes.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.statelayout.StateLayout
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.bean.MessageEvent
import com.ixvovo.module.common.bean.WidgetsBean
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.ToastUtils
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.ComponentListBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus

class WidgetListActivity : BaseActivity() {
    /**
     * Assigned only inside a successful response, so reading it before the request returns throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listBeans: ArrayList<ComponentListBean.ListBean>
    override fun setLayoutId(): Int? {
        return R.layout.activity_widget_list
    }

    override fun setLayoutView(): View? {
        return null
    }


    override fun initView(savedInstanceState: Bundle?) {
        fullScreen(this,R.color.black)
        var iv_back: ImageView = findViewById<ImageView>(R.id.iv_back)
        // Back is handled the same way as onBackPressed: MainActivity is reopened only in widget
        // mode, and the screen always closes.
        iv_back.setOnClickListener {
            // A non-zero widgetID means the screen was opened to configure a widget
            intent.getIntExtra("widgetID", 0).let {
                if (it != 0) {
                    startActivity(
                        Intent(
                            this@WidgetListActivity,
                            MainActivity::class.java
                        )
                    )
                }
            }
            finish()
        }

        findViewById<StateLayout>(R.id.parent_state).also {
            setHaveStateLayout(true)
            parentState = it
        }

        findViewById<RecyclerView>(R.id.group_rec).linear().setup {
            addType<ComponentListBean.ListBean>(R.layout.widget_list_item)
            onBind {
                // The image cycles through three mipmaps by position: 0 gives group3, 1 gives
                // group1, 2 gives group2, and 3 starts the cycle again with group3.
                Glide.with(this@WidgetListActivity)
                    .load(
                        if (modelPosition % 3 == 1) {
                            R.mipmap.group1
                        } else if (modelPosition % 3 == 2) {
                            R.mipmap.group2
                        } else {
                            R.mipmap.group3

                        }
                    ).into(findView(R.id.image))
                findView<TextView>(R.id.component_name).text = getModel<ComponentListBean.ListBean>().group_name
            }

            // When widgetID is 0 the tap does nothing, so outside widget mode this list is
            // view-only.
            onClick(R.id.parent_layout){

                // Bind the chosen group to the widget being configured
                intent.getIntExtra("widgetID", 0).let {
                    if (it!= 0) {
                        // The whole map is read, changed and written back, so an earlier entry
                        // under the same widget ID is overwritten and each widget keeps one group.
                        var data = ShareUtils.getHashMapData(context,"widget_key")
                        data.put(intent.getIntExtra("widgetID", 0),WidgetsBean(getModel<ComponentListBean.ListBean>().id.toString(),getModel<ComponentListBean.ListBean>().group_friend_list_id))
                        ShareUtils.putHashMapData(
                            this@WidgetListActivity,
                            "widget_key",
                            data
                        )

                        // Posted sticky, so a subscriber that registers after this point still
                        // receives the event.
                        EventBus.getDefault().postSticky(MessageEvent())
                        startActivity(
                            Intent(
                                this@WidgetListActivity,
                                MainActivity::class.java
                            )
                        )
                        finish()
                    }
                }

            }

        }




    }

    /**
     * Same rule as the back icon: MainActivity is reopened only when the screen was launched for a
     * widget.
     */
    override fun onBackPressed() {
        intent.getIntExtra("widgetID", 0).let {
            if (it != 0) {
                startActivity(
                    Intent(
                        this@WidgetListActivity,
                        MainActivity::class.java
                    )
                )
            }
        }
        finish()

    }

    override fun initData() {
        // The safe call means that if createCoroutine returns null, no request starts and the list
        // stays unset.
        CoroutineFactory.createCoroutine(
            "POST",
            "/api/component/list",
            null,
            object : NetCallBack<DataBean<ComponentListBean>> {
                override fun onSuccess(t: DataBean<ComponentListBean>?) {
                    ((t != null) && (t.code == 200))
                        .let {
                            if (it) {
                               // A null list becomes an empty ArrayList. Otherwise the cast
                               // expects the parsed list to already be an ArrayList.
                               listBeans = (t!!.data?.list ?: ArrayList()) as ArrayList<ComponentListBean.ListBean>
                               findViewById<RecyclerView>(R.id.group_rec).models = listBeans

                                // A null list and a list with zero groups both show the empty
                                // view. Any non-empty list shows the content.
                                if ((t.data?.list!=null) && t.data?.list!!.isNotEmpty()){
                                    findViewById<StateLayout>(R.id.parent_state).showContent()
                                }else{
                                    findViewById<StateLayout>(R.id.parent_state).showEmpty()
                                }

                            } else {

                                // This branch also runs when t is null, and the toast then
                                // receives a null message.
                                ToastUtils.showToast(t?.msg)
                            }
                        }
                }

                override fun onError(errMsg: String?) {
                    ToastUtils.showToast(errMsg)
                }

                // The raw JSON is ignored. Only the parsed response in onSuccess is used.
                override fun onData(jsonStr: String?) {

                }

            })?.start()
    }


}
