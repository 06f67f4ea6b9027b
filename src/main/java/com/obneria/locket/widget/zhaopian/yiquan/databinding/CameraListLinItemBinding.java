/*
 * Binds the camera_list_lin_item layout, a ConstraintLayout root holding eighteen child views:
 * image and video previews, praise and comment rows, text fields and buttons. The inflate
 * overloads create the tree and delegate to bind, which resolves each child by id one after
 * another and hands all of them, with the root, to the private constructor. Lookups stop at the
 * first missing id, whose resource name goes into a thrown NullPointerException, so a returned
 * binding has every field set.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.obneria.locket.widget.zhaopian.yiquan.widget.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CameraListLinItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView changeList;

  @NonNull
  public final ImageView commentBut;

  @NonNull
  public final ImageView commentGrayIcon;

  @NonNull
  public final LinearLayout commentMoreLin;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final RelativeLayout commentRel;

  @NonNull
  public final TextView commentText;

  /**
   * Looked up with the id from com.drake.brv.R, not the app's R, unlike the other children here.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView imgPraise;

  /**
   * Typed as JzvdStd from the cn.jzvd package; the view carrying jz_video has to be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JzvdStd jzVideo;

  /**
   * CustomTextView is the app's own class from its widget package, so the view carrying
   * like_content must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final CustomTextView likeContent;

  @NonNull
  public final ImageView moreBut;

  @NonNull
  public final LinearLayout praiseLin;

  @NonNull
  public final RelativeLayout praiseRel;

  @NonNull
  public final CardView previewCard;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView userInfo;

  /**
   * Takes the views in the same order bind finds them; the constructor does no checks and relies
   * on bind having rejected nulls.
   */
  private CameraListLinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull ImageView changeList,
      @NonNull ImageView commentBut, @NonNull ImageView commentGrayIcon,
      @NonNull LinearLayout commentMoreLin, @NonNull TextView commentName,
      @NonNull RelativeLayout commentRel, @NonNull TextView commentText,
      @NonNull RoundedImageView image, @NonNull ImageView imgPraise, @NonNull JzvdStd jzVideo,
      @NonNull CustomTextView likeContent, @NonNull ImageView moreBut,
      @NonNull LinearLayout praiseLin, @NonNull RelativeLayout praiseRel,
      @NonNull CardView previewCard, @NonNull TextView tvMore, @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.changeList = changeList;
    this.commentBut = commentBut;
    this.commentGrayIcon = commentGrayIcon;
    this.commentMoreLin = commentMoreLin;
    this.commentName = commentName;
    this.commentRel = commentRel;
    this.commentText = commentText;
    this.image = image;
    this.imgPraise = imgPraise;
    this.jzVideo = jzVideo;
    this.likeContent = likeContent;
    this.moreBut = moreBut;
    this.praiseLin = praiseLin;
    this.praiseRel = praiseRel;
    this.previewCard = previewCard;
    this.tvMore = tvMore;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraListLinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraListLinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the layout root so bind can cast it; attaching is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_list_lin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraListLinItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labelled block replaces eighteen separate throws: each null result breaks out with id
    // still holding the failed lookup's id, and the return at the block's end runs only after all
    // of them succeed. For example, if comment_rel is absent, bind stops there, commentText and
    // the later views are never searched, and the message names comment_rel.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.change_list;
      ImageView changeList = ViewBindings.findChildViewById(rootView, id);
      if (changeList == null) {
        break missingId;
      }

      id = R.id.comment_but;
      ImageView commentBut = ViewBindings.findChildViewById(rootView, id);
      if (commentBut == null) {
        break missingId;
      }

      id = R.id.comment_gray_icon;
      ImageView commentGrayIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentGrayIcon == null) {
        break missingId;
      }

      id = R.id.comment_more_lin;
      LinearLayout commentMoreLin = ViewBindings.findChildViewById(rootView, id);
      if (commentMoreLin == null) {
        break missingId;
      }

      id = R.id.comment_name;
      TextView commentName = ViewBindings.findChildViewById(rootView, id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.comment_rel;
      RelativeLayout commentRel = ViewBindings.findChildViewById(rootView, id);
      if (commentRel == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // Stored in id like the others, so a missing brv image is reported under that library id's
      // name.
      id = com.drake.brv.R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_praise;
      ImageView imgPraise = ViewBindings.findChildViewById(rootView, id);
      if (imgPraise == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.like_content;
      CustomTextView likeContent = ViewBindings.findChildViewById(rootView, id);
      if (likeContent == null) {
        break missingId;
      }

      id = R.id.more_but;
      ImageView moreBut = ViewBindings.findChildViewById(rootView, id);
      if (moreBut == null) {
        break missingId;
      }

      id = R.id.praise_lin;
      LinearLayout praiseLin = ViewBindings.findChildViewById(rootView, id);
      if (praiseLin == null) {
        break missingId;
      }

      id = R.id.praise_rel;
      RelativeLayout praiseRel = ViewBindings.findChildViewById(rootView, id);
      if (praiseRel == null) {
        break missingId;
      }

      id = R.id.preview_card;
      CardView previewCard = ViewBindings.findChildViewById(rootView, id);
      if (previewCard == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; five of them are ImageViews, so a
      // swap would still compile but bind the wrong views. The root is cast to ConstraintLayout
      // here and throws ClassCastException if it is another type.
      return new CameraListLinItemBinding((ConstraintLayout) rootView, bottomBar, changeList,
          commentBut, commentGrayIcon, commentMoreLin, commentName, commentRel, commentText, image,
          imgPraise, jzVideo, likeContent, moreBut, praiseLin, praiseRel, previewCard, tvMore,
          userInfo);
    }
    // getResourceName gives the id's full resource name for the message and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
