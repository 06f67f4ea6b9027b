/*
 * Wraps one inflated address_book_item layout and exposes its root ConstraintLayout plus seven
 * child views as final fields, so callers reach them without repeated lookups. The inflate
 * overloads create the view tree and hand it to bind, which resolves each child by id and builds
 * the instance through the private constructor. bind can also be called directly on a view that
 * was inflated elsewhere. Any absent child makes bind throw a NullPointerException naming the
 * first id it could not find, so a returned instance never holds a null field.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class AddressBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final RelativeLayout endRel;

  @NonNull
  public final RelativeLayout endRequestRel;

  @NonNull
  public final TextView endText;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  private AddressBookItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addIcon,
      @NonNull RelativeLayout endRel, @NonNull RelativeLayout endRequestRel,
      @NonNull TextView endText, @NonNull ImageView headImage, @NonNull TextView nameText,
      @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.endRel = endRel;
    this.endRequestRel = endRequestRel;
    this.endText = endText;
    this.headImage = headImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true it would return the parent instead of
    // the layout root, and bind needs the root; attaching is then done by hand with addView. When
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.address_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBookItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labelled block lets every failed lookup jump to the single throw after it; the return
    // inside is reached only when all seven views were found.
    missingId: {
      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.end_rel;
      RelativeLayout endRel = ViewBindings.findChildViewById(rootView, id);
      if (endRel == null) {
        break missingId;
      }

      id = R.id.end_request_rel;
      RelativeLayout endRequestRel = ViewBindings.findChildViewById(rootView, id);
      if (endRequestRel == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new AddressBookItemBinding((ConstraintLayout) rootView, addIcon, endRel, endRequestRel,
          endText, headImage, nameText, phoneText);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing phone_text is reported by that name rather than a number; it throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
