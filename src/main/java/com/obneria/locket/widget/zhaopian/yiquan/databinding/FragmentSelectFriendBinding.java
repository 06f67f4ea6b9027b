/*
 * Binds the fragment_select_friend layout to typed, final fields: a back image, a title, a done
 * text, a scroll view, and three lists with their LinearLayouts and header TextViews. inflate
 * builds the tree unattached, optionally adds it to the parent, and hands it to bind. bind looks
 * up every child by id and either returns a fully populated binding or throws, so no instance ever
 * holds a null view.
 */
package com.obneria.locket.widget.zhaopian.yiquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneria.locket.widget.zhaopian.yiquan.R;

public final class FragmentSelectFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressFriendList;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout layoutAddressFriend;

  @NonNull
  public final LinearLayout layoutPastGroup;

  @NonNull
  public final LinearLayout layoutVisibleFriend;

  @NonNull
  public final RecyclerView pastGroupList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddressBookFriend;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvPastGroup;

  @NonNull
  public final TextView tvSelectVisibleFriends;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView visibleFriendList;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentSelectFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressFriendList, @NonNull ImageView imageBack,
      @NonNull LinearLayout layoutAddressFriend, @NonNull LinearLayout layoutPastGroup,
      @NonNull LinearLayout layoutVisibleFriend, @NonNull RecyclerView pastGroupList,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAddressBookFriend,
      @NonNull TextView tvDone, @NonNull TextView tvPastGroup,
      @NonNull TextView tvSelectVisibleFriends, @NonNull TextView tvTitle,
      @NonNull RecyclerView visibleFriendList) {
    this.rootView = rootView;
    this.addressFriendList = addressFriendList;
    this.imageBack = imageBack;
    this.layoutAddressFriend = layoutAddressFriend;
    this.layoutPastGroup = layoutPastGroup;
    this.layoutVisibleFriend = layoutVisibleFriend;
    this.pastGroupList = pastGroupList;
    this.scrollView = scrollView;
    this.tvAddressBookFriend = tvAddressBookFriend;
    this.tvDone = tvDone;
    this.tvPastGroup = tvPastGroup;
    this.tvSelectVisibleFriends = tvSelectVisibleFriends;
    this.tvTitle = tvTitle;
    this.visibleFriendList = visibleFriendList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand makes this return the new root, not the parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_select_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectFriendBinding bind(@NonNull View rootView) {
    // Holds the most recently tried id, so when a lookup fails the code after the block can name
    // exactly which view was missing.
    int id;
    // Each break leaves this labelled block at the first failed lookup and skips the rest; the
    // block ends in a return, so the code below it runs only after a break.
    missingId: {
      id = R.id.address_friend_list;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has this id; a found view of another type throws ClassCastException at the
      // assignment.
      RecyclerView addressFriendList = ViewBindings.findChildViewById(rootView, id);
      if (addressFriendList == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layout_address_friend;
      LinearLayout layoutAddressFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressFriend == null) {
        break missingId;
      }

      id = R.id.layout_past_group;
      LinearLayout layoutPastGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPastGroup == null) {
        break missingId;
      }

      id = R.id.layout_visible_friend;
      LinearLayout layoutVisibleFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisibleFriend == null) {
        break missingId;
      }

      id = R.id.past_group_list;
      RecyclerView pastGroupList = ViewBindings.findChildViewById(rootView, id);
      if (pastGroupList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_address_book_friend;
      TextView tvAddressBookFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBookFriend == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_past_group;
      TextView tvPastGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvPastGroup == null) {
        break missingId;
      }

      id = R.id.tv_select_visible_friends;
      TextView tvSelectVisibleFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVisibleFriends == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.visible_friend_list;
      RecyclerView visibleFriendList = ViewBindings.findChildViewById(rootView, id);
      if (visibleFriendList == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root must be a
      // ConstraintLayout or this cast throws.
      return new FragmentSelectFriendBinding((ConstraintLayout) rootView, addressFriendList,
          imageBack, layoutAddressFriend, layoutPastGroup, layoutVisibleFriend, pastGroupList,
          scrollView, tvAddressBookFriend, tvDone, tvPastGroup, tvSelectVisibleFriends, tvTitle,
          visibleFriendList);
    }
    // For example, if tv_done is absent, the lookups through tv_address_book_friend succeed, id
    // still equals R.id.tv_done, and getResourceName turns it into a name of the form
    // package:id/tv_done for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
