/*
 * Gives typed access to the thirty-two required views of the activity_course_detail layout,
 * ranging from a video view, seek bar and image views to a CoordinatorLayout and a ViewPager.
 * Either inflate method builds the tree and hands its root to bind. bind looks up every id in a
 * fixed order and throws a NullPointerException naming the first one that is absent. Only after
 * all lookups succeed does it call the private constructor, so each public field of a returned
 * object is non-null and fixed for its lifetime.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pellarex.baselibrary.base.statusbar.MStatusBarView;
import com.pellarex.pellarex.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 课程详情
 */
@SuppressWarnings("ALL")
public final class ActivityCourseDetailBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot. bind casts its argument to ConstraintLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clVideoView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Typed only as View, so any widget under this id satisfies bind. The same holds for
     * introductionUnderlineView, view and view2, where only absence can fail.
     */
    @NonNull
    public final View directoryUnderlineView;

    /**
     * A ConstraintLayout Group is a helper, not a drawn widget: changing its visibility also
     * changes the views it references. It is still a view in the tree, so bind finds and requires
     * it like the others; videoGroup works the same way.
     */
    @NonNull
    public final Group groups;

    @NonNull
    public final View introductionUnderlineView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLandscapeBack;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivScreen;

    @NonNull
    public final ImageView ivShadow;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ImageView ivVoice;

    @NonNull
    public final LinearLayout llDirectory;

    @NonNull
    public final LinearLayout llIntroduction;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final MStatusBarView statusBar;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final TextView tvCourseTitle;

    @NonNull
    public final TextView tvCurrentProgress;

    @NonNull
    public final TextView tvDirectory;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvGradeContent;

    @NonNull
    public final TextView tvIntroduction;

    @NonNull
    public final TextView tvTeacher;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalProgress;

    /**
     * Its class comes from a video library. bind requires a view of this type or a subclass under
     * tx_cloud_video_view; otherwise the assignment throws ClassCastException.
     */
    @NonNull
    public final TXCloudVideoView txCloudVideoView;

    @NonNull
    public final Group videoGroup;

    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    /**
     * bind only checks that this pager exists and has this type and sets no adapter, so the caller
     * must supply one before any page is shown.
     */
    @NonNull
    public final ViewPager vpContent;

    /**
     * Private so only bind creates instances, after checking every reference; the arguments are
     * stored as given with no further checks.
     */
    private ActivityCourseDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clVideoView,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull View directoryUnderlineView, @NonNull Group groups,
            @NonNull View introductionUnderlineView, @NonNull ImageView ivBack,
            @NonNull ImageView ivLandscapeBack, @NonNull ImageView ivLogo,
            @NonNull ImageView ivPlay, @NonNull ImageView ivScreen,
            @NonNull ImageView ivShadow, @NonNull ImageView ivStatus, @NonNull ImageView ivVoice,
            @NonNull LinearLayout llDirectory, @NonNull LinearLayout llIntroduction,
            @NonNull SeekBar seekBar, @NonNull MStatusBarView statusBar,
            @NonNull RelativeLayout toolbarLayout, @NonNull TextView tvCourseTitle,
            @NonNull TextView tvCurrentProgress, @NonNull TextView tvDirectory,
            @NonNull TextView tvGrade, @NonNull TextView tvGradeContent,
            @NonNull TextView tvIntroduction, @NonNull TextView tvTeacher,
            @NonNull TextView tvTitle, @NonNull TextView tvTotalProgress,
            @NonNull TXCloudVideoView txCloudVideoView, @NonNull Group videoGroup,
            @NonNull View view, @NonNull View view2, @NonNull ViewPager vpContent) {
        this.rootView = rootView;
        this.clVideoView = clVideoView;
        this.coordinatorLayout = coordinatorLayout;
        this.directoryUnderlineView = directoryUnderlineView;
        this.groups = groups;
        this.introductionUnderlineView = introductionUnderlineView;
        this.ivBack = ivBack;
        this.ivLandscapeBack = ivLandscapeBack;
        this.ivLogo = ivLogo;
        this.ivPlay = ivPlay;
        this.ivScreen = ivScreen;
        this.ivShadow = ivShadow;
        this.ivStatus = ivStatus;
        this.ivVoice = ivVoice;
        this.llDirectory = llDirectory;
        this.llIntroduction = llIntroduction;
        this.seekBar = seekBar;
        this.statusBar = statusBar;
        this.toolbarLayout = toolbarLayout;
        this.tvCourseTitle = tvCourseTitle;
        this.tvCurrentProgress = tvCurrentProgress;
        this.tvDirectory = tvDirectory;
        this.tvGrade = tvGrade;
        this.tvGradeContent = tvGradeContent;
        this.tvIntroduction = tvIntroduction;
        this.tvTeacher = tvTeacher;
        this.tvTitle = tvTitle;
        this.tvTotalProgress = tvTotalProgress;
        this.txCloudVideoView = txCloudVideoView;
        this.videoGroup = videoGroup;
        this.view = view;
        this.view2 = view2;
        this.vpContent = vpContent;
    }

    /**
     * Returns the view bind received, already typed as ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes produce no
     * layout parameters until a container adds the view.
     */
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater and attaches by hand, so bind gets the layout's own root
     * rather than the parent, which its ConstraintLayout cast depends on. The parent still shapes
     * the root's layout parameters. With attachToParent true the parent must not be null, or
     * addView throws a NullPointerException.
     */
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each of the 32 children in a fixed order within rootView's subtree, using a labelled
     * block so that any null result jumps straight to the error code after it. The order matters
     * only for reporting: when several views are missing, the one checked first is named.
     */
    @NonNull
    public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
        // Lives outside the block so its value at the break identifies the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.cl_video_view;
            ConstraintLayout clVideoView = rootView.findViewById(id);
            if (clVideoView == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.directory_underline_view;
            View directoryUnderlineView = rootView.findViewById(id);
            if (directoryUnderlineView == null) {
                break missingId;
            }

            // findViewById returns Group helpers too, since they are views in the tree; the
            // assignment casts the result to Group.
            id = R.id.groups;
            Group groups = rootView.findViewById(id);
            if (groups == null) {
                break missingId;
            }

            id = R.id.introduction_underline_view;
            View introductionUnderlineView = rootView.findViewById(id);
            if (introductionUnderlineView == null) {
                break missingId;
            }

            // Ids such as iv_back, tv_grade and status_bar are also used by other layouts. The
            // search covers only rootView and its descendants, so a view with the same id
            // elsewhere can never satisfy it.
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_landscape_back;
            ImageView ivLandscapeBack = rootView.findViewById(id);
            if (ivLandscapeBack == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_screen;
            ImageView ivScreen = rootView.findViewById(id);
            if (ivScreen == null) {
                break missingId;
            }

            id = R.id.iv_shadow;
            ImageView ivShadow = rootView.findViewById(id);
            if (ivShadow == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            ImageView ivVoice = rootView.findViewById(id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.ll_directory;
            LinearLayout llDirectory = rootView.findViewById(id);
            if (llDirectory == null) {
                break missingId;
            }

            id = R.id.ll_introduction;
            LinearLayout llIntroduction = rootView.findViewById(id);
            if (llIntroduction == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.status_bar;
            MStatusBarView statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            RelativeLayout toolbarLayout = rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            TextView tvCourseTitle = rootView.findViewById(id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            id = R.id.tv_current_progress;
            TextView tvCurrentProgress = rootView.findViewById(id);
            if (tvCurrentProgress == null) {
                break missingId;
            }

            id = R.id.tv_directory;
            TextView tvDirectory = rootView.findViewById(id);
            if (tvDirectory == null) {
                break missingId;
            }

            id = R.id.tv_grade;
            TextView tvGrade = rootView.findViewById(id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tv_grade_content;
            TextView tvGradeContent = rootView.findViewById(id);
            if (tvGradeContent == null) {
                break missingId;
            }

            id = R.id.tv_introduction;
            TextView tvIntroduction = rootView.findViewById(id);
            if (tvIntroduction == null) {
                break missingId;
            }

            id = R.id.tv_teacher;
            TextView tvTeacher = rootView.findViewById(id);
            if (tvTeacher == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_progress;
            TextView tvTotalProgress = rootView.findViewById(id);
            if (tvTotalProgress == null) {
                break missingId;
            }

            // Only the id's presence and a compatible class are checked here. A view of any other
            // class under this id fails with ClassCastException rather than the missing-view
            // error.
            id = R.id.tx_cloud_video_view;
            TXCloudVideoView txCloudVideoView = rootView.findViewById(id);
            if (txCloudVideoView == null) {
                break missingId;
            }

            id = R.id.video_group;
            Group videoGroup = rootView.findViewById(id);
            if (videoGroup == null) {
                break missingId;
            }

            // As with the two underline views, the plain View type means only a missing id can
            // fail this check and the next one.
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager vpContent = rootView.findViewById(id);
            if (vpContent == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast throws ClassCastException if the
            // view passed to bind is not a ConstraintLayout, for instance when bind is given a
            // child instead of the layout's root.
            return new ActivityCourseDetailBinding((ConstraintLayout) rootView, clVideoView,
                    coordinatorLayout, directoryUnderlineView, groups, introductionUnderlineView,
                    ivBack, ivLandscapeBack, ivLogo, ivPlay, ivScreen, ivShadow, ivStatus, ivVoice,
                    llDirectory, llIntroduction, seekBar, statusBar, toolbarLayout, tvCourseTitle,
                    tvCurrentProgress, tvDirectory, tvGrade, tvGradeContent, tvIntroduction,
                    tvTeacher, tvTitle, tvTotalProgress, txCloudVideoView, videoGroup, view, view2,
                    vpContent);
        }
        // Example: with cl_video_view and coordinator_layout found but directory_underline_view
        // absent, id holds R.id.directory_underline_view. getResourceName returns the full
        // package:id/directory_underline_view name, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
