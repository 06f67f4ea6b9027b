/*
 * Binds the clear_cache_pop layout to typed view fields. inflate loads the layout without
 * attaching it, adds it to the parent only when asked, and then always passes the root to bind.
 * bind looks up each required child by ID and wraps them together with the root. The first lookup
 * that finds nothing ends the search and throws with that ID's resource name, so a returned
 * binding never holds a null view.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class ClearCachePopBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private ClearCachePopBinding(@NonNull CardView rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearCachePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearCachePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind receives the inflated layout root rather
    // than the parent; a non-null parent still supplies layout params to the root.
    View root = inflater.inflate(R.layout.clear_cache_pop, parent, false);
    // A caller passing true must also pass a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearCachePopBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the next; a failed one breaks out with id still
    // holding the ID that was not found, e.g. a missing tv_title leaves id at R.id.tv_title and
    // the message names that resource.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException.
      return new ClearCachePopBinding((CardView) rootView, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
