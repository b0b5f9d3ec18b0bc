/*
 * Binds item_watermark_info, a RelativeLayout holding an image and a text view, into final typed
 * fields. inflate builds the tree and passes it to bind, which looks up the two child IDs and
 * returns the binding or throws naming the first one absent. The layoutInfo field is the root
 * itself, so layoutInfo and getRoot() always return the same object.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

public final class ItemWatermarkInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemVipTag;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final TextView tvItemName;

  private ItemWatermarkInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemVipTag, @NonNull RelativeLayout layoutInfo,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemVipTag = ivItemVipTag;
    this.layoutInfo = layoutInfo;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatermarkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatermarkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attachment, when asked for, is the
    // separate addView call below.
    View root = inflater.inflate(R.layout.item_watermark_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatermarkInfoBinding bind(@NonNull View rootView) {
    // Resolves each required child view in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_item_vip_tag;
      ImageView ivItemVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVipTag == null) {
        break missingId;
      }

      // Cast, not looked up: the root carries this layout's outer container. Because the cast sits
      // between the two lookups, a non-RelativeLayout root fails with ClassCastException before
      // tv_item_name is checked.
      RelativeLayout layoutInfo = (RelativeLayout) rootView;

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemWatermarkInfoBinding((RelativeLayout) rootView, ivItemVipTag, layoutInfo,
          tvItemName);
    }
    // id holds the last ID tried, so a missing iv_item_vip_tag yields a message naming
    // iv_item_vip_tag and tv_item_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
