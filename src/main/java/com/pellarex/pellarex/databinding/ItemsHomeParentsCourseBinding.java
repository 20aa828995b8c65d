/*
 * Binds the items_home_parents_course layout, whose only required child is a RecyclerView under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind succeeds when rv_course
 * is found beneath the root and otherwise throws with that id's resource name, so rvCourse is
 * non-null on any returned binding.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ItemsHomeParentsCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCourse;

  private ItemsHomeParentsCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCourse) {
    this.rootView = rootView;
    this.rvCourse = rvCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsHomeParentsCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsHomeParentsCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so that the returned view is always the inflated
    // root. The explicit addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.items_home_parents_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsHomeParentsCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_course;
      RecyclerView rvCourse = rootView.findViewById(id);
      if (rvCourse == null) {
        break missingId;
      }

      return new ItemsHomeParentsCourseBinding((LinearLayout) rootView, rvCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
