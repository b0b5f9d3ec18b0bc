/*
 * Gives typed access to the fragment_main layout: camera controls, a CameraView preview, two tab
 * groups, a title bar, a hint panel, timing text views and the app's WatermarkView, all under a
 * LinearLayout root. Both inflate overloads pass the inflated root to bind. bind looks up the
 * children one by one in a fixed order and throws on the first that is absent. The root is exposed
 * twice, through getRoot and through the rootLayout field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;
import cn.cyroro.yjgsyxj.ui.WatermarkView;

import com.otaliastudios.cameraview.CameraView;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. rootLayout refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields for the btn_camera_* ids drop that prefix. For example, btn_camera_ab becomes
   * abLabel and btn_camera_take becomes takeButton, so search for the id rather than the field
   * name when editing the layout.
   */
  @NonNull
  public final TextView abLabel;

  @NonNull
  public final TextView editLabel;

  @NonNull
  public final TextView facingLabel;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final TextView selectLabel;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final ImageView takeButton;

  @NonNull
  public final ImageView userButton;

  @NonNull
  public final AppCompatButton btnOpenCamera;

  @NonNull
  public final CameraView camera2;

  @NonNull
  public final LinearLayout llAppWatermark;

  @NonNull
  public final LinearLayout llCameraTab1;

  @NonNull
  public final LinearLayout llCameraTab2;

  /**
   * Not found by id: bind sets it to the root view itself, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rlDefaultCameraHintRoot;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvCameraDelayPreview;

  @NonNull
  public final TextView tvCameraVideoTime;

  /**
   * Typed as plain View, like tvTab2Tag and viewLine, so bind imposes no widget type on these
   * elements. Callers get only View methods unless they cast.
   */
  @NonNull
  public final View tvTab1Tag;

  @NonNull
  public final TextView tvTab1Text;

  @NonNull
  public final View tvTab2Tag;

  @NonNull
  public final TextView tvTab2Text;

  @NonNull
  public final View viewLine;

  @NonNull
  public final WatermarkView watermarkView;

  /**
   * Takes the root plus 24 view arguments positionally. The argument order in bind's final call
   * must match this parameter list exactly, because several neighbouring parameters share a type
   * and a swap would still type-check.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull TextView abLabel,
      @NonNull TextView editLabel, @NonNull TextView facingLabel, @NonNull ImageView flashButton,
      @NonNull TextView selectLabel, @NonNull ImageView settingButton,
      @NonNull ImageView takeButton, @NonNull ImageView userButton,
      @NonNull AppCompatButton btnOpenCamera, @NonNull CameraView camera2,
      @NonNull LinearLayout llAppWatermark, @NonNull LinearLayout llCameraTab1,
      @NonNull LinearLayout llCameraTab2, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout rlDefaultCameraHintRoot, @NonNull RelativeLayout rlTitleBar,
      @NonNull TextView tvCameraDelayPreview, @NonNull TextView tvCameraVideoTime,
      @NonNull View tvTab1Tag, @NonNull TextView tvTab1Text, @NonNull View tvTab2Tag,
      @NonNull TextView tvTab2Text, @NonNull View viewLine, @NonNull WatermarkView watermarkView) {
    this.rootView = rootView;
    this.abLabel = abLabel;
    this.editLabel = editLabel;
    this.facingLabel = facingLabel;
    this.flashButton = flashButton;
    this.selectLabel = selectLabel;
    this.settingButton = settingButton;
    this.takeButton = takeButton;
    this.userButton = userButton;
    this.btnOpenCamera = btnOpenCamera;
    this.camera2 = camera2;
    this.llAppWatermark = llAppWatermark;
    this.llCameraTab1 = llCameraTab1;
    this.llCameraTab2 = llCameraTab2;
    this.rootLayout = rootLayout;
    this.rlDefaultCameraHintRoot = rlDefaultCameraHintRoot;
    this.rlTitleBar = rlTitleBar;
    this.tvCameraDelayPreview = tvCameraDelayPreview;
    this.tvCameraVideoTime = tvCameraVideoTime;
    this.tvTab1Tag = tvTab1Tag;
    this.tvTab1Text = tvTab1Text;
    this.tvTab2Tag = tvTab2Tag;
    this.tvTab2Text = tvTab2Text;
    this.viewLine = viewLine;
    this.watermarkView = watermarkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves layout params during inflation, and addView below does the attaching.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // id is overwritten before each lookup and left unchanged on break, so the exception names
      // the first absent view in this order. With btn_camera_ab and view_line both missing,
      // btn_camera_ab is reported.
      id = R.id.btn_camera_ab;
      TextView abLabel = ViewBindings.findChildViewById(rootView, id);
      if (abLabel == null) {
        break missingId;
      }

      id = R.id.btn_camera_edit;
      TextView editLabel = ViewBindings.findChildViewById(rootView, id);
      if (editLabel == null) {
        break missingId;
      }

      id = R.id.btn_camera_facing;
      TextView facingLabel = ViewBindings.findChildViewById(rootView, id);
      if (facingLabel == null) {
        break missingId;
      }

      id = R.id.btn_camera_flash;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.btn_camera_select;
      TextView selectLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectLabel == null) {
        break missingId;
      }

      id = R.id.btn_camera_setting;
      ImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.btn_camera_take;
      ImageView takeButton = ViewBindings.findChildViewById(rootView, id);
      if (takeButton == null) {
        break missingId;
      }

      id = R.id.btn_camera_user;
      ImageView userButton = ViewBindings.findChildViewById(rootView, id);
      if (userButton == null) {
        break missingId;
      }

      // Unlike the btn_camera_* views above, this field keeps its id's name, btnOpenCamera.
      id = R.id.btn_open_camera;
      AppCompatButton btnOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCamera == null) {
        break missingId;
      }

      // The CameraView preview, bound from the camera2 id. Its declared type must match the layout
      // element, or the assignment throws ClassCastException.
      id = R.id.camera2;
      CameraView camera2 = ViewBindings.findChildViewById(rootView, id);
      if (camera2 == null) {
        break missingId;
      }

      id = R.id.ll_app_watermark;
      LinearLayout llAppWatermark = ViewBindings.findChildViewById(rootView, id);
      if (llAppWatermark == null) {
        break missingId;
      }

      id = R.id.ll_camera_tab1;
      LinearLayout llCameraTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llCameraTab1 == null) {
        break missingId;
      }

      id = R.id.ll_camera_tab2;
      LinearLayout llCameraTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llCameraTab2 == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. If the root is not a LinearLayout,
      // ClassCastException is thrown before the remaining views are checked, even when one of them
      // is also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The remaining lookups follow the same rule: the first null stops the block and leaves its
      // id for the error message.
      id = R.id.rl_default_camera_hint_root;
      RelativeLayout rlDefaultCameraHintRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultCameraHintRoot == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_camera_delay_preview;
      TextView tvCameraDelayPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraDelayPreview == null) {
        break missingId;
      }

      id = R.id.tv_camera_video_time;
      TextView tvCameraVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_tab1_tag;
      View tvTab1Tag = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Tag == null) {
        break missingId;
      }

      id = R.id.tv_tab1_text;
      TextView tvTab1Text = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Text == null) {
        break missingId;
      }

      id = R.id.tv_tab2_tag;
      View tvTab2Tag = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2Tag == null) {
        break missingId;
      }

      id = R.id.tv_tab2_text;
      TextView tvTab2Text = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2Text == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Resolved under the same watermark_view id that DialogWatermarkListBinding uses for its
      // WatermarkView.
      id = R.id.watermark_view;
      WatermarkView watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. The earlier cast has already succeeded,
      // so this one cannot fail, and rootView and rootLayout refer to the same object.
      return new FragmentMainBinding((LinearLayout) rootView, abLabel, editLabel, facingLabel,
          flashButton, selectLabel, settingButton, takeButton, userButton, btnOpenCamera, camera2,
          llAppWatermark, llCameraTab1, llCameraTab2, rootLayout, rlDefaultCameraHintRoot,
          rlTitleBar, tvCameraDelayPreview, tvCameraVideoTime, tvTab1Tag, tvTab1Text, tvTab2Tag,
          tvTab2Text, viewLine, watermarkView);
    }
    // Maps the failing id to its package:type/name string so the exception names the view missing
    // from fragment_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
