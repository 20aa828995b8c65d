/*
 * Gives typed access to the nineteen child views of the activity_login layout and its root
 * ConstraintLayout. The two inflate overloads create the view tree from the layout and hand its
 * root to bind, which can also be called on an existing tree. bind searches for the views by id in
 * the same order as the fields are declared, and the private constructor runs only after all
 * nineteen are found, so no field of a returned binding is null. When a view is absent, bind
 * throws NullPointerException naming that view's id instead of returning a partial binding.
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

/**
 * Holds references only; it keeps no listeners or state of its own, so discarding it leaves the
 * view tree untouched.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as ConstraintLayout so callers need no cast to reach
   * the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivChangeRole;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivUserRole;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MStatusBarView statusBar;

  @NonNull
  public final TextView tvChangeEnvironment;

  @NonNull
  public final TextView tvChangeRole;

  @NonNull
  public final TextView tvChangeVerificationLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSendVerificationCode;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVerificationCodeTips;

  /**
   * Parameter order matches the argument list in bind; since many parameters share a type,
   * swapping two TextView arguments there would still compile but bind the wrong views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPassword,
      @NonNull EditText etPhoneNumber, @NonNull ImageView ivChangeRole,
      @NonNull ImageView ivPasswordEye, @NonNull ImageView ivPrivacy, @NonNull ImageView ivUserRole,
      @NonNull LinearLayout llContent, @NonNull MStatusBarView statusBar,
      @NonNull TextView tvChangeEnvironment, @NonNull TextView tvChangeRole,
      @NonNull TextView tvChangeVerificationLogin, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginTitle, @NonNull TextView tvPrivacy,
      @NonNull TextView tvRegister, @NonNull TextView tvSendVerificationCode,
      @NonNull TextView tvTips, @NonNull TextView tvVerificationCodeTips) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.ivChangeRole = ivChangeRole;
    this.ivPasswordEye = ivPasswordEye;
    this.ivPrivacy = ivPrivacy;
    this.ivUserRole = ivUserRole;
    this.llContent = llContent;
    this.statusBar = statusBar;
    this.tvChangeEnvironment = tvChangeEnvironment;
    this.tvChangeRole = tvChangeRole;
    this.tvChangeVerificationLogin = tvChangeVerificationLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
    this.tvSendVerificationCode = tvSendVerificationCode;
    this.tvTips = tvTips;
    this.tvVerificationCodeTips = tvVerificationCodeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the root detached and without
   * parent layout params.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root rather than the parent,
    // which is what bind casts; a given parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this labeled block, so later lookups and the
    // constructor are skipped and control reaches the throw with id naming the view that was
    // missing.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_change_role;
      ImageView ivChangeRole = rootView.findViewById(id);
      if (ivChangeRole == null) {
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

      id = R.id.iv_user_role;
      ImageView ivUserRole = rootView.findViewById(id);
      if (ivUserRole == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // MStatusBarView is looked up the same way as platform widgets; findViewById is typed by the
      // assignment, so a view with this id of another type would fail with ClassCastException.
      id = R.id.status_bar;
      MStatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_change_environment;
      TextView tvChangeEnvironment = rootView.findViewById(id);
      if (tvChangeEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_change_role;
      TextView tvChangeRole = rootView.findViewById(id);
      if (tvChangeRole == null) {
        break missingId;
      }

      id = R.id.tv_change_verification_login;
      TextView tvChangeVerificationLogin = rootView.findViewById(id);
      if (tvChangeVerificationLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = rootView.findViewById(id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_send_verification_code;
      TextView tvSendVerificationCode = rootView.findViewById(id);
      if (tvSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_tips;
      TextView tvVerificationCodeTips = rootView.findViewById(id);
      if (tvVerificationCodeTips == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after all nineteen lookups succeed.
      return new ActivityLoginBinding((ConstraintLayout) rootView, etPassword, etPhoneNumber,
          ivChangeRole, ivPasswordEye, ivPrivacy, ivUserRole, llContent, statusBar,
          tvChangeEnvironment, tvChangeRole, tvChangeVerificationLogin, tvForgetPassword, tvLogin,
          tvLoginTitle, tvPrivacy, tvRegister, tvSendVerificationCode, tvTips,
          tvVerificationCodeTips);
    }
    // getResourceName turns the stored id into a readable name; for example, with tv_privacy
    // absent the earlier fourteen lookups pass, the fifteenth breaks, and the message ends with a
    // name of the form package:id/tv_privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
