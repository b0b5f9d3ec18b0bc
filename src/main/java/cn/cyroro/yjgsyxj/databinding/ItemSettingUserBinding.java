/*
 * Binds item_setting_user, a RelativeLayout row with two images and one text view, exposing each
 * as a final field. The one-argument inflate forwards to the three-argument form with no parent;
 * that form inflates, optionally attaches and calls bind, which checks the three IDs in order and
 * builds the binding only once all are found.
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

public final class ItemSettingUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemArrow;

  @NonNull
  public final ImageView ivItemSrc;

  @NonNull
  public final TextView tvItemText;

  private ItemSettingUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemArrow, @NonNull ImageView ivItemSrc,
      @NonNull TextView tvItemText) {
    this.rootView = rootView;
    this.ivItemArrow = ivItemArrow;
    this.ivItemSrc = ivItemSrc;
    this.tvItemText = tvItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout_ attributes into LayoutParams,
    // so the row gets them only when a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingUserBinding bind(@NonNull View rootView) {
    // Resolves each required child view in order; the first missing one is reported by name.
    int id;
    // Lookups run arrow, source image, then text; if the first two exist and tv_item_text does
    // not, id is left at R.id.tv_item_text and that name is put in the thrown message.
    missingId: {
      id = R.id.iv_item_arrow;
      ImageView ivItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemArrow == null) {
        break missingId;
      }

      id = R.id.iv_item_src;
      ImageView ivItemSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSrc == null) {
        break missingId;
      }

      id = R.id.tv_item_text;
      TextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      return new ItemSettingUserBinding((RelativeLayout) rootView, ivItemArrow, ivItemSrc,
          tvItemText);
    }
    // Reached only through a break, since the block's normal end is the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
