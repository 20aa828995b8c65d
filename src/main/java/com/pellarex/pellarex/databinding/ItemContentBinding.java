/*
 * Binds item_content, a LinearLayout root holding the TextViews tvName and tvNoBind, into a holder
 * whose fields are fixed at construction. inflate builds the view tree, and bind resolves the two
 * children by id. A missing child stops the binding with a NullPointerException that names its
 * resource.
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

public final class ItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoBind;

  private ItemContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNoBind) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNoBind = tvNoBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the root;
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // tv_name is checked before tv_no_bind, so when the layout lacks both, the exception reports
    // tv_name.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_bind;
      TextView tvNoBind = rootView.findViewById(id);
      if (tvNoBind == null) {
        break missingId;
      }

      // Both children are known non-null here; the root must be a LinearLayout or the cast throws.
      return new ItemContentBinding((LinearLayout) rootView, tvName, tvNoBind);
    }
    // id still holds the id of whichever lookup failed, so the message points at the exact child
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
