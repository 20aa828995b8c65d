/*
 * Binds item_notice_announcement, a LinearLayout root holding the llAll container, a RecyclerView
 * and two TextViews, to typed fields. Inflate then bind is the normal path; bind alone serves an
 * already inflated view. Any missing child stops the binding with a NullPointerException naming
 * that child's resource.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ItemNoticeAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  /**
   * Only the view reference is bound; adapter and layout manager are not set here and must come
   * from the caller.
   */
  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final TextView tvEmptyNotice;

  @NonNull
  public final TextView tvNumber;

  private ItemNoticeAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAll, @NonNull RecyclerView rvNotice,
      @NonNull TextView tvEmptyNotice, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.rvNotice = rvNotice;
    this.tvEmptyNotice = tvEmptyNotice;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is done below on
    // request, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notice_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Lookups run ll_all, rv_notice, tv_empty_notice, tv_number. For example, with rv_notice and
    // tv_number both missing, the block exits after the second lookup and the message names
    // rv_notice alone.
    missingId: {
      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.rv_notice;
      // If the view under rv_notice is not a RecyclerView, the generic assignment throws
      // ClassCastException rather than reaching the missing-view path.
      RecyclerView rvNotice = rootView.findViewById(id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.tv_empty_notice;
      TextView tvEmptyNotice = rootView.findViewById(id);
      if (tvEmptyNotice == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // Every child is non-null here; the root must be a LinearLayout or the cast throws.
      return new ItemNoticeAnnouncementBinding((LinearLayout) rootView, llAll, rvNotice,
          tvEmptyNotice, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
