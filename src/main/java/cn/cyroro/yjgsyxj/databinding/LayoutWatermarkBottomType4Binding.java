/*
 * Gives typed access to a bottom watermark layout whose LinearLayout root holds one TextClock and
 * four TextViews, found by their tc_mark_child_* and tv_mark_child_* IDs; there is no hour clock
 * or hour text view here. Both inflate methods inflate the layout and pass its root to bind. bind
 * finds the five children in order and only then calls the private constructor, so each public
 * field is non-null. A layout missing any of them fails with a NullPointerException naming that
 * ID.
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

public final class LayoutWatermarkBottomType4Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The sole TextClock in this binding; bind never looks up tc_mark_child_hour, so a layout need
     * not contain it.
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
     * Private, so instances exist only after bind has found all five child views.
     */
    private LayoutWatermarkBottomType4Binding(@NonNull LinearLayout rootLayout,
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
    public static LayoutWatermarkBottomType4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWatermarkBottomType4Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is not attached here, so inflate returns the LinearLayout root that bind
        // casts.
        View root = inflater.inflate(R.layout.layout_watermark_bottom_type4, parent, false);
        // attachToParent true with a null parent fails at addView, so callers pass a parent
        // whenever they request attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWatermarkBottomType4Binding bind(@NonNull View rootView) {
        // Set before each lookup so the error path knows which ID came back null.
        int id;
        // The first null lookup breaks to the error path, for example a missing
        // tv_mark_child_lat_long after the first three succeed, and the remaining lookup is
        // skipped.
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

            // The cast requires the inflated root to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new LayoutWatermarkBottomType4Binding((LinearLayout) rootView, dateClock, tvDate,
                    tvHint, tvLatLong, tvLocation);
        }
        // The resource name of the missing ID becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
