/*
 * Typed view holder for the activity_login_other layout: two edit fields, a RelativeLayout around
 * the code input, a button, an image view, a check box, the title bar and four text views. inflate
 * builds the tree and bind resolves all eleven views by id. It returns a holder only when each one
 * exists; otherwise it throws with the first missing id.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

import com.hjq.bar.TitleBar;

public final class ActivityLoginOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from btn_get_sms but typed as TextView; because the lookup casts to the declared type,
   * the view in the layout must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView getSmsText;

  @NonNull
  public final AppCompatButton mobileLoginButton;

  /**
   * Bound from btn_wx_login and typed as AppCompatImageView here, while ActivityLoginMainBinding
   * binds the same id as a button; each layout defines its own view for that id.
   */
  @NonNull
  public final AppCompatImageView wxLoginIcon;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatEditText inputCodeEdit;

  @NonNull
  public final AppCompatEditText inputPhoneEdit;

  /**
   * Bound from ll_input_code; the layout must supply a RelativeLayout there.
   */
  @NonNull
  public final RelativeLayout inputCodeLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView eulaText;

  @NonNull
  public final TextView welcomeText;

  @NonNull
  public final TextView text3;

  private ActivityLoginOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView getSmsText, @NonNull AppCompatButton mobileLoginButton,
      @NonNull AppCompatImageView wxLoginIcon, @NonNull CheckBox checkBox,
      @NonNull AppCompatEditText inputCodeEdit, @NonNull AppCompatEditText inputPhoneEdit,
      @NonNull RelativeLayout inputCodeLayout, @NonNull TitleBar titleBar,
      @NonNull TextView eulaText, @NonNull TextView welcomeText, @NonNull TextView text3) {
    this.rootView = rootView;
    this.getSmsText = getSmsText;
    this.mobileLoginButton = mobileLoginButton;
    this.wxLoginIcon = wxLoginIcon;
    this.checkBox = checkBox;
    this.inputCodeEdit = inputCodeEdit;
    this.inputPhoneEdit = inputPhoneEdit;
    this.inputCodeLayout = inputCodeLayout;
    this.titleBar = titleBar;
    this.eulaText = eulaText;
    this.welcomeText = welcomeText;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true it is added to parent afterwards,
    // so parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_login_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOtherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Each miss breaks out with id set to the view that failed. With eleven sequential checks, a
    // layout lacking both et_input_phone and tv_app_eula reports et_input_phone, the earlier of
    // the two.
    missingId: {
      id = R.id.btn_get_sms;
      TextView getSmsText = ViewBindings.findChildViewById(rootView, id);
      if (getSmsText == null) {
        break missingId;
      }

      id = R.id.btn_mobile_login;
      AppCompatButton mobileLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (mobileLoginButton == null) {
        break missingId;
      }

      id = R.id.btn_wx_login;
      AppCompatImageView wxLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginIcon == null) {
        break missingId;
      }

      id = R.id.cb_view;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      AppCompatEditText inputCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputCodeEdit == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      AppCompatEditText inputPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneEdit == null) {
        break missingId;
      }

      id = R.id.ll_input_code;
      RelativeLayout inputCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputCodeLayout == null) {
        break missingId;
      }

      id = R.id.title_app_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_app_eula;
      TextView eulaText = ViewBindings.findChildViewById(rootView, id);
      if (eulaText == null) {
        break missingId;
      }

      id = R.id.tv_app_welcome;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; the arguments follow the constructor's parameter order,
      // which matches the lookup order.
      return new ActivityLoginOtherBinding((RelativeLayout) rootView, getSmsText, mobileLoginButton,
          wxLoginIcon, checkBox, inputCodeEdit, inputPhoneEdit, inputCodeLayout, titleBar, eulaText,
          welcomeText, text3);
    }
    // The numeric id is turned back into its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
