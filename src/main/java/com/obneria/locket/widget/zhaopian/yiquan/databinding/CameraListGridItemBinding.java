/*
 * Binds the camera_list_grid_item layout: a RelativeLayout root with one RoundedImageView, which
 * bind finds by id and stores beside the root, or else throws a NullPointerException naming the
 * id.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CameraListGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  private CameraListGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraListGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraListGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attach is false here; addView then attaches
    // it when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.camera_list_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraListGridItemBinding bind(@NonNull View rootView) {
    // The id comes from com.drake.brv.R rather than the app's R, so the lookup succeeds only if
    // the image view in the layout carries that library id.
    RoundedImageView image = ViewBindings.findChildViewById(rootView, com.drake.brv.R.id.image);
    if (image == null) {
      // The same library id is resolved to its name for the exception message.
      String missingId = rootView.getResources().getResourceName(com.drake.brv.R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CameraListGridItemBinding((RelativeLayout) rootView, image);
  }
}
