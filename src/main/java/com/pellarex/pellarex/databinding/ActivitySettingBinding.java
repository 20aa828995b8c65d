/*
 * Binds the views of the activity_setting layout: five row containers, two text views and an
 * included toolbar. The inflate overloads inflate the layout unattached, add it to the parent only
 * on request, and always finish in bind. bind looks up each child by id in order and wraps the
 * toolbar view in its own ToolbarLayoutBinding. The first missing id ends the lookups with a
 * NullPointerException naming it. The private constructor runs only once every view has been
 * found.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.baselibrary.databinding.ToolbarLayoutBinding;
import com.pellarex.pellarex.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so it must be this layout's
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancelAccount;

  @NonNull
  public final LinearLayout llCancelAuthorization;

  @NonNull
  public final LinearLayout llChangeRole;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llUserAgreement;

  /**
   * Holds the binding object of the included toolbar layout rather than a plain view, so the
   * toolbar's own children are reached through this field.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvQuitLogin;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancelAccount, @NonNull LinearLayout llCancelAuthorization,
      @NonNull LinearLayout llChangeRole, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llUserAgreement, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvAppVersion, @NonNull TextView tvQuitLogin) {
    this.rootView = rootView;
    this.llCancelAccount = llCancelAccount;
    this.llCancelAuthorization = llCancelAuthorization;
    this.llChangeRole = llChangeRole;
    this.llPrivacy = llPrivacy;
    this.llUserAgreement = llUserAgreement;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvQuitLogin = tvQuitLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root. The parent, if any, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.ll_cancel_account;
      // Lookups run in this fixed order, and the first null one decides which id the error names.
      LinearLayout llCancelAccount = rootView.findViewById(id);
      if (llCancelAccount == null) {
        break missingId;
      }

      id = R.id.ll_cancel_authorization;
      LinearLayout llCancelAuthorization = rootView.findViewById(id);
      if (llCancelAuthorization == null) {
        break missingId;
      }

      id = R.id.ll_change_role;
      LinearLayout llChangeRole = rootView.findViewById(id);
      if (llChangeRole == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included layout is found under the toolbar id as an untyped View, because it is handed
      // to the nested binding rather than stored directly.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before tv_app_version and tv_quit_login are checked. It works on the
      // toolbar view's subtree, not on the whole root.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_quit_login;
      TextView tvQuitLogin = rootView.findViewById(id);
      if (tvQuitLogin == null) {
        break missingId;
      }

      // binding_toolbar is passed in place of the raw view, matching the type of the toolbar
      // field. The root cast happens only after all lookups have succeeded.
      return new ActivitySettingBinding((LinearLayout) rootView, llCancelAccount,
          llCancelAuthorization, llChangeRole, llPrivacy, llUserAgreement, binding_toolbar,
          tvAppVersion, tvQuitLogin);
    }
    // The resource name identifies whichever id was last assigned before the break, which is the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
