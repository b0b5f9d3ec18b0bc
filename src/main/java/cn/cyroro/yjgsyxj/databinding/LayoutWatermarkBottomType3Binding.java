/*
 * Gives typed access to a bottom watermark layout with a LinearLayout root holding two TextClock
 * views and five TextViews, looked up by the same tc_mark_child_* and tv_mark_child_* IDs as the
 * type1 binding. Either inflate method hands the freshly inflated root to bind, which resolves all
 * seven children in order before constructing the binding. Every public field is thus non-null,
 * and a missing child surfaces immediately as a NullPointerException that names its ID.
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

public final class LayoutWatermarkBottomType3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The layout must contain this TextClock as well as the TextView with the matching
     * tv_mark_child_date ID; both are bound.
     */
    @NonNull
    public final TextClock dateClock;

    @NonNull
    public final TextClock hourClock;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvLatLong;

    @NonNull
    public final TextView tvLocation;

    /**
     * Only bind calls this, and only after each of the seven lookups has succeeded.
     */
    private LayoutWatermarkBottomType3Binding(@NonNull LinearLayout rootLayout,
                                              @NonNull TextClock dateClock, @NonNull TextClock hourClock,
                                              @NonNull TextView tvDate, @NonNull TextView tvHint,
                                              @NonNull TextView tvHour, @NonNull TextView tvLatLong,
                                              @NonNull TextView tvLocation) {
        this.rootLayout = rootLayout;
        this.dateClock = dateClock;
        this.hourClock = hourClock;
        this.tvDate = tvDate;
        this.tvHint = tvHint;
        this.tvHour = tvHour;
        this.tvLatLong = tvLatLong;
        this.tvLocation = tvLocation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutWatermarkBottomType3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWatermarkBottomType3Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root, so bind searches
        // the correct tree. The parent, if given, is used only for LayoutParams.
        View root = inflater.inflate(R.layout.layout_watermark_bottom_type3, parent, false);
        // If attachToParent is true, parent must not be null, because the view is added to it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWatermarkBottomType3Binding bind(@NonNull View rootView) {
        // id tracks the current lookup, so after a break it identifies the view that was not
        // found.
        int id;
        // Every null check breaks out of this block to the shared error path below. If
        // tv_mark_child_hint is absent, the two clocks and tv_mark_child_date have already been
        // found, the break fires on the fourth lookup, and the message names tv_mark_child_hint.
        missingId: {
            id = R.id.tc_mark_child_date;
            TextClock dateClock = ViewBindings.findChildViewById(rootView, id);
            if (dateClock == null) {
                break missingId;
            }

            id = R.id.tc_mark_child_hour;
            TextClock hourClock = ViewBindings.findChildViewById(rootView, id);
            if (hourClock == null) {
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

            id = R.id.tv_mark_child_hour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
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

            // Throws ClassCastException if the root of the inflated layout is not a LinearLayout.
            return new LayoutWatermarkBottomType3Binding((LinearLayout) rootView, dateClock,
                    hourClock, tvDate, tvHint, tvHour, tvLatLong, tvLocation);
        }
        // Converts the numeric ID into its resource name so the exception states which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
