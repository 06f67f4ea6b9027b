/*
 * Sends GET and POST requests through Retrofit and RxJava, building a new OkHttp client and
 * Retrofit instance from the given base URL on every call. Each request runs on the IO scheduler
 * and delivers its result on the main thread. The body is read as a string and parsed with Gson
 * into the first type argument of the callback class's first generic interface, then passed to
 * NetCallBack.onSuccess. Every request goes through MyInterceptor and then ErrorInterceptor, which
 * logs the body and, when its "code" field is "301", logs the user out and swaps in a fixed body.
 * Each call reports a key made of url plus parameters to JobObserver.onStop after it finishes.
 */
package com.ixvovo.module.common.net

import android.util.Log

import com.ixvovo.module.common.base.BaseApplication
import com.ixvovo.module.common.net.corutune.JobObserver
import com.ixvovo.module.common.utils.LogUtils
import com.ixvovo.module.common.utils.UserUtils
import com.google.gson.Gson

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The constructor is private, so the shared object is reached only through the companion's
 * instance.
 */
class RetrofitUtils private constructor() {

    /**
     * Holds the most recent POST observable; each POST method overwrites it just before
     * subscribing.
     */
    private var observable: Observable<ResponseBody>? = null
    /**
     * Each request method sets this to a fresh client and reads it back at once when building
     * Retrofit.
     */
    private var client: OkHttpClient? = null

    /**
     * 将字符串中的 \uXXXX 转义序列还原为对应字符
     */
    fun decode(unicodeStr: String?): String? {
        if (unicodeStr == null) {
            return null
        }
        val retBuf = StringBuffer()
        val maxLoop = unicodeStr.length
        var i = 0
        while (i < maxLoop) {
            if (unicodeStr[i] == '\\') {
                if (i < maxLoop - 5 && (unicodeStr[i + 1] == 'u' || unicodeStr[i + 1] == 'U')) try {
                    retBuf.append(unicodeStr.substring(i + 2, i + 6).toInt(16).toChar())
                    // Together with the i++ below, this skips all six characters of the escape.
                    i += 5
                } catch (e: NumberFormatException) {
                    retBuf.append(unicodeStr[i])
                } else retBuf.append(unicodeStr[i])
            } else {
                retBuf.append(unicodeStr[i])
            }
            i++
        }
        return retBuf.toString()
    }

    /**
     * It is added after MyInterceptor, so MyInterceptor's chain.proceed reaches it, and the
     * response it returns goes back through MyInterceptor.
     */
    private inner class ErrorInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response? {
            // A failed call throws on to the caller with its own cause.
            val request = chain.request()
            val response = chain.proceed(request)
            // bytes() reads the whole body into memory and consumes it, so each return path below
            // builds a new body from b rather than returning the original body.
            val b = response.body().bytes()
            try {
                val responseBody= String(b)
                LogUtils.e(decode(responseBody))
                // A body that is not a JSON object with a "code" field throws here, and the catch
                // below passes it on unchanged.
                val code = JSONObject(responseBody).getString("code")
                Log.i("TAG", "intercept: code = $code")
                // Android's JSONObject.getString coerces numbers to text, so both "code": 301 and
                // "code": "301" take this branch.
                if (code == "301") {
                    Log.e("301", request.url().toString())
                    // Passes the application context and a fully qualified activity class name to
                    // UserUtils.userOut before the response is returned.
                    UserUtils.userOut(BaseApplication.appContext, "com.obneria.locket.widget.zhaopian.yiquan.activity.RegisterActivity")
                    // Callers parse this fixed JSON object, with code "301" and status "error",
                    // instead of whatever the server sent.
                    return response.newBuilder()
                            .body(ResponseBody.create(null, "{\"code\": \"301\",\"msg\": \"\", \"status\": \"error\"}"))
                            .build()
                } else {
                    // Rewraps the bytes already read, with no media type, so callers'
                    // responseBody.string() sees the same content.
                    return response.newBuilder().body(ResponseBody.create(null,b)).build()
                }
            } catch (e: Exception) {
                // The message is checked first because Log.e takes a non-null String.
                if (e.message != null) {
                    Log.e("InterceptorException:", e.message!!)
                }
                e.printStackTrace()
                return response.newBuilder().body(ResponseBody.create(null,b)).build()
            }

        }
    }

    /**
     * Sets 30-second connect, read and write timeouts. Interceptors run in the order they are
     * added: MyInterceptor first, ErrorInterceptor second.
     */
    private fun initCache(): OkHttpClient {
        val myInterceptor = MyInterceptor()
        val client = OkHttpClient.Builder().addInterceptor(myInterceptor).addInterceptor(ErrorInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()

        return client
    }

    /**
     * Builds the same chain as initCache(), but every timeout is timeOut seconds; for example, 60
     * gives 60-second connect, read and write limits.
     */
    private fun initCache(timeOut: Int): OkHttpClient {
        val myInterceptor = MyInterceptor()
        val client = OkHttpClient.Builder().addInterceptor(myInterceptor).addInterceptor(ErrorInterceptor())
                .connectTimeout(timeOut.toLong(), TimeUnit.SECONDS)
                .readTimeout(timeOut.toLong(), TimeUnit.SECONDS)
                .writeTimeout(timeOut.toLong(), TimeUnit.SECONDS)
                .build()
        return client
    }

    /**
     * retrofit2.0
     *
     * @param url url
     */
    fun <T> getHttp(baseUrl: String, url: String, callBack: NetCallBack<T>, jobObserver: JobObserver) {
        // Each call builds its own client and Retrofit from baseUrl, so no configuration carries
        // over between requests.
        client = initCache()
        val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(client!!)
                .build()
        // Subscribes immediately. The request runs on an IO thread, and the Observer methods below
        // run on the Android main thread.
        retrofit.create(ApiService::class.java).getHttp(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBody> {

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        callBack.onError(e.message)
                        // For a GET the key is url with the text "null" appended. postHttpForJson
                        // produces the same key when its parameters are null.
                        jobObserver.onStop(url + "null")
                    }

                    override fun onNext(responseBody: ResponseBody) {
                        // Precondition: the callback's concrete class must list a parameterized
                        // interface first, as an object : NetCallBack<SomeBean> does. SomeBean
                        // then becomes the Gson target; if there is no such interface, the array
                        // access or the cast throws.
                        val pt = callBack::class.java.genericInterfaces[0] as ParameterizedType
                        val entityClass = pt.actualTypeArguments[0]

                        //获取到接口返回的数据
                        val gson = Gson()
                        var mData: Any? = null
                        try {
                            val json = responseBody.string()
                            // onData receives the raw JSON text before Gson parses it.
                            callBack.onData(json)
                            mData = gson.fromJson<Any>(json, entityClass)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        // This line is reached even after an IOException above, in which case
                        // onSuccess receives null. Only IOException is caught, so Gson parse
                        // errors propagate out of onNext.
                        callBack.onSuccess(mData as T)
                        jobObserver.onStop(url + "null")
                    }
                })

    }

    /**
     * retrofit2.0
     *
     * @param url url
     */
    fun <T> getHttpObject(baseUrl: String, url: String, parameters: Map<String, *>, callBack: NetCallBack<T>, jobObserver: JobObserver) {
        // Follows the same flow as getHttp, but passes parameters to ApiService.getHttpObject
        // along with url.
        client = initCache()
        val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(client!!)
                .build()
        retrofit.create(ApiService::class.java).getHttpObject(url, parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBody> {

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        callBack.onError(e.message)
                        // The key is url plus the map's toString; for example, "user/info" with
                        // {id=7} gives "user/info{id=7}".
                        jobObserver.onStop(url + parameters.toString())
                    }

                    override fun onNext(responseBody: ResponseBody) {
                        val pt = callBack::class.java.genericInterfaces[0] as ParameterizedType
                        val entityClass = pt.actualTypeArguments[0]

                        //获取到接口返回的数据
                        val gson = Gson()
                        var mData: Any? = null
                        try {
                            val json = responseBody.string()
                            callBack.onData(json)
                            mData = gson.fromJson<Any>(json, entityClass)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        callBack.onSuccess(mData as T)
                        jobObserver.onStop(url + parameters.toString())
                    }
                })
    }

    /**
     * 提交Json数据
     *
     * @param url
     * @param parameters
     * @param netCallBack
     */
    fun <T> postHttpForJson(baseUrl: String, url: String, parameters: Map<String, *>?, netCallBack: NetCallBack<T>, jobObserver: JobObserver) {
        // Parameters are serialized with Gson and sent as an application/json body; a null map
        // uses the bodiless postHttps(url) instead.
        client = initCache()
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client!!)
                .build()
        val gson = Gson()
        // Gson turns a null map into the text "null", but this body is used only when parameters
        // is non-null.
        val json = gson.toJson(parameters)
        val mBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        val apiService = retrofit.create(ApiService::class.java)
        if (parameters == null) {
            observable = apiService.postHttps(url)
        } else {
            // The Content-Type string is passed to postHttps as a separate argument alongside the
            // JSON body.
            observable = apiService.postHttps(url, mBody, "Content-Type:application/json")
        }
        observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBody> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        netCallBack.onError(e.message)
                        LogUtils.e(e.message)
                        jobObserver.onStop(url + parameters.toString())
                    }

                    // Unlike getHttp, an IOException here skips both onSuccess and onStop, so the
                    // JobObserver gets no report for that call.
                    override fun onNext(responseBody: ResponseBody) {
                        try {
                            val json = responseBody.string()
                            netCallBack.onData(json)
                            LogUtils.e(json)
                            // Carries the same precondition on the callback's first generic
                            // interface as getHttp.
                            val pt = netCallBack::class.java.genericInterfaces[0] as ParameterizedType
                            val entityClass = pt.actualTypeArguments[0]
                            val mData = gson.fromJson<Any>(json, entityClass)
                            netCallBack.onSuccess(mData as T)
                            jobObserver.onStop(url + parameters.toString())
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    /**
     * 提交Json数据
     *
     * @param url
     * @param parameters
     * @param netCallBack
     */
    fun <T> postHttpAny(baseUrl: String, url: String, parameters: Map<String, Any>?, netCallBack: NetCallBack<T>, jobObserver: JobObserver) {
        // Same as postHttpForJson, except that onData is never called and the map's values are
        // typed Any.
        client = initCache()
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client!!)
                .build()
        val gson = Gson()
        val json = gson.toJson(parameters)
        val mBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        val apiService = retrofit.create(ApiService::class.java)
        if (parameters == null) {
            observable = apiService.postHttps(url)
        } else {
            observable = apiService.postHttps(url, mBody, "Content-Type:application/json")
        }
        observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBody> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        netCallBack.onError(e.message)
                        LogUtils.e(e.message)
                        jobObserver.onStop(url + parameters.toString())
                    }

                    override fun onNext(responseBody: ResponseBody) {
                        try {
                            // The raw text is logged, then parsed into the callback's type
                            // argument, with no onData call first.
                            val json = responseBody.string()
                            LogUtils.e(json)
                            val pt = netCallBack::class.java.genericInterfaces[0] as ParameterizedType
                            val entityClass = pt.actualTypeArguments[0]
                            val mData = gson.fromJson<Any>(json, entityClass)
                            netCallBack.onSuccess(mData as T)
                            jobObserver.onStop(url + parameters.toString())
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    /**
     * retrofit2.0
     *
     * @param url url
     */
    fun <T> postHttp(baseUrl: String, url: String, netCallBack: NetCallBack<T>, jobObserver: JobObserver) {
        // Always posts with no parameters.
        client = initCache()
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client!!)
                .build()

        // Sends an empty string as the JSON body instead of using the bodiless postHttps(url)
        // overload.
        val mBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "")
        val apiService = retrofit.create(ApiService::class.java)
        observable = apiService.postHttps(url, mBody, "Content-Type:application/json")
        // Logs the full address, the base URL followed by the path.
        LogUtils.e(baseUrl + url)
        observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBody> {
                    override fun onCompleted() {

                    }

                    override fun onNext(responseBody: ResponseBody) {
                        try {
                            val json = responseBody.string()
                            val pt = netCallBack::class.java.genericInterfaces[0] as ParameterizedType
                            val entityClass = pt.actualTypeArguments[0]
                            //获取到接口返回的数据
                            val mData = Gson().fromJson<Any>(json, entityClass)//转换为对应的实体对象
                            netCallBack.onSuccess(mData as T)
                            // Uses the same "null"-suffixed key as getHttp, so both report
                            // requests without parameters alike.
                            jobObserver.onStop(url + "null")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }

                    override fun onError(e: Throwable) {
                        netCallBack.onError(e.message)
                        LogUtils.e(e.message)
                        jobObserver.onStop(url + "null")
                    }
                })
    }


    companion object {
        /**
         * Marked volatile so that a thread skipping the synchronized block still sees a fully
         * constructed instance.
         */
        @Volatile
        private var retrofitUtils: RetrofitUtils? = null
        /**
         * 获取实例
         */
        val instance: RetrofitUtils
            get() {
                // Double-checked locking: the outer check avoids taking the lock once the instance
                // exists, and the inner check stops two threads that both saw null from each
                // creating one.
                if (retrofitUtils == null) {
                    synchronized(RetrofitUtils::class.java) {
                        if (retrofitUtils == null) {
                            retrofitUtils = RetrofitUtils()
                        }
                    }
                }
                // The value is non-null here because one of the checks above has assigned it.
                return retrofitUtils!!
            }
    }
}
