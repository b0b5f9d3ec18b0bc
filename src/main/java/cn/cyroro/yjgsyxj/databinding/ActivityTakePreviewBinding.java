/*
 * Binds the activity_take_preview layout to typed fields, so callers reach its ten child views
 * without repeated lookups. These include a nested title bar binding and a video player view.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated tree to bind. Both paths end in bind, which resolves every view and builds the single
 * instance. Each field is set once in the private constructor and never reassigned, so a binding
 * stays tied to the view tree it was built from.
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

import org.salient.artplayer.ui.VideoView;

public final class ActivityTakePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAgainCamera;

  @NonNull
  public final TextView btnLeftCamera;

  @NonNull
  public final ImageView btnSaveCamera;

  @NonNull
  public final ImageView ivHistorySelect;

  @NonNull
  public final ImageView ivHistoryTag;

  @NonNull
  public final ImageView ivTakePreview;

  /**
   * Holds a separate binding for the included title bar, built from the view found under
   * layout_title_bar rather than storing the raw view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final RelativeLayout rlVipHistorySave;

  @NonNull
  public final TextView tvHistoryText;

  @NonNull
  public final VideoView videoView;

  private ActivityTakePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAgainCamera, @NonNull TextView btnLeftCamera,
      @NonNull ImageView btnSaveCamera, @NonNull ImageView ivHistorySelect,
      @NonNull ImageView ivHistoryTag, @NonNull ImageView ivTakePreview,
      @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull RelativeLayout rlVipHistorySave,
      @NonNull TextView tvHistoryText, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnAgainCamera = btnAgainCamera;
    this.btnLeftCamera = btnLeftCamera;
    this.btnSaveCamera = btnSaveCamera;
    this.ivHistorySelect = ivHistorySelect;
    this.ivHistoryTag = ivHistoryTag;
    this.ivTakePreview = ivTakePreview;
    this.layoutTitleBar = layoutTitleBar;
    this.rlVipHistorySave = rlVipHistorySave;
    this.tvHistoryText = tvHistoryText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached and the caller must
    // place it in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below, so bind receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_take_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below first stores its resource id in id, then breaks out of this block if the
    // view is absent. After a break, id therefore names the first missing view in this fixed
    // order.
    missingId: {
      id = R.id.btn_again_camera;
      TextView btnAgainCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnAgainCamera == null) {
        break missingId;
      }

      id = R.id.btn_left_camera;
      TextView btnLeftCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftCamera == null) {
        break missingId;
      }

      id = R.id.btn_save_camera;
      ImageView btnSaveCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCamera == null) {
        break missingId;
      }

      id = R.id.iv_history_select;
      ImageView ivHistorySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivHistorySelect == null) {
        break missingId;
      }

      id = R.id.iv_history_tag;
      ImageView ivHistoryTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryTag == null) {
        break missingId;
      }

      id = R.id.iv_take_preview;
      ImageView ivTakePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePreview == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The included title bar is bound in the same pass, before the remaining views are looked
      // up, so any exception from LayoutTitleBarBinding.bind surfaces from this call.
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.id.rl_vip_history_save;
      RelativeLayout rlVipHistorySave = ViewBindings.findChildViewById(rootView, id);
      if (rlVipHistorySave == null) {
        break missingId;
      }

      id = R.id.tv_history_text;
      TextView tvHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryText == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityTakePreviewBinding((LinearLayout) rootView, btnAgainCamera, btnLeftCamera,
          btnSaveCamera, ivHistorySelect, ivHistoryTag, ivTakePreview, binding_layoutTitleBar,
          rlVipHistorySave, tvHistoryText, videoView);
    }
    // Converts the failing numeric id to its resource name, for example the entry for
    // btn_save_camera, so the exception message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
