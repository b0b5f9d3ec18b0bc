/*
 * Wraps a layout whose root view is itself a TitleBar, so no child lookup is needed: inflate
 * creates that view, and bind checks it for null and casts it.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.yjgsyxj.R;

import com.hjq.bar.TitleBar;

import java.util.Objects;

public final class LayoutTitleBarBinding implements ViewBinding {
    @NonNull
    private final TitleBar rootBar;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Both arguments are always the same instance, since bind passes the root twice.
     */
    private LayoutTitleBarBinding(@NonNull TitleBar rootBar, @NonNull TitleBar titleBar) {
        this.rootBar = rootBar;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public TitleBar getRoot() {
        return rootBar;
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflate, so the returned view is the TitleBar itself,
        // which the cast in bind relies on.
        View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleBarBinding bind(@NonNull View rootView) {
        // A null rootView fails at once with a NullPointerException whose message is rootView. A
        // root of any type other than TitleBar throws ClassCastException at the cast below.
        Objects.requireNonNull(rootView, "rootView");

        TitleBar root = (TitleBar) rootView;
        return new LayoutTitleBarBinding(root, root);
    }
}
