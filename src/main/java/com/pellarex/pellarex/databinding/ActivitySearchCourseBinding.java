/*
 * Holds typed references to the views of the activity_search_course layout. Both inflate overloads
 * inflate without attaching and, only if asked, add the root to the parent. They then call bind,
 * which finds each of the six required children by id and stops at the first one that is missing
 * with a NullPointerException naming it. Only when all six are found does the private constructor
 * store them, so every field of a returned object is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchCourseBinding implements ViewBinding {
  /**
   * The root is a LinearLayout. bind casts the view it is given to that type, so it must be this
   * layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Refresh container from the SmartRefreshLayout library. It is matched by class when bind
   * assigns it, so a different view under smart_refresh throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCancel;

  private ActivitySearchCourseBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivClear, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.llEmpty = llEmpty;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting LayoutParams. Attaching happens below, so
    // bind always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_search_course, parent, false);
    // A null parent together with attachToParent true reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.et_content;
      // The lookups go in this order: et_content, iv_clear, ll_empty, rv_content, smart_refresh,
      // tv_cancel. The first null in that order is the id the error reports.
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast of the root runs only after all six lookups have succeeded.
      return new ActivitySearchCourseBinding((LinearLayout) rootView, etContent, ivClear, llEmpty,
          rvContent, smartRefresh, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
