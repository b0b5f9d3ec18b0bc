/*
 * Connects the views of the activity_photo_preview layout to typed fields, including a
 * WatermarkView from the app's ui package and an included title bar layout. inflate builds the
 * tree and calls bind. bind looks up each child by ID in a fixed order, turns the included title
 * bar into its own LayoutTitleBarBinding, and passes everything to the private constructor. The
 * first ID not found stops the lookups and is named in a NullPointerException. All fields are
 * final, so one instance maps a single view tree rooted at the LinearLayout that getRoot returns.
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
import cn.cyroro.yjgsyxj.ui.WatermarkView;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView againCameraButton;

  @NonNull
  public final TextView leftCameraButton;

  @NonNull
  public final ImageView saveCameraButton;

  @NonNull
  public final ImageView historySelectImage;

  @NonNull
  public final ImageView historyTagImage;

  @NonNull
  public final ImageView takePreviewImage;

  /**
   * The included title bar is held as its own binding, so its views are reached through this
   * object instead of as fields of this class.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBarBinding;

  @NonNull
  public final LinearLayout watermarkLayout;

  @NonNull
  public final RelativeLayout previewRoot;

  @NonNull
  public final RelativeLayout vipHistorySaveLayout;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final WatermarkView watermarkView;

  private ActivityPhotoPreviewBinding(@NonNull LinearLayout root,
      @NonNull TextView againCameraButton, @NonNull TextView leftCameraButton,
      @NonNull ImageView saveCameraButton, @NonNull ImageView historySelectImage,
      @NonNull ImageView historyTagImage, @NonNull ImageView takePreviewImage,
      @NonNull LayoutTitleBarBinding titleBarBinding, @NonNull LinearLayout watermarkLayout,
      @NonNull RelativeLayout previewRoot, @NonNull RelativeLayout vipHistorySaveLayout,
      @NonNull TextView historyText, @NonNull WatermarkView watermarkView) {
    this.root = root;
    this.againCameraButton = againCameraButton;
    this.leftCameraButton = leftCameraButton;
    this.saveCameraButton = saveCameraButton;
    this.historySelectImage = historySelectImage;
    this.historyTagImage = historyTagImage;
    this.takePreviewImage = takePreviewImage;
    this.titleBarBinding = titleBarBinding;
    this.watermarkLayout = watermarkLayout;
    this.previewRoot = previewRoot;
    this.vipHistorySaveLayout = vipHistorySaveLayout;
    this.historyText = historyText;
    this.watermarkView = watermarkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params. A true
    // attachToParent adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup below assigns id before searching, so whichever lookup breaks out leaves id at
    // the exact ID that was not found.
    missingId: {
      id = R.id.btn_again_camera;
      TextView againCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (againCameraButton == null) {
        break missingId;
      }

      id = R.id.btn_left_camera;
      TextView leftCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (leftCameraButton == null) {
        break missingId;
      }

      id = R.id.btn_save_camera;
      ImageView saveCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCameraButton == null) {
        break missingId;
      }

      id = R.id.iv_history_select;
      ImageView historySelectImage = ViewBindings.findChildViewById(rootView, id);
      if (historySelectImage == null) {
        break missingId;
      }

      id = R.id.iv_history_tag;
      ImageView historyTagImage = ViewBindings.findChildViewById(rootView, id);
      if (historyTagImage == null) {
        break missingId;
      }

      id = R.id.iv_take_preview;
      ImageView takePreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (takePreviewImage == null) {
        break missingId;
      }

      // The include is found by its own ID, layout_title_bar. The local View named titleBarBinding
      // is the raw included root, and binding_titleBarBinding is the binding built from it.
      id = R.id.layout_title_bar;
      View titleBarBinding = ViewBindings.findChildViewById(rootView, id);
      // A missing include is reported like any other missing view, because id still holds
      // layout_title_bar at the break.
      if (titleBarBinding == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBarBinding = LayoutTitleBarBinding.bind(titleBarBinding);

      id = R.id.ll_app_watermark;
      LinearLayout watermarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLayout == null) {
        break missingId;
      }

      id = R.id.rl_preview_root;
      RelativeLayout previewRoot = ViewBindings.findChildViewById(rootView, id);
      if (previewRoot == null) {
        break missingId;
      }

      id = R.id.rl_vip_history_save;
      RelativeLayout vipHistorySaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipHistorySaveLayout == null) {
        break missingId;
      }

      id = R.id.tv_history_text;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.watermark_view;
      // The assignment casts to WatermarkView, so the view with ID watermark_view must be that
      // class or a subclass, not a plain View.
      WatermarkView watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (two
      // TextViews, four ImageViews, two RelativeLayouts), so swapping two of the same type would
      // compile but put the wrong views in the fields.
      return new ActivityPhotoPreviewBinding((LinearLayout) rootView, againCameraButton,
          leftCameraButton, saveCameraButton, historySelectImage, historyTagImage,
          takePreviewImage, binding_titleBarBinding, watermarkLayout, previewRoot,
          vipHistorySaveLayout, historyText, watermarkView);
    }
    // getResourceName gives the full package:type/entry name, so a missing watermark yields a
    // message ending in id/watermark_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
