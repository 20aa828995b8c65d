/*
 * Binds item_banner, a CardView holding a Banner widget, to typed fields. Both inflate overloads
 * inflate the layout, optionally attach it, and hand the root to bind, which needs only one id
 * lookup.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;
import com.youth.banner.Banner;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Banner banner;

  /**
   * Holds the same CardView object as rootView, because the layout's root is the card itself.
   */
  @NonNull
  public final CardView cvBanner;

  private ItemBannerBinding(@NonNull CardView rootView, @NonNull Banner banner,
      @NonNull CardView cvBanner) {
    this.rootView = rootView;
    this.banner = banner;
    this.cvBanner = cvBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent supplies layout params only and the attach step below is
    // done by hand.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Only the banner is looked up; when it is null, the block exits with id equal to R.id.banner,
    // which the message then names.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // No lookup is made for the card: the root is cast directly, so a root of any other type
      // throws ClassCastException here.
      CardView cvBanner = (CardView) rootView;

      return new ItemBannerBinding((CardView) rootView, banner, cvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
