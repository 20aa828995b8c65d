/*
 * Holds typed references to the four child views of fragment_teach, among them a
 * SmartRefreshLayout. Both inflate methods end in bind, which looks the views up in order and
 * builds the binding, or throws naming the first id that is not found.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_teach, the teacher home page with its announcement badge.
 */
public final class FragmentTeachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDing;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvDing;

  /**
   * Private, so only bind creates instances, after checking all four views for null.
   */
  private FragmentTeachBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDing,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvDing) {
    this.rootView = rootView;
    this.ivDing = ivDing;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
    this.tvDing = tvDing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeachBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself; it is added to
    // parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeachBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that after a break the error names the missing view.
    int id;
    // A null lookup breaks out here, skipping the constructor and reaching the exception below.
    missingId: {
      id = R.id.iv_ding;
      ImageView ivDing = rootView.findViewById(id);
      if (ivDing == null) {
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

      id = R.id.tv_ding;
      TextView tvDing = rootView.findViewById(id);
      if (tvDing == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new FragmentTeachBinding((LinearLayout) rootView, ivDing, rvContent, smartRefresh,
          tvDing);
    }
    // Resolves the failing id to its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
