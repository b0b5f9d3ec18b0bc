/*
 * Wraps the fragment_model layout so callers reach its RelativeLayout root and its one
 * RecyclerView through typed fields instead of ID lookups. Both inflate overloads build the view
 * tree and hand it to bind, which resolves the fields; a tree inflated elsewhere can be wrapped by
 * calling bind directly.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

public final class FragmentModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rlWatermarkList;

  private FragmentModelBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rlWatermarkList) {
    this.rootView = rootView;
    this.rlWatermarkList = rlWatermarkList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the new root gets layout params suited to it;
    // attaching is left to the next lines, never done by the inflater.
    View root = inflater.inflate(R.layout.fragment_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelBinding bind(@NonNull View rootView) {
    // Resolves each required child view in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.rl_watermark_list;
      // The generic lookup result is assigned to RecyclerView, so a view with this ID of another
      // type throws ClassCastException instead of the missing-view error.
      RecyclerView rlWatermarkList = ViewBindings.findChildViewById(rootView, id);
      if (rlWatermarkList == null) {
        break missingId;
      }

      return new FragmentModelBinding((RelativeLayout) rootView, rlWatermarkList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
