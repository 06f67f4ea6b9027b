/*
 * Maps layout resource ids and view tags to data-binding classes for seven item layouts.
 * getDataBinder turns a resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag, and builds the matching binding. getLayoutId goes the other way,
 * from a tag string to a resource id, through InnerLayoutIdLookup. convertBrIdToString names the
 * ids declared in BR, and collectDependencies supplies two library mappers. All tables are static:
 * they are filled once at class initialization and only read afterwards.
 */
package com.obneria.locket.widget.zhaopian.yiquan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.locket.widget.zhaopian.yiquan.databinding.AddPicListItemBindingImpl;
import com.obneria.locket.widget.zhaopian.yiquan.databinding.CreateWidgetPopItemBindingImpl;
import com.obneria.locket.widget.zhaopian.yiquan.databinding.EditFriendListItemBindingImpl;
import com.obneria.locket.widget.zhaopian.yiquan.databinding.FeedBackListItemBindingImpl;
import com.obneria.locket.widget.zhaopian.yiquan.databinding.PastGroupItemBindingImpl;
import com.obneria.locket.widget.zhaopian.yiquan.databinding.SelectRecItemBindingImpl;
import com.obneria.locket.widget.zhaopian.yiquan.databinding.UserInfoItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
     * mean a layout this mapper does not handle.
     */
    private static final int LAYOUT_ADDPICLISTITEM = 1;

    private static final int LAYOUT_CREATEWIDGETPOPITEM = 2;

    private static final int LAYOUT_EDITFRIENDLISTITEM = 3;

    private static final int LAYOUT_FEEDBACKLISTITEM = 4;

    private static final int LAYOUT_PASTGROUPITEM = 5;

    private static final int LAYOUT_SELECTRECITEM = 6;

    private static final int LAYOUT_USERINFOITEM = 7;

    /**
     * Each key here needs the same layout in InnerLayoutIdLookup and a case in the switch below,
     * or that layout cannot be bound.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_pic_list_item, LAYOUT_ADDPICLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_widget_pop_item, LAYOUT_CREATEWIDGETPOPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_friend_list_item, LAYOUT_EDITFRIENDLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_back_list_item, LAYOUT_FEEDBACKLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.past_group_item, LAYOUT_PASTGROUPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_rec_item, LAYOUT_SELECTRECITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_item, LAYOUT_USERINFOITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown layout ids come back as 0 and go straight to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The root must carry its layout tag, because without one the layout cannot be
            // confirmed, so this throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ADDPICLISTITEM: {
                    // The tag must name the same layout with the suffix _0, so a view from another
                    // layout passed with this id is rejected rather than bound to the wrong class.
                    if ("layout/add_pic_list_item_0".equals(tag)) {
                        return new AddPicListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for add_pic_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CREATEWIDGETPOPITEM: {
                    if ("layout/create_widget_pop_item_0".equals(tag)) {
                        return new CreateWidgetPopItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for create_widget_pop_item is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITFRIENDLISTITEM: {
                    if ("layout/edit_friend_list_item_0".equals(tag)) {
                        return new EditFriendListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_friend_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FEEDBACKLISTITEM: {
                    if ("layout/feed_back_list_item_0".equals(tag)) {
                        return new FeedBackListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feed_back_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PASTGROUPITEM: {
                    // Example: R.layout.past_group_item maps to 5, so a view tagged
                    // layout/past_group_item_0 yields a PastGroupItemBindingImpl, and any other
                    // tag throws.
                    if ("layout/past_group_item_0".equals(tag)) {
                        return new PastGroupItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for past_group_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SELECTRECITEM: {
                    if ("layout/select_rec_item_0".equals(tag)) {
                        return new SelectRecItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for select_rec_item is invalid. Received: " + tag);
                }
                case  LAYOUT_USERINFOITEM: {
                    if ("layout/user_info_item_0".equals(tag)) {
                        return new UserInfoItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_info_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids outside the lookup table, since the switch covers all seven
        // local numbers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array has no root to inspect, so there is nothing to bind.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for a known layout; a missing tag
            // throws.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // None of the seven layouts is bound from a view array here, so every path that does not
        // throw ends with null.
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes the stored resource id; a tag that is not in the map gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0 or 1, since SparseArray.get yields null for an
        // absent key.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below, so their own layouts and binding
        // ids can be resolved together with this module's.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.drake.brv.DataBinderMapperImpl());
        return result;
    }

    /**
     * Keys 0 and 1 mirror BR._all and BR.item. The nested class fills its table the first time it
     * is used, not when the outer class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "item");
        }
    }

    /**
     * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Each tag equals the one
     * getDataBinder compares against for the same layout.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/add_pic_list_item_0", R.layout.add_pic_list_item);
            sKeys.put("layout/create_widget_pop_item_0", R.layout.create_widget_pop_item);
            sKeys.put("layout/edit_friend_list_item_0", R.layout.edit_friend_list_item);
            sKeys.put("layout/feed_back_list_item_0", R.layout.feed_back_list_item);
            sKeys.put("layout/past_group_item_0", R.layout.past_group_item);
            sKeys.put("layout/select_rec_item_0", R.layout.select_rec_item);
            sKeys.put("layout/user_info_item_0", R.layout.user_info_item);
        }
    }
}
