/*
 * Gives typed access to the views of layout_watermark_view: inflate creates the layout and passes
 * its root to bind, which looks up the watermark_container child and wraps it with the root. A
 * missing child makes bind throw a NullPointerException naming the resource, so a layout that
 * drops or renames that id fails when it is bound.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

/**
 * Binding for layout_watermark_view: a FrameLayout root holding the watermark container.
 */
public final class LayoutWatermarkViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout watermarkContainer;

  private LayoutWatermarkViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout watermarkContainer) {
    this.rootView = rootView;
    this.watermarkContainer = watermarkContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so when attachToParent is true the addView below does the
    // attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_watermark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkViewBinding bind(@NonNull View rootView) {
    int id = R.id.watermark_container;
    FrameLayout watermarkContainer = ViewBindings.findChildViewById(rootView, id);
    if (watermarkContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root is a FrameLayout; bind on any other view type throws
    // ClassCastException.
    return new LayoutWatermarkViewBinding((FrameLayout) rootView, watermarkContainer);
  }
}
