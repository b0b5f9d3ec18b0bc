/*
 * Binds the item_camera_setting_child layout, a LinearLayout holding two images, a nested
 * RelativeLayout and three text views, into one object with final typed fields. The inflate
 * overloads build the tree and pass it to bind. bind resolves the required IDs one at a time and
 * either returns a complete binding or throws, so a returned binding holds no null field.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

public final class ItemCameraSettingChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemVip;

  @NonNull
  public final ImageView ivSettingIcon;

  @NonNull
  public final LinearLayout layoutSettingLayout;

  @NonNull
  public final RelativeLayout rlSettingView;

  @NonNull
  public final TextView tvSettingLike;

  @NonNull
  public final TextView tvSettingName;

  @NonNull
  public final TextView tvSettingText;

  private ItemCameraSettingChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemVip, @NonNull ImageView ivSettingIcon,
      @NonNull LinearLayout layoutSettingLayout, @NonNull RelativeLayout rlSettingView,
      @NonNull TextView tvSettingLike, @NonNull TextView tvSettingName,
      @NonNull TextView tvSettingText) {
    this.rootView = rootView;
    this.ivItemVip = ivItemVip;
    this.ivSettingIcon = ivSettingIcon;
    this.layoutSettingLayout = layoutSettingLayout;
    this.rlSettingView = rlSettingView;
    this.tvSettingLike = tvSettingLike;
    this.tvSettingName = tvSettingName;
    this.tvSettingText = tvSettingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraSettingChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraSettingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams from the
    // parent without adding the view; adding happens separately just below.
    View root = inflater.inflate(R.layout.item_camera_setting_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraSettingChildBinding bind(@NonNull View rootView) {
    // Resolves each required child view in order; the first missing one is reported by name.
    int id;
    // id is overwritten before each lookup, so at a break it still holds the ID that came back
    // null: if iv_item_vip is found but iv_setting_icon is not, id is R.id.iv_setting_icon and the
    // message names that entry.
    missingId: {
      id = R.id.iv_item_vip;
      ImageView ivItemVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVip == null) {
        break missingId;
      }

      id = R.id.iv_setting_icon;
      ImageView ivSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      // Not looked up by ID: the root is this layout, so layoutSettingLayout and getRoot() are the
      // same view. The cast runs before the remaining lookups, so a root that is not a
      // LinearLayout fails here with ClassCastException even when the later views exist.
      LinearLayout layoutSettingLayout = (LinearLayout) rootView;

      id = R.id.rl_setting_view;
      RelativeLayout rlSettingView = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingView == null) {
        break missingId;
      }

      id = R.id.tv_setting_like;
      TextView tvSettingLike = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLike == null) {
        break missingId;
      }

      id = R.id.tv_setting_name;
      TextView tvSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingName == null) {
        break missingId;
      }

      id = R.id.tv_setting_text;
      TextView tvSettingText = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingText == null) {
        break missingId;
      }

      return new ItemCameraSettingChildBinding((LinearLayout) rootView, ivItemVip, ivSettingIcon,
          layoutSettingLayout, rlSettingView, tvSettingLike, tvSettingName, tvSettingText);
    }
    // getResourceName yields the full name in the form package:id/entry, which is appended to the
    // fixed prefix. The label missingId and this String do not clash because Java keeps statement
    // labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
