/*
 * Adds a common set of client fields (app version, device id, OS type, brand and version,
 * language, time zone and the stored token) to each outgoing OkHttp request before passing it down
 * the chain. intercept refreshes these values into the instance fields on every call and then
 * routes the request by method. Form POSTs get them as extra form fields. Other non-multipart
 * POSTs get them as headers, plus a sign computed over them and the JSON body. GETs get them as
 * query parameters, with the token as a header. jsonToMap turns the JSON body into plain maps and
 * lists for signing and re-serialising.
 */
package com.ixvovo.module.common.net

import android.util.Log

import com.ixvovo.module.common.base.BaseApplication
import com.ixvovo.module.common.utils.LogUtils
import com.ixvovo.module.common.utils.NetSignUtil
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.UserUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.google.gson.Gson

import java.io.IOException
import java.io.OutputStream
import java.net.URLDecoder.decode
import java.nio.ByteBuffer
import java.nio.charset.Charset

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import okio.Source
import okio.Timeout

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MyInterceptor : Interceptor {
    /**
     * These fields are overwritten at the start of every intercept call and read afterwards by
     * addPostParams and addGetParams, so those helpers depend on intercept having set them first.
     */
    private var deviceType = ""
    private var deviceBrand = ""
    private var deviceVersion = ""
    private var authorization = ""
    private var version = ""
    private var timeZone = ""
    private var language = ""
    private var udid = ""

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The stored user and device details are fetched again on every request rather than once
        // per interceptor.
        val context = BaseApplication.appContext
        val users = ShareUtils.getUser(context)
        deviceType = UserUtils.getOsType()
        deviceBrand = UserUtils.getDeviceBrand()
        deviceVersion = UserUtils.getSystemVersion()
        // With no stored user the token is the empty string, so the Authorization field or header
        // is still sent, just empty.
        authorization = if (users != null) users.authorization else ""
        udid = UserUtils.getUUID(BaseApplication.appContext)
        version = UserUtils.getAppVersionName(BaseApplication.appContext)
        timeZone = UserUtils.getTimeZone()
        language = LanguageUtil.getLANGUAGE(BaseApplication.appContext)
        // This map uses the same keys as the form and query paths, but only the JSON path uses it,
        // where it becomes the request headers and part of the signing input.
        val map=HashMap<String,Any?>()
        map["version"] = version
        map["uuid"] = udid
        map["deviceType"] = deviceType
        map["deviceBrand"] = deviceBrand
        map["deviceVersion"] = deviceVersion
        map["lange"] = language
        map["timeZone"] = timeZone
        map["Authorization"] = authorization
        val request: Request = chain.request()
        var requestNew: Request = request
        // Methods are compared as exact uppercase strings; PUT, DELETE and any other method fall
        // through and go out unchanged.
        if (request.method() == "POST") {
            // A form gets the common fields in addPostParams, and a multipart body passes there
            // unchanged; any other non-null body takes the JSON path.
            requestNew = if (request.body() is FormBody || request.body() is MultipartBody){
                addPostParams(request)
            }else{
                addPostParamsForJson(request,map)
            }
        }
        else if (request.method() == "GET") {
            requestNew = addGetParams(request)
        }
        return chain.proceed(requestNew)
    }
    /**
     * Post请求重新构造API请求新的请求报文,将公共参数添加至请求报文(表单请求)
     *
     * @param request
     * @return
     */
    private fun addPostParams(request: Request):Request {
        var request = request
        // Anything other than a form body, which from intercept means a multipart body, is
        // returned as it is, without the common fields.
        if (request.body() is FormBody) {
            val bodyBuilder = FormBody.Builder()
            val formBody = request.body() as FormBody
            var i = 0
            val size = formBody.size()
            // Copying with addEncoded keeps the original names and values in their exact encoded
            // form, so nothing is encoded twice.
            while (i < size) {
                bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i))
                i++
            }

            val bodyNew = bodyBuilder
                    .addEncoded("version", version)//版本号
                    .addEncoded("uuid", udid)//uuid
                    .addEncoded("deviceType", deviceType)//设备类型
                    .addEncoded("deviceBrand", deviceBrand)//设备品牌
                    .addEncoded("deviceVersion", deviceVersion)//设备版本
                    .addEncoded("lange", language)//语言
                    .addEncoded("timeZone", timeZone)//时区
                    .addEncoded("Authorization", authorization)//token
                    .build()
            // The new body holds the original fields followed by the common ones.
            request = request.newBuilder()
                    .post(bodyNew)
                    .build()
            //插入日志
            val params = HashMap<String, String>()
            // The log copy decodes each value back from its URL encoding; repeated names keep only
            // their last value, and the token is removed before printing.
            for (i in 0 until bodyNew.size()) {
                val key = bodyNew.encodedName(i)
                val value = decode(bodyNew.encodedValue(i), "UTF-8")
                params[key] = value

            }
            params.remove("Authorization")
            LogUtils.e(Gson().toJson(params))
        }
        return request
    }
    /**
     * * Post请求重新构造API请求新的请求报文,将公共参数添加至请求报文(json请求)
     *
     */

    private fun addPostParamsForJson(request: Request, headerParamsMap:HashMap<String,Any?>):Request {
        var request = request
        // A POST without a body is left as it is, with neither the common headers nor a sign
        // added.
        if (request.body() != null) {
            val paramsMap = HashMap<String,Any?>()
            // signMap receives the header fields first and the body fields second, so a body key
            // such as version replaces the header value in the signing input, while the headers
            // themselves keep the original value.
            var signMap =HashMap<String,Any?>()
            signMap.putAll(headerParamsMap)
            val body: RequestBody = request.body()!!
            // 通过自定义Sink读取原请求体内容
            body.writeTo(object :BufferedSink{
                override fun buffer(): Buffer? {
                    return null
                }

                override fun emit(): BufferedSink? {
                    return null
                }

                override fun emitCompleteSegments(): BufferedSink? {
                    return null
                }

                override fun timeout(): Timeout? {
                    return null
                }

                override fun write(byteString: ByteString): BufferedSink? {
                    return null
                }

                override fun write(source: ByteArray): BufferedSink? {
                    return null
                }

                override fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink? {
                    val savedParams = String(source)
                    // An empty chunk is skipped. A chunk that starts with neither a JSON object
                    // nor an array gives an empty map from jsonToMap and adds nothing.
                    if (savedParams.length > 0) {
                        val oldParamsJsonObject=jsonToMap(savedParams)
                        LogUtils.e(savedParams)
                        paramsMap.putAll(oldParamsJsonObject!!)
                        signMap.putAll(oldParamsJsonObject)

                    }
                    return null
                }

                override fun write(src: ByteBuffer): Int {
                    return 0
                }

                override fun write(source: Source, byteCount: Long): BufferedSink? {
                    return null
                }

                override fun write(source: Buffer, byteCount: Long) {

                }

                override fun writeAll(source: Source): Long {
                    return 0
                }

                override fun writeByte(b: Int): BufferedSink? {
                    return null
                }

                override fun writeDecimalLong(v: Long): BufferedSink? {
                    return null
                }

                override fun writeHexadecimalUnsignedLong(v: Long): BufferedSink? {
                    return null
                }

                override fun writeInt(i: Int): BufferedSink? {
                    return null
                }

                override fun writeIntLe(i: Int): BufferedSink? {
                    return null
                }

                override fun writeLong(v: Long): BufferedSink? {
                    return null
                }

                override fun writeLongLe(v: Long): BufferedSink? {
                    return null
                }

                override fun writeShort(s: Int): BufferedSink? {
                    return null
                }

                override fun writeShortLe(s: Int): BufferedSink? {
                    return null
                }

                override fun writeString(
                    string: String,
                    beginIndex: Int,
                    endIndex: Int,
                    charset: Charset
                ): BufferedSink? {
                    return null
                }

                override fun writeString(string: String, charset: Charset): BufferedSink? {
                    return null
                }

                override fun writeUtf8(string: String): BufferedSink? {
                    return null
                }

                override fun writeUtf8(string: String, beginIndex: Int, endIndex: Int): BufferedSink? {
                    return null
                }

                override fun writeUtf8CodePoint(codePoint: Int): BufferedSink? {
                    return null
                }

                override fun close() {

                }

                override fun flush() {

                }

                override fun isOpen(): Boolean {
                    return false
                }

                override fun outputStream(): OutputStream? {
                    return null
                }

            })
            // The sign is stored in the caller's map, so it also goes out as a header. For
            // example, body {"id":5} with version "1.0" is signed over id, version and the other
            // common fields, yet the new body is still {"id":5}.
            headerParamsMap.put("sign", NetSignUtil.sign(signMap))
            // The body is rebuilt from paramsMap alone, so the header fields never enter it;
            // because paramsMap is a HashMap, key order in the new JSON need not match the
            // original.
            var orgParam=Gson().toJson(paramsMap)
            LogUtils.e(orgParam)
            var requestBuilder=request.newBuilder()
                    .post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),orgParam))
            // addHeader appends rather than replaces, so a header already on the request with the
            // same name is sent twice; a null value goes out as the text null.
            for (entry in headerParamsMap.entries){
                requestBuilder.addHeader(entry.key,entry.value.toString())
            }
            request=requestBuilder.build()
        }
        return request
    }

    private fun addGetParams(request: Request):Request {
        // addQueryParameter encodes each value and appends it, so a parameter already in the URL
        // under the same name appears twice.
        val urlNew = request.url().newBuilder()
                .addQueryParameter("m_app_id", "YOUR_APP_ID")
                .addQueryParameter("version", version)
                .addQueryParameter("uuid", udid)
                .addQueryParameter("deviceType", deviceType)
                .addQueryParameter("deviceBrand", deviceBrand)
                .addQueryParameter("deviceVersion", deviceVersion)
                .addQueryParameter("lange", language)
                .addQueryParameter("timeZone", timeZone)
                .build()

        // The token travels as a header, so it stays out of the URL and its logs.
        val requestNew = request.newBuilder()
                .url(urlNew)
                .header("Authorization", authorization)
                .build()
        LogUtils.e(urlNew.toString())
        return requestNew
    }

    /**
     * 解析json字符串为Map
     */
    fun jsonToMap(content: String): MutableMap<String, Any?>? {
        // The parse path depends on the first character after trimming. '[' parses an array and
        // '{' parses an object. Anything else logs an error and returns an empty map rather than
        // null.
        var contentJson=content.trim()
        val map = hashMapOf<String, Any?>()
        try {
            // A top-level array becomes a map keyed by index, e.g. [1,{"a":2}] gives
            // {"0":1,"1":{"a":2}}; a nested array is put back as a list below.
            if (contentJson[0] == '[') {
                val json = JSONArray(contentJson)
                var value: Any
                for (i in 0 until json.length()) {
                    value = json[i]
                    if (value is JSONArray || value is JSONObject) {
                        val key = i.toString()
                        var jsonStr = value.toString()
                        jsonStr = jsonStr.trim()
                        val jsonToMap =  jsonToMap(jsonStr)
                        // The recursive call returns the nested array as an index-keyed map, and
                        // looking up "0" to size-1 rebuilds it as a list in its original order.
                        // For example, {"0":"x","1":"y"} becomes ["x","y"].
                        map[key] = if (value is JSONArray) jsonToMap?.let { m -> List(m.size) { m[it.toString()] } } else jsonToMap
                    } else {
                        val key = i.toString()
                        // Unlike object members, string elements of an array are stored untrimmed.
                        map[key] = if (value == JSONObject.NULL) null else value
                    }
                }
            } else if (contentJson[0] == '{') {
                val jsonObject = JSONObject(contentJson)
                val it: Iterator<*> = jsonObject.keys()
                while (it.hasNext()) {
                    val key = it.next() as String
                    val value = jsonObject[key]
                    if (value is JSONArray || value is JSONObject) {
                        var jsonStr = value.toString()
                        jsonStr = jsonStr.trim()
                        val jsonToMap = jsonToMap(jsonStr)
                        // Nested objects recurse into maps and nested arrays become lists as in
                        // the array branch, so the result holds only maps, lists and JSON scalars.
                        map[key] = if (value is JSONArray) jsonToMap?.let { m -> List(m.size) { m[it.toString()] } } else jsonToMap
                    } else {
                        // Strings are kept trimmed; numbers and booleans keep their type and JSON
                        // null stays null.
                        map.put(key, if (value is String) value.trim() else if (value == JSONObject.NULL) null else value)
                    }
                }
            } else {
                Log.e("异常", "json2Map: "+"字符串格式错误")
            }
        }  catch (e: JSONException) {
            Log.e("异常", "json2Map: ", e)
            // A parse failure of the content returns null instead of a partial map.
            return null
        }
        return map
    }
}
