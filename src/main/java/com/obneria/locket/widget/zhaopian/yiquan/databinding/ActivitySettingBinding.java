/*
 * Binds the activity_setting layout, a ConstraintLayout root with thirteen required child views,
 * to typed final fields: five LinearLayouts, five TextViews, an AppCompatButton, a SwitchButton
 * from com.suke.widget and one plain View. inflate creates the hierarchy and hands its root to
 * bind; bind looks each child up by id in a fixed order and either builds the binding or throws on
 * the first id it cannot find. getRoot returns the root for the caller to display.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.suke.widget.SwitchButton;

public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Private; exposed through getRoot with the ConstraintLayout type bind casts it to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout accountSecurity;

    @NonNull
    public final LinearLayout addressBookRight;

    @NonNull
    public final LinearLayout clearCache;

    @NonNull
    public final LinearLayout layoutLanguage;

    @NonNull
    public final LinearLayout leaveReview;

    /**
     * An AppCompatButton under the id outBut, whose camelCase form passes into the field name
     * unchanged.
     */
    @NonNull
    public final AppCompatButton outBut;

    /**
     * Toggle view from the com.suke.widget library; bind fails with ClassCastException if the
     * layout puts another class under switch_but.
     */
    @NonNull
    public final SwitchButton switchBut;

    /**
     * Held only as View, so any lookup accepts it and callers must cast it or search inside it to
     * reach the views it holds.
     */
    @NonNull
    public final View titleIcl;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvLeave;

    /**
     * Private, so every instance comes from bind with all thirteen views non-null.
     */
    private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout accountSecurity,
            @NonNull LinearLayout addressBookRight, @NonNull LinearLayout clearCache,
            @NonNull LinearLayout layoutLanguage, @NonNull LinearLayout leaveReview,
            @NonNull AppCompatButton outBut, @NonNull SwitchButton switchBut, @NonNull View titleIcl,
            @NonNull TextView tvAccount, @NonNull TextView tvAddress, @NonNull TextView tvClear,
            @NonNull TextView tvLanguage, @NonNull TextView tvLeave) {
        this.rootView = rootView;
        this.accountSecurity = accountSecurity;
        this.addressBookRight = addressBookRight;
        this.clearCache = clearCache;
        this.layoutLanguage = layoutLanguage;
        this.leaveReview = leaveReview;
        this.outBut = outBut;
        this.switchBut = switchBut;
        this.titleIcl = titleIcl;
        this.tvAccount = tvAccount;
        this.tvAddress = tvAddress;
        this.tvClear = tvClear;
        this.tvLanguage = tvLanguage;
        this.tvLeave = tvLeave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attaching; the root stays
        // detached until the caller places it.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; addView does so afterwards when attachToParent is true, and
     * throws NullPointerException if parent is then null.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Checks every required id before the binding is handed out.
        return bind(root);
    }

    /**
     * Expects a ConstraintLayout root whose subtree holds all thirteen ids; a missing id throws
     * NullPointerException and a view of the wrong class throws ClassCastException.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path knows which id failed.
        int id;
        missingId: {
            id = R.id.account_security;
            LinearLayout accountSecurity = ViewBindings.findChildViewById(rootView, id);
            if (accountSecurity == null) {
                break missingId;
            }

            id = R.id.address_book_right;
            LinearLayout addressBookRight = ViewBindings.findChildViewById(rootView, id);
            if (addressBookRight == null) {
                break missingId;
            }

            id = R.id.clear_cache;
            LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
            if (clearCache == null) {
                break missingId;
            }

            id = R.id.layout_language;
            LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
            if (layoutLanguage == null) {
                break missingId;
            }

            id = R.id.leave_review;
            LinearLayout leaveReview = ViewBindings.findChildViewById(rootView, id);
            if (leaveReview == null) {
                break missingId;
            }

            id = R.id.outBut;
            AppCompatButton outBut = ViewBindings.findChildViewById(rootView, id);
            if (outBut == null) {
                break missingId;
            }

            id = R.id.switch_but;
            SwitchButton switchBut = ViewBindings.findChildViewById(rootView, id);
            if (switchBut == null) {
                break missingId;
            }

            id = R.id.title_icl;
            // Because the target type is View, this lookup can fail only by returning null, never
            // by a class mismatch.
            View titleIcl = ViewBindings.findChildViewById(rootView, id);
            if (titleIcl == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_language;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tv_leave;
            TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
            if (tvLeave == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned views; the root cast is the last
            // step that can fail.
            return new ActivitySettingBinding((ConstraintLayout) rootView, accountSecurity,
                    addressBookRight, clearCache, layoutLanguage, leaveReview, outBut, switchBut,
                    titleIcl, tvAccount, tvAddress, tvClear, tvLanguage, tvLeave);
        }
        // getResourceName gives the id's package:type/entry name; with several ids missing, only
        // the first in lookup order, starting from account_security, is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
