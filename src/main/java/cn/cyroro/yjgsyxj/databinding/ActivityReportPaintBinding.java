/*
 * Connects the views of the activity_report_paint layout to typed fields: a confirm button, two
 * edit fields, a RecyclerView and an included title bar wrapped in its own LayoutTitleBarBinding.
 * Both inflate overloads build the tree and call bind. bind looks up each child by ID in order and
 * stops at the first one missing, throwing a NullPointerException with that ID's resource name.
 * Only when all are found does it call the private constructor, so a returned binding always has
 * every field set.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

public final class ActivityReportPaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatEditText inputNumberEdit;

  @NonNull
  public final AppCompatEditText inputTextEdit;

  /**
   * The included title bar's views are reached through this nested binding rather than through
   * fields here.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBarBinding;

  @NonNull
  public final RecyclerView list;

  private ActivityReportPaintBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton confirmButton, @NonNull AppCompatEditText inputNumberEdit,
      @NonNull AppCompatEditText inputTextEdit, @NonNull LayoutTitleBarBinding titleBarBinding,
      @NonNull RecyclerView list) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.inputNumberEdit = inputNumberEdit;
    this.inputTextEdit = inputTextEdit;
    this.titleBarBinding = titleBarBinding;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReportPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params. A true
    // attachToParent adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportPaintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_input_number;
      AppCompatEditText inputNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberEdit == null) {
        break missingId;
      }

      id = R.id.et_input_text;
      AppCompatEditText inputTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputTextEdit == null) {
        break missingId;
      }

      // The include is found by its own ID and then bound separately. A null here is reported as a
      // missing layout_title_bar like any plain view.
      id = R.id.layout_title_bar;
      View titleBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBinding == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBarBinding = LayoutTitleBarBinding.bind(titleBarBinding);

      id = R.id.rlv_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // inputNumberEdit and inputTextEdit share a type, so swapping them here would compile but
      // wire each field to the other field's view.
      return new ActivityReportPaintBinding((LinearLayout) rootView, confirmButton, inputNumberEdit,
          inputTextEdit, binding_titleBarBinding, list);
    }
    // For a missing et_input_text, the message ends in id/et_input_text after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
