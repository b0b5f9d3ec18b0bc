/*
 * Gives typed access to a small layout whose LinearLayout root holds one TextView with the ID
 * tv_mark_child_title. Both inflate methods pass the inflated root to bind, which finds that view,
 * fails if it is absent and otherwise builds the binding.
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

public final class LayoutWatermarkChild104Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so an instance exists only once bind has found the title view.
     */
    private LayoutWatermarkChild104Binding(@NonNull LinearLayout rootLayout,
                                           @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutWatermarkChild104Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWatermarkChild104Binding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflate, so the LinearLayout root, not the parent, is what bind
        // receives. The parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.layout_watermark_child104, parent, false);
        // attachToParent true requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWatermarkChild104Binding bind(@NonNull View rootView) {
        // With a single required child, one null check is enough, so no labeled block is needed to
        // track which lookup failed.
        int id = R.id.tv_mark_child_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            // The missing ID is turned into its resource name, so the message names the title
            // view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires a LinearLayout root; any other type throws ClassCastException.
        return new LayoutWatermarkChild104Binding((LinearLayout) rootView, tvTitle);
    }
}
