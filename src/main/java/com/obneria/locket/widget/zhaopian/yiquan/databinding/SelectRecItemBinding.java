/*
 * Declares the data-binding type for one row of the select_rec_item layout: four view fields (a
 * ConstraintLayout container, a name TextView, a plain View and a check ImageView) plus a bindable
 * FriendListBean.FriendBean kept in mItem. The abstract setItem is implemented by
 * SelectRecItemBindingImpl, which pushes the item's values into the views. The static inflate and
 * bind methods go through ViewDataBinding with either a given component or DataBindingUtil's
 * default one, and return the result as this type.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.obneria.locket.widget.zhaopian.yiquan.bean.FriendListBean;

public abstract class SelectRecItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemParent;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView yesImage;

  /**
   * In the shown subclass this is written only by setItem. getItem returns it as is, and it is
   * null before any item is set.
   */
  @Bindable
  protected FriendListBean.FriendBean mItem;

  /**
   * _localFieldCount tells the base class how many observable values this binding tracks;
   * SelectRecItemBindingImpl passes 1, for the item.
   */
  protected SelectRecItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemParent, TextView nameText, View view, ImageView yesImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParent = itemParent;
    this.nameText = nameText;
    this.view = view;
    this.yesImage = yesImage;
  }

  public abstract void setItem(@Nullable FriendListBean.FriendBean Item);

  @Nullable
  public FriendListBean.FriendBean getItem() {
    return mItem;
  }

  @NonNull
  public static SelectRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so any app-wide binding adapters apply to this
    // row. The four-argument overload it calls is marked @Deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectRecItemBinding>inflateInternal(inflater, R.layout.select_rec_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectRecItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row comes back detached and its root gets no layout
    // params from a parent.
    return ViewDataBinding.<SelectRecItemBinding>inflateInternal(inflater, R.layout.select_rec_item, null, false, component);
  }

  public static SelectRecItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectRecItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the select_rec_item layout id, then casts the
    // result to this type.
    return (SelectRecItemBinding)bind(component, view, R.layout.select_rec_item);
  }
}
