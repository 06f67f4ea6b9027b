/*
 * Binds create_widget_pop to a FrameLayout root and seven required children: an ImageView, an
 * EditText, a RecyclerView, two TextViews, a StateLayout and a plain View. inflate loads the
 * layout unattached, attaches it to parent only on request, and passes the root to bind. bind
 * looks up the children one by one beneath the root. The first missing child ends the search and
 * is reported by resource name in a NullPointerException, so a returned binding has every field
 * set.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class CreateWidgetPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText componentEdit;

  @NonNull
  public final RecyclerView createRec;

  @NonNull
  public final TextView doneBut;

  @NonNull
  public final StateLayout parentState;

  @NonNull
  public final TextView titleText;

  /**
   * viewLin is typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLin;

  private CreateWidgetPopBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIcon,
      @NonNull EditText componentEdit, @NonNull RecyclerView createRec, @NonNull TextView doneBut,
      @NonNull StateLayout parentState, @NonNull TextView titleText, @NonNull View viewLin) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.componentEdit = componentEdit;
    this.createRec = createRec;
    this.doneBut = doneBut;
    this.parentState = parentState;
    this.titleText = titleText;
    this.viewLin = viewLin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateWidgetPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateWidgetPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the object passed to bind is the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.create_widget_pop, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateWidgetPopBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is back_icon, component_edit, create_rec, done_but, parent_state,
    // title_text, view_lin. If, for example, create_rec and view_lin are both absent, id holds
    // R.id.create_rec when the block is left, and only that name is reported.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.component_edit;
      EditText componentEdit = ViewBindings.findChildViewById(rootView, id);
      if (componentEdit == null) {
        break missingId;
      }

      id = R.id.create_rec;
      RecyclerView createRec = ViewBindings.findChildViewById(rootView, id);
      if (createRec == null) {
        break missingId;
      }

      id = R.id.done_but;
      TextView doneBut = ViewBindings.findChildViewById(rootView, id);
      if (doneBut == null) {
        break missingId;
      }

      id = R.id.parent_state;
      // findChildViewById is generic, so a view with this ID that is not a StateLayout fails with
      // ClassCastException at this assignment instead of taking the missing-ID path; the same
      // applies to each typed lookup here.
      StateLayout parentState = ViewBindings.findChildViewById(rootView, id);
      if (parentState == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_lin;
      View viewLin = ViewBindings.findChildViewById(rootView, id);
      if (viewLin == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new CreateWidgetPopBinding((FrameLayout) rootView, backIcon, componentEdit, createRec,
          doneBut, parentState, titleText, viewLin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
