/*
 * Typed view holder for the activity_member2 layout: a button, a check box with a surrounding
 * LinearLayout and a text view, two lists, the title bar and an image view. inflate builds the
 * tree and bind resolves all eight views by id. It returns a holder only if each one is present;
 * otherwise it throws with the first missing id's resource name.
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

public final class ActivityMember2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton createConfirmButton;

  /**
   * protocolCheckBox, protocolLayout and protocolText come from cb_member_protocol,
   * ll_member_protocol and tv_member_protocol.
   */
  @NonNull
  public final CheckBox protocolCheckBox;

  @NonNull
  public final LinearLayout protocolLayout;

  /**
   * payRecyclerView and storeRecyclerView are separate lists bound from rlv_pay_list and
   * rlv_store_list; each field points at whichever view carries its id.
   */
  @NonNull
  public final RecyclerView payRecyclerView;

  @NonNull
  public final RecyclerView storeRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Bound from title_close as a plain ImageView.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView protocolText;

  private ActivityMember2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton createConfirmButton, @NonNull CheckBox protocolCheckBox,
      @NonNull LinearLayout protocolLayout, @NonNull RecyclerView payRecyclerView,
      @NonNull RecyclerView storeRecyclerView, @NonNull TitleBar titleBar,
      @NonNull ImageView closeIcon, @NonNull TextView protocolText) {
    this.rootView = rootView;
    this.createConfirmButton = createConfirmButton;
    this.protocolCheckBox = protocolCheckBox;
    this.protocolLayout = protocolLayout;
    this.payRecyclerView = payRecyclerView;
    this.storeRecyclerView = storeRecyclerView;
    this.titleBar = titleBar;
    this.closeIcon = closeIcon;
    this.protocolText = protocolText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMember2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMember2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_member2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMember2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in this fixed order and stop at the first miss; with both rlv_pay_list and
    // title_close absent, the exception names rlv_pay_list.
    missingId: {
      id = R.id.btn_create_confirm;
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
      RecyclerView payRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (payRecyclerView == null) {
        break missingId;
      }

      id = R.id.rlv_store_list;
      RecyclerView storeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storeRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_member_protocol;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the arguments keep the constructor's parameter order.
      return new ActivityMember2Binding((LinearLayout) rootView, createConfirmButton,
          protocolCheckBox, protocolLayout, payRecyclerView, storeRecyclerView, titleBar, closeIcon,
          protocolText);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
