/*
 * Gives typed access to the views of the activity_course layout, so callers need no lookups of
 * their own. Either inflate method builds the tree from that layout and passes its root to bind.
 * bind finds each required child by id and throws a NullPointerException naming the first one that
 * is absent. Only then does it call the private constructor. Since bind is the only way to get an
 * instance, every public field of a returned object is non-null and never changes afterwards.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellarex.baselibrary.base.statusbar.MStatusBarView;
import com.pellarex.pellarex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("ALL")
public final class ActivityCourseBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts whatever view it receives to
     * LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The grade, period and type controls each come as a ConstraintLayout, ImageView and TextView
     * trio. Each of the nine is looked up separately, so any one missing fails the whole bind.
     */
    @NonNull
    public final ConstraintLayout clGrade;

    @NonNull
    public final ConstraintLayout clPeriod;

    @NonNull
    public final ConstraintLayout clType;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivGrade;

    @NonNull
    public final ImageView ivPeriod;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final ImageView shadowBg;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final MStatusBarView statusBar;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvPeriod;

    @NonNull
    public final TextView tvType;

    /**
     * Private so instances come only from bind, after every reference has passed its null check;
     * the arguments are stored as given with no further checks.
     */
    private ActivityCourseBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clGrade, @NonNull ConstraintLayout clPeriod,
            @NonNull ConstraintLayout clType, @NonNull ImageView ivBack,
            @NonNull ImageView ivGrade, @NonNull ImageView ivPeriod, @NonNull ImageView ivType,
            @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch,
            @NonNull LinearLayout llSelect, @NonNull RecyclerView rvContent,
            @NonNull ImageView shadowBg, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull MStatusBarView statusBar, @NonNull TextView tvGrade,
            @NonNull TextView tvPeriod, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.clGrade = clGrade;
        this.clPeriod = clPeriod;
        this.clType = clType;
        this.ivBack = ivBack;
        this.ivGrade = ivGrade;
        this.ivPeriod = ivPeriod;
        this.ivType = ivType;
        this.llEmpty = llEmpty;
        this.llSearch = llSearch;
        this.llSelect = llSelect;
        this.rvContent = rvContent;
        this.shadowBg = shadowBg;
        this.smartRefresh = smartRefresh;
        this.statusBar = statusBar;
        this.tvGrade = tvGrade;
        this.tvPeriod = tvPeriod;
        this.tvType = tvType;
    }

    /**
     * Returns the same view bind received, already typed as LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent the inflater cannot turn the
     * root's layout_ attributes into layout parameters, so the container decides them when the
     * caller adds the view.
     */
    @NonNull
    public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and attaches by hand, so that the inflated root, not the
     * parent, reaches bind, whose cast needs it. The parent still supplies the root's layout
     * parameters. A true attachToParent with a null parent makes addView throw a
     * NullPointerException.
     */
    @NonNull
    public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each id in a fixed order inside a labelled block.
     * The first lookup that returns null breaks out with id still holding that view's id. A view
     * that is present but of another class throws ClassCastException at its assignment instead.
     */
    @NonNull
    public static ActivityCourseBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value survives the break and names the missing
        // view.
        int id;
        missingId: {
            id = R.id.cl_grade;
            ConstraintLayout clGrade = rootView.findViewById(id);
            if (clGrade == null) {
                break missingId;
            }

            id = R.id.cl_period;
            ConstraintLayout clPeriod = rootView.findViewById(id);
            if (clPeriod == null) {
                break missingId;
            }

            id = R.id.cl_type;
            ConstraintLayout clType = rootView.findViewById(id);
            if (clType == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_grade;
            ImageView ivGrade = rootView.findViewById(id);
            if (ivGrade == null) {
                break missingId;
            }

            id = R.id.iv_period;
            ImageView ivPeriod = rootView.findViewById(id);
            if (ivPeriod == null) {
                break missingId;
            }

            id = R.id.iv_type;
            ImageView ivType = rootView.findViewById(id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = rootView.findViewById(id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_select;
            LinearLayout llSelect = rootView.findViewById(id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.shadow_bg;
            ImageView shadowBg = rootView.findViewById(id);
            if (shadowBg == null) {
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

            id = R.id.tv_grade;
            TextView tvGrade = rootView.findViewById(id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tv_period;
            TextView tvPeriod = rootView.findViewById(id);
            if (tvPeriod == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups found a view.
            return new ActivityCourseBinding((LinearLayout) rootView, clGrade, clPeriod, clType,
                    ivBack, ivGrade, ivPeriod, ivType, llEmpty, llSearch, llSelect, rvContent,
                    shadowBg, smartRefresh, statusBar, tvGrade, tvPeriod, tvType);
        }
        // Example: if cl_grade is found but cl_period is not, id equals R.id.cl_period here, and
        // getResourceName gives the full package:id/cl_period name, which ends the message. Only
        // the first absent view is reported, even when several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
