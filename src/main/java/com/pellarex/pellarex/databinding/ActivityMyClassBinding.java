/*
 * Binds the activity_my_class layout, a LinearLayout root, to typed fields for eleven looked-up
 * views, one of which is wrapped in the nested LayoutRvEmptyBinding. inflate creates the tree and
 * hands it to bind, which finds each view by id in declaration order and builds the binding only
 * if all are present. A missing view ends bind with NullPointerException naming its id, and no
 * partial binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellarex.baselibrary.base.view.LettersView;
import com.pellarex.pellarex.R;

public final class ActivityMyClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClassLogo;

  /**
   * Holds a nested binding rather than a view; it is built in bind from the ll_empty view, and its
   * views are reached through this field.
   */
  @NonNull
  public final LayoutRvEmptyBinding llEmpty;

  @NonNull
  public final LettersView lvLetter;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvNoBind;

  @NonNull
  public final TextView tvStudentCount;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so callers must cast to use anything beyond View methods.
   */
  @NonNull
  public final View view;

  private ActivityMyClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivClassLogo, @NonNull LayoutRvEmptyBinding llEmpty,
      @NonNull LettersView lvLetter, @NonNull RecyclerView rvContent, @NonNull TextView tvNoBind,
      @NonNull TextView tvStudentCount, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivClassLogo = ivClassLogo;
    this.llEmpty = llEmpty;
    this.lvLetter = lvLetter;
    this.rvContent = rvContent;
    this.tvNoBind = tvNoBind;
    this.tvStudentCount = tvStudentCount;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind's LinearLayout cast;
    // a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_my_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_class_logo;
      ImageView ivClassLogo = rootView.findViewById(id);
      if (ivClassLogo == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // ll_empty is fetched as a plain View because it is only handed to
      // LayoutRvEmptyBinding.bind, not stored directly.
      View llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }
      // The nested binding is built from the ll_empty view, not from this layout's root, and this
      // happens before lv_letter and the later views are looked up.
      LayoutRvEmptyBinding binding_llEmpty = LayoutRvEmptyBinding.bind(llEmpty);

      id = R.id.lv_letter;
      LettersView lvLetter = rootView.findViewById(id);
      if (lvLetter == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_no_bind;
      TextView tvNoBind = rootView.findViewById(id);
      if (tvNoBind == null) {
        break missingId;
      }

      id = R.id.tv_student_count;
      TextView tvStudentCount = rootView.findViewById(id);
      if (tvStudentCount == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; if only this view is absent, the ten earlier lookups and the nested bind have
      // already run before the throw.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The constructor receives the nested binding in place of the raw ll_empty view; a root that
      // is not a LinearLayout fails the cast with ClassCastException.
      return new ActivityMyClassBinding((LinearLayout) rootView, ivAdd, ivBack, ivClassLogo,
          binding_llEmpty, lvLetter, rvContent, tvNoBind, tvStudentCount, tvTips, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
