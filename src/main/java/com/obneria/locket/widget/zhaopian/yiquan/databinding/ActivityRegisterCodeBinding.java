/*
 * Binds the activity_register_code layout, a ConstraintLayout root with five required child views,
 * to typed final fields; inflate builds the views and then calls bind, which looks each child up
 * by id in a fixed order and throws on the first one missing.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class ActivityRegisterCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final ConstraintLayout editCon;

    @NonNull
    public final ImageView okBut;

    @NonNull
    public final TextView titleText;

    /**
     * Reached only from bind once all five lookups have returned views.
     */
    private ActivityRegisterCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backIcon, @NonNull EditText codeEdit, @NonNull ConstraintLayout editCon,
            @NonNull ImageView okBut, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.codeEdit = codeEdit;
        this.editCon = editCon;
        this.okBut = okBut;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches by hand, so parent must be non-null when
     * attachToParent is true or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_register_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout whose subtree holds back_icon, code_edit, edit_con,
     * ok_but and title_text; a missing id throws NullPointerException and a wrong class throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityRegisterCodeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break leaves it naming the view that was not
        // found.
        missingId: {
            id = R.id.back_icon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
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

            id = R.id.ok_but;
            ImageView okBut = ViewBindings.findChildViewById(rootView, id);
            if (okBut == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The ConstraintLayout cast on the root runs only after every child lookup has passed.
            return new ActivityRegisterCodeBinding((ConstraintLayout) rootView, backIcon, codeEdit,
                    editCon, okBut, titleText);
        }
        // Converts the numeric id to its resource name, e.g. a name ending in id/ok_but when only
        // the fourth lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
