/*
 * Binds the activity_contact layout, whose root is a ConstraintLayout, to fourteen typed views:
 * image views, a status bar view, text views and two plain Views. Either inflate overload inflates
 * the layout and passes the root to bind, and bind may also be called on a view inflated
 * elsewhere. bind resolves the fourteen ids in the order written and constructs the binding only
 * when all are present, so each field is non-null afterwards. The first missing id stops the
 * search and is thrown as a NullPointerException carrying its resource name.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellarex.baselibrary.base.statusbar.MStatusBarView;
import com.pellarex.pellarex.R;

public final class ActivityContactBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, so callers get the concrete root type without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final MStatusBarView statusBar;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvClockContent;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailContent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Typed as plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private ActivityContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivClock, @NonNull ImageView ivEmail,
      @NonNull ImageView ivPhone, @NonNull MStatusBarView statusBar, @NonNull TextView tvClock,
      @NonNull TextView tvClockContent, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailContent, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneNumber, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivClock = ivClock;
    this.ivEmail = ivEmail;
    this.ivPhone = ivPhone;
    this.statusBar = statusBar;
    this.tvClock = tvClock;
    this.tvClockContent = tvClockContent;
    this.tvEmail = tvEmail;
    this.tvEmailContent = tvEmailContent;
    this.tvPhone = tvPhone;
    this.tvPhoneNumber = tvPhoneNumber;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and layout params from the root's XML
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. Adding it to
    // parent happens only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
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

      id = R.id.iv_clock;
      ImageView ivClock = rootView.findViewById(id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // If the view under status_bar has a different class, this assignment fails with
      // ClassCastException rather than the missing-view exception.
      MStatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = rootView.findViewById(id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_clock_content;
      TextView tvClockContent = rootView.findViewById(id);
      if (tvClockContent == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_content;
      TextView tvEmailContent = rootView.findViewById(id);
      if (tvEmailContent == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Last lookup. If view and view2 are both absent, the exception names view, since it is
      // checked first.
      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new ActivityContactBinding((ConstraintLayout) rootView, ivBack, ivBg, ivClock,
          ivEmail, ivPhone, statusBar, tvClock, tvClockContent, tvEmail, tvEmailContent, tvPhone,
          tvPhoneNumber, view, view2);
    }
    // getResourceName is called only when a view is absent, turning the numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
