/*
 * Declares the data-binding type for the add_pic_list_item layout, with one bindable ImageBean
 * variable named item and one RelativeLayout field. The static inflate and bind methods all pass
 * through ViewDataBinding and resolve to whichever subclass the data-binding framework maps to
 * this layout; without an explicit component they use DataBindingUtil's default one. Subclasses
 * supply setItem and the binding logic.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.obneria.locket.widget.zhaopian.yiquan.bean.ImageBean;

public abstract class AddPicListItemBinding extends ViewDataBinding {
  /**
   * Backing value for getItem; stays null until a subclass's setItem stores one.
   */
  @Bindable
  protected ImageBean mItem;

  @NonNull
  public final RelativeLayout addPic;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected AddPicListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPic = addPic;
  }

  /**
   * Abstract so the concrete binding decides what storing an item does.
   */
  public abstract void setItem(@Nullable ImageBean item);

  @Nullable
  public ImageBean getItem() {
    // Returns whatever setItem last stored, possibly null.
    return mItem;
  }

  @NonNull
  public static AddPicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument form below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates add_pic_list_item and returns its binding; attachToRoot is passed
    // straight through.
    return ViewDataBinding.<AddPicListItemBinding>inflateInternal(inflater, R.layout.add_pic_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AddPicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; delegates to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddPicListItemBinding>inflateInternal(inflater, R.layout.add_pic_list_item, null, false, component);
  }

  @NonNull
  public static AddPicListItemBinding bind(@NonNull View view) {
    // Binds an existing view with the default component rather than inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPicListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework's bind returns a ViewDataBinding for this layout id, which is cast to this
    // type.
    return (AddPicListItemBinding)bind(component, view, R.layout.add_pic_list_item);
  }
}
