/*
 * Binds the popup_course_select layout to typed references. inflate builds the view tree and hands
 * its root to bind, which looks up the bg text view and the rv_content list and returns them with
 * the root in one holder of final fields. Callers use getRoot as the content view and fill or
 * style the children through the public fields.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class PopupCourseSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bg;

  @NonNull
  public final RecyclerView rvContent;

  private PopupCourseSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bg,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.bg = bg;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCourseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params while
    // still returning the inflated root itself. The add, if wanted, happens on the next lines,
    // which need a non-null parent.
    View root = inflater.inflate(R.layout.popup_course_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCourseSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bg;
      TextView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new PopupCourseSelectBinding((ConstraintLayout) rootView, bg, rvContent);
    }
    // Reached only after a break, so id holds the lookup that came back null; with bg found but
    // rv_content absent, the message names rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
