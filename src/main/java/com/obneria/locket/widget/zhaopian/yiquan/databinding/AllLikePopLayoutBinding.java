/*
 * Binds the all_like_pop_layout layout, exposing its LinearLayout root, a RecyclerView and a title
 * TextView. inflate creates the tree and passes it to bind, which finds the two children in order
 * and constructs the instance. The first id not found is named in a NullPointerException, so the
 * fields of a returned binding are never null.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class AllLikePopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView likeRec;

  @NonNull
  public final TextView tvTitle;

  private AllLikePopLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView likeRec,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.likeRec = likeRec;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllLikePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllLikePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind receives the layout root; addView then attaches
    // it, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.all_like_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllLikePopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // If like_rec is missing, tv_title is never looked up and the message names like_rec.
    missingId: {
      id = R.id.like_rec;
      RecyclerView likeRec = ViewBindings.findChildViewById(rootView, id);
      if (likeRec == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the view passed to bind is not a LinearLayout.
      return new AllLikePopLayoutBinding((LinearLayout) rootView, likeRec, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
