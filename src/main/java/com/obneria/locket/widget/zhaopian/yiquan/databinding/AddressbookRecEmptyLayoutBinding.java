/*
 * Binds the addressbook_rec_empty_layout layout: a LinearLayout root holding one TextView, which
 * bind looks up by id and stores together with the root. With only one child to find, bind checks
 * it directly instead of using a labelled block, throwing a NullPointerException that names the id
 * when it is absent.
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

public final class AddressbookRecEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressBookRecStateText;

  private AddressbookRecEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressBookRecStateText) {
    this.rootView = rootView;
    this.addressBookRecStateText = addressBookRecStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressbookRecEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressbookRecEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent; attaching happens in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.addressbook_rec_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressbookRecEmptyLayoutBinding bind(@NonNull View rootView) {
    TextView addressBookRecStateText = ViewBindings.findChildViewById(rootView, R.id.address_book_rec_state_text);
    if (addressBookRecStateText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.address_book_rec_state_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new AddressbookRecEmptyLayoutBinding((LinearLayout) rootView, addressBookRecStateText);
  }
}
