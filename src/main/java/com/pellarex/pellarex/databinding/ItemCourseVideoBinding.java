/*
 * Binds item_course_video, a LinearLayout root holding a playing-indicator ImageView and a title
 * TextView. The inflate overloads differ only in parent handling; both return the result of bind.
 * bind looks up the two children in order and builds the holder only when both exist.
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

public final class ItemCourseVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final TextView tvTitle;

  private ItemCourseVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlaying,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPlaying = ivPlaying;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, so that attaching can depend solely on
    // attachToParent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseVideoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Lookup order is iv_playing then tv_title; if iv_playing is missing, tv_title is never
    // searched, and the exception names iv_playing.
    missingId: {
      id = R.id.iv_playing;
      // findViewById also matches the root itself, not only its descendants, if the root carries
      // this id.
      ImageView ivPlaying = rootView.findViewById(id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ItemCourseVideoBinding((LinearLayout) rootView, ivPlaying, tvTitle);
    }
    // Reached only through a break, so id is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
