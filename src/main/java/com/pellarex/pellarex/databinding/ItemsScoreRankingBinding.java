/*
 * Holds typed references to the items_score_ranking layout: a LinearLayout root, one ImageView and
 * five TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each child by id in a fixed order and builds the object only when all six are found. Callers
 * then read the public final fields instead of calling findViewById again.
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

public final class ItemsScoreRankingBinding implements ViewBinding {
  /**
   * Holds the very view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final TextView tvAcademicYearIntegral;

  @NonNull
  public final TextView tvParentName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvTotalIntegral;

  private ItemsScoreRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNumber,
      @NonNull TextView tvAcademicYearIntegral, @NonNull TextView tvParentName,
      @NonNull TextView tvRank, @NonNull TextView tvStudentName,
      @NonNull TextView tvTotalIntegral) {
    this.rootView = rootView;
    this.ivNumber = ivNumber;
    this.tvAcademicYearIntegral = tvAcademicYearIntegral;
    this.tvParentName = tvParentName;
    this.tvRank = tvRank;
    this.tvStudentName = tvStudentName;
    this.tvTotalIntegral = tvTotalIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsScoreRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsScoreRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false stops the
    // inflater from attaching. Attaching is done just below, so both paths end in bind. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.items_score_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsScoreRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_number;
      ImageView ivNumber = rootView.findViewById(id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.tv_academic_year_integral;
      TextView tvAcademicYearIntegral = rootView.findViewById(id);
      if (tvAcademicYearIntegral == null) {
        break missingId;
      }

      id = R.id.tv_parent_name;
      TextView tvParentName = rootView.findViewById(id);
      if (tvParentName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_total_integral;
      TextView tvTotalIntegral = rootView.findViewById(id);
      if (tvTotalIntegral == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemsScoreRankingBinding((LinearLayout) rootView, ivNumber,
          tvAcademicYearIntegral, tvParentName, tvRank, tvStudentName, tvTotalIntegral);
    }
    // Reached only by break, so id still holds the lookup that failed. For example, a missing
    // tv_rank turns into a resource name ending in id/tv_rank, and that name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
