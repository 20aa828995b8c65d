/*
 * Holds the five views of the item_search_child layout under a LinearLayout root: one check
 * ImageView and four TextViews for classes, grade, school and student number. Inflating goes
 * through bind, which resolves each view by id in a fixed order and fails on the first absent one.
 * The resulting object gives direct field access for filling one item.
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
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ItemSearchChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvClasses;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvStudentNumber;

  private ItemSearchChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvClasses, @NonNull TextView tvGrade, @NonNull TextView tvSchool,
      @NonNull TextView tvStudentNumber) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvClasses = tvClasses;
    this.tvGrade = tvGrade;
    this.tvSchool = tvSchool;
    this.tvStudentNumber = tvStudentNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attachToRoot false gives the root layout params from
    // the parent. attachToParent then decides whether addView is called, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_search_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchChildBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the error names only the first.
      // With iv_check and tv_classes present but tv_grade and tv_school missing, id still holds
      // tv_grade at the break and the message names it.
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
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

      id = R.id.tv_school;
      TextView tvSchool = rootView.findViewById(id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_student_number;
      TextView tvStudentNumber = rootView.findViewById(id);
      if (tvStudentNumber == null) {
        break missingId;
      }

      // All five views were found. The root cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new ItemSearchChildBinding((LinearLayout) rootView, ivCheck, tvClasses, tvGrade,
          tvSchool, tvStudentNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable. The thrown type matches the not-null contract the fields declare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
