/*
 * Binds comment_pop_list_item, a LinearLayout row holding two TextViews. The one-argument inflate
 * forwards with no parent and no attaching. The three-argument form inflates unattached, adds the
 * row to parent when attachToParent is true, and then calls bind. bind finds both children and
 * throws, naming the first absent ID, if either is missing.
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

public final class CommentPopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView name;

  private CommentPopListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull TextView name) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentPopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentPopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the row's own root; when a parent is given, the
    // inflater still uses it for layout params.
    View root = inflater.inflate(R.layout.comment_pop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentPopListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after the block knows which view was
    // missing. For example, with content_text present and name absent, the exception names the
    // name resource.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CommentPopListItemBinding((LinearLayout) rootView, contentText, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
