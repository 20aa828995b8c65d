/*
 * Holds typed references to the image and text views of the tab_home_content layout, whose root
 * must be a LinearLayout. inflate builds the view tree, optionally attaches it to a parent and
 * passes it to bind, which looks up each required view by id.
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
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class TabHomeContentBinding implements ViewBinding {
  /** The tab_content_image. */
  @NonNull
  public final ImageView tabContentImage;

  /** The tab_content_text. */
  @NonNull
  public final TextView tabContentText;

  @NonNull
  private final LinearLayout rootView;

  private TabHomeContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tabContentImage, @NonNull TextView tabContentText) {
    this.rootView = rootView;
    this.tabContentImage = tabContentImage;
    this.tabContentText = tabContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root rather than the parent, so bind
    // receives the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.tab_home_content, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHomeContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, which skips the constructor call.
    missingId: {
      id = R.id.tab_content_image;
      ImageView tabContentImage = rootView.findViewById(id);
      if (tabContentImage == null) {
        break missingId;
      }

      id = R.id.tab_content_text;
      TextView tabContentText = rootView.findViewById(id);
      if (tabContentText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new TabHomeContentBinding((LinearLayout) rootView, tabContentImage, tabContentText);
    }
    // The exception message uses the full resource name of the first missing view, not its numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
