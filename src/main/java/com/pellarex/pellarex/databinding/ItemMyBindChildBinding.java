/*
 * Binds item_my_bind_child, a ConstraintLayout root holding a user logo, an llUnbind LinearLayout
 * and three TextViews for class name, name and sex. The constructor is private, so each holder
 * comes from bind after all five lookups succeed. The inflate overloads inflate the layout,
 * optionally attach it to the parent, and then delegate to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ItemMyBindChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserLogo;

  /**
   * A LinearLayout rather than a TextView, so its content is whatever the layout nests inside it;
   * bind finds it under R.id.ll_unbind.
   */
  @NonNull
  public final LinearLayout llUnbind;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  private ItemMyBindChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserLogo, @NonNull LinearLayout llUnbind,
      @NonNull TextView tvClassName, @NonNull TextView tvName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivUserLogo = ivUserLogo;
    this.llUnbind = llUnbind;
    this.tvClassName = tvClassName;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBindChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBindChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and the addView below does the attaching, so the root cannot be added
    // twice.
    View root = inflater.inflate(R.layout.item_my_bind_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBindChildBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Five lookups run in order: iv_user_logo, ll_unbind, tv_class_name, tv_name, tv_sex. For
    // example, if only tv_sex is absent, four lookups pass, id ends as R.id.tv_sex, and the
    // exception names it.
    missingId: {
      id = R.id.iv_user_logo;
      ImageView ivUserLogo = rootView.findViewById(id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.ll_unbind;
      // If the view under ll_unbind is some other type, the generic findViewById assignment throws
      // ClassCastException here.
      LinearLayout llUnbind = rootView.findViewById(id);
      if (llUnbind == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when all five checks passed; the root has to be a ConstraintLayout for the
      // cast to succeed.
      return new ItemMyBindChildBinding((ConstraintLayout) rootView, ivUserLogo, llUnbind,
          tvClassName, tvName, tvSex);
    }
    // The name is resolved only on failure, so successful binds do no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
