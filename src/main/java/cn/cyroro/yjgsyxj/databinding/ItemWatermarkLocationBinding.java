/*
 * Binds item_watermark_location, a RelativeLayout holding one image and two text views, into final
 * typed fields. Both inflate overloads produce the tree and call bind. bind searches the three IDs
 * in a fixed order, stops at the first null and throws with its resource name, and otherwise
 * builds the binding from the cast root and the found views.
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

public final class ItemWatermarkLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemWatermarkLocation;

  @NonNull
  public final TextView tvItemSelected;

  @NonNull
  public final TextView tvItemWatermarkText;

  private ItemWatermarkLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemWatermarkLocation, @NonNull TextView tvItemSelected,
      @NonNull TextView tvItemWatermarkText) {
    this.rootView = rootView;
    this.ivItemWatermarkLocation = ivItemWatermarkLocation;
    this.tvItemSelected = tvItemSelected;
    this.tvItemWatermarkText = tvItemWatermarkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatermarkLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatermarkLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which bind needs for its child lookups and root cast.
    View root = inflater.inflate(R.layout.item_watermark_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatermarkLocationBinding bind(@NonNull View rootView) {
    // Resolves each required child view in order; the first missing one is reported by name.
    int id;
    // Order matters for the message: if the image and tv_item_selected exist but
    // tv_item_watermark_text does not, id holds R.id.tv_item_watermark_text when the break leaves
    // the block.
    missingId: {
      id = R.id.iv_item_watermark_location;
      ImageView ivItemWatermarkLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWatermarkLocation == null) {
        break missingId;
      }

      id = R.id.tv_item_selected;
      TextView tvItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelected == null) {
        break missingId;
      }

      id = R.id.tv_item_watermark_text;
      TextView tvItemWatermarkText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWatermarkText == null) {
        break missingId;
      }

      // The cast is the last step, so a missing child is reported before a wrong root type would
      // surface as ClassCastException.
      return new ItemWatermarkLocationBinding((RelativeLayout) rootView, ivItemWatermarkLocation,
          tvItemSelected, tvItemWatermarkText);
    }
    // The text has the form "Missing required view with ID: " followed by package:id/entry for the
    // ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
