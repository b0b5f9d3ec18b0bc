/*
 * Gives typed access to the views of the dialog_watermark_location layout: a RelativeLayout root
 * with close, commit and location buttons, an address search field, a LinearLayout container, a
 * RecyclerView list and a title. Both inflate overloads hand the inflated root to bind. bind
 * resolves the seven children by id in a fixed order and throws on the first one it cannot find,
 * so a returned instance has every field set.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

public final class DialogWatermarkLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnEditClose;

  @NonNull
  public final AppCompatButton btnEditCommit;

  @NonNull
  public final AppCompatButton btnEditLocation;

  @NonNull
  public final EditText etSearchAddress;

  /**
   * A container bound from ll_location_layout. It is exposed as a plain LinearLayout, so any
   * children it has need their own lookups.
   */
  @NonNull
  public final LinearLayout llLocationLayout;

  /**
   * Bound from rlv_list. bind sets no adapter or layout manager, so the caller has to set them up
   * before the list can show anything.
   */
  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TextView tvTitle;

  private DialogWatermarkLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnEditClose, @NonNull AppCompatButton btnEditCommit,
      @NonNull AppCompatButton btnEditLocation, @NonNull EditText etSearchAddress,
      @NonNull LinearLayout llLocationLayout, @NonNull RecyclerView rlvList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEditClose = btnEditClose;
    this.btnEditCommit = btnEditCommit;
    this.btnEditLocation = btnEditLocation;
    this.etSearchAddress = etSearchAddress;
    this.llLocationLayout = llLocationLayout;
    this.rlvList = rlvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatermarkLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which leaves the root detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatermarkLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_watermark_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatermarkLocationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id on the first absent
      // view. For example, with et_search_address and rlv_list both missing, et_search_address is
      // reported.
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

      id = R.id.btn_edit_location;
      AppCompatButton btnEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnEditLocation == null) {
        break missingId;
      }

      id = R.id.et_search_address;
      EditText etSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSearchAddress == null) {
        break missingId;
      }

      id = R.id.ll_location_layout;
      LinearLayout llLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLocationLayout == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only after all seven children resolve is the root cast to RelativeLayout. Another root
      // type throws ClassCastException rather than the missing-view exception.
      return new DialogWatermarkLocationBinding((RelativeLayout) rootView, btnEditClose,
          btnEditCommit, btnEditLocation, etSearchAddress, llLocationLayout, rlvList, tvTitle);
    }
    // Turns the numeric id into its resource name, so the exception identifies the missing view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
