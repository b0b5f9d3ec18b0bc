/*
 * Connects the views of the activity_setting_user layout to typed fields: an image, two
 * RelativeLayouts, a RecyclerView, a TitleBar and three TextViews. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up each child by ID in order and passes them all
 * to the private constructor. The first ID not found ends the lookups and is named in a
 * NullPointerException, so a binding is returned only when the whole layout is present.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

import com.hjq.bar.TitleBar;

public final class ActivitySettingUserBinding implements ViewBinding {
  /**
   * The top of the tree. Every other field is a view found below it, so they all share this one
   * hierarchy.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final RelativeLayout userSettingLayout;

  @NonNull
  public final RelativeLayout vipLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView vipTimeHintText;

  private ActivitySettingUserBinding(@NonNull LinearLayout root, @NonNull ImageView userImage,
      @NonNull RelativeLayout userSettingLayout, @NonNull RelativeLayout vipLayout,
      @NonNull RecyclerView list, @NonNull TitleBar titleBar, @NonNull TextView userIdText,
      @NonNull TextView userNameText, @NonNull TextView vipTimeHintText) {
    this.root = root;
    this.userImage = userImage;
    this.userSettingLayout = userSettingLayout;
    this.vipLayout = vipLayout;
    this.list = list;
    this.titleBar = titleBar;
    this.userIdText = userIdText;
    this.userNameText = userNameText;
    this.vipTimeHintText = vipTimeHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySettingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params for the root. A true
    // attachToParent adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still set to the ID it searched for, which the error
    // path below turns into a name.
    missingId: {
      id = R.id.iv_user;
      // findChildViewById searches below rootView, and the assignment casts to ImageView, so a
      // view of another class under iv_user throws ClassCastException rather than the missing-view
      // error.
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.rl_user_setting;
      RelativeLayout userSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSettingLayout == null) {
        break missingId;
      }

      id = R.id.rl_vip_root;
      RelativeLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // TitleBar comes from the com.hjq.bar library. The view with ID title_bar must be that class
      // for the cast in this assignment to succeed.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView userIdText = ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_vip_time_hint;
      TextView vipTimeHintText = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeHintText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. userIdText, userNameText and vipTimeHintText are
      // all TextViews, and the two layouts are both RelativeLayouts, so the argument order must
      // match the constructor exactly or fields get the wrong views without a compile error.
      return new ActivitySettingUserBinding((LinearLayout) rootView, userImage, userSettingLayout,
          vipLayout, list, titleBar, userIdText, userNameText, vipTimeHintText);
    }
    // getResourceName turns the int ID into a package:type/entry name, so a missing vip hint gives
    // a message ending in id/tv_vip_time_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
