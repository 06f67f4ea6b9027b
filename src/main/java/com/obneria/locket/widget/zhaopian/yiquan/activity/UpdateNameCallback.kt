/*
 * Handles the reply to the name update. A code of 200 copies both names into the stored user and
 * opens FindFriendsActivity, while any other code shows the server's message.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.content.Intent
import android.widget.EditText
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.ToastUtils
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.CodeBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean

class UpdateNameCallback( private val activity: NameActivity) : NetCallBack<DataBean<CodeBean>> {

    override fun onData(str: String?) {
    }

    override fun onSuccess(t: DataBean<CodeBean>?) {
        // A null response makes this false, so it falls to the else branch with a null message.
        val codeBean = t?.code == 200
        if (codeBean == true){
            val user = activity.let { ShareUtils.getUser(it) }
            // The names are read back from the activity's fields when the reply arrives, not from
            // the map that was sent.
            user.first_name = activity.findViewById<EditText>(R.id.first_name_edit).text.toString()
            user.last_name =  activity.findViewById<EditText>(R.id.last_name_edit).text.toString()

            ShareUtils.putUser(activity,user)

            activity.startActivity(Intent(activity, FindFriendsActivity::class.java))
        }else{
            ToastUtils.showToast(t?.msg)
        }
    }

    override fun onError(str: String?) {
    }
}
