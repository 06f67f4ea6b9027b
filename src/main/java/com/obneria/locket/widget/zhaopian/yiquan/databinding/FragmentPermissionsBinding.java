/*
 * Gives typed access to the fragment_permissions layout, whose root FrameLayout is its only bound
 * view; inflate builds the view tree and passes it to bind, which wraps it.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class FragmentPermissionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout permissionContainer;

  private FragmentPermissionsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout permissionContainer) {
    this.rootView = rootView;
    this.permissionContainer = permissionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView makes this return the new root rather than the
    // parent, while parent still shapes the layout params; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the container, so both fields hold the same view; a root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout permissionContainer = (FrameLayout) rootView;

    return new FragmentPermissionsBinding((FrameLayout) rootView, permissionContainer);
  }
}
