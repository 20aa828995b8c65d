/*
 * Holds typed references to the three child views of fragment_parents_share. Both inflate methods
 * end in bind, which looks the views up in order and builds the binding, or throws naming the
 * first id it cannot find.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pellarex.pellarex.R;

/**
 * Binds fragment_parents_share: share-type strip, pager of share lists and publish button.
 */
public final class FragmentParentsShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final RecyclerView rvTitleBar;

  @NonNull
  public final ViewPager vpContent;

  private FragmentParentsShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPublish,
      @NonNull RecyclerView rvTitleBar, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.ivPublish = ivPublish;
    this.rvTitleBar = rvTitleBar;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentsShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned, then adds it to parent only
    // when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_parents_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentsShareBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error below can name the view that is missing.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and reaching the exception.
    missingId: {
      id = R.id.iv_publish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.rv_title_bar;
      RecyclerView rvTitleBar = rootView.findViewById(id);
      if (rvTitleBar == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new FragmentParentsShareBinding((LinearLayout) rootView, ivPublish, rvTitleBar,
          vpContent);
    }
    // Resolves the id to its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
