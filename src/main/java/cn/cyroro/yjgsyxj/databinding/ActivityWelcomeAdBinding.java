/*
 * Binds the activity_welcome_ad layout, whose ConstraintLayout root holds an ad container, a
 * progress bar and a progress label. The inflate overloads build the view tree and pass its root
 * to bind. bind resolves the three children by id and fails on the first one that is absent.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

public final class ActivityWelcomeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdRoot;

  @NonNull
  public final ProgressBar splashProgress;

  @NonNull
  public final TextView tvSplashProgress;

  private ActivityWelcomeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdRoot, @NonNull ProgressBar splashProgress,
      @NonNull TextView tvSplashProgress) {
    this.rootView = rootView;
    this.flAdRoot = flAdRoot;
    this.splashProgress = splashProgress;
    this.tvSplashProgress = tvSplashProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree. Use the other overload with a parent when the root's layout
    // parameters depend on a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeAdBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order fl_ad_root, splash_progress, tv_splash_progress. If both progress
    // views were missing, the message would name splash_progress because it is checked first.
    missingId: {
      id = R.id.fl_ad_root;
      FrameLayout flAdRoot = ViewBindings.findChildViewById(rootView, id);
      if (flAdRoot == null) {
        break missingId;
      }

      id = R.id.splash_progress;
      ProgressBar splashProgress = ViewBindings.findChildViewById(rootView, id);
      if (splashProgress == null) {
        break missingId;
      }

      id = R.id.tv_splash_progress;
      TextView tvSplashProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashProgress == null) {
        break missingId;
      }

      return new ActivityWelcomeAdBinding((ConstraintLayout) rootView, flAdRoot, splashProgress,
          tvSplashProgress);
    }
    // getResourceName yields the full resource name of the id left in id, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
