/*
 * Binds the select_pop_layout layout: a RelativeLayout root with a bottom LinearLayout, ok and
 * reset text views, a StateLayout from the com.drake.statelayout library and a RecyclerView.
 * Callers either inflate through one of the two inflate methods or pass an existing tree to bind.
 * In both cases bind checks all five children by id before building the object, so every public
 * field is non-null. The RecyclerView's adapter and the StateLayout's states are not configured
 * here and are left to the caller.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class SelectPopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLin;

  @NonNull
  public final TextView okText;

  @NonNull
  public final StateLayout popState;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final RecyclerView selectRec;

  private SelectPopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLin, @NonNull TextView okText, @NonNull StateLayout popState,
      @NonNull TextView resetText, @NonNull RecyclerView selectRec) {
    this.rootView = rootView;
    this.bottomLin = bottomLin;
    this.okText = okText;
    this.popState = popState;
    this.resetText = resetText;
    this.selectRec = selectRec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation happens before the attach check, so attachToParent true with a null parent throws
    // NullPointerException from parent.addView only after the tree is built.
    View root = inflater.inflate(R.layout.select_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPopLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookup order matches field order, and id is reassigned before each search so the exception
    // below names the first absent id. For example, a layout lacking pop_state reports pop_state
    // even if reset_text and select_rec are also absent.
    missingId: {
      id = R.id.bottom_lin;
      LinearLayout bottomLin = ViewBindings.findChildViewById(rootView, id);
      if (bottomLin == null) {
        break missingId;
      }

      id = R.id.ok_text;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.pop_state;
      StateLayout popState = ViewBindings.findChildViewById(rootView, id);
      if (popState == null) {
        break missingId;
      }

      id = R.id.reset_text;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.select_rec;
      RecyclerView selectRec = ViewBindings.findChildViewById(rootView, id);
      if (selectRec == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new SelectPopLayoutBinding((RelativeLayout) rootView, bottomLin, okText, popState,
          resetText, selectRec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
