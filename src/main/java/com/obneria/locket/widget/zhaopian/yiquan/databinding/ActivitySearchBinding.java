/*
 * Binds the activity_search layout, a LinearLayout root with six required child views including a
 * RecyclerView and an EditText, to typed final fields. The inflate methods create the views and
 * pass the root to bind, which looks each child up by id in order and either builds the binding or
 * throws naming the first id it could not find.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class ActivitySearchBinding implements ViewBinding {
    /**
     * Typed as LinearLayout to match the cast bind applies to the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView friendNumText;

    @NonNull
    public final ImageView imageIcon;

    /**
     * This class sets no adapter or layout manager on the RecyclerView; the field only hands back
     * the view found under the id mRec.
     */
    @NonNull
    public final RecyclerView mRec;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final RelativeLayout searchLin;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
            @NonNull TextView friendNumText, @NonNull ImageView imageIcon,
            @NonNull RecyclerView mRec, @NonNull EditText searchEdit,
            @NonNull RelativeLayout searchLin) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.friendNumText = friendNumText;
        this.imageIcon = imageIcon;
        this.mRec = mRec;
        this.searchEdit = searchEdit;
        this.searchLin = searchLin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and leaves the root unattached, so the root's layout_ attributes have
        // no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the root is added below,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel_text;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.friend_num_text;
            TextView friendNumText = ViewBindings.findChildViewById(rootView, id);
            if (friendNumText == null) {
                break missingId;
            }

            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.mRec;
            RecyclerView mRec = ViewBindings.findChildViewById(rootView, id);
            if (mRec == null) {
                break missingId;
            }

            id = R.id.search_edit;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.search_lin;
            RelativeLayout searchLin = ViewBindings.findChildViewById(rootView, id);
            if (searchLin == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the LinearLayout cast on rootView can
            // still fail.
            return new ActivitySearchBinding((LinearLayout) rootView, cancelText, friendNumText,
                    imageIcon, mRec, searchEdit, searchLin);
        }
        // Names the first missing id in lookup order, from cancel_text through search_lin, by its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
