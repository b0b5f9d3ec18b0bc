/*
 * Gives typed access to the views of one member-store list item: a RelativeLayout root holding an
 * ImageView, a LinearLayout and five TextViews. Both inflate methods end in bind, which finds
 * every child by ID before the private constructor runs. So each public field is non-null for the
 * life of the binding, and a layout lacking a child fails at bind time rather than later when the
 * field is read. The fields are final and never re-queried, so they always point at the views
 * found during that single bind.
 */
package cn.cyroro.yjgsyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.yjgsyxj.R;

public final class LayoutItemMemberStoreBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, the ViewBinding accessor for the whole item.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView itemBg;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView memberInto;

    @NonNull
    public final TextView memberName;

    @NonNull
    public final TextView memberPrice;

    @NonNull
    public final TextView memberRemark;

    @NonNull
    public final TextView memberTag;

    /**
     * Private so that only bind can build an instance, and only from views it has already found.
     */
    private LayoutItemMemberStoreBinding(@NonNull RelativeLayout rootLayout,
                                         @NonNull ImageView itemBg, @NonNull LinearLayout contentLayout,
                                         @NonNull TextView memberInto, @NonNull TextView memberName,
                                         @NonNull TextView memberPrice, @NonNull TextView memberRemark,
                                         @NonNull TextView memberTag) {
        this.rootLayout = rootLayout;
        this.itemBg = itemBg;
        this.contentLayout = contentLayout;
        this.memberInto = memberInto;
        this.memberName = memberName;
        this.memberPrice = memberPrice;
        this.memberRemark = memberRemark;
        this.memberTag = memberTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutItemMemberStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's LayoutParams from,
        // so the root's layout_* attributes are not applied until some parent adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemMemberStoreBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build matching LayoutParams, but attachToRoot
        // is false so that inflate returns the layout root itself. With true it would return the
        // parent, and bind would look for children in the wrong view.
        View root = inflater.inflate(R.layout.layout_item_member_store, parent, false);
        // A true attachToParent requires a non-null parent, because the view is added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemMemberStoreBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names the first
        // child that was not found.
        int id;
        // Each break skips the return and drops to the error path below. Lookups run in a fixed
        // order, so if iv_item_bg and tv_member_tag are both missing, only iv_item_bg is reported
        // and the remaining six lookups never run.
        missingId: {
            id = R.id.iv_item_bg;
            ImageView itemBg = ViewBindings.findChildViewById(rootView, id);
            if (itemBg == null) {
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_member_into;
            TextView memberInto = ViewBindings.findChildViewById(rootView, id);
            if (memberInto == null) {
                break missingId;
            }

            id = R.id.tv_member_name;
            TextView memberName = ViewBindings.findChildViewById(rootView, id);
            if (memberName == null) {
                break missingId;
            }

            id = R.id.tv_member_price;
            TextView memberPrice = ViewBindings.findChildViewById(rootView, id);
            if (memberPrice == null) {
                break missingId;
            }

            id = R.id.tv_member_remark;
            TextView memberRemark = ViewBindings.findChildViewById(rootView, id);
            if (memberRemark == null) {
                break missingId;
            }

            id = R.id.tv_member_tag;
            TextView memberTag = ViewBindings.findChildViewById(rootView, id);
            if (memberTag == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new LayoutItemMemberStoreBinding((RelativeLayout) rootView, itemBg, contentLayout,
                    memberInto, memberName, memberPrice, memberRemark, memberTag);
        }
        // getResourceName turns the numeric ID into its full resource name for the message, for
        // example a name ending in id/tv_member_price when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
