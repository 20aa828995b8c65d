/*
 * Gives typed access to the views of the add-student screen so callers do not repeat lookups by
 * id. Both inflate methods inflate the layout and end in bind, and bind can also be handed a root
 * that already exists. bind looks up twelve required ids in a fixed order and stops at the first
 * one that is absent, throwing with that id's resource name. Only when every lookup succeeds does
 * it build a binding around the LinearLayout root.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ActivityAddStudentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etStudentCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNameArrow;

  @NonNull
  public final ImageView ivSexArrow;

  @NonNull
  public final ImageView ivStudentCode;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling here.
   */
  private ActivityAddStudentBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etStudentCode, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull ImageView ivNameArrow, @NonNull ImageView ivSexArrow,
      @NonNull ImageView ivStudentCode, @NonNull ScrollView scrollView, @NonNull TextView tvAdd,
      @NonNull TextView tvClassName, @NonNull TextView tvSex, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.etStudentCode = etStudentCode;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivNameArrow = ivNameArrow;
    this.ivSexArrow = ivSexArrow;
    this.ivStudentCode = ivStudentCode;
    this.scrollView = scrollView;
    this.tvAdd = tvAdd;
    this.tvClassName = tvClassName;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent. A parent that is given still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_add_student, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is attached, so if a view is missing the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddStudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked one at a time in field order; each found view is held in a local until the
    // constructor call at the end.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_student_code;
      EditText etStudentCode = rootView.findViewById(id);
      if (etStudentCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_name_arrow;
      ImageView ivNameArrow = rootView.findViewById(id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.iv_sex_arrow;
      ImageView ivSexArrow = rootView.findViewById(id);
      if (ivSexArrow == null) {
        break missingId;
      }

      id = R.id.iv_student_code;
      ImageView ivStudentCode = rootView.findViewById(id);
      if (ivStudentCode == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type fails this cast with
      // ClassCastException, and that happens only after all twelve lookups have succeeded.
      return new ActivityAddStudentBinding((LinearLayout) rootView, etName, etStudentCode, ivBack,
          ivMore, ivNameArrow, ivSexArrow, ivStudentCode, scrollView, tvAdd, tvClassName, tvSex,
          tvTitle);
    }
    // Reached only through a break, so id holds the first absent id. For example, if et_name is
    // found but et_student_code is not, the message names et_student_code and the ten later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
