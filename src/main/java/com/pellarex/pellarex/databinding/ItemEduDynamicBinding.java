/*
 * Binds item_edu_dynamic, a ConstraintLayout root holding a CustomRoundImagView and two TextViews,
 * to typed fields. Callers inflate through one of the two inflate overloads, or call bind on an
 * existing view. bind finds all three children in order and fails fast on the first one missing.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellarex.baselibrary.base.ImageView.CustomRoundImagView;
import com.pellarex.pellarex.R;

public final class ItemEduDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the library type CustomRoundImagView rather than ImageView, so the view under
   * iv_logo must be of that class.
   */
  @NonNull
  public final CustomRoundImagView ivLogo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemEduDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundImagView ivLogo, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; adding it to the parent is left to the
    // addView below.
    View root = inflater.inflate(R.layout.item_edu_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduDynamicBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Three lookups, iv_logo, tv_time, tv_title, in this order. If only tv_title is missing, the
    // first two pass, id ends as R.id.tv_title, and the message names that entry.
    missingId: {
      id = R.id.iv_logo;
      // The generic findViewById casts on assignment, so a view of another class under this id
      // throws ClassCastException, not the missing-view exception.
      CustomRoundImagView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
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

      // All three children are non-null here; the root must be a ConstraintLayout or the cast
      // throws.
      return new ItemEduDynamicBinding((ConstraintLayout) rootView, ivLogo, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
