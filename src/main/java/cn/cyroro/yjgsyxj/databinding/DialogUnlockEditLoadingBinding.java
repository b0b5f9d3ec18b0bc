/*
 * Binds the dialog_unlock_edit_loading layout, which exposes no child views, so the binding
 * carries only its LinearLayout root.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.yjgsyxj.R;

import java.util.Objects;

public final class DialogUnlockEditLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogUnlockEditLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockEditLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockEditLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock_edit_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Still routed through bind, so the root check and cast below apply to both inflate paths.
    return bind(root);
  }

  @NonNull
  public static DialogUnlockEditLoadingBinding bind(@NonNull View rootView) {
    // With no children to look up, bind performs only two checks. A null rootView throws a
    // NullPointerException with message rootView, and a root of another type fails the
    // LinearLayout cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new DialogUnlockEditLoadingBinding((LinearLayout) rootView);
  }
}
