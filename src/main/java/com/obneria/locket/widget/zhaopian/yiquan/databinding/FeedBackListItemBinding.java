/*
 * Declares the typed binding for a feedback list row: a rounded image, a delete icon and a
 * bindable ImageBean item whose setter a subclass supplies. Every inflate overload ends in
 * inflateInternal with the feed_back_list_item layout, and the bind overloads wrap a view that
 * already exists. The overloads without a component argument pass the default component held by
 * DataBindingUtil.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.obneria.locket.widget.zhaopian.yiquan.bean.ImageBean;

/**
 * Subclasses decide what storing mItem does to the views. getItem returns whatever was last
 * stored, which is null until an item is set.
 */
public abstract class FeedBackListItemBinding extends ViewDataBinding {
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView image;
    @NonNull
    public final ImageView imageDelete;
    @Bindable
    protected ImageBean mItem;
    /**
     * _localFieldCount is the number of observable fields the subclass watches. It is passed on
     * unchanged to ViewDataBinding.
     */
    protected FeedBackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView image, android.widget.ImageView imageDelete
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.imageDelete = imageDelete;
    }
    public abstract void setItem(@Nullable com.obneria.locket.widget.zhaopian.yiquan.bean.ImageBean Item);
    @Nullable
    public com.obneria.locket.widget.zhaopian.yiquan.bean.ImageBean getItem() {
        return mItem;
    }
    @NonNull
    public static FeedBackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the component set through DataBindingUtil.setDefaultComponent, or null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedBackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the row is inflated against root for its layout params but is
        // not added to root.
        return ViewDataBinding.<FeedBackListItemBinding>inflateInternal(inflater, R.layout.feed_back_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static FeedBackListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedBackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params of the row's root are not resolved against a container
        // until the view is added somewhere.
        return ViewDataBinding.<FeedBackListItemBinding>inflateInternal(inflater, R.layout.feed_back_list_item, null, false, component);
    }
    public static FeedBackListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedBackListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // This looks up the binding class registered for feed_back_list_item and builds it over
        // view. The cast assumes that class is a subclass of this one.
        return (FeedBackListItemBinding)bind(component, view, R.layout.feed_back_list_item);
    }
}
