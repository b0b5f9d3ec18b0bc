/*
 * Binds the dialog_unlock_edit_ads layout: a RelativeLayout root with a close button, two confirm
 * images and a tip label. bind looks up four children by id, reuses the root as the content
 * layout, and builds the instance. Both inflate overloads end in bind after an optional manual
 * addView.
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

public final class DialogUnlockEditAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnConfirm1;

  @NonNull
  public final ImageView btnConfirm2;

  /**
   * Same object as the root view, so changes made through contentLayout or through getRoot affect
   * one view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView tvConfirmTip;

  private DialogUnlockEditAdsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnConfirm1,
      @NonNull ImageView btnConfirm2, @NonNull RelativeLayout contentLayout,
      @NonNull TextView tvConfirmTip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm1 = btnConfirm1;
    this.btnConfirm2 = btnConfirm2;
    this.contentLayout = contentLayout;
    this.tvConfirmTip = tvConfirmTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root, which is identical to contentLayout.
    return rootView;
  }

  @NonNull
  public static DialogUnlockEditAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockEditAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock_edit_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockEditAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run btn_close, btn_confirm1, btn_confirm2, then tv_confirm_tip. The first one that
      // returns null leaves its id in id for the exception message.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm1;
      ImageView btnConfirm1 = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm1 == null) {
        break missingId;
      }

      id = R.id.btn_confirm2;
      ImageView btnConfirm2 = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm2 == null) {
        break missingId;
      }

      // The root view itself is also exposed as the content layout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The content layout step sets no id and cannot break, so a missing tip label is reported
      // under its own id rather than an earlier one.
      id = R.id.tv_confirm_tip;
      TextView tvConfirmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTip == null) {
        break missingId;
      }

      // The root is passed twice: once as the root and once as contentLayout.
      return new DialogUnlockEditAdsBinding((RelativeLayout) rootView, btnClose, btnConfirm1,
          btnConfirm2, contentLayout, tvConfirmTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
