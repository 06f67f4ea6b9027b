/*
 * Shows the user's custom widget groups from the server and lets them create, edit or delete a
 * group, logging each action to analytics. initView builds the list with group rows plus a footer
 * that opens a guide, and wires the create button and the row tap and swipe handlers. initData
 * loads the list. addComponent, upDateComponent and deleteComponent each set isEvent, log an
 * action, post a request, and on code 200 call initData again so the list reloads. Adding also
 * registers a local widget through WidgetsUtil and, like deleting, posts a sticky
 * RefreshUserEvent.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.statelayout.StateLayout
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.bean.RefreshUserEvent
import com.ixvovo.module.common.bean.WidgetsBean
import com.ixvovo.module.common.dialog.PublicDialog
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.ixvovo.module.common.utils.ToastUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.ixvovo.module.common.view.swipe.SwipeAction
import com.ixvovo.module.common.view.swipe.SwipeMenuListener
import com.ixvovo.module.common.view.swipe.SwipeToActionLayout
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.ComponentListBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.MyFriendsBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.SuccessBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.WidgetsButtonBean
import com.obneria.locket.widget.zhaopian.yiquan.pop.CreateWidgetPop
import com.obneria.locket.widget.zhaopian.yiquan.utils.WidgetsUtil

import org.greenrobot.eventbus.EventBus

class WidgetsActivity : BaseActivity() {
    /**
     * Assigned only when initData succeeds, so reading it earlier throws. deleteComponent is the
     * only other reader, and it is reached from a row, which exists only after a load.
     */
    lateinit var listBeans: ArrayList<ComponentListBean.ListBean>
    // set once a widget was added, edited or deleted; suppresses the "Out" event on finish
    var isEvent: Boolean = false

    override fun setLayoutId(): Int? {
        return R.layout.activity_widgets
    }

    /**
     * super.finish runs first. The "Out" event is logged only if no add, edit or delete was
     * attempted during this visit, whether the user left through the back image or another finish
     * call.
     */
    override fun finish() {
        super.finish()
        if (!isEvent){
            val bundle = Bundle()
            bundle.putString("Action","Out")
            FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.AddUserDefinedWidget,bundle)
        }
    }

    override fun setLayoutView(): View? {
        return null
    }

    /**
     * Logs "Enter" on every creation, then wires the views. The list stays empty until initData
     * fills it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val bundle = Bundle()
        bundle.putString("Action","Enter")
        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.AddUserDefinedWidget,bundle)
        setHaveStateLayout(true)
        parentState = findViewById<StateLayout>(R.id.parent_state)
        fullScreen(this,R.color.white)
        findViewById<ImageView>(R.id.big_back).setOnClickListener {
            finish()
        }
        // Rows and footer are told apart by their layout ids, so onBind switches on itemViewType.
        // Group models are ComponentListBean.ListBean, and the single WidgetsButtonBean is added
        // as a footer below.
        findViewById<RecyclerView>(R.id.widgets_rec).linear().setup {
            addType<ComponentListBean.ListBean> {  R.layout.widget_item }
            addType<WidgetsButtonBean> {R.layout.widget_buttom_item  }
            onBind {
                when(itemViewType){
                    R.layout.widget_buttom_item ->{
                        // The footer opens GuideActivity with a title flag, a string resource id
                        // as the title and a "group" extra.
                        findView<ConstraintLayout>(R.id.parent_layout).setOnClickListener {
                            startActivity(
                                Intent(
                                    this@WidgetsActivity,
                                    GuideActivity::class.java
                                ).putExtra("isTitle",true)
                                    .putExtra("title",R.string.how_to_add_to_screen)
                                    .putExtra("group","group")
                            )
                        }
                    }
                    R.layout.widget_item ->{
                        // Picks the artwork by row position modulo 3. Positions 0, 1, 2, 3 get
                        // group3, group1, group2, group3, so three images repeat down the list.
                        Glide.with(this@WidgetsActivity).load(if (modelPosition%3==1)
                            R.mipmap.group1 else if ( modelPosition%3==2)
                            R.mipmap.group2 else R.mipmap.group3).into(
                            findView<ImageView>(R.id.image)
                        )
                        findView<TextView>(R.id.component_name).text = getModel<ComponentListBean.ListBean>().group_name
                        // Only the delete action is handled. Opening, closing and full-open
                        // callbacks are left empty.
                        findView<SwipeToActionLayout>(R.id.parent_layout).setMenuListener(object : SwipeMenuListener {
                            override fun onActionClicked(view: View, action: SwipeAction) {
                                if (action.actionId == R.id.delete){
                                    // The callback gets true only when the user confirms.
                                    // Cancelling makes no request.
                                    PublicDialog.publicDialogVoid(this@WidgetsActivity,"Tips",LanguageUtil.getString(this@WidgetsActivity,R.string.delete_edit),
                                        LanguageUtil.getString(this@WidgetsActivity,R.string.cancel),
                                        LanguageUtil.getString(this@WidgetsActivity,R.string.confirm)) {
                                        if(it){
                                            val data = HashMap<String, String>()
                                            // The model and modelPosition are read when the user
                                            // confirms and passed on, so the success handler can
                                            // remove that exact row without searching.
                                            data["component_id"] = getModel<ComponentListBean.ListBean>().id.toString()
                                            deleteComponent(
                                                data,
                                                getModel<ComponentListBean.ListBean>(),
                                                modelPosition
                                            )
                                        }
                                    }
                                }
                            }

                            override fun onOpened(view: View) {

                            }

                            override fun onClosed(view: View) {

                            }

                            override fun onFullyOpened(view: View, quickAction: SwipeAction) {

                            }
                        })
                        // Tapping a row opens the same popup used for creation, pre-filled with
                        // this group's friends and name, so the user can edit it.
                        findView<ConstraintLayout>(R.id.parent).setOnClickListener {
                            val model = getModel<ComponentListBean.ListBean>()
                            // group_friend_list_id holds friend ids joined by commas. They are
                            // parsed to Ints here so the popup opens with those friends already
                            // selected.
                            // A widget left with no friends has none to select.
                            val split = model.group_friend_list_id?.split(",")
                            val list = arrayListOf<Int>()
                            // Empty pieces are dropped before toInt. An empty string splits to
                            // [""] and "3,5," to ["3","5",""], so those give an empty list and
                            // [3,5].
                            split?.filter { it.isNotEmpty() }?.forEach {
                                list.add(it.toInt())
                            }

                            CreateWidgetPop(this@WidgetsActivity,object :CreateWidgetPop.OnDoneClickListener{
                                override fun onDoneClickListener(
                                    clickModels: List<MyFriendsBean.ListBean>,
                                    component_name: String
                                ) {
                                    // The selected friends are reduced to their uids for the
                                    // request body.
                                    val list = arrayListOf<Any>()
                                    clickModels.forEach {
                                        list.add(it.uid)
                                    }
                                    val data = HashMap<String, String>()
                                    // Builds a comma list from List.toString. [12, 34] prints as
                                    // "[12, 34]", the brackets are cut off, and spaces removed
                                    // gives "12,34". No selection gives "" from "[]".
                                    data["friends_id"] = list.toString().substring(1,list.toString().length-1).replace(" ","")
                                    data["component_name"] = component_name
                                    // The id tells the server which group to update. The name
                                    // comes back from the popup, possibly unchanged.
                                    data["component_id"] = model.id.toString()

                                    upDateComponent(data)
                                }

                            },list,model.group_name).showPopupWindow()

                        }
                    }
                }
            }
        }
        // Added as a footer rather than a model, so reassigning models in initData leaves the
        // guide button below the rows.
        findViewById<RecyclerView>(R.id.widgets_rec).bindingAdapter.addFooter(WidgetsButtonBean())

        findViewById<LinearLayout>(R.id.create_widget).setOnClickListener {
            // Null preselection and null name open the popup blank for a new group.
            CreateWidgetPop(this,object :CreateWidgetPop.OnDoneClickListener{
                override fun onDoneClickListener(
                    clickModels: List<MyFriendsBean.ListBean>,
                    component_name: String
                ) {
                    val list = arrayListOf<Any>()
                    clickModels.forEach {
                        list.add(it.uid)
                    }
                    val data = HashMap<String, String>()
                    data["friends_id"] = list.toString().substring(1,list.toString().length-1).replace(" ","")
                    data["component_name"] = component_name

                    // The same comma string is passed again as groupUid so the locally stored
                    // widget keeps the friend list of the new group.
                    addComponent(data,list.toString().substring(1,list.toString().length-1).replace(" ",""))
                }

            },null,null).showPopupWindow()
        }

    }

    /**
     * A POST with no body. On code 200 the models are replaced wholesale and rec_state switches to
     * content. Any other code or a network error only shows a toast, leaving the previous list and
     * state.
     */
    override fun initData() {
        CoroutineFactory.createCoroutine(
            "POST",
            "/api/component/list",
            null,
            object : NetCallBack<DataBean<ComponentListBean>> {
                override fun onSuccess(data: DataBean<ComponentListBean>?) {
                    if (data?.code == 200) {
                        // A missing list becomes an empty ArrayList, so the screen shows no rows
                        // instead of failing.
                        listBeans = (data.data?.list ?: ArrayList()) as ArrayList<ComponentListBean.ListBean>
                        findViewById<RecyclerView>(R.id.widgets_rec).models = listBeans
                        findViewById<StateLayout>(R.id.rec_state).showContent()
                    }else{
                        ToastUtils.showToast(data?.msg)
                    }
                }

                override fun onError(error: String?) {
                    ToastUtils.showToast(error)
                }

                override fun onData(data: String?) {
                }

            })?.start()
    }
    /**
     * isEvent and the "AddMoreWidget" log are set before the request, so a failed add still
     * suppresses the "Out" event in finish.
     */
    fun addComponent(map: HashMap<String,String>,groupUid:String){
        isEvent = true
        val bundle = Bundle()
        bundle.putString("Action","AddMoreWidget")
        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.AddUserDefinedWidget,bundle)
        CoroutineFactory.createCoroutine(
            "POST",
            "/api/component/add_small_component",
            map,
            object : NetCallBack<DataBean<SuccessBean>> {
                override fun onSuccess(data: DataBean<SuccessBean>?) {
                    if (data?.code == 200) {
                        ToastUtils.showToast(data.msg)
                        // The local widget is keyed by the id the server returns for the new group
                        // and stores its comma list of friend uids.
                        WidgetsUtil.addWidget(WidgetsBean(data.data?.id.toString(), groupUid), this@WidgetsActivity)
                        // Reloads the whole list to show the new group. The sticky post lets
                        // subscribers that register later still receive the refresh.
                        initData()
                        EventBus.getDefault().postSticky(RefreshUserEvent())
                    }else{
                        ToastUtils.showToast(data?.msg)
                    }
                }

                override fun onError(error: String?) {
                    ToastUtils.showToast(error)
                }

                override fun onData(data: String?) {
                }

            })?.start()
    }

    /**
     * Unlike add and delete, a successful edit only reloads this list and posts no
     * RefreshUserEvent.
     */
    fun upDateComponent(map: HashMap<String,String>){
        isEvent = true
        val bundle = Bundle()
        bundle.putString("Action","EditWidget")
        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.AddUserDefinedWidget,bundle)
        CoroutineFactory.createCoroutine(
            "POST",
            "/api/component/update",
            map,
            object : NetCallBack<DataBean<Any>> {
                override fun onSuccess(data: DataBean<Any>?) {
                    if (data?.code == 200) {
                        ToastUtils.showToast(data.msg)
                        initData()
                    }else{
                        ToastUtils.showToast(data?.msg)
                    }
                }

                override fun onError(error: String?) {
                    ToastUtils.showToast(error)
                }

                override fun onData(data: String?) {
                }

            })?.start()
    }
    /**
     * The request uses only map. removeModel and removePosition are kept for updating the list
     * locally once the server confirms.
     */
    fun deleteComponent(map: HashMap<String,String>,removeModel:ComponentListBean.ListBean,removePosition:Int){
        isEvent = true
        val bundle = Bundle()
        bundle.putString("Action","DeleteWidget")
        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.AddUserDefinedWidget,bundle)
        CoroutineFactory.createCoroutine(
            "POST",
            "/api/component/delete",
            map,
            object : NetCallBack<DataBean<Any>> {
                override fun onSuccess(data: DataBean<Any>?) {
                    if (data?.code == 200) {
                        ToastUtils.showToast(data.msg)
                        // The row is removed and animated out at once, then initData replaces the
                        // list with the server's copy, so the screen matches the server even if
                        // the local removal was off.
                        listBeans.remove(removeModel)
                        findViewById<RecyclerView>(R.id.widgets_rec).bindingAdapter.notifyItemRemoved(removePosition)
                        EventBus.getDefault().postSticky(RefreshUserEvent())
                        initData()
                    }else{
                        ToastUtils.showToast(data?.msg)
                    }
                }

                override fun onError(error: String?) {
                    ToastUtils.showToast(error)
                }

                override fun onData(data: String?) {
                }

            })?.start()
    }
}
