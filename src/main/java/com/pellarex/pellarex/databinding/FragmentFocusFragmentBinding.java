/*
 * Binds the focus-fragment layout: a LinearLayout root containing the ll_empty LinearLayout, a
 * RecyclerView and a SmartRefreshLayout. inflate produces the view tree and can attach it to a
 * parent before delegating to bind. bind requires all three children to be present and returns a
 * holder of direct references, otherwise it throws with the resource name of the first missing id.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFocusFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentFocusFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached result has no parent layout parameters; callers attach getRoot() wherever they
    // need it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFocusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root comes back; a non-null parent still
    // shapes its layout parameters. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_focus_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error: ll_empty is checked first, then rv_content, then smart_refresh,
    // and the search stops at the first null, so only that id is reported.
    missingId: {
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

      // An unchecked cast; a root that is not a LinearLayout raises ClassCastException here.
      return new FragmentFocusFragmentBinding((LinearLayout) rootView, llEmpty, rvContent,
          smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
