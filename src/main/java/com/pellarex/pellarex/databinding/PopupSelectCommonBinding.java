/*
 * Binds popup_select_common: a title TextView, a close ImageView, an EditText and a LinearLayout
 * for search, a RecyclerView, a SmartRefreshLayout and an empty-state block. inflate builds the
 * tree, and bind looks up seven children by id in a fixed order. bind wraps the empty-state view
 * in its own LayoutRvEmptyBinding, so that block's inner views are reached through llEmpty. The
 * first missing child aborts binding with a NullPointerException naming it.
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

public final class PopupSelectCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds a nested binding rather than a view; the empty block's children are reached through its
   * fields and its root view through its getRoot.
   */
  @NonNull
  public final LayoutRvEmptyBinding llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvTitle;

  private PopupSelectCommonBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull LayoutRvEmptyBinding llEmpty,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; when attachToParent is true, the root is added by hand
    // and parent must not be null.
    View root = inflater.inflate(R.layout.popup_select_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectCommonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // Fetched as a plain View and then bound as a whole. The null check must come first so that
      // a missing block reports ll_empty instead of failing inside the nested bind.
      View llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }
      // A failure inside the nested bind is not caught here, so it propagates with that layout's
      // own message and the remaining lookups never run.
      LayoutRvEmptyBinding binding_llEmpty = LayoutRvEmptyBinding.bind(llEmpty);

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupSelectCommonBinding((LinearLayout) rootView, etSearch, ivClose,
          binding_llEmpty, llSearch, rvContent, smartRefresh, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
