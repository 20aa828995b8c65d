/*
 * Binds the item_top_edu_dynamic layout: a ConstraintLayout root holding a CustomRoundImagView
 * with id iv_logo and a TextView with id tv_title. Both inflate overloads end in bind, which
 * resolves iv_logo before tv_title. It builds the holder only when both are present and otherwise
 * throws naming the first missing id.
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

public final class ItemTopEduDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRoundImagView ivLogo;

  @NonNull
  public final TextView tvTitle;

  private ItemTopEduDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundImagView ivLogo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopEduDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopEduDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_edu_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopEduDynamicBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // findViewById's generic return is cast to CustomRoundImagView at this assignment. If the
      // view with this id is of another class, a ClassCastException arises here instead of the
      // missing-view error.
      CustomRoundImagView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the inflated root is a
      // ConstraintLayout.
      return new ItemTopEduDynamicBinding((ConstraintLayout) rootView, ivLogo, tvTitle);
    }
    // Example: a layout with tv_title but no iv_logo breaks at the first check, and the message
    // names iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
