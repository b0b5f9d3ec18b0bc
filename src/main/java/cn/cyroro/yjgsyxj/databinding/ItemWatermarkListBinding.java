/*
 * Binds item_watermark_list, a RelativeLayout holding a nested RelativeLayout and an image,
 * exposing both as final fields. The inflate overloads create the tree and call bind. bind finds
 * btn_edit_mark and then iv_item_watermark below the root and either returns the binding or throws
 * with the name of the first ID not found.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

public final class ItemWatermarkListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnEditMark;

  @NonNull
  public final ImageView ivItemWatermark;

  private ItemWatermarkListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnEditMark, @NonNull ImageView ivItemWatermark) {
    this.rootView = rootView;
    this.btnEditMark = btnEditMark;
    this.ivItemWatermark = ivItemWatermark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatermarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatermarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps one code path: bind always
    // receives the new layout's own root, not the parent.
    View root = inflater.inflate(R.layout.item_watermark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatermarkListBinding bind(@NonNull View rootView) {
    // Resolves each required child view in order; the first missing one is reported by name.
    int id;
    missingId: {
      // btn_edit_mark is a descendant looked up by ID, not the root, so it is a separate view from
      // getRoot().
      id = R.id.btn_edit_mark;
      RelativeLayout btnEditMark = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMark == null) {
        break missingId;
      }

      id = R.id.iv_item_watermark;
      ImageView ivItemWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWatermark == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null; the root cast throws ClassCastException
      // if the layout's top element is not a RelativeLayout.
      return new ItemWatermarkListBinding((RelativeLayout) rootView, btnEditMark, ivItemWatermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
