/*
 * Binds the qr_success layout, a ConstraintLayout root holding two image views (close and head
 * image) and three text views (id, name and success), into final public fields. Inflation always
 * creates the tree detached, optionally adds it to the parent, then hands it to bind. bind
 * resolves all five ids in order and throws on the first one that is absent, so a returned
 * instance never holds a null view.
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

public final class QrSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBut;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView successBut;

  private QrSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBut,
      @NonNull ImageView headImage, @NonNull TextView idText, @NonNull TextView nameText,
      @NonNull TextView successBut) {
    this.rootView = rootView;
    this.closeBut = closeBut;
    this.headImage = headImage;
    this.idText = idText;
    this.nameText = nameText;
    this.successBut = successBut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so its LayoutParams apply to the root, but attaching happens only
    // through addView. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qr_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrSuccessBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each step overwrites id before searching, so breaking out leaves id set to the view that
    // failed. The checks stop at the first gap: if name_text and success_but are both absent, only
    // name_text is reported.
    missingId: {
      id = R.id.close_but;
      ImageView closeBut = ViewBindings.findChildViewById(rootView, id);
      if (closeBut == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.success_but;
      TextView successBut = ViewBindings.findChildViewById(rootView, id);
      if (successBut == null) {
        break missingId;
      }

      return new QrSuccessBinding((ConstraintLayout) rootView, closeBut, headImage, idText,
          nameText, successBut);
    }
    // getResourceName turns the int id into its readable resource name for the message, and the
    // failure surfaces as a NullPointerException rather than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
