/*
 * Binds a UserItemBean to a list row: its title and content go to two text views and its isClick
 * flag shows or hides the click icon. Setting the item, or a change the item reports, sets bits in
 * mDirtyFlags and asks for a rebind; executeBindings later takes and clears the bits under the
 * lock and pushes the item's values into the views. Bit 0x1 marks the item changed, 0x2 a full
 * invalidation.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public class UserInfoItemBindingImpl extends UserInfoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no binding expression get the fixed slots 4 and 5 in the bindings
        // array.
        sViewsWithIds.put(R.id.icon_im, 4);
        sViewsWithIds.put(R.id.bottom_lin, 5);
    }

    public UserInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six views, indexed as the constructor below reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 is the item, as updateRegistration and
        // onFieldChange use it.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.clickIcon.setTag(null);
        this.contentText.setTag(null);
        this.itemParent.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet 0x2 alone still makes every binding run, since
                // executeBindings tests the mask 0x3.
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
        // Only variable id 1, the item, is accepted; other ids return false so the caller can tell
        // nothing was set.
        if (1 == variableId) {
            setItem((com.obneria.locket.widget.zhaopian.yiquan.bean.UserItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obneria.locket.widget.zhaopian.yiquan.bean.UserItemBean Item) {
        // Moves the listener on slot 0 from the previous item to this one, so this item's later
        // changes reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.obneria.locket.widget.zhaopian.yiquan.bean.UserItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.obneria.locket.widget.zhaopian.yiquan.bean.UserItemBean Item, int fieldId) {
        // Only field id 0 marks the row dirty; changes reported with any other id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;
        int itemIsClickViewVISIBLEViewGONE = 0;
        com.obneria.locket.widget.zhaopian.yiquan.bean.UserItemBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title, item.content, item.isClick
                    itemTitle = item.getTitle();
                    itemContent = item.getContent();
                    // Only isClick 1 shows the icon; any other value, and a null item, hide it
                    // with GONE so it takes no space.
                    itemIsClickViewVISIBLEViewGONE = item.isClick() == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                else {
                    itemIsClickViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemContent);
            this.clickIcon.setVisibility(itemIsClickViewVISIBLEViewGONE);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2, so the first
     * rebind binds everything.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
