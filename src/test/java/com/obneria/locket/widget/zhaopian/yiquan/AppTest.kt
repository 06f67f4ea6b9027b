package com.obneria.locket.widget.zhaopian.yiquan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixvovo.module.common.bean.User
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.ShareUtils
import com.obneria.locket.widget.zhaopian.yiquan.utils.SettingUtil
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Base of the app's tests: each test class talks to its own backend stand-in, started in-process
 * on a free port; the app is pointed at it by the base URL setting MyApplication reads.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    /** Each test is a fresh start of the app's process: no requests in flight, a new event bus. */
    @Before
    fun freshProcess() {
        CoroutineFactory.jobs.clear()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Lets queued work and network replies finish. */
    fun settle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** The view of a list's row, once the list has laid it out. */
    fun RecyclerView.row(position: Int): View {
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    inline fun <reified A : Activity> launch(intent: Intent = Intent(app, A::class.java)): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** The next activity the given one started, by class. */
    fun nextStarted(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    /** Posts to the backend as the app does (the JSON body, the token as a header); the reply. */
    fun post(path: String, body: Map<String, Any?>, token: String? = null): JsonObject {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        token?.let { connection.setRequestProperty("Authorization", it) }
        connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        return Gson().fromJson(connection.inputStream.reader().readText(), JsonObject::class.java)
    }

    /** Makes an account through the backend's login and names it; its reply data. */
    fun account(phone: String, name: String): JsonObject {
        post("/api/user/send_message", mapOf("mobile" to phone, "country_code" to "86"))
        val data = post("/api/user/check_msg_code", mapOf("mobile" to phone, "code" to server.sentCode(phone)))["data"].asJsonObject
        post("/api/user/update_user_name", mapOf("first_name" to name, "last_name" to ""), data["authorization"].asString)
        data.addProperty("first_name", name)
        return data
    }

    /** Stores an account as the app's logged-in user, as the login screen does. */
    fun signIn(account: JsonObject) {
        val user = User()
        user.uid = account["uid"].asInt
        user.first_name = account["first_name"].asString
        user.phone = account["phone"].asString
        user.authorization = account["authorization"].asString
        user.unique_id = account["unique_id"].asString
        user.friend_number = 0
        ShareUtils.putUser(app, user)
        ShareUtils.putBoolean(app, "privacy", true)
        SettingUtil.configSetting(app)
        waitUntil { SettingUtil.getFriend_max_num(app).isNotEmpty() }
    }

    /** Makes two accounts that are friends; the second one is returned last. */
    fun friends(a: JsonObject, b: JsonObject) {
        val request = post("/api/user/add_friends", mapOf("friends_id" to b["uid"].asString, "first_name" to "", "last_name" to ""),
            a["authorization"].asString)
        post("/api/user/agree_friends", mapOf("id" to request["data"].asJsonObject["id"].asString), b["authorization"].asString)
    }

    companion object {
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer(0).start()
            System.setProperty(MyApplication.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }
}
