/*
 * Keeps a CheckBox in step with the checked state of a FriendsBean.FriendsGroupBean. setItem,
 * invalidateAll and change callbacks from the observed item set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and, when either
 * bit is set, pushes item.isChecked() into the CheckBox. The TextView is held only as a field and
 * gets no value here.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public class PastGroupItemBindingImpl extends PastGroupItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_content has an id but no expression, so it is mapped by id into slot 2; the root and
        // the CheckBox fill slots 0 and 1 from view tags, three slots in all.
        sViewsWithIds.put(R.id.tv_content, 2);
    }

    public PastGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PastGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; item is registered as field 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to find these views during mapping.
        this.checkBox.setTag(null);
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x2 remains; it still falls within the 0x3
                // mask, so the next executeBindings pushes the checked state.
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
        if (1 == variableId) {
            setItem((com.obneria.locket.widget.zhaopian.yiquan.bean.FriendsBean.FriendsGroupBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obneria.locket.widget.zhaopian.yiquan.bean.FriendsBean.FriendsGroupBean Item) {
        // Registers the new item for change callbacks at local field 0 and drops any listener on
        // the previous one, so only the current item can mark this binding dirty.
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
                return onChangeItem((com.obneria.locket.widget.zhaopian.yiquan.bean.FriendsBean.FriendsGroupBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.obneria.locket.widget.zhaopian.yiquan.bean.FriendsBean.FriendsGroupBean Item, int fieldId) {
        // Only fieldId 0 marks the item dirty; any other property id returns false and causes no
        // rebind.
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
        // Takes the flags and clears them under the lock, so a change made while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsChecked = false;
        com.obneria.locket.widget.zhaopian.yiquan.bean.FriendsBean.FriendsGroupBean item = mItem;

        // A null item leaves checked false, which unchecks the CheckBox; for example, after
        // setItem(null) dirtyFlags is 0x1, the mask test passes and setChecked runs with false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.isChecked()
                    androidxDatabindingViewDataBindingSafeUnboxItemIsChecked = item.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, androidxDatabindingViewDataBindingSafeUnboxItemIsChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
