/*
 * Gives typed access to the views of one bottom watermark layout: a LinearLayout root holding two
 * TextClock views and five TextView views, found by their tc_mark_child_* and tv_mark_child_* IDs.
 * Both inflate methods end in bind, which looks up the seven children in a fixed order and only
 * then calls the private constructor. Each public field is therefore non-null once a binding
 * exists. A layout that lacks any of these IDs fails inside bind with a NullPointerException
 * naming the first missing ID.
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

public final class LayoutWatermarkBottomType1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The two TextClock fields are distinct views from the TextView fields with similar names, and
     * the layout must contain both kinds.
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
     * Reached only from bind, after all seven lookups have returned non-null views.
     */
    private LayoutWatermarkBottomType1Binding(@NonNull LinearLayout rootLayout,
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
    public static LayoutWatermarkBottomType1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWatermarkBottomType1Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root. Attaching
        // is deferred so the value handed to bind is the LinearLayout root, not the parent.
        View root = inflater.inflate(R.layout.layout_watermark_bottom_type1, parent, false);
        // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWatermarkBottomType1Binding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so on the error path it still holds the ID that
        // returned null.
        int id;
        // A labeled block lets any failed lookup break straight to the shared error path. For
        // example, if tc_mark_child_hour is missing, id still holds R.id.tc_mark_child_hour when
        // the break lands, and the five later lookups never run.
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

            // The inflated root must be a LinearLayout; otherwise this cast throws
            // ClassCastException even though every child was found.
            return new LayoutWatermarkBottomType1Binding((LinearLayout) rootView, dateClock,
                    hourClock, tvDate, tvHint, tvHour, tvLatLong, tvLocation);
        }
        // The numeric ID is turned into its resource name so the message tells which view the
        // layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
