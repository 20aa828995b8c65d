/*
 * Holds typed references to the views of the activity_my_integral layout, so callers do not repeat
 * id lookups. A caller either inflates the layout through an inflate overload, which ends in bind,
 * or passes an already-inflated view straight to bind. bind looks up sixteen child views in a
 * fixed order. It then either builds the holder or throws, naming the first id it could not find.
 * Every field is final and set once in the private constructor, so a holder does not change after
 * creation.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ActivityMyIntegralBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed through getRoot; it is the view that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmpty2;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegral2;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRank2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so bind is the one path that creates a holder, and bind reaches it only after every
   * lookup returned non-null.
   */
  private ActivityMyIntegralBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivUserHead, @NonNull LinearLayout llRule,
      @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvDetail, @NonNull TextView tvEmpty, @NonNull TextView tvEmpty2,
      @NonNull TextView tvIntegral, @NonNull TextView tvIntegral2, @NonNull TextView tvRank,
      @NonNull TextView tvRank2, @NonNull TextView tvTitle, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivUserHead = ivUserHead;
    this.llRule = llRule;
    this.rlUserInfo = rlUserInfo;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvDetail = tvDetail;
    this.tvEmpty = tvEmpty;
    this.tvEmpty2 = tvEmpty2;
    this.tvIntegral = tvIntegral;
    this.tvIntegral2 = tvIntegral2;
    this.tvRank = tvRank;
    this.tvRank2 = tvRank2;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
  }

  /**
   * Returns the view passed to bind; after inflate this is the newly inflated layout, not any
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller decides where getRoot() is placed.
   */
  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, because an attaching LayoutInflater
   * returns the parent rather than the new view, and bind needs the layout root. Passing parent
   * still lets the inflater build layout params. When attachToParent is true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView itself and all of its descendants; rootView must be a
   * ConstraintLayout, or the cast on the success path throws ClassCastException.
   */
  @NonNull
  public static ActivityMyIntegralBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Example: with iv_back present and iv_bg absent, the block exits at the second check with
      // id equal to R.id.iv_bg, and the later ids are never looked up.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = rootView.findViewById(id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty2;
      TextView tvEmpty2 = rootView.findViewById(id);
      if (tvEmpty2 == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral2;
      TextView tvIntegral2 = rootView.findViewById(id);
      if (tvIntegral2 == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank2;
      TextView tvRank2 = rootView.findViewById(id);
      if (tvRank2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ActivityMyIntegralBinding((ConstraintLayout) rootView, ivBack, ivBg, ivUserHead,
          llRule, rlUserInfo, tvContent1, tvContent2, tvDetail, tvEmpty, tvEmpty2, tvIntegral,
          tvIntegral2, tvRank, tvRank2, tvTitle, tvYear);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout's id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
