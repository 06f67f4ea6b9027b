/*
 * Binds creat_qr_layout to a ConstraintLayout root with two ImageViews and one TextView. inflate
 * loads the layout unattached, adds it to parent when asked, and hands the root to bind. bind
 * resolves close_but, qr_bit_image and tips_text in that order. The binding is constructed only
 * after all three are found, so its public fields are never null.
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

public final class CreatQrLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBut;

  @NonNull
  public final ImageView qrBitImage;

  @NonNull
  public final TextView tipsText;

  private CreatQrLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBut,
      @NonNull ImageView qrBitImage, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.closeBut = closeBut;
    this.qrBitImage = qrBitImage;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.creat_qr_layout, parent, false);
    // addView needs a non-null parent; passing a null parent with true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatQrLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control jumps past the return with id set to the missing view's ID.
    // getResourceName then turns that ID into a full name of the form package:id/entry for the
    // exception message.
    missingId: {
      id = R.id.close_but;
      ImageView closeBut = ViewBindings.findChildViewById(rootView, id);
      if (closeBut == null) {
        break missingId;
      }

      id = R.id.qr_bit_image;
      ImageView qrBitImage = ViewBindings.findChildViewById(rootView, id);
      if (qrBitImage == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new CreatQrLayoutBinding((ConstraintLayout) rootView, closeBut, qrBitImage, tipsText);
    }
    // getResourceName itself throws Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
