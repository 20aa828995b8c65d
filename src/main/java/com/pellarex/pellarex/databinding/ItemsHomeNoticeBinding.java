/*
 * Wraps the items_home_notice layout: a LinearLayout root holding the llMore LinearLayout, a
 * RecyclerView and the tvEmptyNotice text view. Either inflate overload ends in bind, which finds
 * the three views under the root and constructs the binding. If a view cannot be found, bind
 * throws a NullPointerException naming the first missing id.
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

public final class ItemsHomeNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final TextView tvEmptyNotice;

  private ItemsHomeNoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMore,
      @NonNull RecyclerView rvNotice, @NonNull TextView tvEmptyNotice) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.rvNotice = rvNotice;
    this.tvEmptyNotice = tvEmptyNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the inflated root itself rather than the
    // parent, which is the view bind needs to cast.
    View root = inflater.inflate(R.layout.items_home_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsHomeNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The whole success path sits inside the labeled block, so the lines after it can only be
    // reached by a break. That means id always names the view that was absent.
    missingId: {
      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rv_notice;
      RecyclerView rvNotice = rootView.findViewById(id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.tv_empty_notice;
      TextView tvEmptyNotice = rootView.findViewById(id);
      if (tvEmptyNotice == null) {
        break missingId;
      }

      return new ItemsHomeNoticeBinding((LinearLayout) rootView, llMore, rvNotice, tvEmptyNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
