/*
 * The constants are event names passed to logEvent, which forwards each one, with optional
 * parameters, to the analytics instance the application holds.
 */
package com.ixvovo.module.common.utils

import android.os.Bundle
import com.ixvovo.module.common.base.BaseApplication

/**
 * Analytics event names; events go to Firebase Analytics once the application has started it.
 */
object FireBaseAnalyticsEventUtils {
    /**
     * Each value is the exact event name that gets sent. Changing a value sends a differently
     * named event, while renaming only the constant does not.
     */
    const val AddUserDefinedWidget = "AddUserDefinedWidget"
    const val AddressBookFriends = "AddressBookFriends"
    const val AddressBookRights = "AddressBookRights"
    const val ChangeAddressBookRights = "ChangeAddressBookRights"
    const val ChangeHeadportrait = "ChangeHeadportrait"
    const val ClickPushToEnter = "ClickPushToEnter"
    const val CloseAccount = "CloseAccount"
    const val ContactCustomerService = "ContactCustomerService"
    const val CopyID = "CopyID"
    const val EditButtonClicks = "EditButtonClicks"
    const val GuideDuration = "GuideDuration"
    const val MypageClicks = "MypageClicks"
    const val NumberOfSlide = "NumberOfSlide"
    const val PhotopageButtonClicks = "PhotopageButtonClicks"
    const val PhotopageToAlbum = "PhotopageToAlbum"
    const val PhotopageToHomepage = "PhotopageToHomepage"
    const val PhotopageToMypage = "PhotopageToMypage"
    const val PickFriends = "PickFriends"
    const val PickFriends_Add = "PickFriends_Add"
    const val ScanQRcode = "ScanQRcode"
    const val ScanSuccess = "ScanSuccess"
    const val SearchButton = "SearchButton"
    const val SearchSuccess = "SearchSuccess"
    const val Send = "Send"
    const val UserDefinedWidgetGuideDuration = "UserDefinedWidgetGuideDuration"
    const val Verification_Success = "Verification_Success"

    fun logEvent(event: String, params: Bundle?) {
        // While BaseApplication.firebaseAnalytics is null, the event is dropped without error, so
        // events logged before the application sets it are lost.
        BaseApplication.firebaseAnalytics?.logEvent(event, params)
    }
}
