/*
 * Gives typed access to the loading layout: a LinearLayout root with two TextViews, tv_load_dialog
 * and tv_progress. inflate produces the root and bind resolves both children, throwing if either
 * is absent.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by findViewById, which searches the root and all its descendants, so the view may sit at
   * any depth in the layout.
   */
  @NonNull
  public final TextView tvLoadDialog;

  @NonNull
  public final TextView tvProgress;

  private LoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoadDialog,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.tvLoadDialog = tvLoadDialog;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is left to the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_load_dialog;
      TextView tvLoadDialog = rootView.findViewById(id);
      if (tvLoadDialog == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      // Checked second, so a layout missing both views reports only tv_load_dialog.
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new LoadingBinding((LinearLayout) rootView, tvLoadDialog, tvProgress);
    }
    // The message carries the full resource name of the first view not found, which points the
    // failure at the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
