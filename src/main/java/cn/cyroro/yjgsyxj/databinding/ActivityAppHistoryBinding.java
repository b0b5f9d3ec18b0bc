/*
 * Typed view holder for the activity_app_history layout: a list view plus a nested binding for an
 * included title bar. The inflate overloads build the tree and pass it to bind, which resolves
 * each id in turn and throws with the resource name of the first missing id.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

public final class ActivityAppHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAppHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTitleBar = layoutTitleBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only if attachToParent is true, in which
    // case parent must not be null.
    View root = inflater.inflate(R.layout.activity_app_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The found view is handed to LayoutTitleBarBinding.bind and kept as that binding rather
      // than as a plain View.
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      // The list's id is rlv_list, while the field is named recyclerView.
      id = R.id.rlv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityAppHistoryBinding((LinearLayout) rootView, binding_layoutTitleBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
