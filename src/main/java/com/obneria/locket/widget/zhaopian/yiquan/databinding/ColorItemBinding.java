/*
 * Binds the color_item layout, whose root is itself the only bound view. bind casts the root to
 * ImageView and stores it both as the root and as colorView, so both fields refer to the same
 * object. inflate loads the layout unattached, adds it to the parent only on request, and then
 * passes the root to bind.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class ColorItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView colorView;

  private ColorItemBinding(@NonNull ImageView rootView, @NonNull ImageView colorView) {
    this.rootView = rootView;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    // No child lookup takes place here, so the only check is for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException at this cast.
    ImageView colorView = (ImageView) rootView;

    return new ColorItemBinding((ImageView) rootView, colorView);
  }
}
