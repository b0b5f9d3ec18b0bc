/*
 * Binds the activity_watermark_info layout: a confirm button, the title bar, a RecyclerView list
 * and a custom WatermarkView, all under a LinearLayout root. Both inflate overloads funnel into
 * bind. bind finds each view by id, wraps the title bar in its own binding and hands everything to
 * the private constructor.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;
import cn.cyroro.yjgsyxj.ui.WatermarkView;

public final class ActivityWatermarkInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Custom view type from the app's ui package. bind assigns whatever view carries watermark_view
   * to this type, so the layout must declare a compatible class there.
   */
  @NonNull
  public final WatermarkView watermarkView;

  private ActivityWatermarkInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull LayoutTitleBarBinding layoutTitleBar,
      @NonNull RecyclerView rvList, @NonNull WatermarkView watermarkView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutTitleBar = layoutTitleBar;
    this.rvList = rvList;
    this.watermarkView = watermarkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatermarkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatermarkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters can be resolved against it, while attach stays
    // false until the explicit addView call.
    View root = inflater.inflate(R.layout.activity_watermark_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatermarkInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_confirm, layout_title_bar, rv_list, watermark_view. The first
    // one that returns null leaves its id in id and skips to the exception below.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.watermark_view;
      WatermarkView watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is cast to LinearLayout here.
      return new ActivityWatermarkInfoBinding((LinearLayout) rootView, btnConfirm,
          binding_layoutTitleBar, rvList, watermarkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
