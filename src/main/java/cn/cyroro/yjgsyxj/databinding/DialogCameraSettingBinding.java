/*
 * Binds the dialog_camera_setting layout, a LinearLayout root wrapping one RecyclerView. Either
 * inflate overload produces the tree, and bind resolves that list by id, throwing if the layout
 * lacks it.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

public final class DialogCameraSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvCameraSetting;

  private DialogCameraSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvCameraSetting) {
    this.rootView = rootView;
    this.rlvCameraSetting = rlvCameraSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the dialog content unattached, leaving its placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root to parent afterwards if asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_camera_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a missing list is the only way to reach the exception below, whose
      // message then names rlv_camera_setting.
      id = R.id.rlv_camera_setting;
      RecyclerView rlvCameraSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlvCameraSetting == null) {
        break missingId;
      }

      return new DialogCameraSettingBinding((LinearLayout) rootView, rlvCameraSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
