/*
 * Binds the activity_change_password layout, whose root is a LinearLayout, to typed fields for
 * three EditTexts, four ImageViews and two TextViews. The two inflate overloads inflate the layout
 * and pass its root to bind, while bind can also be called alone on a view inflated elsewhere.
 * bind searches the root's subtree for the nine ids in a fixed order and builds an instance only
 * when all are found, so each public field of a returned binding is non-null. A missing view ends
 * the search at once with a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * getRoot returns this same LinearLayout reference that bind received, not a new view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etNewPasswordAgain;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNewPassword;

  @NonNull
  public final ImageView ivNewPasswordAgain;

  @NonNull
  public final ImageView ivOldPassword;

  @NonNull
  public final TextView tvConfirmChange;

  @NonNull
  public final TextView tvPasswordWrongTips;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNewPassword, @NonNull EditText etNewPasswordAgain,
      @NonNull EditText etOldPassword, @NonNull ImageView ivBack,
      @NonNull ImageView ivNewPassword, @NonNull ImageView ivNewPasswordAgain,
      @NonNull ImageView ivOldPassword, @NonNull TextView tvConfirmChange,
      @NonNull TextView tvPasswordWrongTips) {
    this.rootView = rootView;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordAgain = etNewPasswordAgain;
    this.etOldPassword = etOldPassword;
    this.ivBack = ivBack;
    this.ivNewPassword = ivNewPassword;
    this.ivNewPasswordAgain = ivNewPasswordAgain;
    this.ivOldPassword = ivOldPassword;
    this.tvConfirmChange = tvConfirmChange;
    this.tvPasswordWrongTips = tvPasswordWrongTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.et_new_password;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password_again;
      EditText etNewPasswordAgain = rootView.findViewById(id);
      if (etNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_new_password;
      ImageView ivNewPassword = rootView.findViewById(id);
      if (ivNewPassword == null) {
        break missingId;
      }

      id = R.id.iv_new_password_again;
      ImageView ivNewPasswordAgain = rootView.findViewById(id);
      if (ivNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.iv_old_password;
      ImageView ivOldPassword = rootView.findViewById(id);
      if (ivOldPassword == null) {
        break missingId;
      }

      id = R.id.tv_confirm_change;
      TextView tvConfirmChange = rootView.findViewById(id);
      if (tvConfirmChange == null) {
        break missingId;
      }

      // Checked last, so if both this view and an earlier one such as et_new_password are absent,
      // only et_new_password is named in the exception.
      id = R.id.tv_password_wrong_tips;
      TextView tvPasswordWrongTips = rootView.findViewById(id);
      if (tvPasswordWrongTips == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView, etNewPassword,
          etNewPasswordAgain, etOldPassword, ivBack, ivNewPassword, ivNewPasswordAgain,
          ivOldPassword, tvConfirmChange, tvPasswordWrongTips);
    }
    // getResourceName maps the numeric id back to its resource name, giving a readable message; it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
