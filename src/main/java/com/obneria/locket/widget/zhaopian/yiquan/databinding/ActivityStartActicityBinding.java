/*
 * Wraps the views of the activity_start_acticity layout in one object so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind, which finds each required child by id and throws on the first one
 * absent. getRoot then returns the view that was bound.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityStartActicityBinding implements ViewBinding {
    /**
     * Root of the bound tree, a ConstraintLayout; read it through getRoot, since it is the object
     * mainView also points to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView appIcon;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ConstraintLayout mainView;

    @NonNull
    public final ImageView tvName;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private ActivityStartActicityBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView appIcon, @NonNull ImageView img,
            @NonNull ConstraintLayout mainView, @NonNull ImageView tvName) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.img = img;
        this.mainView = mainView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartActicityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the returned root has no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartActicityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets a non-null parent supply layout params; attaching
        // happens separately below, so attachToParent true needs a non-null parent or addView
        // fails.
        View root = inflater.inflate(R.layout.activity_start_acticity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartActicityBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, after a break, it still holds the id of the view
        // that was not found.
        missingId: {
            id = R.id.app_icon;
            RoundedImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // No lookup here: mainView is the root itself, so mainView and getRoot() give the same
            // object, and a root that is not a ConstraintLayout throws ClassCastException.
            ConstraintLayout mainView = (ConstraintLayout) rootView;

            id = R.id.tv_name;
            ImageView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ActivityStartActicityBinding((ConstraintLayout) rootView, appIcon, img,
                    mainView, tvName);
        }
        // For example, if img is absent the break leaves id at R.id.img, and the exception message
        // ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
