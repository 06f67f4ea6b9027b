/*
 * Binds friend_rec_empty_layout, a LinearLayout root holding one TextView, state_text; inflate
 * creates the tree and bind looks up that single child, throwing if it is absent.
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

public final class FriendRecEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stateText;

  private FriendRecEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stateText) {
    this.rootView = rootView;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendRecEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendRecEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached, then adding by hand, returns the new root rather than the parent;
    // attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.friend_rec_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendRecEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is checked, so on failure id is always R.id.state_text and the message names
      // that view.
      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new FriendRecEmptyLayoutBinding((LinearLayout) rootView, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
