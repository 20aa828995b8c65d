/*
 * Gives typed access to the activity_edu_dynamic layout, in which two children come from included
 * layouts and are exposed as their own binding objects instead of raw views. The inflate methods
 * pass the root to bind, which checks each id in order and binds the included parts through their
 * own bind methods. It throws a NullPointerException naming the first id that is absent.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.baselibrary.databinding.ToolbarLayoutBinding;
import com.pellarex.baselibrary.base.statusbar.MStatusBarView;
import com.pellarex.pellarex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("ALL")
public final class ActivityEduDynamicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the nested binding of the included layout under the id empty, and its own children are
     * reached through it; rlTop does the same with a ToolbarLayoutBinding.
     */
    @NonNull
    public final LayoutRvEmptyBinding empty;

    @NonNull
    public final ToolbarLayoutBinding rlTop;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final MStatusBarView statusBar;

    private ActivityEduDynamicBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutRvEmptyBinding empty, @NonNull ToolbarLayoutBinding rlTop,
            @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull MStatusBarView statusBar) {
        this.rootView = rootView;
        this.empty = empty;
        this.rlTop = rlTop;
        this.rvContent = rvContent;
        this.smartRefresh = smartRefresh;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEduDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEduDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching by hand keeps the layout's own root as the value bind casts
        // to LinearLayout. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_edu_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEduDynamicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The include's id resolves to the included layout's root, which
            // LayoutRvEmptyBinding.bind then wraps. Any exception from that nested call leaves
            // this method before rl_top or any later id is looked up.
            id = R.id.empty;
            View empty = rootView.findViewById(id);
            if (empty == null) {
                break missingId;
            }
            LayoutRvEmptyBinding binding_empty = LayoutRvEmptyBinding.bind(empty);

            id = R.id.rl_top;
            View rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_rlTop = ToolbarLayoutBinding.bind(rlTop);

            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.status_bar;
            MStatusBarView statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            // Reached only once all five lookups and both nested binds have succeeded.
            return new ActivityEduDynamicBinding((LinearLayout) rootView, binding_empty, binding_rlTop,
                    rvContent, smartRefresh, statusBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
