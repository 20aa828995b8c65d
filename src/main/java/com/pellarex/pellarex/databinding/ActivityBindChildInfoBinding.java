/*
 * Gives typed access to the sixteen required views of the bind-child-info form. This covers the
 * name input, avatar, one row layout and value text for each of area, classes, grade, school and
 * study id, the status bar view, the next-step button, and a plain view with id view. inflate
 * always inflates the layout unattached, optionally attaches it by hand, and then calls bind. bind
 * checks every id in a fixed order, throws on the first absent one, and builds an immutable
 * binding only when all are found.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellarex.baselibrary.base.statusbar.MStatusBarView;
import com.pellarex.pellarex.R;

public final class ActivityBindChildInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  /**
   * The row layouts below are held separately from the text views they contain, so callers can act
   * on a whole row or only on its value.
   */
  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llClasses;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSchool;

  @NonNull
  public final LinearLayout llStudyId;

  @NonNull
  public final MStatusBarView statusBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvClasses;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvStudyId;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View view;

  /**
   * Private; its sixteen view arguments arrive from bind already checked for null, in the same
   * order as the lookups.
   */
  private ActivityBindChildInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivUserHead, @NonNull LinearLayout llArea, @NonNull LinearLayout llClasses,
      @NonNull LinearLayout llGrade, @NonNull LinearLayout llName, @NonNull LinearLayout llSchool,
      @NonNull LinearLayout llStudyId, @NonNull MStatusBarView statusBar, @NonNull TextView tvArea,
      @NonNull TextView tvClasses, @NonNull TextView tvGrade, @NonNull TextView tvNextStep,
      @NonNull TextView tvSchool, @NonNull TextView tvStudyId, @NonNull View view) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivUserHead = ivUserHead;
    this.llArea = llArea;
    this.llClasses = llClasses;
    this.llGrade = llGrade;
    this.llName = llName;
    this.llSchool = llSchool;
    this.llStudyId = llStudyId;
    this.statusBar = statusBar;
    this.tvArea = tvArea;
    this.tvClasses = tvClasses;
    this.tvGrade = tvGrade;
    this.tvNextStep = tvNextStep;
    this.tvSchool = tvSchool;
    this.tvStudyId = tvStudyId;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindChildInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindChildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_bind_child_info, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindChildInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow field order from et_name to view; a break at any step skips all the later
    // ids.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_classes;
      LinearLayout llClasses = rootView.findViewById(id);
      if (llClasses == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      LinearLayout llGrade = rootView.findViewById(id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_school;
      LinearLayout llSchool = rootView.findViewById(id);
      if (llSchool == null) {
        break missingId;
      }

      id = R.id.ll_study_id;
      LinearLayout llStudyId = rootView.findViewById(id);
      if (llStudyId == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // Typed as MStatusBarView, so the found view must be of that type for the assignment to
      // hold.
      MStatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_classes;
      TextView tvClasses = rootView.findViewById(id);
      if (tvClasses == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = rootView.findViewById(id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_study_id;
      TextView tvStudyId = rootView.findViewById(id);
      if (tvStudyId == null) {
        break missingId;
      }

      id = R.id.view;
      // No narrower type is asked for, so only presence is checked for this id.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all sixteen lookups have passed.
      return new ActivityBindChildInfoBinding((LinearLayout) rootView, etName, ivUserHead, llArea,
          llClasses, llGrade, llName, llSchool, llStudyId, statusBar, tvArea, tvClasses, tvGrade,
          tvNextStep, tvSchool, tvStudyId, view);
    }
    // id holds the first missing id. For example, if everything up to ll_school is found but
    // ll_study_id is not, the message names ll_study_id and the eight ids after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
