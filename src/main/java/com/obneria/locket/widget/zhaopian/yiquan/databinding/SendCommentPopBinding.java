/*
 * Gives typed access to the send_comment_pop layout, a RelativeLayout holding an EditText for
 * comment input and an ImageView used as the send control. Both inflate variants build the tree
 * without attaching it, optionally add it to the parent, and delegate to bind. bind requires both
 * children to be present before constructing the object.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class SendCommentPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final ImageView sendComment;

  private SendCommentPopBinding(@NonNull RelativeLayout rootView, @NonNull EditText commentEdit,
      @NonNull ImageView sendComment) {
    this.rootView = rootView;
    this.commentEdit = commentEdit;
    this.sendComment = sendComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendCommentPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendCommentPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null; otherwise addView throws
    // NullPointerException after the layout has already been inflated.
    View root = inflater.inflate(R.layout.send_comment_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendCommentPopBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // id tracks the view currently being searched, and breaking at the first null leaves it there.
    // For example, a layout lacking only send_comment reports send_comment.
    missingId: {
      id = R.id.comment_edit;
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.send_comment;
      ImageView sendComment = ViewBindings.findChildViewById(rootView, id);
      if (sendComment == null) {
        break missingId;
      }

      // Casting the root assumes the top element of the layout is a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new SendCommentPopBinding((RelativeLayout) rootView, commentEdit, sendComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
