/*
 * Holds the root LinearLayout of popup_password_change and its single tv_change_password text
 * view. inflate creates the root, then bind finds the child by id, and a missing child ends in a
 * NullPointerException that names it.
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

public final class PopupPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangePassword;

  private PopupPasswordChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChangePassword) {
    this.rootView = rootView;
    this.tvChangePassword = tvChangePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root without a parent, so the root's layout_ attributes are not turned into
    // layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPasswordChangeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_change_password;
      TextView tvChangePassword = rootView.findViewById(id);
      if (tvChangePassword == null) {
        break missingId;
      }

      // Only one lookup guards the constructor, so when the throw below runs, id can only be
      // tv_change_password.
      return new PopupPasswordChangeBinding((LinearLayout) rootView, tvChangePassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
