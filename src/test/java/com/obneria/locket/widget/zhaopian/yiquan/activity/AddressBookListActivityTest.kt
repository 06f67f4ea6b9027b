/*
 * Exercises the friends screens against the in-process backend. One account searches by phone
 * number and sends a request, and the other accepts it from its request list; both sides are then
 * checked through the backend's friend list, not the UI. The tests also cover copying the uid,
 * deleting a friend after a confirm dialog, the contacts permission request when no friend limit
 * is stored, and inviting an address-book entry with no account by SMS. Each test uses its own
 * phone numbers because all of them share one backend per class.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.obneria.locket.widget.zhaopian.yiquan.AppTest
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.utils.SettingUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AddressBookListActivityTest : AppTest() {
    /**
     * Reads the account's friends straight from the backend as first names, so assertions about
     * both sides do not depend on which user the app has signed in.
     */
    private fun friendsOf(account: JsonObject) =
        post("/api/user/friends", emptyMap(), account["authorization"].asString)["data"].asJsonObject["list"].asJsonArray
            .map { it.asJsonObject["first_name"].asString }

    @Test
    fun searchAddAcceptAndDelete() {
        val a = account("13700000001", "Ann")
        val b = account("13700000002", "Bo")
        signIn(a)
        val search = launch<SearchActivity>(Intent(app, SearchActivity::class.java).putExtra("friendNum", "20/20"))
        val field = search.findViewById<EditText>(R.id.search_edit)
        field.setText("13700000002")
        // The query is submitted through the keyboard's search action, not a button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.mRec)
        waitUntil { results.adapter!!.itemCount == 1 }
        results.row(0).findViewById<View>(R.id.end_rel).performClick()
        // Waits on the backend until B holds exactly one pending request, so B's screen, opened
        // next, is sure to load it.
        waitUntil { post("/api/user/friends_list", emptyMap(), b["authorization"].asString)["data"].asJsonObject["friends_request"].asJsonArray.size() == 1 }

        // Switches the stored user to B; the same app process now acts as the receiving side.
        signIn(b)
        val list = launch<AddressBookListActivity>()
        val requests = list.findViewById<RecyclerView>(R.id.friends_request_rec)
        waitUntil { requests.adapter!!.itemCount == 1 }
        requests.row(0).findViewById<View>(R.id.end_request_rel).performClick()
        val mine = list.findViewById<RecyclerView>(R.id.my_friend_rec)
        // Accepting moves the entry from the request list to my friends; both changes are awaited
        // together.
        waitUntil { mine.adapter!!.itemCount == 1 && requests.adapter!!.itemCount == 0 }
        assertEquals("Add friends 19/20", list.findViewById<TextView>(R.id.my_friend_text).text.toString())
        // Each side sees the other, so the accept was recorded for both accounts.
        assertEquals(listOf("Ann"), friendsOf(b))
        assertEquals(listOf("Bo"), friendsOf(a))

        list.findViewById<TextView>(R.id.uid_text).performClick()
        // Tapping the uid text places it on the system clipboard as the first item's text.
        assertEquals(b["uid"].asString, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)

        mine.row(0).findViewById<View>(R.id.end_rel).performClick()
        // Gives the confirm dialog time to show before the latest dialog is fetched.
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { mine.adapter!!.itemCount == 0 }
        // After the delete, A's friend list on the backend is empty as well.
        assertEquals(emptyList<String>(), friendsOf(a))
    }

    @Test
    fun firstOpenAsksForContactsAndListsFriendsWithoutAStoredLimit() {
        val (a, b) = listOf(account("13700000011", "Ann"), account("13700000012", "Bo"))
        friends(a, b)
        signIn(a)
        // Clears the stored friend limit so the screen opens with none stored.
        SettingUtil.putFriend_max_num(app, "")
        val list = launch<AddressBookListActivity>()
        // The permission request may come after launch, so it is awaited before being inspected.
        waitUntil { shadowOf(list).lastRequestedPermission != null }
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), shadowOf(list).lastRequestedPermission.requestedPermissions.toList())
        val mine = list.findViewById<RecyclerView>(R.id.my_friend_rec)
        waitUntil { mine.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.my_friend_lin).visibility)
    }

    @Test
    fun unregisteredContactIsInvitedBySms() {
        val a = account("13700000003", "Cy")
        // Imports one contact straight through the backend, with the address list as a JSON
        // string. Dee's number has no account, so the row offers an invite.
        post("/api/address/import", mapOf("address" to """[{"name":"Dee","phone":"13700000099"}]"""), a["authorization"].asString)
        signIn(a)
        // Granted before launch, unlike the previous test, where the screen asked for it.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val list = launch<AddressBookListActivity>()
        val contacts = list.findViewById<RecyclerView>(R.id.address_book_rec)
        waitUntil { contacts.adapter!!.itemCount == 1 }
        assertEquals("Invite", contacts.row(0).findViewById<TextView>(R.id.end_text).text.toString())
        contacts.row(0).findViewById<View>(R.id.end_rel).performClick()
        // Pops started activities until the SMS one; others may have been started first.
        val sms = generateSequence { shadowOf(list).nextStartedActivity }.first { it.action == Intent.ACTION_SENDTO }
        assertEquals("smsto:13700000099", sms.dataString)
        // The SMS body must equal the sms_friend_tips text from the backend's start config.
        assertEquals(post("/api/config/start", emptyMap())["data"].asJsonObject["sms_friend_tips"].asString, sms.getStringExtra("sms_body"))
    }
}
