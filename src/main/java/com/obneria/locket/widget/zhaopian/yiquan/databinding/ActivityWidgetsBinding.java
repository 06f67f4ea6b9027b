/*
 * Binds the activity_widgets layout: a FrameLayout root with ten required children including a
 * RecyclerView, two StateLayouts, two ImageViews and two LinearLayouts. inflate produces the tree
 * and calls bind; bind looks up each child by id in field order, reuses the root for parentLayout,
 * and throws naming the first id it cannot find. The built object then keeps those references in
 * final fields.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityWidgetsBinding implements ViewBinding {
    /**
     * Same object as parentLayout; both come from the view passed to bind.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * createWidget and imageLin are the two LinearLayout children.
     */
    @NonNull
    public final LinearLayout createWidget;

    @NonNull
    public final LinearLayout imageLin;

    /**
     * Not a child: bind assigns the root itself here, so parentLayout and getRoot() are one view.
     */
    @NonNull
    public final FrameLayout parentLayout;

    /**
     * parentState and recState are different StateLayouts with ids parent_state and rec_state;
     * both must exist.
     */
    @NonNull
    public final StateLayout parentState;

    @NonNull
    public final StateLayout recState;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView titleWid;

    /**
     * Held as plain View, so any widget class with id view_lin satisfies the lookup.
     */
    @NonNull
    public final View viewLin;

    /**
     * widgetImage1 and widgetImage2 come from ids widget_image1 and widget_image2.
     */
    @NonNull
    public final ImageView widgetImage1;

    @NonNull
    public final ImageView widgetImage2;

    @NonNull
    public final RecyclerView widgetsRec;

    /**
     * Takes the root twice, as rootView and parentLayout; bind passes the same view for both.
     */
    private ActivityWidgetsBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout createWidget, @NonNull LinearLayout imageLin,
            @NonNull FrameLayout parentLayout, @NonNull StateLayout parentState,
            @NonNull StateLayout recState, @NonNull TextView tipsText, @NonNull TextView titleWid,
            @NonNull View viewLin, @NonNull ImageView widgetImage1,
            @NonNull ImageView widgetImage2, @NonNull RecyclerView widgetsRec) {
        this.rootView = rootView;
        this.createWidget = createWidget;
        this.imageLin = imageLin;
        this.parentLayout = parentLayout;
        this.parentState = parentState;
        this.recState = recState;
        this.tipsText = tipsText;
        this.titleWid = titleWid;
        this.viewLin = viewLin;
        this.widgetImage1 = widgetImage1;
        this.widgetImage2 = widgetImage2;
        this.widgetsRec = widgetsRec;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWidgetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below rather than by inflate; attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_widgets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWidgetsBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id at the value just tried, so the exception after the block names the
        // first missing view.
        missingId: {
            id = R.id.create_widget;
            LinearLayout createWidget = ViewBindings.findChildViewById(rootView, id);
            if (createWidget == null) {
                break missingId;
            }

            id = R.id.image_lin;
            LinearLayout imageLin = ViewBindings.findChildViewById(rootView, id);
            if (imageLin == null) {
                break missingId;
            }

            // No lookup: the root itself is cast, so a root that is not a FrameLayout throws
            // ClassCastException here, before the remaining children are checked.
            FrameLayout parentLayout = (FrameLayout) rootView;

            id = R.id.parent_state;
            StateLayout parentState = ViewBindings.findChildViewById(rootView, id);
            if (parentState == null) {
                break missingId;
            }

            id = R.id.rec_state;
            StateLayout recState = ViewBindings.findChildViewById(rootView, id);
            if (recState == null) {
                break missingId;
            }

            id = R.id.tips_text;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.title_wid;
            TextView titleWid = ViewBindings.findChildViewById(rootView, id);
            if (titleWid == null) {
                break missingId;
            }

            id = R.id.view_lin;
            // Because the target type is View, this lookup fails only when the id is absent, never
            // on a type mismatch.
            View viewLin = ViewBindings.findChildViewById(rootView, id);
            if (viewLin == null) {
                break missingId;
            }

            id = R.id.widget_image1;
            ImageView widgetImage1 = ViewBindings.findChildViewById(rootView, id);
            if (widgetImage1 == null) {
                break missingId;
            }

            id = R.id.widget_image2;
            ImageView widgetImage2 = ViewBindings.findChildViewById(rootView, id);
            if (widgetImage2 == null) {
                break missingId;
            }

            id = R.id.widgets_rec;
            // Last lookup; only when it succeeds is the object built.
            RecyclerView widgetsRec = ViewBindings.findChildViewById(rootView, id);
            if (widgetsRec == null) {
                break missingId;
            }

            // The root is cast again for rootView; this cast cannot fail if the earlier one at
            // parentLayout succeeded.
            return new ActivityWidgetsBinding((FrameLayout) rootView, createWidget, imageLin,
                    parentLayout, parentState, recState, tipsText, titleWid, viewLin, widgetImage1,
                    widgetImage2, widgetsRec);
        }
        // For example, with rec_state missing the message ends with the resource name of
        // R.id.rec_state, and views after it in order are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
