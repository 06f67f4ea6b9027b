/*
 * Holds typed references to the views of the activity_user_info layout, whose root is a
 * FrameLayout. inflate builds the tree, optionally adds it to a parent, and hands the root to
 * bind. bind looks up twenty-six children by id in a fixed order and builds the object only when
 * all are present; the first id not found is reported by name in a NullPointerException. All
 * fields are final, so one instance keeps the same views for its whole life.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * First of six RelativeLayout rows, alongside addWidgetItem, contactItem, phoneItem,
     * settingItem and widgetItem; bind fails unless all six ids exist.
     */
    @NonNull
    public final RelativeLayout aboutItem;

    @NonNull
    public final RelativeLayout addWidgetItem;

    /**
     * Typed as the third-party RoundedImageView, so the view with id app_icon must be that class
     * or a subclass for the lookup result to be assigned.
     */
    @NonNull
    public final RoundedImageView appIcon;

    @NonNull
    public final TextView clickTips;

    @NonNull
    public final RelativeLayout contactItem;

    /**
     * endRec and topRec are the two LinearLayout children; both are required.
     */
    @NonNull
    public final LinearLayout endRec;

    /**
     * The only FrameLayout found by id; it is a child of the root, not the root itself.
     */
    @NonNull
    public final FrameLayout headFra;

    @NonNull
    public final TextView idText;

    /**
     * One of six ImageViews paired by name with the rows, plus qrBut, seven ImageViews in all.
     */
    @NonNull
    public final ImageView imageAbout;

    @NonNull
    public final ImageView imageAddWidget;

    @NonNull
    public final ImageView imageContact;

    @NonNull
    public final ImageView imagePhone;

    @NonNull
    public final ImageView imageSetting;

    @NonNull
    public final ImageView imageWidget;

    @NonNull
    public final RelativeLayout phoneItem;

    /**
     * Kept as its own ImageView field with no matching row or text field.
     */
    @NonNull
    public final ImageView qrBut;

    @NonNull
    public final RelativeLayout settingItem;

    @NonNull
    public final LinearLayout topRec;

    @NonNull
    public final TextView tvAbout;

    @NonNull
    public final TextView tvAddWidget;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvPhone;

    /**
     * tvPhoneNum and tvPhone are separate TextViews with their own ids, tv_phone_num and tv_phone.
     */
    @NonNull
    public final TextView tvPhoneNum;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvWidget;

    @NonNull
    public final RelativeLayout widgetItem;

    /**
     * Private so instances come only from bind; the argument order matches the order in which bind
     * finds the views.
     */
    private ActivityUserInfoBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout aboutItem, @NonNull RelativeLayout addWidgetItem,
            @NonNull RoundedImageView appIcon, @NonNull TextView clickTips,
            @NonNull RelativeLayout contactItem, @NonNull LinearLayout endRec,
            @NonNull FrameLayout headFra, @NonNull TextView idText, @NonNull ImageView imageAbout,
            @NonNull ImageView imageAddWidget, @NonNull ImageView imageContact,
            @NonNull ImageView imagePhone, @NonNull ImageView imageSetting,
            @NonNull ImageView imageWidget, @NonNull RelativeLayout phoneItem,
            @NonNull ImageView qrBut, @NonNull RelativeLayout settingItem,
            @NonNull LinearLayout topRec, @NonNull TextView tvAbout, @NonNull TextView tvAddWidget,
            @NonNull TextView tvContact, @NonNull TextView tvPhone, @NonNull TextView tvPhoneNum,
            @NonNull TextView tvSetting, @NonNull TextView tvWidget,
            @NonNull RelativeLayout widgetItem) {
        this.rootView = rootView;
        this.aboutItem = aboutItem;
        this.addWidgetItem = addWidgetItem;
        this.appIcon = appIcon;
        this.clickTips = clickTips;
        this.contactItem = contactItem;
        this.endRec = endRec;
        this.headFra = headFra;
        this.idText = idText;
        this.imageAbout = imageAbout;
        this.imageAddWidget = imageAddWidget;
        this.imageContact = imageContact;
        this.imagePhone = imagePhone;
        this.imageSetting = imageSetting;
        this.imageWidget = imageWidget;
        this.phoneItem = phoneItem;
        this.qrBut = qrBut;
        this.settingItem = settingItem;
        this.topRec = topRec;
        this.tvAbout = tvAbout;
        this.tvAddWidget = tvAddWidget;
        this.tvContact = tvContact;
        this.tvPhone = tvPhone;
        this.tvPhoneNum = tvPhoneNum;
        this.tvSetting = tvSetting;
        this.tvWidget = tvWidget;
        this.widgetItem = widgetItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here; when attachToParent is true the view is added below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still naming the view that was not
        // found, and falling past the block leads only to the exception.
        missingId: {
            // Lookups run in field order, so when several ids are absent only the first in this
            // order is reported.
            id = R.id.about_item;
            RelativeLayout aboutItem = ViewBindings.findChildViewById(rootView, id);
            if (aboutItem == null) {
                break missingId;
            }

            id = R.id.add_widget_item;
            RelativeLayout addWidgetItem = ViewBindings.findChildViewById(rootView, id);
            if (addWidgetItem == null) {
                break missingId;
            }

            // Same id name as in the start screen's binding, but looked up in this layout's tree.
            id = R.id.app_icon;
            RoundedImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.click_tips;
            TextView clickTips = ViewBindings.findChildViewById(rootView, id);
            if (clickTips == null) {
                break missingId;
            }

            id = R.id.contact_item;
            RelativeLayout contactItem = ViewBindings.findChildViewById(rootView, id);
            if (contactItem == null) {
                break missingId;
            }

            id = R.id.end_rec;
            LinearLayout endRec = ViewBindings.findChildViewById(rootView, id);
            if (endRec == null) {
                break missingId;
            }

            id = R.id.head_fra;
            FrameLayout headFra = ViewBindings.findChildViewById(rootView, id);
            if (headFra == null) {
                break missingId;
            }

            // Field idText comes from id id_text; the names differ only in case style.
            id = R.id.id_text;
            TextView idText = ViewBindings.findChildViewById(rootView, id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.image_about;
            ImageView imageAbout = ViewBindings.findChildViewById(rootView, id);
            if (imageAbout == null) {
                break missingId;
            }

            id = R.id.image_add_widget;
            ImageView imageAddWidget = ViewBindings.findChildViewById(rootView, id);
            if (imageAddWidget == null) {
                break missingId;
            }

            id = R.id.image_contact;
            ImageView imageContact = ViewBindings.findChildViewById(rootView, id);
            if (imageContact == null) {
                break missingId;
            }

            id = R.id.image_phone;
            ImageView imagePhone = ViewBindings.findChildViewById(rootView, id);
            if (imagePhone == null) {
                break missingId;
            }

            id = R.id.image_setting;
            ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
            if (imageSetting == null) {
                break missingId;
            }

            id = R.id.image_widget;
            ImageView imageWidget = ViewBindings.findChildViewById(rootView, id);
            if (imageWidget == null) {
                break missingId;
            }

            id = R.id.phone_item;
            RelativeLayout phoneItem = ViewBindings.findChildViewById(rootView, id);
            if (phoneItem == null) {
                break missingId;
            }

            // A view with this id must be an ImageView; a different widget class would throw
            // ClassCastException on assignment rather than break.
            id = R.id.qr_but;
            ImageView qrBut = ViewBindings.findChildViewById(rootView, id);
            if (qrBut == null) {
                break missingId;
            }

            id = R.id.setting_item;
            RelativeLayout settingItem = ViewBindings.findChildViewById(rootView, id);
            if (settingItem == null) {
                break missingId;
            }

            id = R.id.top_rec;
            LinearLayout topRec = ViewBindings.findChildViewById(rootView, id);
            if (topRec == null) {
                break missingId;
            }

            id = R.id.tv_about;
            TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tv_add_widget;
            TextView tvAddWidget = ViewBindings.findChildViewById(rootView, id);
            if (tvAddWidget == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            TextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_phone_num;
            TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNum == null) {
                break missingId;
            }

            id = R.id.tv_setting;
            TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }

            id = R.id.tv_widget;
            TextView tvWidget = ViewBindings.findChildViewById(rootView, id);
            if (tvWidget == null) {
                break missingId;
            }

            // Last lookup; reaching the constructor call means all twenty-six children were found.
            id = R.id.widget_item;
            RelativeLayout widgetItem = ViewBindings.findChildViewById(rootView, id);
            if (widgetItem == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a FrameLayout throws
            // ClassCastException instead of the missing-view error.
            return new ActivityUserInfoBinding((FrameLayout) rootView, aboutItem, addWidgetItem,
                    appIcon, clickTips, contactItem, endRec, headFra, idText, imageAbout,
                    imageAddWidget, imageContact, imagePhone, imageSetting, imageWidget, phoneItem,
                    qrBut, settingItem, topRec, tvAbout, tvAddWidget, tvContact, tvPhone,
                    tvPhoneNum, tvSetting, tvWidget, widgetItem);
        }
        // Reached only through a break; for example, with widget_item absent, id is
        // R.id.widget_item and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
