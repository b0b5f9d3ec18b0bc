/*
 * Binds layout_item_app_history, a RelativeLayout holding a RoundedImageView, into final typed
 * fields. inflate creates the tree and calls bind, which finds the image by ID and otherwise
 * throws naming it. The layoutItem field is the root itself, so it and getRoot() give the same
 * view.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutItemAppHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final RelativeLayout layoutItem;

  private LayoutItemAppHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivPic, @NonNull RelativeLayout layoutItem) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAppHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAppHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_app_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAppHistoryBinding bind(@NonNull View rootView) {
    // Resolves each required child view in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_pic;
      // The result is assigned to RoundedImageView, so a view carrying this ID but of a different
      // class throws ClassCastException rather than the missing-view exception.
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // No lookup is needed: the root is this layout's outer container. Only iv_pic can trigger
      // the missing-view path.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      return new LayoutItemAppHistoryBinding((RelativeLayout) rootView, ivPic, layoutItem);
    }
    // id can only be R.id.iv_pic here, since that is the sole lookup that breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
