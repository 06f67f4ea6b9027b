/*
 * Implements the select_rec_item row binding with dirty bits: 0x1 marks that the FriendBean item
 * changed, and 0x2 marks that a full rebuild is needed. executeBindings clears the flags and does
 * only the work the set bits call for. setItem registers the item as observable local field 0, so
 * a later change reported with field id 0 reaches onFieldChange and sets the item bit again. On a
 * rebind, the first name goes into nameText and the check state sets yesImage to VISIBLE or
 * INVISIBLE. A two-way listener copies edits in nameText back into the item's first name.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public class SelectRecItemBindingImpl extends SelectRecItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.view to slot 3 of the four-slot array that mapBindings fills. The private
        // constructor reads that slot for the plain View field.
        sViewsWithIds.put(R.id.view, 3);
    }
    // Writes edited text back to Item.first_name
    private InverseBindingListener nameTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameText);
            com.obneria.locket.widget.zhaopian.yiquan.bean.FriendListBean.FriendBean item = mItem;
            // Item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setFirst_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SelectRecItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views (indices 0 to 3) from the inflated tree. The private
        // constructor then casts slot 0 to ConstraintLayout, 1 to TextView, 3 to View and 2 to
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelectRecItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // The tags on the bound views are cleared, and setRootTag then records this binding on the
        // root so a later bind on the same view can find it.
        this.itemParent.setTag(null);
        this.nameText.setTag(null);
        this.yesImage.setTag(null);
        setRootTag(root);
        // Sets the full-rebuild bit and schedules a rebind, so the text watcher gets installed.
        // While no item is set, nameText receives null text and yesImage becomes INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending item bit is replaced. 0x2 alone
                // still passes the 0x3 mask, so item values are re-read anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x2 that invalidateAll sets before
            // the rebind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted here, the same id passed to notifyPropertyChanged
        // in setItem. Any other id returns false and changes nothing. An object of the wrong type
        // under id 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            setItem((com.obneria.locket.widget.zhaopian.yiquan.bean.FriendListBean.FriendBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obneria.locket.widget.zhaopian.yiquan.bean.FriendListBean.FriendBean Item) {
        // updateRegistration drops the observer on the previous item and, if the new one can be
        // observed, listens on it as local field 0. A null Item just removes the old registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 1 changed. requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.obneria.locket.widget.zhaopian.yiquan.bean.FriendListBean.FriendBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.obneria.locket.widget.zhaopian.yiquan.bean.FriendListBean.FriendBean Item, int fieldId) {
        // Only field id 0 marks the item dirty and returns true. Any other property id returns
        // false and leaves the flags unchanged.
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
        // The flags are copied and zeroed under the lock, so a setItem racing with this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obneria.locket.widget.zhaopian.yiquan.bean.FriendListBean.FriendBean item = mItem;
        // Item.first_name
        java.lang.String itemFirstName = null;
        // Item != null
        boolean itemJavaLangObjectNull = false;
        // Item.isCheck()
        boolean itemCheck = false;
        // Item.check ? View.VISIBLE : View.INVISIBLE
        int itemCheckViewVISIBLEViewINVISIBLE = 0;

        // Mask 0x3 covers both the item bit and the rebuild bit, so item values are read in either
        // case. For example, flags of 0x1 after setItem and 0x2 after construction both pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // read Item != null
                itemJavaLangObjectNull = (item) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemJavaLangObjectNull) {
                        // read Item.first_name
                        itemFirstName = item.getFirst_name();
                        // read Item.isCheck()
                        itemCheck = item.isCheck();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemCheck) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read Item.check ? View.VISIBLE : View.INVISIBLE
                    itemCheckViewVISIBLEViewINVISIBLE = ((itemCheck) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // nameText and yesImage are written together. With a null item, itemFirstName stays null
        // and itemCheck false, so the text is cleared and yesImage becomes INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemFirstName);
            this.yesImage.setVisibility(itemCheckViewVISIBLEViewINVISIBLE);
        }
        // The watcher is attached only on a full rebuild (bit 0x2), so setItem alone never adds it
        // again. The before-changed and on-changed callbacks are null; only the inverse listener
        // is passed.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextandroidTextAttrChanged);
        }
    }
}
