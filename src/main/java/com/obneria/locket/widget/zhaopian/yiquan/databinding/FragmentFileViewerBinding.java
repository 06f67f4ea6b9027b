/*
 * Binds the fragment_file_viewer layout and holds sixteen view references. Fifteen are found among
 * the descendants of the ConstraintLayout root; mainView is the root itself. The views include an
 * edit text, an IMGView canvas, a TuyaView, a TextureView, two colour rows and several image
 * buttons. inflate always inflates the layout unattached, adds the root to the parent if asked,
 * and then calls bind. bind checks the ids in a fixed order and throws, naming the first missing
 * one, before any binding is built.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.obneria.locket.widget.zhaopian.yiquan.widget.IMGView;
import com.obneria.locket.widget.zhaopian.yiquan.widget.TuyaView;

/**
 * A view binding for a layout (.xml) resource file.
 */
public final class FragmentFileViewerBinding implements ViewBinding {
    /**
     * Holds the same object as mainView, so getRoot() and mainView return one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView addGroup;

    @NonNull
    public final LinearLayout colorLayout;

    @NonNull
    public final LinearLayout colorWrapContent;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final IMGView imageCanvas;

    @NonNull
    public final AppCompatImageView imageEdit;

    @NonNull
    public final AppCompatImageView imageSend;

    /**
     * Not a separate child: bind assigns the root here, so changes made through mainView, such as
     * padding or background, apply to the whole layout.
     */
    @NonNull
    public final ConstraintLayout mainView;

    @NonNull
    public final CardView previewCard;

    @NonNull
    public final ImageView revoke;

    @NonNull
    public final RelativeLayout rlTuya;

    @NonNull
    public final TextView tvFriendGroup;

    @NonNull
    public final TextView tvTitle;

    /**
     * The tv_video view must be a TuyaView or a subclass; otherwise the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final TuyaView tvVideo;

    /**
     * The binding starts no playback and attaches no surface listener; it only keeps the
     * reference.
     */
    @NonNull
    public final TextureView videoViewer;

    /**
     * Private, so instances come only from bind, which passes the root twice: as rootView and as
     * mainView.
     */
    private FragmentFileViewerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView addGroup, @NonNull LinearLayout colorLayout,
            @NonNull LinearLayout colorWrapContent, @NonNull EditText editText,
            @NonNull ImageView imageBack, @NonNull IMGView imageCanvas,
            @NonNull AppCompatImageView imageEdit, @NonNull AppCompatImageView imageSend,
            @NonNull ConstraintLayout mainView, @NonNull CardView previewCard,
            @NonNull ImageView revoke, @NonNull RelativeLayout rlTuya,
            @NonNull TextView tvFriendGroup, @NonNull TextView tvTitle, @NonNull TuyaView tvVideo,
            @NonNull TextureView videoViewer) {
        this.rootView = rootView;
        this.addGroup = addGroup;
        this.colorLayout = colorLayout;
        this.colorWrapContent = colorWrapContent;
        this.editText = editText;
        this.imageBack = imageBack;
        this.imageCanvas = imageCanvas;
        this.imageEdit = imageEdit;
        this.imageSend = imageSend;
        this.mainView = mainView;
        this.previewCard = previewCard;
        this.revoke = revoke;
        this.rlTuya = rlTuya;
        this.tvFriendGroup = tvFriendGroup;
        this.tvTitle = tvTitle;
        this.tvVideo = tvVideo;
        this.videoViewer = videoViewer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFileViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the caller must place getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFileViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false, so bind receives the layout's root rather than the parent. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_file_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in argument order and the first missing one is reported. If both edit_text
     * and revoke are absent, the message names edit_text.
     */
    @NonNull
    public static FragmentFileViewerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.add_group;
            AppCompatImageView addGroup = ViewBindings.findChildViewById(rootView, id);
            if (addGroup == null) {
                break missingId;
            }

            id = R.id.color_layout;
            LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout == null) {
                break missingId;
            }

            id = R.id.color_wrap_content;
            LinearLayout colorWrapContent = ViewBindings.findChildViewById(rootView, id);
            if (colorWrapContent == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.image_back;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.image_canvas;
            IMGView imageCanvas = ViewBindings.findChildViewById(rootView, id);
            if (imageCanvas == null) {
                break missingId;
            }

            id = R.id.image_edit;
            AppCompatImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
            if (imageEdit == null) {
                break missingId;
            }

            id = R.id.image_send;
            AppCompatImageView imageSend = ViewBindings.findChildViewById(rootView, id);
            if (imageSend == null) {
                break missingId;
            }

            // main_view is not looked up; the root itself is cast. The layout therefore needs no
            // child with that id, but a root that is not a ConstraintLayout throws
            // ClassCastException here, before preview_card is searched.
            ConstraintLayout mainView = (ConstraintLayout) rootView;

            id = R.id.preview_card;
            CardView previewCard = ViewBindings.findChildViewById(rootView, id);
            if (previewCard == null) {
                break missingId;
            }

            id = R.id.revoke;
            ImageView revoke = ViewBindings.findChildViewById(rootView, id);
            if (revoke == null) {
                break missingId;
            }

            id = R.id.rl_tuya;
            RelativeLayout rlTuya = ViewBindings.findChildViewById(rootView, id);
            if (rlTuya == null) {
                break missingId;
            }

            id = R.id.tv_friend_group;
            TextView tvFriendGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendGroup == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_video;
            TuyaView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }

            id = R.id.video_viewer;
            TextureView videoViewer = ViewBindings.findChildViewById(rootView, id);
            if (videoViewer == null) {
                break missingId;
            }

            // The root appears twice in this call, and both references point to the same view.
            return new FragmentFileViewerBinding((ConstraintLayout) rootView, addGroup, colorLayout,
                    colorWrapContent, editText, imageBack, imageCanvas, imageEdit, imageSend,
                    mainView, previewCard, revoke, rlTuya, tvFriendGroup, tvTitle, tvVideo,
                    videoViewer);
        }
        // The message gives the package-qualified name of the missing id, such as
        // package:id/video_viewer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
