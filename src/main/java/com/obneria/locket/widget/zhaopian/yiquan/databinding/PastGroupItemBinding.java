/*
 * Declares the data-binding API for past_group_item: three views (a CheckBox, the root
 * LinearLayout and a TextView) plus one bindable variable, item, of type
 * FriendsBean.FriendsGroupBean. The class is abstract and leaves setItem to a subclass. Every
 * inflate and bind overload goes through ViewDataBinding with the past_group_item layout id, which
 * is how the concrete subclass gets created.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.obneria.locket.widget.zhaopian.yiquan.bean.FriendsBean;

public abstract class PastGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView tvContent;

  @Bindable
  protected FriendsBean.FriendsGroupBean mItem;

  protected PastGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, LinearLayout parentView, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.parentView = parentView;
    this.tvContent = tvContent;
  }

  /**
   * Implementations store the item, mark the binding dirty and schedule a rebind rather than
   * updating the views at once.
   */
  public abstract void setItem(@Nullable FriendsBean.FriendsGroupBean item);

  @Nullable
  public FriendsBean.FriendsGroupBean getItem() {
    return mItem;
  }

  @NonNull
  public static PastGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PastGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates past_group_item and builds its binding in one step; attachToRoot has the same
    // meaning as in LayoutInflater.
    return ViewDataBinding.<PastGroupItemBinding>inflateInternal(inflater, R.layout.past_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static PastGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PastGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PastGroupItemBinding>inflateInternal(inflater, R.layout.past_group_item, null, false, component);
  }

  public static PastGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PastGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the view through the data-binding mapper for the past_group_item layout id and
    // casts the result.
    return (PastGroupItemBinding)bind(component, view, R.layout.past_group_item);
  }
}
