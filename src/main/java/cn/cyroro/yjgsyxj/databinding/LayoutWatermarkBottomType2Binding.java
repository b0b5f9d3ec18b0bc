/*
 * Gives typed access to a bottom watermark layout with a LinearLayout root and three TextViews,
 * found by the tv_mark_child_hint, tv_mark_child_lat_long and tv_mark_child_location IDs.
 * Inflating or binding an existing root both end in bind, which must find all three children
 * before the private constructor is reached. Any missing ID is reported as a NullPointerException.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

public final class LayoutWatermarkBottomType2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvLatLong;

    @NonNull
    public final TextView tvLocation;

    /**
     * Private, so every instance comes from bind with three non-null views.
     */
    private LayoutWatermarkBottomType2Binding(@NonNull LinearLayout rootLayout,
                                              @NonNull TextView tvHint, @NonNull TextView tvLatLong,
                                              @NonNull TextView tvLocation) {
        this.rootLayout = rootLayout;
        this.tvHint = tvHint;
        this.tvLatLong = tvLatLong;
        this.tvLocation = tvLocation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutWatermarkBottomType2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWatermarkBottomType2Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind expects, while
        // the parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.layout_watermark_bottom_type2, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWatermarkBottomType2Binding bind(@NonNull View rootView) {
        // Holds the ID being searched, so the error path can name it after a break.
        int id;
        // Lookups run hint, then lat_long, then location; the first one that returns null ends the
        // block, and later ones are skipped.
        missingId: {
            id = R.id.tv_mark_child_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_mark_child_lat_long;
            TextView tvLatLong = ViewBindings.findChildViewById(rootView, id);
            if (tvLatLong == null) {
                break missingId;
            }

            id = R.id.tv_mark_child_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // here.
            return new LayoutWatermarkBottomType2Binding((LinearLayout) rootView, tvHint, tvLatLong,
                    tvLocation);
        }
        // Resolves the failing ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
