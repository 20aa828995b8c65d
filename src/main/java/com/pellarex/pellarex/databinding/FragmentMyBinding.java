/*
 * Holds typed references to the views of the fragment_my layout so callers skip repeated
 * findViewById calls. A caller either inflates the layout through one of the inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up all fourteen
 * child views in a fixed order and builds the instance, or throws as soon as one is absent. The
 * references are final and set once in the private constructor.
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

import com.pellarex.pellarex.R;

/**
 * Binds fragment_my, the profile page with the child or class list and the settings rows.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root of the inflated layout; private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llBinding;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llMyIntegral;

  @NonNull
  public final LinearLayout llParentFunctions;

  @NonNull
  public final LinearLayout llSystemSetting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChangeRole;

  @NonNull
  public final TextView tvInfoType;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivNotice, @NonNull ImageView ivUserHead, @NonNull LinearLayout llBinding,
      @NonNull LinearLayout llCustomerService, @NonNull LinearLayout llMyIntegral,
      @NonNull LinearLayout llParentFunctions, @NonNull LinearLayout llSystemSetting,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvChangeRole,
      @NonNull TextView tvInfoType, @NonNull TextView tvMessage, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.ivNotice = ivNotice;
    this.ivUserHead = ivUserHead;
    this.llBinding = llBinding;
    this.llCustomerService = llCustomerService;
    this.llMyIntegral = llMyIntegral;
    this.llParentFunctions = llParentFunctions;
    this.llSystemSetting = llSystemSetting;
    this.recyclerView = recyclerView;
    this.tvChangeRole = tvChangeRole;
    this.tvInfoType = tvInfoType;
    this.tvMessage = tvMessage;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the call returns the layout's own
    // root and not the parent, while parent still supplies layout params; the root is then added
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Each lookup breaks out of this labelled block on the first null, which skips the constructor
    // call and falls through to the exception below.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_binding;
      LinearLayout llBinding = rootView.findViewById(id);
      if (llBinding == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = rootView.findViewById(id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_my_integral;
      LinearLayout llMyIntegral = rootView.findViewById(id);
      if (llMyIntegral == null) {
        break missingId;
      }

      id = R.id.ll_parent_functions;
      LinearLayout llParentFunctions = rootView.findViewById(id);
      if (llParentFunctions == null) {
        break missingId;
      }

      id = R.id.ll_system_setting;
      LinearLayout llSystemSetting = rootView.findViewById(id);
      if (llSystemSetting == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_change_role;
      TextView tvChangeRole = rootView.findViewById(id);
      if (tvChangeRole == null) {
        break missingId;
      }

      id = R.id.tv_info_type;
      TextView tvInfoType = rootView.findViewById(id);
      if (tvInfoType == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the cast throws ClassCastException if the
      // root given to bind is not a LinearLayout.
      return new FragmentMyBinding((LinearLayout) rootView, ivEmpty, ivNotice, ivUserHead,
          llBinding, llCustomerService, llMyIntegral, llParentFunctions, llSystemSetting,
          recyclerView, tvChangeRole, tvInfoType, tvMessage, tvPhoneNumber, tvUserName);
    }
    // Turns the failing id into its full resource name, in the package:id/entry form, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout missing a required view fails here and not later when the
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
