/*
 * The concrete binding for the feedback row. The constructor maps the RelativeLayout root, the
 * image and the delete icon from the inflated tree, then schedules a first pass. An item can
 * arrive through setVariable or setItem, but it is only stored: no listener is registered and no
 * flag is raised. executeBindings just clears the dirty flags and writes to no view.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drake.brv.R;
import com.obneria.locket.widget.zhaopian.yiquan.BR;

public class FeedBackListItemBindingImpl extends FeedBackListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.obneria.locket.widget.zhaopian.yiquan.R.id.image_delete, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FeedBackListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeedBackListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: changes on the item are not watched.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root was found through its tag. Clearing that tag leaves the tag from setRootTag as
        // the only one on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets flag 1 (0x2), so hasPendingBindings returns true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which reports to the caller that the variable was
        // not accepted here.
        if (BR.item == variableId) {
            setItem((com.obneria.locket.widget.zhaopian.yiquan.bean.ImageBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obneria.locket.widget.zhaopian.yiquan.bean.ImageBean Item) {
        // Only the field changes. No dirty flag is set and no rebind is requested, so the views
        // stay as they were.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this always reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no expression in this layout writes to
            // a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
