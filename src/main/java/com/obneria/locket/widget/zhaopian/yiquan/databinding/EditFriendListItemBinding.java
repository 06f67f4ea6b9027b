/*
 * Declares the data-binding contract for edit_friend_list_item: a CheckBox, an image, a name
 * TextView and the ConstraintLayout parent, plus a bindable item of type
 * FriendsBean.FriendsListBean. setItem is left to a concrete subclass. The static factories
 * inflate or bind the layout through ViewDataBinding and return that subclass typed as this class.
 * Overloads without a component use DataBindingUtil's default component, and those taking an
 * explicit component are deprecated.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.obneria.locket.widget.zhaopian.yiquan.bean.FriendsBean;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class EditFriendListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout parentView;

  /**
   * mItem is protected so an implementing subclass can assign it; getItem returns it as stored and
   * null before any item is set.
   */
  @Bindable
  protected FriendsBean.FriendsListBean mItem;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects the subclass tracks for
   * change notifications.
   */
  protected EditFriendListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, RoundedImageView headImage, TextView nameText,
      ConstraintLayout parentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.headImage = headImage;
    this.nameText = nameText;
    this.parentView = parentView;
  }

  /**
   * Each concrete binding decides how the item is stored and which views it updates.
   */
  public abstract void setItem(@Nullable FriendsBean.FriendsListBean item);

  @Nullable
  public FriendsBean.FriendsListBean getItem() {
    return mItem;
  }

  @NonNull
  public static EditFriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates edit_friend_list_item and handles attaching itself, so no separate
    // lookup-and-check step follows.
    return ViewDataBinding.<EditFriendListItemBinding>inflateInternal(inflater, R.layout.edit_friend_list_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static EditFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditFriendListItemBinding>inflateInternal(inflater, R.layout.edit_friend_list_item, null, false, component);
  }

  @NonNull
  public static EditFriendListItemBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFriendListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID lets the binding machinery pick the class for this layout; the result is cast
    // to this type.
    return (EditFriendListItemBinding)bind(component, view, R.layout.edit_friend_list_item);
  }
}
