/*
 * Binds the popup_bind_child layout: a LinearLayout root holding two TextViews, tv_cancel and
 * tv_sure. bind resolves both before building the object, and inflate always routes through bind.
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

public final class PopupBindChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are assigned once in the constructor and are final, so a binding keeps pointing at
   * the views it was bound to.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private PopupBindChildBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBindChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBindChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, parent must be non-null,
    // because addView below is called on it.
    View root = inflater.inflate(R.layout.popup_bind_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBindChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      // Looked up only after tv_cancel succeeds. When both views are missing, the exception
      // reports tv_cancel.
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new PopupBindChildBinding((LinearLayout) rootView, tvCancel, tvSure);
    }
    // Uses the view's resources to turn the saved id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
