/*
 * Binds the activity_change_role layout, a LinearLayout root, to two ConstraintLayouts, three
 * ImageViews and four TextViews. Instances come only from bind, reached through either inflate
 * overload or called directly on an inflated view. bind looks up the nine ids in the order
 * written, stops at the first one not found and throws a NullPointerException carrying its
 * resource name. Otherwise it returns a binding whose fields all point at views inside the same
 * root. Nothing is cached, so each call to bind searches the tree again and yields a new object.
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

public final class ActivityChangeRoleBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, so getRoot gives callers that type without a
   * cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clTeacher;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivParents;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final TextView tvParents;

  @NonNull
  public final TextView tvParentsUse;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTeacherUse;

  private ActivityChangeRoleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clTeacher,
      @NonNull ImageView ivBack, @NonNull ImageView ivParents, @NonNull ImageView ivTeacher,
      @NonNull TextView tvParents, @NonNull TextView tvParentsUse, @NonNull TextView tvTeacher,
      @NonNull TextView tvTeacherUse) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.clTeacher = clTeacher;
    this.ivBack = ivBack;
    this.ivParents = ivParents;
    this.ivTeacher = ivTeacher;
    this.tvParents = tvParents;
    this.tvParentsUse = tvParentsUse;
    this.tvTeacher = tvTeacher;
    this.tvTeacherUse = tvTeacherUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root even when parent is given. The
    // parent only supplies layout params, and adding the view is left to the attachToParent
    // branch.
    View root = inflater.inflate(R.layout.activity_change_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeRoleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.cl_parent;
      ConstraintLayout clParent = rootView.findViewById(id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.cl_teacher;
      ConstraintLayout clTeacher = rootView.findViewById(id);
      if (clTeacher == null) {
        break missingId;
      }

      // The same iv_back id also appears in activity_change_password. findViewById searches only
      // this root's subtree, so the match comes from this layout.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_parents;
      ImageView ivParents = rootView.findViewById(id);
      if (ivParents == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      ImageView ivTeacher = rootView.findViewById(id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.tv_parents;
      TextView tvParents = rootView.findViewById(id);
      if (tvParents == null) {
        break missingId;
      }

      id = R.id.tv_parents_use;
      TextView tvParentsUse = rootView.findViewById(id);
      if (tvParentsUse == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_teacher_use;
      TextView tvTeacherUse = rootView.findViewById(id);
      if (tvTeacherUse == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a LinearLayout; every id above has
      // already been found by this point.
      return new ActivityChangeRoleBinding((LinearLayout) rootView, clParent, clTeacher, ivBack,
          ivParents, ivTeacher, tvParents, tvParentsUse, tvTeacher, tvTeacherUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
