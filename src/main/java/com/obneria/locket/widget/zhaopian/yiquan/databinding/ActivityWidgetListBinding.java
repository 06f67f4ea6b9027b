/*
 * Gives typed access to the three required children of the activity_widget_list layout: a back
 * image, a RecyclerView and a StateLayout, under a FrameLayout root. inflate creates the tree and
 * passes it to bind; bind finds each child by id and either builds the object or throws naming the
 * first id it could not find.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class ActivityWidgetListBinding implements ViewBinding {
    /**
     * Root FrameLayout, returned by getRoot and passed to neither public field.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RecyclerView groupRec;

    @NonNull
    public final StateLayout parentState;

    /**
     * Private so every instance has passed the lookups in bind.
     */
    private ActivityWidgetListBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIcon,
            @NonNull RecyclerView groupRec, @NonNull StateLayout parentState) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.groupRec = groupRec;
        this.parentState = parentState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWidgetListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView, since attaching is done by hand
        // after inflating.
        View root = inflater.inflate(R.layout.activity_widget_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWidgetListBinding bind(@NonNull View rootView) {
        int id;
        // On each break id still holds the id just tried, which the code after the block turns
        // into a name.
        missingId: {
            // The field backIcon is filled from id iv_back, so renaming either one does not change
            // the other.
            id = R.id.iv_back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.group_rec;
            RecyclerView groupRec = ViewBindings.findChildViewById(rootView, id);
            if (groupRec == null) {
                break missingId;
            }

            id = R.id.parent_state;
            // StateLayout is a third-party class; the view with id parent_state must be that class
            // or the assignment throws ClassCastException.
            StateLayout parentState = ViewBindings.findChildViewById(rootView, id);
            if (parentState == null) {
                break missingId;
            }

            // Root is cast rather than looked up; a root that is not a FrameLayout throws
            // ClassCastException.
            return new ActivityWidgetListBinding((FrameLayout) rootView, backIcon, groupRec,
                    parentState);
        }
        // For example, if group_rec is missing, the message ends with the resource name of
        // R.id.group_rec.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
