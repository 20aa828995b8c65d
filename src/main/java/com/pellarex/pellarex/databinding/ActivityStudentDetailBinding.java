/*
 * Holds typed references to the views of the activity_student_detail layout: two edit fields, five
 * icons, an edit container, a list, a scroll view and six text views. The inflate methods inflate
 * the layout without attaching, add it to the parent only on request, and then call bind. bind
 * resolves each child by id in a fixed order, and the first one it cannot find ends it with a
 * NullPointerException naming that id. Only a complete set of views reaches the private
 * constructor, so every public field of a returned binding refers to a view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ActivityStudentDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so the argument must be this
   * layout's root view.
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
  public final LinearLayout llEdit;

  /**
   * Found under the id recyclerView, unlike the other ids here, so a layout rename must match that
   * id exactly.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up like any descendant. findViewById also searches the scroll view's subtree, so
   * children inside it are found from the root as well.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDeleteStudent;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSureUpdate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all sixteen child lookups have succeeded.
   */
  private ActivityStudentDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etStudentCode, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull ImageView ivNameArrow, @NonNull ImageView ivSexArrow,
      @NonNull ImageView ivStudentCode, @NonNull LinearLayout llEdit,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull TextView tvClassName, @NonNull TextView tvDeleteStudent,
      @NonNull TextView tvEditInfo, @NonNull TextView tvSex, @NonNull TextView tvSureUpdate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.etStudentCode = etStudentCode;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivNameArrow = ivNameArrow;
    this.ivSexArrow = ivSexArrow;
    this.ivStudentCode = ivStudentCode;
    this.llEdit = llEdit;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvClassName = tvClassName;
    this.tvDeleteStudent = tvDeleteStudent;
    this.tvEditInfo = tvEditInfo;
    this.tvSex = tvSex;
    this.tvSureUpdate = tvSureUpdate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. The parent is used only
    // for LayoutParams.
    View root = inflater.inflate(R.layout.activity_student_detail, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.et_name;
      // The ids are checked in this sequence. If et_name and tv_title were both absent, the error
      // would name et_name, because it is checked first.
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

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_delete_student;
      TextView tvDeleteStudent = rootView.findViewById(id);
      if (tvDeleteStudent == null) {
        break missingId;
      }

      id = R.id.tv_edit_info;
      TextView tvEditInfo = rootView.findViewById(id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sure_update;
      TextView tvSureUpdate = rootView.findViewById(id);
      if (tvSureUpdate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the last step. A root of another class fails here with ClassCastException
      // even though every child was present.
      return new ActivityStudentDetailBinding((LinearLayout) rootView, etName, etStudentCode,
          ivBack, ivMore, ivNameArrow, ivSexArrow, ivStudentCode, llEdit, recyclerView, scrollView,
          tvClassName, tvDeleteStudent, tvEditInfo, tvSex, tvSureUpdate, tvTitle);
    }
    // id still holds the value set just before the break, so the message names exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
