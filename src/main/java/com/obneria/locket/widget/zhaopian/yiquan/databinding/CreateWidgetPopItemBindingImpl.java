/*
 * Implements binding for create_widget_pop_item by keeping the check box in step with the item's
 * checked flag. A bit mask records pending work: setItem and whole-object changes of the item set
 * 0x1, invalidateAll sets 0x2, and each path requests a rebind. When the rebind runs,
 * executeBindings takes and clears the mask under the lock, reads isChecked from the item (false
 * if the item is null) and applies it to checkBox2 if either bit was set. The constructor maps
 * views from the root and forces one full pass through invalidateAll.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public class CreateWidgetPopItemBindingImpl extends CreateWidgetPopItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ID-only views to binding slots 2 and 3; slots 0 and 1, the root and the check box,
        // are not listed here and are collected by mapBindings in another way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_crop, 2);
        sViewsWithIds.put(R.id.textView, 3);
    }

    public CreateWidgetPopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, covering slots 0 to 3 used in the cast list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CreateWidgetPopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the item is the only observed object, registered at index 0 by setItem.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Tags on the check box and root are reset to null; the root then gets this binding's own
        // tag through setRootTag.
        this.checkBox2.setTag(null);
        this.itemParent.setTag(null);
        setRootTag(root);
        // Starts with a pending full pass, so the check box is set even before any item arrives,
        // to false in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing a pending 0x1; both bits lead to the
                // same work in executeBindings, so no update is lost.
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
        // 1 is the variable id of "item"
        if (1 == variableId) {
            // A value of another type throws ClassCastException here.
            setItem((com.obneria.locket.widget.zhaopian.yiquan.bean.MyFriendsBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obneria.locket.widget.zhaopian.yiquan.bean.MyFriendsBean.ListBean Item) {
        // updateRegistration moves the change listener from the previous item to this one at local
        // field 0, so later notifications from the item arrive in onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the id of item, the same value setVariable checks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItem((com.obneria.locket.widget.zhaopian.yiquan.bean.MyFriendsBean.ListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.obneria.locket.widget.zhaopian.yiquan.bean.MyFriendsBean.ListBean Item, int fieldId) {
        // 0 means the whole object changed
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
            // The mask is cleared under the lock before mItem is read, so a setItem arriving
            // during this pass sets its bit again and causes another pass.
            mDirtyFlags = 0;
        }
        boolean itemChecked = false;
        com.obneria.locket.widget.zhaopian.yiquan.bean.MyFriendsBean.ListBean item = mItem;

        // 0x3 covers both bits. After invalidateAll the mask is 0x2, after setItem it is 0x1, and
        // either way the check box is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.checked
                    itemChecked = item.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox2, itemChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
