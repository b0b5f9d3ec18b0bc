/*
 * Typed view holder for the activity_login_out layout: two buttons, a portrait image, the title
 * bar and two text views. inflate builds the tree and bind resolves the six views by id in
 * sequence. It returns a holder only when all of them exist and otherwise throws with the resource
 * name of the first missing one.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

import com.hjq.bar.TitleBar;

public final class ActivityLoginOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * logoutButton and offUserButton come from btn_logout_user and btn_off_user; portraitIcon,
   * idText and nameText come from ic_info_portrait, tv_info_id and tv_info_name.
   */
  @NonNull
  public final AppCompatButton logoutButton;

  @NonNull
  public final AppCompatButton offUserButton;

  @NonNull
  public final AppCompatImageView portraitIcon;

  /**
   * Uses the same title_app_bar id as the login layouts' bindings.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView idText;

  @NonNull
  public final AppCompatTextView nameText;

  private ActivityLoginOutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton logoutButton, @NonNull AppCompatButton offUserButton,
      @NonNull AppCompatImageView portraitIcon, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView idText, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
    this.offUserButton = offUserButton;
    this.portraitIcon = portraitIcon;
    this.titleBar = titleBar;
    this.idText = idText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_login_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups stop at the first miss; if btn_off_user and tv_info_name were both absent, id would
    // hold btn_off_user when the block is left.
    missingId: {
      id = R.id.btn_logout_user;
      AppCompatButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.btn_off_user;
      AppCompatButton offUserButton = ViewBindings.findChildViewById(rootView, id);
      if (offUserButton == null) {
        break missingId;
      }

      id = R.id.ic_info_portrait;
      AppCompatImageView portraitIcon = ViewBindings.findChildViewById(rootView, id);
      if (portraitIcon == null) {
        break missingId;
      }

      id = R.id.title_app_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_info_id;
      AppCompatTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_info_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ActivityLoginOutBinding((LinearLayout) rootView, logoutButton, offUserButton,
          portraitIcon, titleBar, idText, nameText);
    }
    // getResourceName converts id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
