/*
 * Binds the all_parise_item layout: a RelativeLayout root with a RoundedImageView from the
 * roundedimageview library, an ImageView and a TextView. The inflate methods build the tree and
 * delegate to bind, which resolves the three children in declaration order and returns the binding
 * only when every one exists. Otherwise it throws a NullPointerException carrying the resource
 * name of the first missing id.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AllPariseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RoundedImageView, so the generic findChildViewById result is cast to that type; if
   * the view carrying image_crop is a different class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageCrop;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView tvName;

  private AllPariseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imageCrop, @NonNull ImageView likeIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageCrop = imageCrop;
    this.likeIcon = likeIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllPariseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllPariseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root, not the parent, comes back; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.all_parise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllPariseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image_crop;
      RoundedImageView imageCrop = ViewBindings.findChildViewById(rootView, id);
      if (imageCrop == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a RelativeLayout or the
      // cast throws.
      return new AllPariseItemBinding((RelativeLayout) rootView, imageCrop, likeIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
