/*
 * Gives typed access to the views of the dialog_watermark_edit1 layout, which has a RelativeLayout
 * root, a close image, a commit button, a text field and two text views. Every entry point ends in
 * bind: it looks up each child by id and either returns a fully populated instance or throws.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

public final class DialogWatermarkEdit1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnEditClose;

  @NonNull
  public final AppCompatButton btnEditCommit;

  @NonNull
  public final EditText etEditContent;

  @NonNull
  public final TextView tvEditTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogWatermarkEdit1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnEditClose, @NonNull AppCompatButton btnEditCommit,
      @NonNull EditText etEditContent, @NonNull TextView tvEditTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEditClose = btnEditClose;
    this.btnEditCommit = btnEditCommit;
    this.etEditContent = etEditContent;
    this.tvEditTitle = tvEditTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatermarkEdit1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatermarkEdit1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it, while attaching is done
    // separately below. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_watermark_edit1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatermarkEdit1Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The lookups run in a fixed order, and id keeps the last id tried. So if both
      // btn_edit_close and tv_title are absent, the exception names btn_edit_close.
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

      id = R.id.et_edit_content;
      EditText etEditContent = ViewBindings.findChildViewById(rootView, id);
      if (etEditContent == null) {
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

      // The root is cast only after every child has been found. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new DialogWatermarkEdit1Binding((RelativeLayout) rootView, btnEditClose, btnEditCommit,
          etEditContent, tvEditTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
