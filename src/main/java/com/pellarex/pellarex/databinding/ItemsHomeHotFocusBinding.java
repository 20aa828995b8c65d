/*
 * Holds typed references to the six views of the items_home_hot_focus layout under a LinearLayout
 * root, including a Banner from the com.youth.banner library, a CardView and a ConstraintLayout.
 * inflate builds the tree and forwards it to bind, and bind checks each id in order. The binding
 * is constructed only after all six views are found. Callers read the public final fields
 * directly, and getRoot returns the root for adding to a view hierarchy.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;
import com.youth.banner.Banner;

public final class ItemsHomeHotFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNoticeCount;

  private ItemsHomeHotFocusBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clTop, @NonNull CardView cvBanner, @NonNull ImageView ivNotice,
      @NonNull TextView tvEmpty, @NonNull TextView tvNoticeCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.clTop = clTop;
    this.cvBanner = cvBanner;
    this.ivNotice = ivNotice;
    this.tvEmpty = tvEmpty;
    this.tvNoticeCount = tvNoticeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsHomeHotFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsHomeHotFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The following addView is the only place the root joins
    // parent, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.items_home_hot_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsHomeHotFocusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run banner, cl_top, cv_banner, iv_notice, tv_empty, tv_notice_count. If the first
    // four are present and tv_empty is absent, id still holds R.id.tv_empty at the break, so the
    // message names tv_empty and tv_notice_count is never searched.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      CardView cvBanner = rootView.findViewById(id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_notice_count;
      TextView tvNoticeCount = rootView.findViewById(id);
      if (tvNoticeCount == null) {
        break missingId;
      }

      // The root cast to LinearLayout matches the declared type of getRoot. Any other root element
      // type fails here with ClassCastException.
      return new ItemsHomeHotFocusBinding((LinearLayout) rootView, banner, clTop, cvBanner, ivNotice,
          tvEmpty, tvNoticeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
