package com.obneria.locket.widget.zhaopian.yiquan.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.provider.ContactsContract
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.constant.Api
import com.obneria.locket.widget.zhaopian.yiquan.constant.Constant

/**
 * Imports the phone's contacts: reads every name and number from the contacts provider, posts
 * them to the server, tells the app with ACTION_SEND_ADDRESS_SUCCESS and stops.
 */
class SendAddressService : Service() {
    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(R.id.send_address_notification, NotificationCompat.Builder(this, "yiquan")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .build())
        val map = HashMap<String, String>()
        map["address"] = Gson().toJson(readContacts())
        CoroutineFactory.createCoroutine("POST", Api.Addressbook_Import, map, object : NetCallBack<DataBean<Any?>> {
            override fun onSuccess(t: DataBean<Any?>?) {
                if (t?.code == 200) sendBroadcast(Intent(Constant.ACTION_SEND_ADDRESS_SUCCESS).setPackage(packageName))
                stopSelf()
            }

            override fun onData(data: String?) {
            }

            override fun onError(error: String?) {
                stopSelf()
            }
        })?.start() ?: stopSelf()
        return START_NOT_STICKY
    }

    private fun readContacts(): List<Map<String, String>> {
        val contacts = ArrayList<Map<String, String>>()
        val phone = ContactsContract.CommonDataKinds.Phone.NUMBER
        val name = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(name, phone), null, null, null)?.use {
            while (it.moveToNext()) {
                val number = it.getString(1)?.filter { c -> c.isDigit() || c == '+' }
                if (!number.isNullOrEmpty()) contacts.add(mapOf("name" to (it.getString(0) ?: ""), "phone" to number))
            }
        }
        return contacts
    }
}
