/*
 * Gives typed access to the items_course layout: its root ConstraintLayout, a CustomRoundImagView
 * and two text views. inflate creates the view tree from the layout and hands it to bind. bind can
 * also wrap a view tree that was inflated elsewhere. Lookups run in a fixed order and stop at the
 * first one that fails.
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

public final class ItemsCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRoundImagView ivLogo;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvTitle;

  private ItemsCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundImagView ivLogo, @NonNull TextView tvStudy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvStudy = tvStudy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.items_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The three lookups run in field order. If tv_study is absent, id still holds R.id.tv_study
    // when the break fires, so the message names tv_study and tv_title is never looked up.
    missingId: {
      id = R.id.iv_logo;
      CustomRoundImagView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = rootView.findViewById(id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is some other view type.
      return new ItemsCourseBinding((ConstraintLayout) rootView, ivLogo, tvStudy, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
