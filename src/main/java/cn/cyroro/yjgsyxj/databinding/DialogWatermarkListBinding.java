/*
 * Gives typed access to the views of the dialog_watermark_list layout, which has a LinearLayout
 * root holding two close/clear images, a CommonTabLayout tab strip, a ViewPager2 and the app's
 * WatermarkView. Inflating goes through bind, which finds each child by id. bind stops at the
 * first missing child and throws with that view's resource name.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.cyroro.yjgsyxj.R;
import cn.cyroro.yjgsyxj.ui.WatermarkView;

import com.flyco.tablayout.CommonTabLayout;

public final class DialogWatermarkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMarkClose;

  @NonNull
  public final ImageView btnWatermarkNull;

  @NonNull
  public final CommonTabLayout tabLayout2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Found under the watermark_view id, the same id FragmentMainBinding uses for its own
   * WatermarkView.
   */
  @NonNull
  public final WatermarkView watermarkView;

  private DialogWatermarkListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMarkClose, @NonNull ImageView btnWatermarkNull,
      @NonNull CommonTabLayout tabLayout2, @NonNull ViewPager2 viewPager,
      @NonNull WatermarkView watermarkView) {
    this.rootView = rootView;
    this.btnMarkClose = btnMarkClose;
    this.btnWatermarkNull = btnWatermarkNull;
    this.tabLayout2 = tabLayout2;
    this.viewPager = viewPager;
    this.watermarkView = watermarkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatermarkListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatermarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params at inflation time. The addView call below
    // attaches it, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_watermark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatermarkListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The lookup order sets which view gets reported. If btn_mark_close and viewPager are both
      // missing, the message names btn_mark_close, because id holds the first id that failed.
      id = R.id.btn_mark_close;
      ImageView btnMarkClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkClose == null) {
        break missingId;
      }

      id = R.id.btn_watermark_null;
      ImageView btnWatermarkNull = ViewBindings.findChildViewById(rootView, id);
      if (btnWatermarkNull == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      CommonTabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.watermark_view;
      WatermarkView watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found. A root of another
      // type throws ClassCastException here.
      return new DialogWatermarkListBinding((LinearLayout) rootView, btnMarkClose, btnWatermarkNull,
          tabLayout2, viewPager, watermarkView);
    }
    // Resolves the failing id to its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
