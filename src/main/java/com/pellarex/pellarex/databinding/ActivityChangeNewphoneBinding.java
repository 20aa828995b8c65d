/*
 * Binds the activity_change_newphone layout to typed fields: a LinearLayout root holding two
 * EditTexts, two LinearLayouts and three TextViews. Both inflate overloads end in bind, and bind
 * can also be called directly on a view inflated elsewhere. bind looks up each required view by id
 * and only then builds an instance through the private constructor, so every field of a returned
 * object is non-null and fixed for its lifetime. If any view is absent, no object is made and a
 * NullPointerException names the missing id.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ActivityChangeNewphoneBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final LinearLayout llChangePhone;

  @NonNull
  public final LinearLayout llRegisterContent;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvSendVerificationCode;

  @NonNull
  public final TextView tvVerificationCodeTips;

  private ActivityChangeNewphoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhoneNumber, @NonNull EditText etVerificationCode,
      @NonNull LinearLayout llChangePhone, @NonNull LinearLayout llRegisterContent,
      @NonNull TextView tvChangePhone, @NonNull TextView tvSendVerificationCode,
      @NonNull TextView tvVerificationCodeTips) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerificationCode = etVerificationCode;
    this.llChangePhone = llChangePhone;
    this.llRegisterContent = llRegisterContent;
    this.tvChangePhone = tvChangePhone;
    this.tvSendVerificationCode = tvSendVerificationCode;
    this.tvVerificationCodeTips = tvVerificationCodeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNewphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNewphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for it
    // without adding the view. Attaching by hand below keeps the layout's own root as the value
    // given to bind, since inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_change_newphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNewphoneBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. id still holds
    // the id searched last, which the error path below reports.
    missingId: {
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

      id = R.id.ll_change_phone;
      LinearLayout llChangePhone = rootView.findViewById(id);
      if (llChangePhone == null) {
        break missingId;
      }

      id = R.id.ll_register_content;
      LinearLayout llRegisterContent = rootView.findViewById(id);
      if (llRegisterContent == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = rootView.findViewById(id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_send_verification_code;
      TextView tvSendVerificationCode = rootView.findViewById(id);
      if (tvSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_tips;
      TextView tvVerificationCodeTips = rootView.findViewById(id);
      if (tvVerificationCodeTips == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new ActivityChangeNewphoneBinding((LinearLayout) rootView, etPhoneNumber,
          etVerificationCode, llChangePhone, llRegisterContent, tvChangePhone,
          tvSendVerificationCode, tvVerificationCodeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
