/*
 * Binds the activity_register layout, a ConstraintLayout root with thirteen required child views,
 * to typed final fields. The inflate methods inflate the layout and pass its root to bind; bind
 * can also be called directly on an existing root. bind looks the children up by id one at a time
 * in a fixed order, throws on the first missing id, and otherwise builds an immutable binding
 * whose root comes back from getRoot.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout, matching the cast bind applies to the root it
     * receives.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView areaText;

    /**
     * Declared as CheckBox, so the layout must use CheckBox or a subclass for this id or bind
     * throws ClassCastException.
     */
    @NonNull
    public final CheckBox clickBoxIcon;

    @NonNull
    public final TextView codeBut;

    @NonNull
    public final ConstraintLayout codeCons;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final ConstraintLayout editCon;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView nextBut;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final TextView priBut;

    @NonNull
    public final TextView serBut;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView titleText;

    /**
     * Only bind calls this, after every lookup has returned a view.
     */
    private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView areaText,
            @NonNull CheckBox clickBoxIcon, @NonNull TextView codeBut,
            @NonNull ConstraintLayout codeCons, @NonNull EditText codeEdit,
            @NonNull ConstraintLayout editCon, @NonNull ImageView imageView,
            @NonNull ImageView nextBut, @NonNull EditText phoneEdit, @NonNull TextView priBut,
            @NonNull TextView serBut, @NonNull TextView tipsText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.areaText = areaText;
        this.clickBoxIcon = clickBoxIcon;
        this.codeBut = codeBut;
        this.codeCons = codeCons;
        this.codeEdit = codeEdit;
        this.editCon = editCon;
        this.imageView = imageView;
        this.nextBut = nextBut;
        this.phoneEdit = phoneEdit;
        this.priBut = priBut;
        this.serBut = serBut;
        this.tipsText = tipsText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with a null parent and no attaching, so the
     * returned root is left for the caller to place.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attachToRoot false; attaching is done here with addView, which
     * needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every new root passes through bind's id checks before the binding is returned.
        return bind(root);
    }

    /**
     * Works on any root whose subtree holds all thirteen ids and which is itself a
     * ConstraintLayout; otherwise it throws rather than returning null.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the error path after the labeled block can report which
        // view was absent.
        int id;
        missingId: {
            id = R.id.area_text;
            // Returns null when no view under rootView has this id, which sends control to the
            // error path; a view of another class fails the TextView cast instead.
            TextView areaText = ViewBindings.findChildViewById(rootView, id);
            if (areaText == null) {
                break missingId;
            }

            id = R.id.click_box_icon;
            CheckBox clickBoxIcon = ViewBindings.findChildViewById(rootView, id);
            if (clickBoxIcon == null) {
                break missingId;
            }

            id = R.id.code_but;
            TextView codeBut = ViewBindings.findChildViewById(rootView, id);
            if (codeBut == null) {
                break missingId;
            }

            id = R.id.code_cons;
            ConstraintLayout codeCons = ViewBindings.findChildViewById(rootView, id);
            if (codeCons == null) {
                break missingId;
            }

            id = R.id.code_edit;
            EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
            if (codeEdit == null) {
                break missingId;
            }

            id = R.id.edit_con;
            ConstraintLayout editCon = ViewBindings.findChildViewById(rootView, id);
            if (editCon == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.next_but;
            ImageView nextBut = ViewBindings.findChildViewById(rootView, id);
            if (nextBut == null) {
                break missingId;
            }

            id = R.id.phone_edit;
            EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.pri_but;
            TextView priBut = ViewBindings.findChildViewById(rootView, id);
            if (priBut == null) {
                break missingId;
            }

            id = R.id.ser_but;
            TextView serBut = ViewBindings.findChildViewById(rootView, id);
            if (serBut == null) {
                break missingId;
            }

            id = R.id.tips_text;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // All lookups succeeded here; the root cast to ConstraintLayout is the last check that
            // can fail.
            return new ActivityRegisterBinding((ConstraintLayout) rootView, areaText, clickBoxIcon,
                    codeBut, codeCons, codeEdit, editCon, imageView, nextBut, phoneEdit, priBut,
                    serBut, tipsText, titleText);
        }
        // getResourceName gives the full package:type/entry name of the missing id; with several
        // ids absent, only the first in lookup order, starting from area_text, is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
