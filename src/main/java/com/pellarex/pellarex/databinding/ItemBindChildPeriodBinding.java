/*
 * Wraps item_bind_child_period, whose whole layout is one TextView, so getRoot and tvContent
 * return the same view object.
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

public final class ItemBindChildPeriodBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemBindChildPeriodBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindChildPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindChildPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is the TextView itself, and bind below relies on that.
    View root = inflater.inflate(R.layout.item_bind_child_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindChildPeriodBinding bind(@NonNull View rootView) {
    // There is no id lookup whose failure could be reported, so a null root is rejected directly,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the content view; a root that is not a TextView fails this cast.
    TextView tvContent = (TextView) rootView;
    return new ItemBindChildPeriodBinding((TextView) rootView, tvContent);
  }
}
