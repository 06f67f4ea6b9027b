/*
 * Binds the account security layout, whose ConstraintLayout root must contain a child with id
 * title_icl. bind looks that child up and throws a NullPointerException naming the id when it is
 * absent. Both inflate overloads end in bind.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View titleIcl;

    private ActivityAccountSecurityBinding(@NonNull ConstraintLayout rootView,
            @NonNull View titleIcl) {
        this.rootView = rootView;
        this.titleIcl = titleIcl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than the parent. The
        // root is added by hand when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_account_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, id always names title_icl when the block is left early.
        missingId: {
            id = R.id.title_icl;
            View titleIcl = ViewBindings.findChildViewById(rootView, id);
            if (titleIcl == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityAccountSecurityBinding((ConstraintLayout) rootView, titleIcl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
