/*
 * Wraps the item_photo_view layout, a RelativeLayout holding one ImageView with id iv_content, so
 * callers reach that view through a field instead of repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind, which finds the ImageView and constructs the holder.
 * getRoot returns the RelativeLayout for placement in a container.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ItemPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContent;

  private ItemPhotoViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it. Attachment
    // stays false here and is done by addView below when asked, so a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, for example
      // when bind is handed a child view instead of the layout's root.
      return new ItemPhotoViewBinding((RelativeLayout) rootView, ivContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
