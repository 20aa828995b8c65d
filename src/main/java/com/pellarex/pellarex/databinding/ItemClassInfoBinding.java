/*
 * Binds item_class_info, a LinearLayout root holding circleView, a logo ImageView and two
 * TextViews. The constructor is private, so holders come only from bind. The inflate overloads
 * inflate the layout, attach it if asked, and then call bind, which checks all four children
 * before building the holder.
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

public final class ItemClassInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods through it; bind finds it under
   * R.id.circle_view.
   */
  @NonNull
  public final View circleView;

  @NonNull
  public final ImageView ivClassLogo;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvLeader;

  private ItemClassInfoBinding(@NonNull LinearLayout rootView, @NonNull View circleView,
      @NonNull ImageView ivClassLogo, @NonNull TextView tvClassName, @NonNull TextView tvLeader) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.ivClassLogo = ivClassLogo;
    this.tvClassName = tvClassName;
    this.tvLeader = tvLeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException; the inflate call itself only uses the parent for layout params.
    View root = inflater.inflate(R.layout.item_class_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Four lookups in fixed order: circle_view, iv_class_logo, tv_class_name, tv_leader. For
    // example, if iv_class_logo and tv_leader were both absent, only iv_class_logo would be named,
    // since the block exits at the first null.
    missingId: {
      id = R.id.circle_view;
      View circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.iv_class_logo;
      ImageView ivClassLogo = rootView.findViewById(id);
      if (ivClassLogo == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_leader;
      TextView tvLeader = rootView.findViewById(id);
      if (tvLeader == null) {
        break missingId;
      }

      // At this point every child is non-null; the root still has to be a LinearLayout for the
      // cast to succeed.
      return new ItemClassInfoBinding((LinearLayout) rootView, circleView, ivClassLogo,
          tvClassName, tvLeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
