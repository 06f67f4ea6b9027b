/*
 * Binds one friend-list row layout to a FriendsListBean. The constructor locates the root layout,
 * check box, head image and name text, then marks the binding dirty so a first pass runs. setItem,
 * or setVariable with BR.item, stores the bean, watches it as observable slot 0 and requests a
 * rebind; a whole-object change on the bean marks it dirty again through onFieldChange.
 * executeBindings copies the bean's checked state into the check box and writes to no other view.
 * These methods share the dirty flags under the instance lock.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obneria.locket.widget.zhaopian.yiquan.BR;
import com.obneria.locket.widget.zhaopian.yiquan.R;

public class EditFriendListItemBindingImpl extends EditFriendListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These map ids to slots in the bindings array. Slot 0 is the root and slot 1 the check
        // box, so mapBindings is given a size of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_image, 2);
        sViewsWithIds.put(R.id.name_text, 3);
    }

    public EditFriendListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditFriendListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the item bean, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The check box and the root were found through their tags. Clearing those tags leaves
        // only the tag that setRootTag stores on the root.
        this.checkBox.setTag(null);
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only flag 1 (0x2). executeBindings tests mask 0x3, so this flag acts
                // like an item change: with no item set, the next pass unchecks the box.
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
        if (BR.item == variableId) {
            setItem((com.obneria.locket.widget.zhaopian.yiquan.bean.FriendsBean.FriendsListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obneria.locket.widget.zhaopian.yiquan.bean.FriendsBean.FriendsListBean Item) {
        // This moves the slot-0 listener to the new bean, or drops it for null, before the field
        // is replaced, so that later changes on this bean reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.obneria.locket.widget.zhaopian.yiquan.bean.FriendsBean.FriendsListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.obneria.locket.widget.zhaopian.yiquan.bean.FriendsBean.FriendsListBean Item, int fieldId) {
        // Only a change reported as BR._all marks the row dirty. A notification for a single
        // property returns false and causes no rebind.
        if (fieldId == BR._all) {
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
        // The flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh flags and is applied in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemChecked = false;
        com.obneria.locket.widget.zhaopian.yiquan.bean.FriendsBean.FriendsListBean item = mItem;

        // Mask 0x3 covers both the item flag and the invalidateAll flag. For example, after
        // setItem dirtyFlags is 0x1, so isChecked() is read; if the item is null, itemChecked
        // stays false and the box is unchecked.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.checked
                    itemChecked = item.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
