/*
 * Connects the views of the activity_member layout to typed fields. Both inflate overloads build
 * the view tree and then call bind, which looks up each required child by ID and passes them all
 * to the private constructor. Inflating fresh and binding an existing root therefore run the same
 * lookups and fail the same way. All fields are final and set once, so an instance only holds
 * references into one view tree whose top is the LinearLayout returned by getRoot.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

import com.hjq.bar.TitleBar;

public final class ActivityMemberBinding implements ViewBinding {
  /**
   * The top of the inflated tree; every public field is a view found below it, so all of them
   * belong to this one hierarchy.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton createConfirmButton;

  @NonNull
  public final CheckBox protocolCheckBox;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final RecyclerView storeList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView protocolText;

  private ActivityMemberBinding(@NonNull LinearLayout root, @NonNull AppCompatButton createConfirmButton,
      @NonNull CheckBox protocolCheckBox, @NonNull LinearLayout protocolLayout,
      @NonNull RecyclerView payList, @NonNull RecyclerView storeList, @NonNull TitleBar titleBar,
      @NonNull ImageView closeImage, @NonNull TextView protocolText) {
    this.root = root;
    this.createConfirmButton = createConfirmButton;
    this.protocolCheckBox = protocolCheckBox;
    this.protocolLayout = protocolLayout;
    this.payList = payList;
    this.storeList = storeList;
    this.titleBar = titleBar;
    this.closeImage = closeImage;
    this.protocolText = protocolText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent is used only to build
    // layout params for the root, and the returned View is the layout's own root rather than the
    // parent. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup breaks out of this labeled block on its first null, leaving id at the ID that
    // failed. Only reaching the end returns a binding, so a partly filled binding is never built.
    // Lookups run in the order listed, so when several views are missing only the first is
    // reported.
    missingId: {
      id = R.id.btn_create_confirm;
      // findChildViewById searches below rootView, not rootView itself. The assignment casts to
      // the declared type, so a view of another class under this ID throws ClassCastException
      // rather than the missing-view error.
      AppCompatButton createConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (createConfirmButton == null) {
        break missingId;
      }

      id = R.id.cb_member_protocol;
      CheckBox protocolCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_member_protocol;
      LinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.rlv_pay_list;
      RecyclerView payList = ViewBindings.findChildViewById(rootView, id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.rlv_store_list;
      RecyclerView storeList = ViewBindings.findChildViewById(rootView, id);
      if (storeList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_member_protocol;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; binding a root of another type
      // throws ClassCastException here.
      return new ActivityMemberBinding((LinearLayout) rootView, createConfirmButton,
          protocolCheckBox, protocolLayout, payList, storeList, titleBar, closeImage, protocolText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // close image gives a message ending in id/title_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
