/*
 * Binds the activity_welcome_user layout, exposing a banner carousel, a next button implemented as
 * a RelativeLayout, and an embedded member screen wrapped in its own ActivityMemberBinding. bind
 * looks up the three children by id in order and builds the instance. The inflate overloads only
 * create the tree and forward it to bind.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

import com.youth.banner.Banner;

public final class ActivityWelcomeUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout btnNext;

  /**
   * Nested binding for the view included under layout_member, giving access to that screen's views
   * through this one object.
   */
  @NonNull
  public final ActivityMemberBinding layoutMember;

  private ActivityWelcomeUserBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout btnNext, @NonNull ActivityMemberBinding layoutMember) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnNext = btnNext;
    this.layoutMember = layoutMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_next;
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layout_member;
      // Fetched as a plain View because it is handed to ActivityMemberBinding.bind rather than
      // stored directly.
      View layoutMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutMember == null) {
        break missingId;
      }
      // Any exception from the member layout's own bind propagates from here, before this instance
      // is built.
      ActivityMemberBinding binding_layoutMember = ActivityMemberBinding.bind(layoutMember);

      return new ActivityWelcomeUserBinding((ConstraintLayout) rootView, banner, btnNext,
          binding_layoutMember);
    }
    // Reached only after a break. id is left at banner, btn_next or layout_member, whichever
    // lookup first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
