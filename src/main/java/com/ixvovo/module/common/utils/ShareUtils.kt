/*
 * Wraps Android SharedPreferences in static getters and setters, each pair tied to one fixed
 * preferences file, so a value is read back only through the getter that shares its writer's file.
 * Most accessors skip the write, or return the caller's default, when the context is null or the
 * key is null or empty. Writes go through apply(), which updates the in-memory map at once and
 * saves to disk asynchronously. Lists, the User object and the widget map are stored as Gson JSON
 * strings and parsed back when read.
 */
package com.ixvovo.module.common.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.ixvovo.module.common.bean.User
import com.ixvovo.module.common.bean.WidgetsBean
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic

@Suppress("unused")
object ShareUtils {
    /**
     * 获取 Int 值
     */
    @JvmStatic
    fun getUserInt(c: Context?, key: String?, d: Int): Int {
        return if (c != null && !key.isNullOrEmpty()) {
            // UserString.xml is also the file used by putUser and getUser, so Int keys here share
            // a namespace with the stored "User" JSON.
            val sharedPref = c.getSharedPreferences("UserString.xml", Context.MODE_PRIVATE)
            sharedPref.getInt(key, d)
        } else {
            d
        }
    }

    @JvmStatic
    fun putUserInt(c: Context?, key: String?, msg:Int){
        if(c != null && !key.isNullOrEmpty()){
            val sharedPref = c.getSharedPreferences("UserString.xml", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putInt(key,msg)
            editor.apply()
        }
    }
    /*
     * 获取MainHttpTask
     */
    @JvmStatic
    fun getMainHttpTaskString(c: Context?,key: String?,d: String?):String?{
        return if (c != null && !key.isNullOrEmpty()) {
            val sharedPref = c.getSharedPreferences("MainHttpTask.xml", Context.MODE_PRIVATE)
            // Returns d also when the key is absent; a stored value is returned even if it is an
            // empty string.
            sharedPref.getString(key, d)
        } else {
            d
        }
    }
    /*
    添加 MainHttpTask
    */
    @JvmStatic
    fun putMainHttpTaskString(c: Context?,key: String?,msg:String?){
        if(c != null && !key.isNullOrEmpty()){
            val sharedPref = c.getSharedPreferences("MainHttpTask.xml", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putString(key,msg)
            editor.apply()
        }
    }

    /**
     * 获取Boolean 值
     */
    @JvmStatic
    fun getBoolean(c: Context?, key: String?, d: Boolean): Boolean {
        return if (c != null && !key.isNullOrEmpty()) {
            // BOOLEAN.xml is separate from the SetBOOLEAN.xml file used by getSetBoolean, so the
            // same key can hold different flags in the two files.
            val sharedPref = c.getSharedPreferences("BOOLEAN.xml", Context.MODE_PRIVATE)
            sharedPref.getBoolean(key, d)
        } else {
            d
        }
    }

    /**
     * 设置Boolean 值
     */
    @JvmStatic
    fun putBoolean(c: Context?, key: String?, msg: Boolean){
        if(c != null && !key.isNullOrEmpty()){
            val sharedPref = c.getSharedPreferences("BOOLEAN.xml", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putBoolean(key,msg)
            editor.apply()
        }
    }

    /**
     * 获取Boolean 值
     */
    @JvmStatic
    fun getSetBoolean(c: Context?, key: String?, d: Boolean): Boolean {
        return if (c != null && !key.isNullOrEmpty()) {
            val sharedPref = c.getSharedPreferences("SetBOOLEAN.xml", Context.MODE_PRIVATE)
            sharedPref.getBoolean(key, d)
        } else {
            d
        }
    }

    /**
     * 设置Boolean 值
     */
    @JvmStatic
    fun putSetBoolean(c: Context?, key: String?, msg: Boolean){
        if(c != null && !key.isNullOrEmpty()){
            val sharedPref = c.getSharedPreferences("SetBOOLEAN.xml", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putBoolean(key,msg)
            editor.apply()
        }
    }

    /**
     * 获取 Long 值
     */
    @JvmStatic
    fun getLong(c: Context?, key: String?, d: Long): Long {
        return if (c != null && !key.isNullOrEmpty()) {
            // getLong, putLong, getInt and putInt all share SNSBWINT.xml; reading a key with the
            // getter of the other type throws ClassCastException.
            val sharedPref = c.getSharedPreferences("SNSBWINT.xml", Context.MODE_PRIVATE)
            sharedPref.getLong(key, d)
        } else {
            d
        }
    }
    /**
     * 添加 Long
     */
    @JvmStatic
    fun putLong(c: Context?, key: String?, msg: Long){
        if(c != null && !key.isNullOrEmpty()){
            val sharedPref = c.getSharedPreferences("SNSBWINT.xml", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putLong(key,msg)
            editor.apply()
        }
    }
    /**
     * 获取 Int 值
     */
    @JvmStatic
    fun getInt(c: Context?, key: String?, d: Int): Int {
        return if (c != null && !key.isNullOrEmpty()) {
            val sharedPref = c.getSharedPreferences("SNSBWINT.xml", Context.MODE_PRIVATE)
            sharedPref.getInt(key, d)
        } else {
            d
        }
    }

    /**
     * 添加 Int
     */
    @JvmStatic
    fun putInt(c: Context?, key: String?, msg:Int){
        if(c != null && !key.isNullOrEmpty()){
            val sharedPref = c.getSharedPreferences("SNSBWINT.xml", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putInt(key,msg)
            editor.apply()
        }
    }

    /**
     * 获取 String 值
     */
    @JvmStatic
    fun getString(c: Context?, key: String?, d: String?): String? {
        return if (c != null && !key.isNullOrEmpty()) {
            val sharedPref = c.getSharedPreferences("ReaderString.xml", Context.MODE_PRIVATE)
            sharedPref.getString(key, d)
        } else {
            d
        }
    }
    /**
     * 添加 String
     */
    @JvmStatic
    fun putString(c: Context?, key: String?, msg: String?){
        if(c != null && !key.isNullOrEmpty()){
            val sharedPref = c.getSharedPreferences("ReaderString.xml", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            // A null msg is stored as an empty string, so a later getString returns "" rather than
            // its default d.
            editor.putString(key,msg ?: "")
            editor.apply()
        }
    }

    @JvmStatic
    fun <T> getDataList(activity: Activity?, key: String?, tClass: Class<T>): List<T> {
        val list: MutableList<T> = ArrayList()
        // A null or finishing activity yields an empty list without touching storage.
        if(activity == null || activity.isFinishing) return list
        val sharedPreferences = activity.getSharedPreferences("fanqieshumanstring.xml",Context.MODE_PRIVATE)
        val strJson = sharedPreferences.getString(key, null)
        if (strJson == null || strJson.isEmpty()) {
            return list
        }
        // The stored text must be a JSON array, as setDataList writes it; each element is decoded
        // separately into tClass, so an array of two objects gives two T instances in stored
        // order.
        val jsonArray = JsonParser().parse(strJson).asJsonArray
        for (jsonElement in jsonArray) {
            list.add(Gson().fromJson(jsonElement, tClass))
        }
        return list
    }

    @JvmStatic
    fun <T> setDataList(
        activity: Activity?,
        key: String?,
        list: List<T>?
    ) {
        if(activity == null || activity.isFinishing) return
            // A null or empty list returns before writing, so the JSON already stored for the key
            // stays in place and getDataList keeps returning it.
            if (list == null || list.isEmpty()) {
                return
            }
        val sharedPreferences = activity.getSharedPreferences("fanqieshumanstring.xml",Context.MODE_PRIVATE)
            val strJson = Gson().toJson(list)
        val editor = sharedPreferences.edit()
            editor.putString(key, strJson)
            editor.apply()
    }

    @JvmStatic
    fun putUser(context: Context?, user: User?) {
        if(context == null) return
        val sharedPref = context.getSharedPreferences("UserString.xml",Context.MODE_PRIVATE)
        val edit = sharedPref.edit()
        // A null user is stored as an empty string instead of removing the key; getUser turns that
        // back into a default User.
        if (user == null) {
            edit.putString("User", "")
        } else {
            edit.putString("User", Gson().toJson(user))
        }
        edit.apply();
    }

    @JvmStatic
    fun getUser(context: Context): User {
        val sharedPref = context.getSharedPreferences("UserString.xml",Context.MODE_PRIVATE)
        val userStr: String? = sharedPref.getString("User", "")
        // Gson returns null for empty input, so a missing or cleared entry falls back to a fresh
        // User() and the result is never null.
        val user = Gson().fromJson(userStr, User::class.java) ?: User()
        return user
    }

    /**
     * 存储hashmap数据
     */
    @Suppress("UNUSED")
    fun putHashMapData(context: Context, key: String?, datas: Map<Int, WidgetsBean>) {
        val dataString = Gson().toJson(datas)
        // Uses the "config" file, which no other accessor here touches; neither the context nor
        // the key is checked.
        val sp = context.getSharedPreferences("config", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString(key, dataString)
        editor.apply()
    }

    /**
     * 获取hashmap数据
     */
    fun getHashMapData(context: Context, key: String?): HashMap<Int, WidgetsBean> {
        val sp = context.getSharedPreferences("config", Context.MODE_PRIVATE)
        val datasString = sp.getString(key, "")
        // Int map keys are written as JSON object names, and the TypeToken lets Gson turn them
        // back into Int; an absent key reads as "", which Gson decodes to null, so an empty
        // HashMap is returned instead.
        return Gson().fromJson<HashMap<Int, WidgetsBean>>(
            datasString,
            object : TypeToken<HashMap<Int, WidgetsBean>>() {
            }.type) ?: HashMap()
    }
}
