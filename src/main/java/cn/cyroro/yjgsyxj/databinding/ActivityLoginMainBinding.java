/*
 * Typed view holder for the activity_login_main layout, covering two buttons, a check box, the
 * title bar and three text views. inflate builds the tree and bind resolves every view by id. All
 * seven are required, so bind either returns a full holder or throws, and no field is ever left
 * null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

import com.hjq.bar.TitleBar;

public final class ActivityLoginMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names differ from ids: this one is btn_mobile_login, wxLoginButton is btn_wx_login,
   * checkBox is cb_view and titleBar is title_app_bar.
   */
  @NonNull
  public final AppCompatButton mobileLoginButton;

  @NonNull
  public final AppCompatButton wxLoginButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TitleBar titleBar;

  /**
   * eulaText, welcomeText and text3 come from tv_app_eula, tv_app_welcome and tv_text_3.
   */
  @NonNull
  public final TextView eulaText;

  @NonNull
  public final TextView welcomeText;

  @NonNull
  public final TextView text3;

  private ActivityLoginMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton mobileLoginButton, @NonNull AppCompatButton wxLoginButton,
      @NonNull CheckBox checkBox, @NonNull TitleBar titleBar, @NonNull TextView eulaText,
      @NonNull TextView welcomeText, @NonNull TextView text3) {
    this.rootView = rootView;
    this.mobileLoginButton = mobileLoginButton;
    this.wxLoginButton = wxLoginButton;
    this.checkBox = checkBox;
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
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; if attachToParent is true it is added to parent afterwards,
    // so parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in the order below and stop at the first miss, so if cb_view and tv_text_3 were
    // both absent, the exception would name only cb_view.
    missingId: {
      id = R.id.btn_mobile_login;
      AppCompatButton mobileLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (mobileLoginButton == null) {
        break missingId;
      }

      id = R.id.btn_wx_login;
      AppCompatButton wxLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginButton == null) {
        break missingId;
      }

      id = R.id.cb_view;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new ActivityLoginMainBinding((RelativeLayout) rootView, mobileLoginButton,
          wxLoginButton, checkBox, titleBar, eulaText, welcomeText, text3);
    }
    // getResourceName gives the full package:type/entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
