/*
 * Binds the update_layout layout, a ConstraintLayout root with an AppCompatButton, three
 * ImageViews (close, tip and update) and a message TextView, into public final fields. The inflate
 * methods inflate the tree detached, add it to the parent when asked, and pass it to bind. bind
 * looks up the five ids in a fixed order and throws on the first one not found, so once an
 * instance exists every field can be used without null checks.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class UpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageTip;

  @NonNull
  public final ImageView imageUpdate;

  @NonNull
  public final TextView tvMessage;

  private UpdateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull ImageView imageClose,
      @NonNull ImageView imageTip, @NonNull ImageView imageUpdate, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imageClose = imageClose;
    this.imageTip = imageTip;
    this.imageUpdate = imageUpdate;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from the parent
    // without being added yet. The addView below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The order is btn_update, image_close, image_tip, image_update, tv_message, and id holds the
    // last attempted lookup. For example, if the button and close image are found but the tip
    // image is not, the message names image_tip.
    missingId: {
      id = R.id.btn_update;
      // findChildViewById searches the root's descendants by id, and its result is assigned to the
      // declared type. A view of another type under that id therefore raises ClassCastException.
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_tip;
      ImageView imageTip = ViewBindings.findChildViewById(rootView, id);
      if (imageTip == null) {
        break missingId;
      }

      id = R.id.image_update;
      ImageView imageUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imageUpdate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new UpdateLayoutBinding((ConstraintLayout) rootView, btnUpdate, imageClose, imageTip,
          imageUpdate, tvMessage);
    }
    // Resolves the numeric id into its resource name so the message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
