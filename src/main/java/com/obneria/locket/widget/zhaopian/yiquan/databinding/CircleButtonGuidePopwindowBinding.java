/*
 * Binds the circle_button_guide_popwindow layout, a LinearLayout root with one TextView. bind also
 * stores the root itself in tipPop, so tipPop and getRoot() return the same view. It then looks up
 * the text view and throws a NullPointerException with its id name if it is absent.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class CircleButtonGuidePopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tipPop;

  @NonNull
  public final TextView tvContent;

  private CircleButtonGuidePopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tipPop, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tipPop = tipPop;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleButtonGuidePopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleButtonGuidePopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root comes back; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.circle_button_guide_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleButtonGuidePopwindowBinding bind(@NonNull View rootView) {
    // No lookup: the root itself is used, so this cast fails with ClassCastException before any
    // search if the view is not a LinearLayout.
    LinearLayout tipPop = (LinearLayout) rootView;

    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CircleButtonGuidePopwindowBinding((LinearLayout) rootView, tipPop, tvContent);
  }
}
