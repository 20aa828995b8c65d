/*
 * Binds the popup_change_role layout: a LinearLayout root with three ImageViews, two nested
 * LinearLayouts and two TextViews. inflate reaches bind as in the other bindings. bind resolves
 * seven ids in a fixed order and builds the object only when every one is present. If any is
 * missing, the views already found are discarded and the exception names the first absent id.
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

public final class PopupChangeRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivParents;

  @NonNull
  public final ImageView ivTeacher;

  /**
   * Found by id like the other children, unlike a binding whose LinearLayout field is the root
   * itself, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout llParents;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final TextView tvParents;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Arguments must keep this order, since several share a type and swapping two ImageViews or
   * TextViews would still compile.
   */
  private PopupChangeRoleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivParents, @NonNull ImageView ivTeacher, @NonNull LinearLayout llParents,
      @NonNull LinearLayout llTeacher, @NonNull TextView tvParents, @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivParents = ivParents;
    this.ivTeacher = ivTeacher;
    this.llParents = llParents;
    this.llTeacher = llTeacher;
    this.tvParents = tvParents;
    this.tvTeacher = tvTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChangeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the caller must pass a non-null parent, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.popup_change_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChangeRoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      id = R.id.ll_parents;
      // findViewById returns the first match in a depth-first search from the root, so if an id
      // appears twice in the layout, only the first view is bound.
      LinearLayout llParents = rootView.findViewById(id);
      if (llParents == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = rootView.findViewById(id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.tv_parents;
      TextView tvParents = rootView.findViewById(id);
      if (tvParents == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a non-LinearLayout root fails at this cast.
      return new PopupChangeRoleBinding((LinearLayout) rootView, ivClose, ivParents, ivTeacher,
          llParents, llTeacher, tvParents, tvTeacher);
    }
    // For example, if only iv_teacher is absent, iv_close and iv_parents were found but dropped,
    // and the message names iv_teacher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
