/*
 * Binds the area_pop layout, a FrameLayout root holding a letter TextView, a SideBar from the
 * common module, a back ImageView and a RecyclerView. Both inflate overloads produce the view tree
 * and end in bind, which looks up the four children by id in a fixed order and passes them with
 * the root to the private constructor. The first id not found stops the lookups and is named in a
 * thrown NullPointerException, so a returned binding has no null fields.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.module.common.view.SideBar;
import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class AreaPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView areaCodeLetter;

  @NonNull
  public final SideBar areaCodeLetterSide;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView createRec;

  private AreaPopBinding(@NonNull FrameLayout rootView, @NonNull TextView areaCodeLetter,
      @NonNull SideBar areaCodeLetterSide, @NonNull ImageView backIcon,
      @NonNull RecyclerView createRec) {
    this.rootView = rootView;
    this.areaCodeLetter = areaCodeLetter;
    this.areaCodeLetterSide = areaCodeLetterSide;
    this.backIcon = backIcon;
    this.createRec = createRec;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent; the root then has no layout params from a container until
    // it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below instead of by the inflater, which would otherwise
    // return the parent and break bind; parent must not be null in that case.
    View root = inflater.inflate(R.layout.area_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Order matters only for the error: with both back_icon and create_rec absent, the message
    // names back_icon, the one looked up first.
    missingId: {
      id = R.id.area_code_letter;
      TextView areaCodeLetter = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeLetter == null) {
        break missingId;
      }

      id = R.id.area_code_letter_side;
      SideBar areaCodeLetterSide = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeLetterSide == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.create_rec;
      RecyclerView createRec = ViewBindings.findChildViewById(rootView, id);
      if (createRec == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new AreaPopBinding((FrameLayout) rootView, areaCodeLetter, areaCodeLetterSide,
          backIcon, createRec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
