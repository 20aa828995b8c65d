/*
 * Binds the item_select_area_school_grade_classes layout, whose root is itself a single TextView,
 * so the root and tvContent are the same object. inflate builds the view and passes it to bind,
 * which only checks for null and casts; no id lookup takes place.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ItemSelectAreaSchoolGradeClassesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemSelectAreaSchoolGradeClassesBinding(@NonNull TextView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAreaSchoolGradeClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAreaSchoolGradeClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_area_school_grade_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAreaSchoolGradeClassesBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no findViewById call would otherwise fail first. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView. The same reference is stored twice,
    // so changes made through tvContent affect the view returned by getRoot.
    TextView tvContent = (TextView) rootView;

    return new ItemSelectAreaSchoolGradeClassesBinding((TextView) rootView, tvContent);
  }
}
