/*
 * Binds the activity_push_enter layout, a FrameLayout root with eighteen required child views, to
 * typed final fields so callers can reach each view without their own lookups. Callers either use
 * an inflate method, which inflates the layout and passes its root to bind, or call bind on a root
 * they already hold. bind looks up each child by id in a fixed order and either builds the binding
 * or throws on the first id it cannot find. getRoot then hands back the root for attaching or
 * display.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.obneria.locket.widget.zhaopian.yiquan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPushEnterBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the root it is given to that type; callers reach it
     * only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView commentBut;

    @NonNull
    public final ImageView commentGrayIcon;

    @NonNull
    public final LinearLayout commentMoreLin;

    @NonNull
    public final TextView commentName;

    @NonNull
    public final RelativeLayout commentRel;

    @NonNull
    public final TextView commentText;

    /**
     * A RoundedImageView from the makeramen library; if the layout gives this id to another class,
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final ImageView imgPraise;

    /**
     * Video player view from the cn.jzvd library, looked up and required like every other field.
     */
    @NonNull
    public final JzvdStd jzVideo;

    @NonNull
    public final TextView likeContent;

    @NonNull
    public final ImageView moreBut;

    @NonNull
    public final LinearLayout praiseLin;

    @NonNull
    public final CardView previewCard;

    @NonNull
    public final RelativeLayout titleRel;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView userInfo;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityPushEnterBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomBar,
            @NonNull ImageView btnBack, @NonNull ImageView commentBut,
            @NonNull ImageView commentGrayIcon, @NonNull LinearLayout commentMoreLin,
            @NonNull TextView commentName, @NonNull RelativeLayout commentRel,
            @NonNull TextView commentText, @NonNull RoundedImageView image,
            @NonNull ImageView imgPraise, @NonNull JzvdStd jzVideo, @NonNull TextView likeContent,
            @NonNull ImageView moreBut, @NonNull LinearLayout praiseLin,
            @NonNull CardView previewCard, @NonNull RelativeLayout titleRel,
            @NonNull TextView tvMore, @NonNull TextView userInfo) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.btnBack = btnBack;
        this.commentBut = commentBut;
        this.commentGrayIcon = commentGrayIcon;
        this.commentMoreLin = commentMoreLin;
        this.commentName = commentName;
        this.commentRel = commentRel;
        this.commentText = commentText;
        this.image = image;
        this.imgPraise = imgPraise;
        this.jzVideo = jzVideo;
        this.likeContent = likeContent;
        this.moreBut = moreBut;
        this.praiseLin = praiseLin;
        this.previewCard = previewCard;
        this.titleRel = titleRel;
        this.tvMore = tvMore;
        this.userInfo = userInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's layout_ attributes have nothing to resolve
     * against and the new view is left unattached.
     */
    @NonNull
    public static ActivityPushEnterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater so layout params for the root are built from it, but always
     * with false, attaching afterwards with addView; with attachToParent true and parent null,
     * that addView throws NullPointerException.
     */
    @NonNull
    public static ActivityPushEnterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_push_enter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths go through bind, so a layout missing any required id fails at
        // inflation rather than at first use of a field.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all eighteen ids; rootView must also be a FrameLayout,
     * or the cast in the final return throws ClassCastException after every lookup has passed.
     */
    @NonNull
    public static ActivityPushEnterBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it still holds the id of the view
        // that was not found.
        int id;
        // The labeled block lets any failed lookup leave with one break, skipping construction and
        // landing on the error path after the block.
        missingId: {
            id = R.id.bottom_bar;
            // findChildViewById searches the views under rootView and returns null when none has
            // this id; its generic result is cast to LinearLayout on assignment.
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.comment_but;
            ImageView commentBut = ViewBindings.findChildViewById(rootView, id);
            if (commentBut == null) {
                break missingId;
            }

            id = R.id.comment_gray_icon;
            ImageView commentGrayIcon = ViewBindings.findChildViewById(rootView, id);
            if (commentGrayIcon == null) {
                break missingId;
            }

            id = R.id.comment_more_lin;
            LinearLayout commentMoreLin = ViewBindings.findChildViewById(rootView, id);
            if (commentMoreLin == null) {
                break missingId;
            }

            id = R.id.comment_name;
            TextView commentName = ViewBindings.findChildViewById(rootView, id);
            if (commentName == null) {
                break missingId;
            }

            id = R.id.comment_rel;
            RelativeLayout commentRel = ViewBindings.findChildViewById(rootView, id);
            if (commentRel == null) {
                break missingId;
            }

            id = R.id.comment_text;
            TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.image;
            RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.img_praise;
            ImageView imgPraise = ViewBindings.findChildViewById(rootView, id);
            if (imgPraise == null) {
                break missingId;
            }

            id = R.id.jz_video;
            JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
            if (jzVideo == null) {
                break missingId;
            }

            id = R.id.like_content;
            TextView likeContent = ViewBindings.findChildViewById(rootView, id);
            if (likeContent == null) {
                break missingId;
            }

            id = R.id.more_but;
            ImageView moreBut = ViewBindings.findChildViewById(rootView, id);
            if (moreBut == null) {
                break missingId;
            }

            id = R.id.praise_lin;
            LinearLayout praiseLin = ViewBindings.findChildViewById(rootView, id);
            if (praiseLin == null) {
                break missingId;
            }

            id = R.id.preview_card;
            CardView previewCard = ViewBindings.findChildViewById(rootView, id);
            if (previewCard == null) {
                break missingId;
            }

            id = R.id.title_rel;
            RelativeLayout titleRel = ViewBindings.findChildViewById(rootView, id);
            if (titleRel == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.user_info;
            TextView userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned views, so every constructor argument
            // is non-null.
            return new ActivityPushEnterBinding((FrameLayout) rootView, bottomBar, btnBack,
                    commentBut, commentGrayIcon, commentMoreLin, commentName, commentRel,
                    commentText, image, imgPraise, jzVideo, likeContent, moreBut, praiseLin,
                    previewCard, titleRel, tvMore, userInfo);
        }
        // Turns the numeric id into its package:type/entry resource name so the message names the
        // layout id, e.g. one ending in id/bottom_bar if the first lookup failed; when several ids
        // are absent, only the first in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
