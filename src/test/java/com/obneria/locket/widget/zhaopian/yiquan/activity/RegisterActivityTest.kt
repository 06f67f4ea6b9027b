/*
 * Robolectric tests of sign-up on RegisterActivity, covering phone entry, the SMS code, the terms
 * check box and the area code picker, checked against what the test server recorded. The type
 * helper fills in the phone and then either taps the send-code button and waits until the server
 * holds a code for that phone, or types the given code; it can also tick the terms box. A new
 * phone goes on to NameActivity and then FindFriendsActivity, and a known phone goes to
 * MainActivity. A wrong code leaves the page open with a toast.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvovo.module.common.utils.ShareUtils
import com.obneria.locket.widget.zhaopian.yiquan.AppTest
import com.obneria.locket.widget.zhaopian.yiquan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf

class RegisterActivityTest : AppTest() {
    /**
     * A null code means ask the server for one and wait for it. performClick toggles the check
     * box, so passing tick = true twice on one page unticks it again.
     */
    private fun RegisterActivity.type(phone: String, code: String?, tick: Boolean) {
        findViewById<EditText>(R.id.phone_edit).setText(phone)
        if (code == null) {
            findViewById<TextView>(R.id.code_but).performClick()
            waitUntil { server.sentCode(phone) != null }
        } else {
            findViewById<EditText>(R.id.code_edit).setText(code)
        }
        if (tick) findViewById<CheckBox>(R.id.click_box_icon).performClick()
    }

    @Test
    fun newPhoneLogsInAndNamesItself() {
        val register = launch<RegisterActivity>()
        register.type("13900000001", null, tick = false)
        // With no area picked, the code request goes out with country code 86.
        assertEquals("86", server.sentCountryCode("13900000001"))
        val next = register.findViewById<ImageView>(R.id.next_but)
        next.performClick()
        // Next with no code typed must start nothing.
        assertNull("no code typed", nextStarted(register))
        // The second call sets the phone again and types the code the server sent. Tick stays
        // false so the next click checks the unticked-terms case.
        register.type("13900000001", server.sentCode("13900000001")!!, tick = false)
        next.performClick()
        settle()
        assertNull("terms not ticked", nextStarted(register))
        register.findViewById<CheckBox>(R.id.click_box_icon).performClick()
        next.performClick()
        // Login counts as done once the stored user has a non-empty authorization; settle then
        // lets the next activity start.
        waitUntil { ShareUtils.getUser(app).authorization.isNotEmpty() }
        settle()
        assertEquals(NameActivity::class.java.name, nextStarted(register))

        val name = launch<NameActivity>()
        name.findViewById<EditText>(R.id.first_name_edit).setText("Ann")
        name.findViewById<EditText>(R.id.last_name_edit).setText("Lee")
        name.findViewById<ImageView>(R.id.next_but).performClick()
        waitUntil { ShareUtils.getUser(app).first_name == "Ann" }
        assertEquals(FindFriendsActivity::class.java.name, nextStarted(name))
        assertEquals("Ann", post("/api/user/user_center", emptyMap(), ShareUtils.getUser(app).authorization)["data"].asJsonObject["first_name"].asString)
    }

    @Test
    fun knownPhoneGoesToMainAndWrongCodeStays() {
        account("13900000002", "Bo")
        val register = launch<RegisterActivity>()
        register.type("13900000002", null, tick = true)
        // Chooses a code the server did not send: 000000, or 111111 if 000000 happens to be the
        // real code.
        register.findViewById<EditText>(R.id.code_edit).setText("000000".takeIf { it != server.sentCode("13900000002") } ?: "111111")
        register.findViewById<ImageView>(R.id.next_but).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast())
        assertFalse(register.isFinishing)

        register.findViewById<EditText>(R.id.code_edit).setText(server.sentCode("13900000002"))
        register.findViewById<ImageView>(R.id.next_but).performClick()
        waitUntil { ShareUtils.getUser(app).authorization.isNotEmpty() }
        settle()
        assertEquals(MainActivity::class.java.name, nextStarted(register))
        assertTrue(register.isFinishing)
    }

    @Test
    fun pickedAreaCodeIsShownAndSent() {
        val register = launch<RegisterActivity>()
        register.findViewById<TextView>(R.id.area_text).performClick()
        settle()
        val list = popupList()
        // RecyclerView only binds rows near the screen, so each position is scrolled to and
        // settled before its code label is read. The first row whose label is +66 is chosen.
        val thailand = (0 until list.adapter!!.itemCount).first { position ->
            list.scrollToPosition(position)
            settle(50)
            list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.tv_code)?.text == "+66"
        }
        list.findViewHolderForAdapterPosition(thailand)!!.itemView.performClick()
        settle()
        assertEquals("+66", register.findViewById<TextView>(R.id.area_text).text.toString())
        register.type("812345678", null, tick = false)
        // The area text keeps the plus sign, but the code request carries the digits only.
        assertEquals("66", server.sentCountryCode("812345678"))
    }

    /**
     * Returns the area code list inside the most recent popup window.
     */
    private fun popupList(): RecyclerView {
        val popup = shadowOf(app).latestPopupWindow
        return popup.contentView.findViewById<View>(R.id.create_rec) as RecyclerView
    }
}
