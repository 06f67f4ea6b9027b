/*
 * Declares the data-binding type for one row of the user_info_item layout: six view fields (a
 * plain View, a click icon, content and title text views, an icon image and a ConstraintLayout
 * container) and a bindable UserItemBean kept in mItem. setItem is abstract, so filling the views
 * from the bean is left to a concrete subclass. The static inflate and bind methods delegate to
 * ViewDataBinding, passing the user_info_item layout id and either a given component or
 * DataBindingUtil's default one.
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
import com.obneria.locket.widget.zhaopian.yiquan.bean.UserItemBean;

public abstract class UserInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLin;

  @NonNull
  public final ImageView clickIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView iconIm;

  @NonNull
  public final ConstraintLayout itemParent;

  @NonNull
  public final TextView titleText;

  /**
   * Returned as is by getItem; it starts as null, so callers of getItem must handle null.
   */
  @Bindable
  protected UserItemBean mItem;

  /**
   * _localFieldCount is the number of observable values the base class tracks for this binding,
   * and the subclass supplies it.
   */
  protected UserInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLin, ImageView clickIcon, TextView contentText, ImageView iconIm,
      ConstraintLayout itemParent, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLin = bottomLin;
    this.clickIcon = clickIcon;
    this.contentText = contentText;
    this.iconIm = iconIm;
    this.itemParent = itemParent;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable UserItemBean Item);

  @Nullable
  public UserItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so any app-wide binding adapters apply. The
    // four-argument overload it calls is marked @Deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates user_info_item under root with the given attach flag and returns
    // the binding for that layout as this type.
    return ViewDataBinding.<UserInfoItemBinding>inflateInternal(inflater, R.layout.user_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row comes back detached and its root gets no layout
    // params from a parent.
    return ViewDataBinding.<UserInfoItemBinding>inflateInternal(inflater, R.layout.user_info_item, null, false, component);
  }

  public static UserInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the user_info_item layout id, then casts the result
    // to this type.
    return (UserInfoItemBinding)bind(component, view, R.layout.user_info_item);
  }
}
