/*
 * Binds the fragment_capture layout: a FrameLayout root and sixteen descendant views. These
 * include a camera PreviewView, a record button, a slider, a refresh layout, a chronometer and
 * several image buttons. inflate always inflates the layout unattached, adds the root to the
 * parent if asked, and hands the root to bind. bind resolves each child by id in a fixed order and
 * builds the binding only when all sixteen are found; otherwise it throws, naming the first id
 * that is missing. All fields are final and set once, so they keep the views found at bind time.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.obneria.locket.widget.zhaopian.yiquan.widget.CircleButtonView;
import com.obneria.locket.widget.zhaopian.yiquan.widget.SliderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding for a layout (.xml) resource file.
 */
public final class FragmentCaptureBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout btnEarly;

    @NonNull
    public final ImageView btnLight;

    @NonNull
    public final ImageView imageChangeCamera;

    @NonNull
    public final ImageView imageExpand;

    @NonNull
    public final ImageView imageScreenLight;

    @NonNull
    public final ImageView imageUserInfo;

    @NonNull
    public final ImageView imgAddFriend;

    @NonNull
    public final ConstraintLayout mainView;

    @NonNull
    public final CardView previewCard;

    /**
     * The record_button view must be a CircleButtonView or a subclass of it; any other class fails
     * the assignment in bind with ClassCastException.
     */
    @NonNull
    public final CircleButtonView recordButton;

    @NonNull
    public final SliderView slideView;

    @NonNull
    public final SmartRefreshLayout smartLayout;

    @NonNull
    public final TextView tvEarly;

    /**
     * The tv_time view must be a Chronometer or a subclass; a plain TextView with that id fails
     * the cast in bind.
     */
    @NonNull
    public final Chronometer tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * The camera preview target. This binding only holds the reference and starts no camera.
     */
    @NonNull
    public final PreviewView viewFinder;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private FragmentCaptureBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnEarly,
            @NonNull ImageView btnLight, @NonNull ImageView imageChangeCamera,
            @NonNull ImageView imageExpand, @NonNull ImageView imageScreenLight,
            @NonNull ImageView imageUserInfo, @NonNull ImageView imgAddFriend,
            @NonNull ConstraintLayout mainView, @NonNull CardView previewCard,
            @NonNull CircleButtonView recordButton, @NonNull SliderView slideView,
            @NonNull SmartRefreshLayout smartLayout, @NonNull TextView tvEarly,
            @NonNull Chronometer tvTime, @NonNull TextView tvTitle,
            @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.btnEarly = btnEarly;
        this.btnLight = btnLight;
        this.imageChangeCamera = imageChangeCamera;
        this.imageExpand = imageExpand;
        this.imageScreenLight = imageScreenLight;
        this.imageUserInfo = imageUserInfo;
        this.imgAddFriend = imgAddFriend;
        this.mainView = mainView;
        this.previewCard = previewCard;
        this.recordButton = recordButton;
        this.slideView = slideView;
        this.smartLayout = smartLayout;
        this.tvEarly = tvEarly;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the caller must add getRoot() to a container, for example by returning
        // it from a fragment's onCreateView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so the returned view is the layout's own root rather than
        // the parent, and attaching is left to addView. When attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.fragment_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the constructor's argument order, and the first null stops the search. A
     * layout missing both btn_early and tv_time reports only btn_early.
     */
    @NonNull
    public static FragmentCaptureBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the error path after a break can name it.
        int id;
        missingId: {
            id = R.id.btn_early;
            // findChildViewById searches the root's descendants and not the root itself, so none
            // of these ids can sit on the FrameLayout root.
            LinearLayout btnEarly = ViewBindings.findChildViewById(rootView, id);
            if (btnEarly == null) {
                break missingId;
            }

            id = R.id.btn_light;
            ImageView btnLight = ViewBindings.findChildViewById(rootView, id);
            if (btnLight == null) {
                break missingId;
            }

            id = R.id.image_change_camera;
            ImageView imageChangeCamera = ViewBindings.findChildViewById(rootView, id);
            if (imageChangeCamera == null) {
                break missingId;
            }

            id = R.id.image_expand;
            ImageView imageExpand = ViewBindings.findChildViewById(rootView, id);
            if (imageExpand == null) {
                break missingId;
            }

            id = R.id.image_screen_light;
            ImageView imageScreenLight = ViewBindings.findChildViewById(rootView, id);
            if (imageScreenLight == null) {
                break missingId;
            }

            id = R.id.image_userInfo;
            ImageView imageUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageUserInfo == null) {
                break missingId;
            }

            id = R.id.img_add_friend;
            ImageView imgAddFriend = ViewBindings.findChildViewById(rootView, id);
            if (imgAddFriend == null) {
                break missingId;
            }

            id = R.id.main_view;
            // In this layout main_view is a descendant, unlike the file viewer, where the root
            // itself is used as mainView.
            ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.preview_card;
            CardView previewCard = ViewBindings.findChildViewById(rootView, id);
            if (previewCard == null) {
                break missingId;
            }

            id = R.id.record_button;
            CircleButtonView recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            id = R.id.slide_view;
            SliderView slideView = ViewBindings.findChildViewById(rootView, id);
            if (slideView == null) {
                break missingId;
            }

            id = R.id.smart_layout;
            SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartLayout == null) {
                break missingId;
            }

            id = R.id.tv_early;
            TextView tvEarly = ViewBindings.findChildViewById(rootView, id);
            if (tvEarly == null) {
                break missingId;
            }

            id = R.id.tv_time;
            Chronometer tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_finder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            // The cast assumes the top element of the layout is a FrameLayout.
            return new FragmentCaptureBinding((FrameLayout) rootView, btnEarly, btnLight,
                    imageChangeCamera, imageExpand, imageScreenLight, imageUserInfo, imgAddFriend,
                    mainView, previewCard, recordButton, slideView, smartLayout, tvEarly, tvTime,
                    tvTitle, viewFinder);
        }
        // getResourceName returns the package-qualified name in the form package:id/entry. For a
        // missing record_button the message ends in id/record_button.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so inflate passes it on without declaring it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
