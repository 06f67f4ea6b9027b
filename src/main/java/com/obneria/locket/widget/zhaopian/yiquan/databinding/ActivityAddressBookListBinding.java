/*
 * Binds the address book list layout, whose root is a LinearLayout, to twelve typed child views:
 * three RecyclerViews, four LinearLayouts, two TextViews, an ImageView, a SmartRefreshLayout and a
 * StateLayout. inflate builds the tree and hands it to bind. bind looks the views up one by one in
 * a fixed order and stops at the first id it cannot find. The constructor is private and only bind
 * calls it, so every field of a returned binding is non-null.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAddressBookListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addressBookLin;

    @NonNull
    public final RecyclerView addressBookRec;

    @NonNull
    public final RecyclerView friendsRequestRec;

    @NonNull
    public final LinearLayout myFriendLin;

    @NonNull
    public final RecyclerView myFriendRec;

    @NonNull
    public final TextView myFriendText;

    /**
     * Typed as the library's SmartRefreshLayout, so the view with this id must be of that class or
     * bind throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout pageRef;

    /**
     * Typed as StateLayout from the com.drake.statelayout library; the same type rule applies.
     */
    @NonNull
    public final StateLayout parentState;

    @NonNull
    public final ImageView qrButton;

    @NonNull
    public final LinearLayout requestLin;

    @NonNull
    public final LinearLayout searchLin;

    @NonNull
    public final TextView uidText;

    /**
     * Private, so only bind creates instances, after it has checked every view; callers need no
     * null checks on the fields.
     */
    private ActivityAddressBookListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addressBookLin, @NonNull RecyclerView addressBookRec,
            @NonNull RecyclerView friendsRequestRec, @NonNull LinearLayout myFriendLin,
            @NonNull RecyclerView myFriendRec, @NonNull TextView myFriendText,
            @NonNull SmartRefreshLayout pageRef, @NonNull StateLayout parentState,
            @NonNull ImageView qrButton, @NonNull LinearLayout requestLin,
            @NonNull LinearLayout searchLin, @NonNull TextView uidText) {
        this.rootView = rootView;
        this.addressBookLin = addressBookLin;
        this.addressBookRec = addressBookRec;
        this.friendsRequestRec = friendsRequestRec;
        this.myFriendLin = myFriendLin;
        this.myFriendRec = myFriendRec;
        this.myFriendText = myFriendText;
        this.pageRef = pageRef;
        this.parentState = parentState;
        this.qrButton = qrButton;
        this.requestLin = requestLin;
        this.searchLin = searchLin;
        this.uidText = uidText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddressBookListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent, so the root is neither attached nor given a container's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressBookListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the new root, not the parent; attaching
        // happens below only when it is requested.
        View root = inflater.inflate(R.layout.activity_address_book_list, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressBookListBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before the search, so leaving the block early keeps the id of the
        // first missing view for the error message.
        missingId: {
            id = R.id.address_book_lin;
            LinearLayout addressBookLin = ViewBindings.findChildViewById(rootView, id);
            if (addressBookLin == null) {
                break missingId;
            }

            id = R.id.address_book_rec;
            // The result is cast to the declared type on assignment, so a view with this id but
            // another class throws ClassCastException instead of reaching the null check.
            RecyclerView addressBookRec = ViewBindings.findChildViewById(rootView, id);
            if (addressBookRec == null) {
                break missingId;
            }

            id = R.id.friends_request_rec;
            RecyclerView friendsRequestRec = ViewBindings.findChildViewById(rootView, id);
            if (friendsRequestRec == null) {
                break missingId;
            }

            id = R.id.my_friend_lin;
            LinearLayout myFriendLin = ViewBindings.findChildViewById(rootView, id);
            if (myFriendLin == null) {
                break missingId;
            }

            id = R.id.my_friend_rec;
            RecyclerView myFriendRec = ViewBindings.findChildViewById(rootView, id);
            if (myFriendRec == null) {
                break missingId;
            }

            id = R.id.my_friend_text;
            TextView myFriendText = ViewBindings.findChildViewById(rootView, id);
            if (myFriendText == null) {
                break missingId;
            }

            id = R.id.page_ref;
            SmartRefreshLayout pageRef = ViewBindings.findChildViewById(rootView, id);
            if (pageRef == null) {
                break missingId;
            }

            id = R.id.parent_state;
            StateLayout parentState = ViewBindings.findChildViewById(rootView, id);
            if (parentState == null) {
                break missingId;
            }

            id = R.id.qr_button;
            ImageView qrButton = ViewBindings.findChildViewById(rootView, id);
            if (qrButton == null) {
                break missingId;
            }

            id = R.id.request_lin;
            LinearLayout requestLin = ViewBindings.findChildViewById(rootView, id);
            if (requestLin == null) {
                break missingId;
            }

            id = R.id.search_lin;
            LinearLayout searchLin = ViewBindings.findChildViewById(rootView, id);
            if (searchLin == null) {
                break missingId;
            }

            // Checked last, so it is reported as missing only when all eleven earlier views were
            // found.
            id = R.id.uid_text;
            TextView uidText = ViewBindings.findChildViewById(rootView, id);
            if (uidText == null) {
                break missingId;
            }

            // Casting the root requires the layout's top-level element to be a LinearLayout.
            return new ActivityAddressBookListBinding((LinearLayout) rootView, addressBookLin,
                    addressBookRec, friendsRequestRec, myFriendLin, myFriendRec, myFriendText,
                    pageRef, parentState, qrButton, requestLin, searchLin, uidText);
        }
        // Example: if friends_request_rec is missing, id holds R.id.friends_request_rec and the
        // thrown message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
