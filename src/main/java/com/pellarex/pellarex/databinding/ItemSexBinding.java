/*
 * Binds the item_sex layout, a single TextView that is both the root and the tvSex field. inflate
 * creates the view, optionally adds it to the parent and passes it to bind, which only checks for
 * null and casts.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ItemSexBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSex;

  private ItemSexBinding(@NonNull TextView rootView, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true and a null parent, inflation succeeds but addView then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSexBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if bind receives anything other than a TextView.
    TextView tvSex = (TextView) rootView;

    return new ItemSexBinding((TextView) rootView, tvSex);
  }
}
