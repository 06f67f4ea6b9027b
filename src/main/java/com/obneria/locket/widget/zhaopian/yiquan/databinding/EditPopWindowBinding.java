/*
 * Holds typed references to the LinearLayout root of edit_pop_window and its two image views. Both
 * inflate overloads inflate the layout without attaching it, add the root to the parent if asked,
 * and then pass the root to bind. bind finds the two children by id and throws if either one is
 * absent.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;

/**
 * A view binding for a layout (.xml) resource file.
 */
public final class EditPopWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageChar;

    @NonNull
    public final ImageView imagePaint;

    private EditPopWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageChar,
            @NonNull ImageView imagePaint) {
        this.rootView = rootView;
        this.imageChar = imageChar;
        this.imagePaint = imagePaint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach set to false, the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditPopWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false and added by hand, so bind
        // receives the inflated root rather than the parent. Passing attachToParent true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.edit_pop_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditPopWindowBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the error path while id still holds
        // the id that was not found. For example, if image_paint is absent, the message names
        // image_paint.
        missingId: {
            id = R.id.image_char;
            ImageView imageChar = ViewBindings.findChildViewById(rootView, id);
            if (imageChar == null) {
                break missingId;
            }

            id = R.id.image_paint;
            ImageView imagePaint = ViewBindings.findChildViewById(rootView, id);
            if (imagePaint == null) {
                break missingId;
            }

            // The cast assumes the root of the layout is a LinearLayout; any other root type
            // throws ClassCastException.
            return new EditPopWindowBinding((LinearLayout) rootView, imageChar, imagePaint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
