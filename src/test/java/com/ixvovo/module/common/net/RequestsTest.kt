package com.ixvovo.module.common.net

import com.google.gson.JsonParser
import com.ixvovo.module.common.bean.DataBean
import com.ixvovo.module.common.bean.User
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.ShareUtils
import com.obneria.locket.widget.zhaopian.yiquan.AppTest
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URI
import java.util.concurrent.ConcurrentLinkedQueue

/** The requests the base module sends and what its callers hear back, seen by a plain HTTP peer. */
class RequestsTest : AppTest() {
    private class Seen(val uri: URI, val headers: Headers, val body: String)

    private class Reply : NetCallBack<DataBean<Any>> {
        var success: DataBean<Any>? = null
        var error: String? = null
        override fun onSuccess(t: DataBean<Any>?) { success = t }
        override fun onData(data: String?) {}
        override fun onError(error: String?) { this.error = error }
    }

    private val seen = ConcurrentLinkedQueue<Seen>()
    private var answer = """{"code":200,"msg":"ok"}"""
    private val peer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            seen.add(Seen(ex.requestURI, ex.requestHeaders, ex.requestBody.readBytes().decodeToString()))
            val bytes = answer.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${peer.address.port}/"
    private val closed = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }

    @After
    fun stopPeer() = peer.stop(0)

    /** The request to the path; the app's own start sends others to the same peer. */
    private fun received(path: String): Seen {
        waitUntil { seen.any { it.uri.path == "/$path" } }
        return seen.first { it.uri.path == "/$path" }
    }

    @Test
    fun getCarriesTheTokenAsAHeader() {
        ShareUtils.putUser(app, User().apply { authorization = "token-1" })
        val reply = Reply()
        CoroutineFactory.createCoroutine("GET", base, "api/user/info", null, reply)!!.start()
        val request = received("api/user/info")
        assertEquals("token-1", request.headers.getFirst("Authorization"))
        assertFalse(request.uri.rawQuery.contains("token-1"))
        waitUntil { reply.success != null }
    }

    @Test
    fun jsonBodyKeepsItsTypesAndFormsGetTheCommonFields() {
        CoroutineFactory.BASEURL = base
        CoroutineFactory.createCoroutine("POST", "api/post", mapOf("n" to 5, "ok" to true, "ids" to listOf(1, 2), "s" to "x"), Reply())!!.start()
        assertEquals(JsonParser.parseString("""{"n":5,"ok":true,"ids":[1,2],"s":"x"}"""), JsonParser.parseString(received("api/post").body))

        val form = FormBody.Builder().add("a", "b").build()
        OkHttpClient.Builder().addInterceptor(MyInterceptor()).build()
            .newCall(Request.Builder().url(base + "form").post(form).build()).execute().close()
        val body = received("form").body
        assertTrue(body, body.startsWith("a=b&version="))
    }

    @Test
    fun repliesWithoutACodeAndFailuresReachTheCaller() {
        answer = """{"msg":"plain"}"""
        val plain = Reply()
        CoroutineFactory.createCoroutine("POST", base, "api/plain", hashMapOf("a" to "b"), plain)!!.start()
        waitUntil { plain.success != null || plain.error != null }
        assertEquals("plain", plain.success?.msg)

        CoroutineFactory.BASEURL = closed
        val empty = Reply()
        CoroutineFactory.createCoroutine("POST", "api/empty", null, empty)!!.start()
        waitUntil { empty.error != null }
        assertTrue(empty.error, empty.error!!.startsWith("Failed to connect"))

        val any = hashMapOf<String, Any>("a" to 1)
        val first = Reply()
        CoroutineFactory.createCoroutineForAny("POST", closed, "api/any", any, first)!!.start()
        waitUntil { first.error != null }
        assertNotNull(CoroutineFactory.createCoroutineForAny("POST", closed, "api/any", any, Reply()))
    }

    @Test
    fun stopAllFreesRequestsThatNeverStarted() {
        val map = hashMapOf("a" to "b")
        assertNotNull(CoroutineFactory.createCoroutine("POST", base, "api/later", map, Reply()))
        CoroutineFactory.stopAll()
        assertNotNull(CoroutineFactory.createCoroutine("POST", base, "api/later", map, Reply()))
    }
}
