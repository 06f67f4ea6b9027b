/*
 * Lets the user choose who receives a capture, then navigates on with the choice. onCreateView
 * styles the screen, sets up three lists (saved groups, visible friends, address-book contacts)
 * and starts a friends-list request whose response fills those lists. Checking a group clears
 * every friend's check, and toggling a friend clears every group's check, so only one kind of
 * selection is normally live. Back and Done both run handleData, which turns the checked items
 * into id and name strings and navigates onward with them, the incoming uri and the content.
 */
package com.obneria.locket.widget.zhaopian.yiquan.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.ixvovo.module.common.utils.MyGlide
import com.ixvovo.module.common.utils.StringUtil
import com.ixvovo.module.common.utils.ToastUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.FriendsBean
import com.obneria.locket.widget.zhaopian.yiquan.databinding.FragmentSelectFriendBinding
import com.obneria.locket.widget.zhaopian.yiquan.utils.ResultQRUtil
import com.obneria.locket.widget.zhaopian.yiquan.utils.TypefaceUtils

class SelectFriendFragment: Fragment() {
    private var viewBinding: FragmentSelectFriendBinding? = null
    private val binding get() = viewBinding!!
    private val args: SelectFriendFragmentArgs by navArgs()
    /**
     * Lazy, so the NavController is only looked up from the activity's fragment_container host
     * when handleData first navigates.
     */
    private val navController by lazy { Navigation.findNavController(requireActivity(), R.id.fragment_container) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentSelectFriendBinding.inflate(inflater, container, false)

        initView()
        // The list adapters must be set up before initData, because the network callback assigns
        // bindingAdapter.models on these RecyclerViews.
        initRec()
        initData()

        val bundle = Bundle()
        // Records the screen entry; handleData logs a matching "Out" or "PickFriends" action on
        // leaving.
        bundle.putString("Action", "Enter")
        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PickFriends, bundle)

        return binding.root
    }

    private fun initRec() {
        binding.pastGroupList.linear().setup {
            addType<FriendsBean.FriendsGroupBean>(R.layout.past_group_item)
            onBind {
                val model = getModel<FriendsBean.FriendsGroupBean>()
                findView<TextView>(R.id.tv_content).text = model.group_name
                findView<TextView>(R.id.tv_content).typeface = TypefaceUtils.getBoldTypeface(requireContext())
            }
            // Groups toggle through setChecked so that the onChecked block below does the state
            // change and clears the friends.
            onClick(R.id.parent_view) {
                val model = getModel<FriendsBean.FriendsGroupBean>(modelPosition)
                setChecked(modelPosition, !model.isChecked)
            }
            onChecked { position, isChecked, _ ->
                val model = getModel<FriendsBean.FriendsGroupBean>(position)
                // 更新状态，并清除可见好友的选中
                model.isChecked = isChecked
                model.notifyChange()
                // models is null until the friends request succeeds with a non-empty list; the
                // cast assumes this list only ever holds FriendsListBean.
                if (binding.visibleFriendList.bindingAdapter.models != null) {
                    val list = binding.visibleFriendList.bindingAdapter.models as List<FriendsBean.FriendsListBean>
                    list.forEach {
                        it.isChecked = false
                        it.notifyChange()
                    }
                }
            }
        }

        binding.visibleFriendList.linear().setup {
            addType<FriendsBean.FriendsListBean>(R.layout.edit_friend_list_item)
            onBind {
                val model = getModel<FriendsBean.FriendsListBean>()

                MyGlide.setNormalImage(requireActivity(), model.avatar,
                    findView(R.id.head_image))
                // Shows friend_first_name, falling back to first_name when it is the empty string.
                findView<TextView>(R.id.name_text).text = if (model.friend_first_name == "") { model.first_name }else { model.friend_first_name }
            }
            onClick(R.id.parent_view) {
                val model = getModel<FriendsBean.FriendsListBean>(modelPosition)
                // Friends are toggled directly on the model rather than through setChecked, and
                // any group check is cleared so the two selections don't mix.
                model.isChecked = !model.isChecked
                model.notifyChange()
                if (binding.pastGroupList.bindingAdapter.models != null) {
                    val list = binding.pastGroupList.bindingAdapter.models as List<FriendsBean.FriendsGroupBean>
                    list.forEach {
                        it.isChecked = false
                        it.notifyChange()
                    }
                }
            }
        }

        binding.addressFriendList.linear().setup {
            addType<FriendsBean.AddressFriendsBean>(R.layout.address_book_item)
            onBind {
                val model = getModel<FriendsBean.AddressFriendsBean>()

                MyGlide.setNormalImage(requireActivity(), model.avatar,
                    findView(R.id.head_image))
                findView<TextView>(R.id.name_text).text = if (model.friend_first_name == "") { model.first_name }else { model.friend_first_name }
                findView<TextView>(R.id.phone_text).text = model.phone
                val addIcon = findView<ImageView>(R.id.add_icon)
                val endText = findView<TextView>(R.id.end_text)

                // is_register "1" means the contact already has an account, so the row offers Add;
                // any other value offers Invite instead.
                if ("1" == model.is_register) {
                    addIcon.visibility = View.VISIBLE
                    endText.text = getString(R.string.add)
                }else {
                    addIcon.visibility = View.GONE
                    endText.text = getString(R.string.invite)
                }

            }
            onClick(R.id.end_rel) {
                // getModel() without a position reads the model bound to the clicked row.
                val model = getModel<FriendsBean.AddressFriendsBean>()
                if ("1" == model.is_register) {
                    val bundle = Bundle()
                    bundle.putString("Action", "AddFriends")
                    FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PickFriends_Add, bundle)

                    // Sends the contact's uid and names to the add-friends request below.
                    addFriend(model.uid, model.first_name, model.last_name)
                }else {
                    val bundle = Bundle()
                    bundle.putString("Action", "SendMessage")
                    FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PickFriends_Add, bundle)

                    val intent = Intent()
                    // ACTION_SENDTO with an "smsto:" URI opens a messaging app addressed to the
                    // contact's phone, with a localized invite as the body.
                    intent.setAction(Intent.ACTION_SENDTO)
                    intent.setData(Uri.parse("smsto:" + model.phone))
                    intent.putExtra("sms_body", LanguageUtil.getString(requireContext(), R.string.add_you))
                    startActivity(intent)
                }
            }
        }
    }

    private fun initData() {
        val coroutine = CoroutineFactory.createCoroutine("POST", "/api/user/friends_list", null,
            object : NetCallBack<DataBean<FriendsBean>> {
            override fun onSuccess(data: DataBean<FriendsBean>?) {
                // Only code 200 fills the lists. Each section stays in its layout's default state
                // unless its list is non-empty, and each `!!` throws if the server omits that
                // list.
                if (data != null && data.code == 200) {
                    val friends = data.data
                    // 常用分组
                    if (friends.friends_group!!.size > 0) {
                        binding.layoutPastGroup.visibility = View.VISIBLE
                        binding.pastGroupList.bindingAdapter.models = friends.friends_group
                    }
                    // 可见好友
                    if (friends.friends_list!!.size > 0) {
                        binding.layoutVisibleFriend.visibility = View.VISIBLE
                        binding.visibleFriendList.bindingAdapter.models = friends.friends_list
                    }
                    // 通讯录好友
                    if (friends.address_friends!!.size > 0) {
                        binding.layoutAddressFriend.visibility = View.VISIBLE
                        binding.addressFriendList.bindingAdapter.models = friends.address_friends
                    }
                }else {
                    // A null body or any non-200 code shows the server message, if any, as a
                    // toast.
                    ToastUtils.showToast(data?.msg)
                }
            }
            override fun onError(error: String?) { ToastUtils.showToast(error) }
            override fun onData(data: String?) { }

        })
        // createCoroutine may return null, in which case no request is made.
        coroutine?.start()
    }

    private fun initView() {
        requireActivity().window.setStatusBarColor(resources.getColor(R.color.white))
        binding.tvTitle.typeface = TypefaceUtils.getExtraBoldTypeface(requireContext())
        binding.tvDone.typeface = TypefaceUtils.getBoldTypeface(requireContext())
        binding.tvPastGroup.typeface = TypefaceUtils.getExtraBoldTypeface(requireContext())
        binding.tvAddressBookFriend.typeface = TypefaceUtils.getExtraBoldTypeface(requireContext())
        binding.tvSelectVisibleFriends.typeface = TypefaceUtils.getExtraBoldTypeface(requireContext())

        // Back and Done both go through handleData, so leaving this screen always navigates
        // forward, possibly with an empty selection.
        binding.imageBack.setOnClickListener { handleData() }
        binding.tvDone.setOnClickListener { handleData() }
    }

    private fun handleData() {
        var friendIds = ""
        var friendsName = ""
        // A checked group wins over friends. If several groups are checked, the last one in list
        // order supplies the id and name.
        if (binding.pastGroupList.bindingAdapter.models != null) {
            val list = binding.pastGroupList.bindingAdapter.models as List<FriendsBean.FriendsGroupBean>
            list.forEach {
                if (it.isChecked) {
                    friendIds = it.group_friend_list_id
                    friendsName = it.group_name
                }
            }
        }
        // Falls back to individual friends only when no group supplied ids. For example, checked
        // uids "7" and "9" named Ann and Bo give friendIds "7,9," and friendsName "Ann,Bo,", with
        // the trailing commas kept.
        if (StringUtil.isEmpty(friendIds)) {
            if (binding.visibleFriendList.bindingAdapter.models != null) {
                val list = binding.visibleFriendList.bindingAdapter.models as List<FriendsBean.FriendsListBean>
                list.forEach {
                    if (it.isChecked) {
                        friendIds += it.uid + ","
                        friendsName += it.first_name + ","
                    }
                }
            }
        }

        // The result of subStr replaces friendsName, and its emptiness decides which analytics
        // action is logged below.
        friendsName = StringUtil.subStr(getString(R.string.send_to_friend), friendsName)

        if (StringUtil.isEmpty(friendsName)) {
            val bundle = Bundle()
            bundle.putString("Action", "Out")
            FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PickFriends, bundle)
        }else {
            val bundle = Bundle()
            bundle.putString("Action", "PickFriends")
            FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PickFriends, bundle)
        }

        // uri and content arrive as navigation arguments and are passed through unchanged
        // alongside the chosen ids and display name.
        val action = SelectFriendFragmentDirections.actionCaptureToVideoViewer(args.uri, friendIds, friendsName, args.content)
        navController.navigate(action)
    }

    // 添加好友
    fun addFriend(id: String, fistName: String, lastName: String) {
        // Request body for add_friends; the keys are the names the server endpoint reads.
        val map = HashMap<String, String>()
        map.put("friends_id", id)
        map.put("first_name", fistName)
        map.put("last_name", lastName)

        val coroutine = CoroutineFactory.createCoroutine("POST", "/api/user/add_friends", map,
            object : NetCallBack<DataBean<Any?>> {
                override fun onSuccess(data: DataBean<Any?>?) {
                    // Only a 200 reply gives feedback (the server's message); other codes are
                    // ignored silently.
                    if (data != null && data.code == 200) {
                        ToastUtils.showToast(data.msg)
                    }
                }

                override fun onError(error: String?) {
                    // Network errors are reported only through ResultQRUtil.callback, and nothing
                    // happens when that callback is null.
                    ResultQRUtil.callback?.error()
                }

                override fun onData(data: String?) {
                }

            })
        coroutine?.start()
    }
}
