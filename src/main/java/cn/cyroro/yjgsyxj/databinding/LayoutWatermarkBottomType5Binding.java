/*
 * Gives typed access to a bottom watermark layout with a LinearLayout root containing one
 * TextClock and four TextViews, located by their tc_mark_child_* and tv_mark_child_* IDs. Callers
 * inflate the layout through either inflate method or pass an existing root to bind. bind resolves
 * the five children in a fixed order before constructing the binding. Any child that is not found
 * aborts binding with a NullPointerException naming its ID, so a binding that exists always has
 * all five views.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

public final class LayoutWatermarkBottomType5Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Only the date TextClock is bound here; no hour clock is looked up, so the layout may omit
     * it.
     */
    @NonNull
    public final TextClock dateClock;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvLatLong;

    @NonNull
    public final TextView tvLocation;

    /**
     * Called solely from bind, so every argument has already passed its null check.
     */
    private LayoutWatermarkBottomType5Binding(@NonNull LinearLayout rootLayout,
                                              @NonNull TextClock dateClock, @NonNull TextView tvDate,
                                              @NonNull TextView tvHint, @NonNull TextView tvLatLong,
                                              @NonNull TextView tvLocation) {
        this.rootLayout = rootLayout;
        this.dateClock = dateClock;
        this.tvDate = tvDate;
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
    public static LayoutWatermarkBottomType5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWatermarkBottomType5Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root, which bind
        // searches, while any parent still shapes its LayoutParams.
        View root = inflater.inflate(R.layout.layout_watermark_bottom_type5, parent, false);
        // Requires a non-null parent whenever attaching is requested, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWatermarkBottomType5Binding bind(@NonNull View rootView) {
        // Records the ID of each lookup as it happens, so after a break it is the ID that failed.
        int id;
        // A failed lookup breaks out of this block and skips the return. If tc_mark_child_date is
        // missing, the break happens on the first lookup and the other four never run.
        missingId: {
            id = R.id.tc_mark_child_date;
            TextClock dateClock = ViewBindings.findChildViewById(rootView, id);
            if (dateClock == null) {
                break missingId;
            }

            id = R.id.tv_mark_child_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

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

            // A root view that is not a LinearLayout makes this cast throw ClassCastException.
            return new LayoutWatermarkBottomType5Binding((LinearLayout) rootView, dateClock, tvDate,
                    tvHint, tvLatLong, tvLocation);
        }
        // The failing numeric ID is turned into its resource name to build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
