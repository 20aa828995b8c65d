/*
 * Gives typed access to the seventeen child views of the activity_forget_password layout plus its
 * root ConstraintLayout. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or call bind directly on a view tree they already have. bind looks each
 * view up by id in a fixed order and reaches the private constructor only once every lookup has
 * succeeded, so a returned binding never holds a null field. The fields are final and set once, so
 * a binding keeps pointing at the tree it was built from.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pellarex.baselibrary.base.statusbar.MStatusBarView;
import com.pellarex.pellarex.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose covariant return type lets callers use it
   * as a ConstraintLayout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPasswordAgainEye;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final LinearLayout llRegisterContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MStatusBarView statusBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPasswordTips;

  @NonNull
  public final TextView tvPasswordWrongTips;

  @NonNull
  public final TextView tvSendVerificationCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerificationCodeTips;

  /**
   * Private so that bind, its only caller, is the one path that creates instances; it stores its
   * arguments without checks because bind has already rejected nulls.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPassword, @NonNull EditText etPasswordAgain,
      @NonNull EditText etPhoneNumber, @NonNull EditText etVerificationCode,
      @NonNull ImageView ivBack, @NonNull ImageView ivPasswordAgainEye,
      @NonNull ImageView ivPasswordEye, @NonNull LinearLayout llRegisterContent,
      @NonNull NestedScrollView scrollView, @NonNull MStatusBarView statusBar, @NonNull TextView tv,
      @NonNull TextView tvNextStep, @NonNull TextView tvPasswordTips,
      @NonNull TextView tvPasswordWrongTips, @NonNull TextView tvSendVerificationCode,
      @NonNull TextView tvTitle, @NonNull TextView tvVerificationCodeTips) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerificationCode = etVerificationCode;
    this.ivBack = ivBack;
    this.ivPasswordAgainEye = ivPasswordAgainEye;
    this.ivPasswordEye = ivPasswordEye;
    this.llRegisterContent = llRegisterContent;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.tv = tv;
    this.tvNextStep = tvNextStep;
    this.tvPasswordTips = tvPasswordTips;
    this.tvPasswordWrongTips = tvPasswordWrongTips;
    this.tvSendVerificationCode = tvSendVerificationCode;
    this.tvTitle = tvTitle;
    this.tvVerificationCodeTips = tvVerificationCodeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the new root is left
   * detached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which bind needs to cast; a parent, when given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // Attaching is done by hand after inflation; a true attachToParent requires a non-null parent
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // constructor, and falls through to the error path below with id still set to the view that
    // was not found.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = rootView.findViewById(id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_password_again_eye;
      ImageView ivPasswordAgainEye = rootView.findViewById(id);
      if (ivPasswordAgainEye == null) {
        break missingId;
      }

      id = R.id.iv_password_eye;
      ImageView ivPasswordEye = rootView.findViewById(id);
      if (ivPasswordEye == null) {
        break missingId;
      }

      id = R.id.ll_register_content;
      LinearLayout llRegisterContent = rootView.findViewById(id);
      if (llRegisterContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      MStatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_password_tips;
      TextView tvPasswordTips = rootView.findViewById(id);
      if (tvPasswordTips == null) {
        break missingId;
      }

      id = R.id.tv_password_wrong_tips;
      TextView tvPasswordWrongTips = rootView.findViewById(id);
      if (tvPasswordWrongTips == null) {
        break missingId;
      }

      id = R.id.tv_send_verification_code;
      TextView tvSendVerificationCode = rootView.findViewById(id);
      if (tvSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_tips;
      TextView tvVerificationCodeTips = rootView.findViewById(id);
      if (tvVerificationCodeTips == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a root of any other type
      // fails here with ClassCastException after all lookups have passed.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, etPassword,
          etPasswordAgain, etPhoneNumber, etVerificationCode, ivBack, ivPasswordAgainEye,
          ivPasswordEye, llRegisterContent, scrollView, statusBar, tv, tvNextStep, tvPasswordTips,
          tvPasswordWrongTips, tvSendVerificationCode, tvTitle, tvVerificationCodeTips);
    }
    // Turns the failing id into its resource name for the message; for example, if
    // et_verification_code is absent, id holds that id and the exception text ends in a name of
    // the form package:id/et_verification_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
