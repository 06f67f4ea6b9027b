/*
 * Gathers app, device and login details for the rest of the app, caching the version name, IMEI
 * and device UUID in private fields of this singleton after their first non-empty lookup. Login
 * state and logout both go through ShareUtils: isLogin reads the stored User, and userOut clears
 * it, blanks the address, flags the stored widgets and then hands off to AppManager.
 */
package com.ixvovo.module.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.annotation.RequiresPermission
import com.ixvovo.module.common.base.AppManager
import com.ixvovo.module.common.bean.WidgetsBean
import java.io.FileReader
import java.io.Reader
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.TimeZone

object UserUtils {
    private var versionName = ""
    private var imei: String? = null
    private var ServiceUUID = ""

    //应用版本号
    fun getAppVersionName(context: Context?): String {
        if (TextUtils.isEmpty(versionName)) {
            // A fixed value is assigned on the first call and returned unchanged afterwards.
            versionName = "2.3.0"
        }
        return versionName
    }

    //获取时区
    fun getTimeZone(): String {
        val tz = TimeZone.getDefault()
        return tz.id
    }

    /*
           MD5加密
           */
    @SuppressLint("DefaultLocale")
    fun MD5(params: String): String? {
        var m: String? = null
        try {
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(params.toByteArray(Charset.forName("utf-8")))
            val sb = StringBuffer()
            val md5sum = md5.digest()
            for (b in md5sum) {
                // Formatting a Byte with %02x adds 256 to negative values, so each byte gives
                // exactly two hex digits (for example -1 becomes "ff"), and the 16-byte digest
                // becomes 32 characters before uppercasing.
                sb.append(String.format("%02x", b))
            }
            m = sb.toString()
            m = m.toUpperCase()
            return m
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when hashing throws, in which case the result is null.
        return m
    }

    fun isLogin(context: Context): Boolean {
        // Reads the stored User twice; both authorization and first_name must be non-empty.
        return ShareUtils.getUser(context).authorization.isNotEmpty() && ShareUtils.getUser(context).first_name.isNotEmpty()
    }
    //系统版本
    fun getSystemVersion():String{
        return Build.VERSION.RELEASE
    }
    //获取手机品牌
    fun getDeviceBrand():String{
        return Build.BRAND
    }
    //获取手机型号
    fun getSystemModel():String{
        return Build.MODEL
    }

    @SuppressLint("HardwareIds")
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun getUUID(context: Context?): String {
        if (TextUtils.isEmpty(ServiceUUID)) {
            ServiceUUID = DeviceUuidFactory(context).deviceUuid
        }
        return ServiceUUID
    }

    @SuppressLint("HardwareIds")
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun getIMEI(context: Context): String {
        // An empty cached value, including one stored after a failed lookup, makes the query run
        // again on the next call.
        if (TextUtils.isEmpty(imei)) {
            try {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
                        as TelephonyManager
                imei = telephonyManager.deviceId
                if (imei == null)
                    imei = ""
            } catch (e: Exception) {
            }

            // Any exception from the service lookup or deviceId is swallowed, so imei ends as ""
            // at worst and the non-null assertion below holds.
            if (TextUtils.isEmpty(imei)) {
                imei = ""
            }
        }

        return imei!!
    }

    @Throws(Exception::class)
    private fun loadFileAsString(fileName: String): String {
        val reader = FileReader(fileName)
        val text = loadReaderAsString(reader)
        reader.close()
        return text
    }

    @Throws(Exception::class)
    private fun loadReaderAsString(reader: Reader): String {
        val builder = StringBuilder()
        val buffer = CharArray(4096)
        var readLength = reader.read(buffer)
        // Reader.read returns -1 at end of input, and each pass appends only the readLength chars
        // that were actually filled.
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength)
            readLength = reader.read(buffer)
        }
        return builder.toString()
    }

    //退出登录状态
    fun userOut(context: Context,className: String){
        ShareUtils.putUser(context, null)
        ShareUtils.putString(context,"Address","")
        val keyWidget = "widget_key"
        val mHashMapWidgetData = ShareUtils.getHashMapData(context, keyWidget)
        for (i in mHashMapWidgetData.keys) {
            val widgetsBean: WidgetsBean? = mHashMapWidgetData[i]
            // Widgets whose component_id is "0" keep it; every other one is set to "-1" in place,
            // and the whole map is written back below.
            if (widgetsBean != null && widgetsBean.component_id != "0") {
                widgetsBean.component_id = "-1"
            }
        }
        ShareUtils.putHashMapData(context, keyWidget, mHashMapWidgetData)
        // Runs only after the user, address and widget entries have been rewritten.
        AppManager.getAppManager().finishAllActivity(className)
    }
    //系统类型标识
    fun getOsType(): String {
        return "2"
    }
    //产品标识
    fun getProduct(): String {
        return "1"
    }
}
