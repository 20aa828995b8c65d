/*
 * Gives typed access to the views of the activity_register_next layout. The inflate methods build
 * the view tree, attach it to a parent only if asked, and then always hand the root to bind. bind
 * looks up every required child by id in a fixed order and passes them to the private constructor.
 * If any child is missing, it throws a NullPointerException that names that child's id, so no
 * instance ever exists with a view left unset. After that the object only holds references:
 * getRoot returns the root, and the public fields expose the children.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellarex.baselibrary.base.statusbar.MStatusBarView;
import com.pellarex.pellarex.R;

public final class ActivityRegisterNextBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. bind casts whatever view it is given to
   * ConstraintLayout, so callers must pass the root of this layout, not some view inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once in the constructor. They are non-null because
   * bind reaches the constructor only after each lookup has returned a view.
   */
  @NonNull
  public final EditText etParentsName;

  @NonNull
  public final ImageView ivAreaArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCityArrow;

  @NonNull
  public final ImageView ivNameArrow;

  @NonNull
  public final ImageView ivProvinceArrow;

  /**
   * Status bar view from the base library. If the view found under status_bar in bind is of
   * another class, the assignment to this type throws ClassCastException.
   */
  @NonNull
  public final MStatusBarView statusBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSelectArea;

  @NonNull
  public final TextView tvSelectAreaTips;

  @NonNull
  public final TextView tvSelectCity;

  @NonNull
  public final TextView tvSelectProvince;

  /**
   * Private, so bind is the only way to create an instance, which keeps the guarantee that every
   * field holds a view.
   */
  private ActivityRegisterNextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etParentsName, @NonNull ImageView ivAreaArrow, @NonNull ImageView ivBack,
      @NonNull ImageView ivCityArrow, @NonNull ImageView ivNameArrow,
      @NonNull ImageView ivProvinceArrow, @NonNull MStatusBarView statusBar, @NonNull TextView tvArea,
      @NonNull TextView tvAreaTitle, @NonNull TextView tvCity, @NonNull TextView tvHint,
      @NonNull TextView tvName, @NonNull TextView tvProvince, @NonNull TextView tvRegister,
      @NonNull TextView tvSelectArea, @NonNull TextView tvSelectAreaTips,
      @NonNull TextView tvSelectCity, @NonNull TextView tvSelectProvince) {
    this.rootView = rootView;
    this.etParentsName = etParentsName;
    this.ivAreaArrow = ivAreaArrow;
    this.ivBack = ivBack;
    this.ivCityArrow = ivCityArrow;
    this.ivNameArrow = ivNameArrow;
    this.ivProvinceArrow = ivProvinceArrow;
    this.statusBar = statusBar;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
    this.tvCity = tvCity;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvProvince = tvProvince;
    this.tvRegister = tvRegister;
    this.tvSelectArea = tvSelectArea;
    this.tvSelectAreaTips = tvSelectAreaTips;
    this.tvSelectCity = tvSelectCity;
    this.tvSelectProvince = tvSelectProvince;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterNextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams from, so the layout_
    // attributes on the root element are not applied. Use the three-argument form when the target
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies LayoutParams for the root.
    // Attaching is done separately below, so bind receives the inflated root rather than the
    // parent, which is what the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_register_next, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterNextBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.et_parents_name;
      // findViewById searches the root and all of its descendants. The lookups run in this fixed
      // order, so if tv_area and tv_hint were both missing, the error would name tv_area, the
      // earlier one.
      EditText etParentsName = rootView.findViewById(id);
      if (etParentsName == null) {
        break missingId;
      }

      id = R.id.iv_area_arrow;
      ImageView ivAreaArrow = rootView.findViewById(id);
      if (ivAreaArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_city_arrow;
      ImageView ivCityArrow = rootView.findViewById(id);
      if (ivCityArrow == null) {
        break missingId;
      }

      id = R.id.iv_name_arrow;
      ImageView ivNameArrow = rootView.findViewById(id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.iv_province_arrow;
      ImageView ivProvinceArrow = rootView.findViewById(id);
      if (ivProvinceArrow == null) {
        break missingId;
      }

      id = R.id.status_bar;
      MStatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView tvAreaTitle = rootView.findViewById(id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_select_area;
      TextView tvSelectArea = rootView.findViewById(id);
      if (tvSelectArea == null) {
        break missingId;
      }

      id = R.id.tv_select_area_tips;
      TextView tvSelectAreaTips = rootView.findViewById(id);
      if (tvSelectAreaTips == null) {
        break missingId;
      }

      id = R.id.tv_select_city;
      TextView tvSelectCity = rootView.findViewById(id);
      if (tvSelectCity == null) {
        break missingId;
      }

      id = R.id.tv_select_province;
      TextView tvSelectProvince = rootView.findViewById(id);
      if (tvSelectProvince == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root of another class therefore
      // fails here with ClassCastException rather than with the missing-id error.
      return new ActivityRegisterNextBinding((ConstraintLayout) rootView, etParentsName,
          ivAreaArrow, ivBack, ivCityArrow, ivNameArrow, ivProvinceArrow, statusBar, tvArea,
          tvAreaTitle, tvCity, tvHint, tvName, tvProvince, tvRegister, tvSelectArea,
          tvSelectAreaTips, tvSelectCity, tvSelectProvince);
    }
    // getResourceName returns the full package:type/entry name, for example ending in
    // id/tv_register, so the message says which id was absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
