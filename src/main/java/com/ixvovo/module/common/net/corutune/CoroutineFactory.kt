/*
 * Builds lazily started coroutines on the main dispatcher that pass GET or POST requests to
 * RetrofitUtils, and records each one in jobs under a key made from url plus the map's string
 * form. Each create method first looks for that key and returns null on a repeat, so the same
 * request is not queued twice while it is tracked. Nothing here starts a job, so the caller must
 * start or await the returned Job. RetrofitUtils gets this object as its JobObserver, and its
 * onStop call removes the matching entry, while stopAll cancels everything.
 */
package com.ixvovo.module.common.net.corutune

import com.ixvovo.module.common.net.JobCycle
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.RetrofitUtils

import java.util.ArrayList
import java.util.HashMap

import kotlin.KotlinNullPointerException

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

object CoroutineFactory : JobObserver {
    /**
     * Base address for the overload without a baseUrl argument, which throws until this holds a
     * non-empty value; the other overloads also use it for a POST without a map.
     */
    var BASEURL = ""
    /**
     * Holds the tracked requests, each added on creation and removed by onStop or stopAll. For
     * example, url "user/info" with a null map gives the key "user/infonull", and with the map
     * {id=1} it gives "user/info{id=1}".
     */
    var jobs = ArrayList<JobCycle>()

    /**
     * GET请求注意：
     * url是动态的待传参数的（不是所有请求）请求时需在url后拼接参数 （完整url）
     * url是固定的 请使用map存放参数
     * POST请求注意：
     * json请求参数 map为null url是完整url 否则传入baseurl
     * formin请求参数 map不为null 不管url是否完整都传入baseurl
     */
    fun <T> createCoroutine(
        type: String,
        baseUrl: String,
        url: String,
        map: HashMap<String, String>?,
        callBack: NetCallBack<T>
    ): Job? {
        // The probe carries a null job, so whether it matches depends on how JobCycle compares; a
        // match returns null and no second job is made.
        if (jobs.contains(JobCycle(null, url + map))) return null
        val job: Job?
        if (type == "GET") {
            // Because the start is LAZY, the body and so the request run only once the caller
            // starts or awaits the returned Job.
            job = GlobalScope.async(Dispatchers.Main, CoroutineStart.LAZY) {
                if (map == null) {
                    RetrofitUtils.instance.getHttp(baseUrl, url, callBack, this@CoroutineFactory)
                } else {
                    RetrofitUtils.instance.getHttpObject(
                        baseUrl,
                        url,
                        map,
                        callBack,
                        this@CoroutineFactory
                    )
                }
            }
            jobs.add(JobCycle(job, url + map))
        } else if (type == "POST") {
            job = GlobalScope.async(Dispatchers.Main, CoroutineStart.LAZY) {
                if (map == null) {
                    RetrofitUtils.instance.postHttp(BASEURL, url, callBack, this@CoroutineFactory)
                } else {
                    RetrofitUtils.instance.postHttpForJson(
                        baseUrl,
                        url,
                        map,
                        callBack,
                        this@CoroutineFactory
                    )
                }
            }
            jobs.add(JobCycle(job, url + map))
        } else
            return null
        return job
    }

    /**
     * GET:url是动态的待传参数的（不是所有请求）请求时需在url后拼接参数 （完整参数）
     * url是固定的 请使用map存放参数
     * POST:注意json请求参数 map为null url是完整url 否则传入baseurl formin请求参数json格式 默认基地址
     */
    fun <T> createCoroutine(
        type: String,
        url: String,
        map: Map<String, *>?,
        callBack: NetCallBack<T>
    ): Job? {
        // Throws before any lookup when BASEURL was never set, so no job is tracked.
        if (BASEURL.isEmpty())
            throw KotlinNullPointerException("BASEURL.isEmpty")
        if (jobs.contains(JobCycle(null, url + map))) return null
        val job: Job?
        if (type == "GET") {
            job = GlobalScope.async(Dispatchers.Main, CoroutineStart.LAZY) {
                if (map == null) {
                    RetrofitUtils.instance.getHttp(BASEURL, url, callBack, this@CoroutineFactory)
                } else {
                    RetrofitUtils.instance.getHttpObject(
                        BASEURL,
                        url,
                        map,
                        callBack,
                        this@CoroutineFactory
                    )
                }
            }
            jobs.add(JobCycle(job, url + map))
        } else if (type == "POST") {
            job = GlobalScope.async(Dispatchers.Main, CoroutineStart.LAZY) {
                if (map == null) {
                    RetrofitUtils.instance.postHttp(BASEURL, url, callBack, this@CoroutineFactory)
                } else {
                    RetrofitUtils.instance.postHttpForJson(
                        BASEURL,
                        url,
                        map,
                        callBack,
                        this@CoroutineFactory
                    )

                }
            }
            jobs.add(JobCycle(job, url + map))
        } else
            return null
        return job
    }

    /**
     * 含有Object参数的请求
     */
    fun <T> createCoroutineForAny(
        type: String,
        baseUrl: String,
        url: String,
        map: HashMap<String, Any>?,
        callBack: NetCallBack<T>
    ): Job? {
        if (jobs.contains(JobCycle(null, url + map))) return null
        val job: Job?
        if (type == "GET") {
            job = GlobalScope.async(Dispatchers.Main, CoroutineStart.LAZY) {
                if (map == null) {
                    RetrofitUtils.instance.getHttp(baseUrl, url, callBack, this@CoroutineFactory)
                } else {
                    RetrofitUtils.instance.getHttpObject(
                        baseUrl,
                        url,
                        map,
                        callBack,
                        this@CoroutineFactory
                    )
                }
            }
            jobs.add(JobCycle(job, url + map))
        } else if (type == "POST") {
            job = GlobalScope.async(Dispatchers.Main, CoroutineStart.LAZY) {
                if (map == null) {
                    RetrofitUtils.instance.postHttp(BASEURL, url, callBack, this@CoroutineFactory)
                } else {
                    // A POST with a map goes to postHttpAny here, which takes values of any type.
                    RetrofitUtils.instance.postHttpAny(baseUrl, url, map, callBack, this@CoroutineFactory)
                }
            }
            jobs.add(JobCycle(job, url + map))
        } else
            return null
        return job
    }


    /**
     * Cancels every tracked job. A job that had not started never runs, so its entry is removed
     * here; a started request's entry stays until its onStop.
     */
    fun stopAll() {
        jobs.forEach {
            it.job.cancel()
        }
        jobs.removeAll { it.job.isCancelled }
    }

    /**
     * 当请求完成或失败取消接口请求 会回调回来
     */
    override fun onStop(url: String) {
        // An explicit iterator lets matched entries be removed during the loop without a
        // ConcurrentModificationException, and every entry with an equal url is cancelled, cleared
        // and removed.
        val iterator = jobs.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (url.equals(next.url)) {
                next.job.cancel()
                next.setJob(null)
                iterator.remove()
            }
        }
    }
}
