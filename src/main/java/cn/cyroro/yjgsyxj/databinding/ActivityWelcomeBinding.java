/*
 * Binds the activity_welcome layout: a ConstraintLayout root with an ad container, a logo image, a
 * third-party horizontal progress bar and its text. inflate builds the tree without attaching and
 * optionally adds it to the parent. bind then resolves the four children in fixed order before
 * constructing the instance.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdRoot;

  @NonNull
  public final ImageView ivWelcomeLogo;

  /**
   * Typed as the library's ZzHorizontalProgressBar, so the layout must use a compatible class
   * under progress_bar or the lookup result fails the cast.
   */
  @NonNull
  public final ZzHorizontalProgressBar progressBar;

  @NonNull
  public final AppCompatTextView progressText;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdRoot, @NonNull ImageView ivWelcomeLogo,
      @NonNull ZzHorizontalProgressBar progressBar, @NonNull AppCompatTextView progressText) {
    this.rootView = rootView;
    this.flAdRoot = flAdRoot;
    this.ivWelcomeLogo = ivWelcomeLogo;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true. Attaching happens through addView, so
    // bind receives the inflated root rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // For example, if progress_text is the only absent view, the three earlier lookups succeed and
    // id still holds R.id.progress_text when control leaves this block.
    missingId: {
      id = R.id.fl_ad_root;
      FrameLayout flAdRoot = ViewBindings.findChildViewById(rootView, id);
      if (flAdRoot == null) {
        break missingId;
      }

      id = R.id.iv_welcome_logo;
      ImageView ivWelcomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ZzHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, flAdRoot, ivWelcomeLogo,
          progressBar, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
