/*
 * Holds typed references to the views of fragment_statist_classes, two of them library types: a
 * SemicircleProgressView and a SmartRefreshLayout. Both inflate methods end in bind, which looks
 * up the eight child views in a fixed order and either builds the binding or throws naming the
 * first id it cannot find. The references are final and set once in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvira.pellarex.common.view.SemicircleProgressView;

/**
 * Binds fragment_statist_classes: completion gauge, academic-year picker and ranking list.
 */
public final class FragmentStatistClassesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llAcademicYear;

  @NonNull
  public final SemicircleProgressView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAcademicYear;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStudyInfo;

  /**
   * Private, so a binding exists only after bind has found every one of its eight views.
   */
  private FragmentStatistClassesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTips,
      @NonNull LinearLayout llAcademicYear, @NonNull SemicircleProgressView progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvAcademicYear, @NonNull TextView tvProgress,
      @NonNull TextView tvStudyInfo) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.llAcademicYear = llAcademicYear;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvAcademicYear = tvAcademicYear;
    this.tvProgress = tvProgress;
    this.tvStudyInfo = tvStudyInfo;
  }

  /**
   * Returns the LinearLayout that bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatistClassesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatistClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout's own root is returned, with parent only
    // supplying layout params; it is added to parent below when asked.
    View root = inflater.inflate(R.layout.fragment_statist_classes, parent, false);
    // Requires a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatistClassesBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress so that, after a break, the error names the missing
    // view.
    int id;
    // The first null lookup breaks out of this labelled block and skips straight to the exception
    // after it.
    missingId: {
      id = R.id.iv_tips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_academic_year;
      LinearLayout llAcademicYear = rootView.findViewById(id);
      if (llAcademicYear == null) {
        break missingId;
      }

      // A view with this id that is not a SemicircleProgressView fails the assignment with
      // ClassCastException rather than breaking out as missing.
      id = R.id.progress_bar;
      SemicircleProgressView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_academic_year;
      TextView tvAcademicYear = rootView.findViewById(id);
      if (tvAcademicYear == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_study_info;
      TextView tvStudyInfo = rootView.findViewById(id);
      if (tvStudyInfo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentStatistClassesBinding((LinearLayout) rootView, ivTips, llAcademicYear,
          progressBar, recyclerView, smartRefresh, tvAcademicYear, tvProgress, tvStudyInfo);
    }
    // Converts the failing id to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
