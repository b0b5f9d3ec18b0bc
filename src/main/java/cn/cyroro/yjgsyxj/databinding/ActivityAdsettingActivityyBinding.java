/*
 * Typed view holder for the activity_adsetting_activityy layout, exposing its switch and title
 * bar. The inflate overloads build the view tree and hand it to bind, which looks each child up by
 * id and either returns a holder or throws an exception naming the first id it could not find.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

import com.hjq.bar.TitleBar;

public final class ActivityAdsettingActivityyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAdsettingActivityyBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchCompat, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.switchCompat = switchCompat;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdsettingActivityyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have nothing to resolve against, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsettingActivityyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the root is added
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_adsetting_activityy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdsettingActivityyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the missing view; the
    // return inside runs only once both views are found.
    missingId: {
      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new ActivityAdsettingActivityyBinding((LinearLayout) rootView, switchCompat,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
