/*
 * Binds the about screen layout to typed fields: inflate creates the view tree, and bind looks up
 * eleven child views by id, failing on the first one that is absent. Both inflate overloads end in
 * bind, and the constructor is private, so every field of a returned binding is non-null. The root
 * must be a ConstraintLayout and each child must be of its declared type, or a cast throws.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView appIcon;

    @NonNull
    public final TextView appName;

    @NonNull
    public final View bottomLin;

    @NonNull
    public final View bottomLin2;

    @NonNull
    public final ImageView clickIcon;

    @NonNull
    public final ImageView clickIcon2;

    @NonNull
    public final ConstraintLayout privacyCon;

    @NonNull
    public final ConstraintLayout serBut;

    /**
     * Typed only as View, so callers get no class-specific methods from it.
     */
    @NonNull
    public final View titleIcl;

    @NonNull
    public final TextView titleText1;

    @NonNull
    public final TextView titleText2;

    private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView appIcon,
            @NonNull TextView appName, @NonNull View bottomLin, @NonNull View bottomLin2,
            @NonNull ImageView clickIcon, @NonNull ImageView clickIcon2,
            @NonNull ConstraintLayout privacyCon, @NonNull ConstraintLayout serBut,
            @NonNull View titleIcl, @NonNull TextView titleText1, @NonNull TextView titleText2) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
        this.bottomLin = bottomLin;
        this.bottomLin2 = bottomLin2;
        this.clickIcon = clickIcon;
        this.clickIcon2 = clickIcon2;
        this.privacyCon = privacyCon;
        this.serBut = serBut;
        this.titleIcl = titleIcl;
        this.titleText1 = titleText1;
        this.titleText2 = titleText2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because attaching through inflate would return the parent
        // instead of the new root; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        // If attachToParent is true and parent is null, this throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each step stores its id before searching, so breaking out on the first
        // null leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.app_icon;
            // findChildViewById searches the root's descendants, not the root itself. A view with
            // this id but another class throws ClassCastException on assignment instead of
            // reaching the null check.
            RoundedImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.bottom_lin;
            View bottomLin = ViewBindings.findChildViewById(rootView, id);
            if (bottomLin == null) {
                break missingId;
            }

            id = R.id.bottom_lin2;
            View bottomLin2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomLin2 == null) {
                break missingId;
            }

            id = R.id.click_icon;
            ImageView clickIcon = ViewBindings.findChildViewById(rootView, id);
            if (clickIcon == null) {
                break missingId;
            }

            id = R.id.click_icon2;
            ImageView clickIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (clickIcon2 == null) {
                break missingId;
            }

            id = R.id.privacy_con;
            ConstraintLayout privacyCon = ViewBindings.findChildViewById(rootView, id);
            if (privacyCon == null) {
                break missingId;
            }

            id = R.id.ser_but;
            ConstraintLayout serBut = ViewBindings.findChildViewById(rootView, id);
            if (serBut == null) {
                break missingId;
            }

            id = R.id.title_icl;
            View titleIcl = ViewBindings.findChildViewById(rootView, id);
            if (titleIcl == null) {
                break missingId;
            }

            id = R.id.title_text1;
            TextView titleText1 = ViewBindings.findChildViewById(rootView, id);
            if (titleText1 == null) {
                break missingId;
            }

            id = R.id.title_text2;
            TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
            if (titleText2 == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the cast requires the layout's root to
            // be a ConstraintLayout.
            return new ActivityAboutBinding((ConstraintLayout) rootView, appIcon, appName,
                    bottomLin, bottomLin2, clickIcon, clickIcon2, privacyCon, serBut, titleIcl,
                    titleText1, titleText2);
        }
        // Example: if app_name is absent, the block is left at the second step with id equal to
        // R.id.app_name, and that id's full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means a layout that lacks any required id can never
        // produce a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
