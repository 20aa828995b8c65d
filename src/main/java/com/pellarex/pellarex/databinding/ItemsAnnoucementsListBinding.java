/*
 * Holds eight views of the items_annoucements_list layout under a LinearLayout root: a
 * ConstraintLayout clParent, two plain Views (grayLine and noReadFlag), an arrow ImageView and
 * four TextViews for content, detail, time and title. inflate creates the tree and passes it to
 * bind. bind looks up each id in the order cl_parent, gray_line, iv_arrow, no_read_flag,
 * tv_content, tv_detail, tv_time, tv_title. The first absent id ends the search with an exception,
 * and the holder is built only when all eight resolve.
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
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ItemsAnnoucementsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final View grayLine;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View noReadFlag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemsAnnoucementsListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull View grayLine, @NonNull ImageView ivArrow,
      @NonNull View noReadFlag, @NonNull TextView tvContent, @NonNull TextView tvDetail,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.grayLine = grayLine;
    this.ivArrow = ivArrow;
    this.noReadFlag = noReadFlag;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsAnnoucementsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsAnnoucementsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies layout params. addView below
    // runs when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.items_annoucements_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsAnnoucementsListBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      // cl_parent is a nested ConstraintLayout found by search, distinct from the LinearLayout
      // root returned by getRoot.
      id = R.id.cl_parent;
      ConstraintLayout clParent = rootView.findViewById(id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.gray_line;
      // gray_line and no_read_flag are typed as View, so any view class with those ids passes;
      // only their presence is checked.
      View grayLine = rootView.findViewById(id);
      if (grayLine == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.no_read_flag;
      View noReadFlag = rootView.findViewById(id);
      if (noReadFlag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views are non-null here. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemsAnnoucementsListBinding((LinearLayout) rootView, clParent, grayLine, ivArrow,
          noReadFlag, tvContent, tvDetail, tvTime, tvTitle);
    }
    // With six views present but tv_time missing, the search breaks at tv_time, tv_title is never
    // looked up, and the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
