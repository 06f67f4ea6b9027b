/*
 * Declares the data-binding contract for create_widget_pop_item: four bound views, a bindable item
 * variable and static factories. The concrete subclass supplies setItem and the view updates. The
 * factories go through ViewDataBinding, which inflates or binds the layout and returns that
 * subclass instance typed as this class. Overloads without a component pass DataBindingUtil's
 * default component, while those taking an explicit component are deprecated.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.obneria.locket.widget.zhaopian.yiquan.bean.MyFriendsBean;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CreateWidgetPopItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox2;

  @NonNull
  public final RoundedImageView imageCrop;

  @NonNull
  public final ConstraintLayout itemParent;

  @NonNull
  public final TextView textView;

  /**
   * mItem is protected so the subclass can assign it in setItem. getItem only reads it and returns
   * null until an item has been set.
   */
  @Bindable
  protected MyFriendsBean.ListBean mItem;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects to track for change
   * notifications; the subclass passes 1, for the item.
   */
  protected CreateWidgetPopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox2, RoundedImageView imageCrop, ConstraintLayout itemParent,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox2 = checkBox2;
    this.imageCrop = imageCrop;
    this.itemParent = itemParent;
    this.textView = textView;
  }

  /**
   * In the subclass this stores the value in mItem, marks the item dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable MyFriendsBean.ListBean item);

  @Nullable
  public MyFriendsBean.ListBean getItem() {
    return mItem;
  }

  @NonNull
  public static CreateWidgetPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateWidgetPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateWidgetPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaching to parent is handled inside inflateInternal; unlike the ViewBinding classes, no
    // separate lookup-and-check step runs here.
    return ViewDataBinding.<CreateWidgetPopItemBinding>inflateInternal(inflater, R.layout.create_widget_pop_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static CreateWidgetPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<CreateWidgetPopItemBinding>inflateInternal(inflater, R.layout.create_widget_pop_item, null, false, component);
  }

  @NonNull
  public static CreateWidgetPopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateWidgetPopItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID lets the binding machinery choose the class for this view; the result is cast
    // to this type.
    return (CreateWidgetPopItemBinding)bind(component, view, R.layout.create_widget_pop_item);
  }
}
