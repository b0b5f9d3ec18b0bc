/*
 * Typed view holder for the activity_main layout: its root RelativeLayout and a FrameLayout
 * container inside it. bind checks for the container by id and throws with its resource name if it
 * is absent.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final FrameLayout mainContainer;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.layout = layout;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; a true attachToParent adds it to parent afterwards, so parent
    // must be non-null then.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root view is also exposed as the layout field.
    RelativeLayout layout = (RelativeLayout) rootView;

    // Only main_container is looked up, so it is the only id the exception can report.
    int id;
    missingId: {
      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // This cast and the one above both require a RelativeLayout root; the earlier cast runs
      // before any lookup, so a root of the wrong type fails with a ClassCastException before the
      // missing-view check.
      return new ActivityMainBinding((RelativeLayout) rootView, layout, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
