/*
 * Binds comment_pop_layout to a LinearLayout root with four required children: a RecyclerView, two
 * TextViews and an ImageView. inflate loads the layout without attaching it, adds it to the parent
 * only when asked, and always goes through bind. bind resolves the children in a fixed order and
 * fails on the first one it cannot find.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class CommentPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commentRec;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ImageView sendComment;

  @NonNull
  public final TextView tvTitle;

  private CommentPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commentRec, @NonNull TextView commentText,
      @NonNull ImageView sendComment, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commentRec = commentRec;
    this.commentText = commentText;
    this.sendComment = sendComment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below rather than through the inflater, so the root handed
    // to bind is the inflated layout itself and not parent.
    View root = inflater.inflate(R.layout.comment_pop_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is comment_rec, comment_text, send_comment, tv_title. Whichever ID is
    // missing first stays in id when the block is left, so only that one is reported even if later
    // ones are missing as well.
    missingId: {
      id = R.id.comment_rec;
      RecyclerView commentRec = ViewBindings.findChildViewById(rootView, id);
      if (commentRec == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.send_comment;
      ImageView sendComment = ViewBindings.findChildViewById(rootView, id);
      if (sendComment == null) {
        break missingId;
      }

      // findChildViewById searches only beneath this root, so an ID also used in other layouts
      // resolves to this layout's own view.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout; any other root type throws
      // ClassCastException.
      return new CommentPopLayoutBinding((LinearLayout) rootView, commentRec, commentText,
          sendComment, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
