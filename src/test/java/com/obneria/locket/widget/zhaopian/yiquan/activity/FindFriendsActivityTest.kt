/*
 * Checks contact import and the forced logout. A ContentProvider registered under the contacts
 * authority answers every query with two fixed rows. After the user agrees on the find-friends
 * screen, the import service is run by hand, its success broadcast is awaited, and the backend's
 * address friends are compared: the contact whose number matches an account is marked registered.
 * The second test signs in with a token the backend does not know and expects the profile screen
 * to clear the stored token, open registration and finish.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.widget.TextView
import com.ixvovo.module.common.utils.ShareUtils
import com.obneria.locket.widget.zhaopian.yiquan.AppTest
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.constant.Constant
import com.obneria.locket.widget.zhaopian.yiquan.service.SendAddressService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class FindFriendsActivityTest : AppTest() {
    /** The phone's address book. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores uri, projection, selection and sort, returning only the name and number columns;
         * every write does nothing.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                // The spaced, +86 form of 13900000102 must still match that account, as the "1"
                // for Cathy below shows.
                addRow(arrayOf("Cathy", "+86 139 0000 0102"))
                addRow(arrayOf("Dan", "13900000103"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun grantedContactsAreImportedAndComeBackAsAddressBookFriends() {
        val me = account("13900000101", "Ann")
        // Made only so Cathy's number has an account; the contact's own name, not this one, is
        // what the backend reports.
        account("13900000102", "Cathy Real")
        signIn(me)
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)

        val find = launch<FindFriendsActivity>()
        find.findViewById<TextView>(R.id.sure_but).performClick()
        // Robolectric only records the service start; the service runs when it is built by hand
        // below.
        val service = shadowOf(app).nextStartedService
        assertEquals(SendAddressService::class.java.name, service.component?.className)
        assertEquals(AddressBookListActivity::class.java.name, nextStarted(find))

        // startCommand takes flags 0 and start id 1.
        Robolectric.buildService(SendAddressService::class.java, service).create().startCommand(0, 1)
        waitUntil { shadowOf(app).broadcastIntents.any { it.action == Constant.ACTION_SEND_ADDRESS_SUCCESS } }
        val address = post("/api/user/friends_list", emptyMap(), ShareUtils.getUser(app).authorization)["data"].asJsonObject["address_friends"].asJsonArray
        // Dan's number has no account, so his is_register is "0".
        assertEquals(listOf("Cathy" to "1", "Dan" to "0"), address.map { it.asJsonObject["friend_first_name"].asString to it.asJsonObject["is_register"].asString })
    }

    @Test
    fun unknownTokenLogsTheUserOut() {
        val me = account("13900000104", "Eve")
        // The token is replaced before signIn stores it, so the profile screen's first request is
        // refused.
        me.addProperty("authorization", "not-a-token")
        signIn(me)
        val profile = launch<UserInfoActivity>()
        waitUntil { ShareUtils.getUser(app).authorization.isEmpty() }
        settle()
        // Read from the application, so a start from any context is seen.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(RegisterActivity::class.java.name in started)
        assertTrue(profile.isFinishing)
    }
}
