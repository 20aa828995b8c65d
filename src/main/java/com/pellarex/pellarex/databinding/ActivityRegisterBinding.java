/*
 * Gathers the eighteen child views of the activity_register layout into one holder with final
 * fields. These include four EditText inputs, several ImageViews and a number of TextViews. The
 * inflate overloads inflate the layout, attach it to a parent when asked, and pass the new root to
 * bind. bind checks each id in turn. It either returns the filled holder or throws a
 * NullPointerException naming the first id it could not find, so a partly filled holder never
 * exists.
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
import androidx.viewbinding.ViewBinding;

import com.pellarex.baselibrary.base.statusbar.MStatusBarView;
import com.pellarex.pellarex.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Root view handed to bind and returned by getRoot; it stays private, so callers reach child
   * views through the public fields or getRoot.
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
  public final ImageView ivPrivacy;

  @NonNull
  public final LinearLayout llRegisterContent;

  @NonNull
  public final MStatusBarView statusBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPasswordTips;

  @NonNull
  public final TextView tvPasswordWrongTips;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSendVerificationCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerificationCodeTips;

  /**
   * Private and reached only from bind once all eighteen views are found, so no field is null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPassword, @NonNull EditText etPasswordAgain,
      @NonNull EditText etPhoneNumber, @NonNull EditText etVerificationCode,
      @NonNull ImageView ivBack, @NonNull ImageView ivPasswordAgainEye,
      @NonNull ImageView ivPasswordEye, @NonNull ImageView ivPrivacy,
      @NonNull LinearLayout llRegisterContent, @NonNull MStatusBarView statusBar,
      @NonNull TextView tvHint, @NonNull TextView tvNextStep, @NonNull TextView tvPasswordTips,
      @NonNull TextView tvPasswordWrongTips, @NonNull TextView tvPrivacy,
      @NonNull TextView tvSendVerificationCode, @NonNull TextView tvTitle,
      @NonNull TextView tvVerificationCodeTips) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerificationCode = etVerificationCode;
    this.ivBack = ivBack;
    this.ivPasswordAgainEye = ivPasswordAgainEye;
    this.ivPasswordEye = ivPasswordEye;
    this.ivPrivacy = ivPrivacy;
    this.llRegisterContent = llRegisterContent;
    this.statusBar = statusBar;
    this.tvHint = tvHint;
    this.tvNextStep = tvNextStep;
    this.tvPasswordTips = tvPasswordTips;
    this.tvPasswordWrongTips = tvPasswordWrongTips;
    this.tvPrivacy = tvPrivacy;
    this.tvSendVerificationCode = tvSendVerificationCode;
    this.tvTitle = tvTitle;
    this.tvVerificationCodeTips = tvVerificationCodeTips;
  }

  /**
   * Returns the root view itself; with the single-argument inflate it has no parent until the
   * caller adds it somewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach, so no container layout params are applied
   * to the root.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, a null parent fails at
   * addView. Inflating with attachToRoot false keeps the return value as the new root, which bind
   * needs instead of the parent.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is resolved under rootView in declaration order; rootView must be a ConstraintLayout
   * for the cast on the success path to succeed.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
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

      // iv_back, status_bar and tv_title are ids in other layouts bound here too; in this call
      // they resolve only under this rootView, so a shared id name does not mix views between
      // layouts.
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

      id = R.id.iv_privacy;
      ImageView ivPrivacy = rootView.findViewById(id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_register_content;
      LinearLayout llRegisterContent = rootView.findViewById(id);
      if (llRegisterContent == null) {
        break missingId;
      }

      // If every id before status_bar resolves and this one does not, the block exits with id
      // equal to R.id.status_bar, and the lookups after it are skipped.
      id = R.id.status_bar;
      MStatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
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

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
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

      // Argument order must match the constructor's parameter list; many parameters share a type,
      // so a swap would still compile and put the wrong view in a field.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, etPassword, etPasswordAgain,
          etPhoneNumber, etVerificationCode, ivBack, ivPasswordAgainEye, ivPasswordEye, ivPrivacy,
          llRegisterContent, statusBar, tvHint, tvNextStep, tvPasswordTips, tvPasswordWrongTips,
          tvPrivacy, tvSendVerificationCode, tvTitle, tvVerificationCodeTips);
    }
    // getResourceName converts the id left by the break into its package:type/entry name, so the
    // message names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
