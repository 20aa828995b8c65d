/*
 * Binds item_notice_type, a LinearLayout root holding a notice-type ImageView and TextView, to
 * typed fields. Both inflate overloads finish in bind, which resolves the two children in order.
 * The holder is built only when both are present; otherwise bind throws with the missing child's
 * resource name.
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
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ItemNoticeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoticeType;

  @NonNull
  public final TextView tvNoticeType;

  /**
   * Private, so the two child references always come from a completed bind.
   */
  private ItemNoticeTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoticeType,
      @NonNull TextView tvNoticeType) {
    this.rootView = rootView;
    this.ivNoticeType = ivNoticeType;
    this.tvNoticeType = tvNoticeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the layout params only; without a parent the root gets no parent-derived
    // params.
    View root = inflater.inflate(R.layout.item_notice_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeTypeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // iv_notice_type is looked up before tv_notice_type; if the image is missing, the text view is
    // never searched, and the message names iv_notice_type.
    missingId: {
      id = R.id.iv_notice_type;
      ImageView ivNoticeType = rootView.findViewById(id);
      if (ivNoticeType == null) {
        break missingId;
      }

      id = R.id.tv_notice_type;
      TextView tvNoticeType = rootView.findViewById(id);
      if (tvNoticeType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemNoticeTypeBinding((LinearLayout) rootView, ivNoticeType, tvNoticeType);
    }
    // id holds the id from the lookup that failed, so the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
