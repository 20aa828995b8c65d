/*
 * Wraps the items_index_divider layout, which has no child views with ids, so the binding holds
 * only the root View. bind does no lookups and only checks the root.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ItemsIndexDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemsIndexDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsIndexDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsIndexDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.items_index_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsIndexDividerBinding bind(@NonNull View rootView) {
    // With no ids to resolve there is no missing-view path, so a null root is the only input bind
    // rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemsIndexDividerBinding(rootView);
  }
}
