/*
 * Gives typed access to the views of the dialog_watermark_edit2 layout: a clear button, a close
 * image, a commit button, a DateTimePicker from the loper7 library, and two text views under a
 * RelativeLayout root. Both inflate overloads end in bind, which resolves each child by id in a
 * fixed order. bind returns an instance only when all six children exist and throws on the first
 * one that does not.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

import com.loper7.date_time_picker.DateTimePicker;

public final class DialogWatermarkEdit2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnEditClear;

  @NonNull
  public final ImageView btnEditClose;

  @NonNull
  public final AppCompatButton btnEditCommit;

  /**
   * Bound from the data_picker id. The declared type has to match the element in the layout,
   * because the generic lookup result is cast to DateTimePicker when it is assigned.
   */
  @NonNull
  public final DateTimePicker dataPicker;

  @NonNull
  public final TextView tvEditTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogWatermarkEdit2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnEditClear, @NonNull ImageView btnEditClose,
      @NonNull AppCompatButton btnEditCommit, @NonNull DateTimePicker dataPicker,
      @NonNull TextView tvEditTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEditClear = btnEditClear;
    this.btnEditClose = btnEditClose;
    this.btnEditCommit = btnEditCommit;
    this.dataPicker = dataPicker;
    this.tvEditTitle = tvEditTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatermarkEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatermarkEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does. With attachToParent true, a
    // null parent causes NullPointerException.
    View root = inflater.inflate(R.layout.dialog_watermark_edit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatermarkEdit2Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. With
      // btn_edit_clear and data_picker both missing, the message names btn_edit_clear.
      id = R.id.btn_edit_clear;
      AppCompatButton btnEditClear = ViewBindings.findChildViewById(rootView, id);
      if (btnEditClear == null) {
        break missingId;
      }

      id = R.id.btn_edit_close;
      ImageView btnEditClose = ViewBindings.findChildViewById(rootView, id);
      if (btnEditClose == null) {
        break missingId;
      }

      id = R.id.btn_edit_commit;
      AppCompatButton btnEditCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCommit == null) {
        break missingId;
      }

      id = R.id.data_picker;
      DateTimePicker dataPicker = ViewBindings.findChildViewById(rootView, id);
      if (dataPicker == null) {
        break missingId;
      }

      id = R.id.tv_edit_title;
      TextView tvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups succeed. A different root type
      // throws ClassCastException instead of the missing-view error.
      return new DialogWatermarkEdit2Binding((RelativeLayout) rootView, btnEditClear, btnEditClose,
          btnEditCommit, dataPicker, tvEditTitle, tvTitle);
    }
    // Converts the failing id into its full resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
