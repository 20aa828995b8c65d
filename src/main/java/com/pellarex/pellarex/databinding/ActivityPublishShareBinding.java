/*
 * Collects the eleven child views of the activity_publish_share layout, including a MStatusBarView
 * from the base library, into the final fields of one holder. Inflation runs through the
 * three-argument inflate, which hands the new layout root to bind; bind can also be called on a
 * view inflated elsewhere. Lookups run in a fixed order and stop at the first absent id, which
 * ends in a NullPointerException carrying that id's resource name.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellarex.baselibrary.base.statusbar.MStatusBarView;
import com.pellarex.pellarex.R;

public final class ActivityPublishShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etContentTitle;

  /**
   * A Guideline is a ConstraintLayout helper view, so it is found by id like any other child and
   * must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final MStatusBarView statusBar;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind calls it only after all eleven lookups returned non-null views.
   */
  private ActivityPublishShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull EditText etContentTitle, @NonNull Guideline guideLine,
      @NonNull ImageView ivBack, @NonNull ImageView ivRightArrow, @NonNull RecyclerView rvImage,
      @NonNull MStatusBarView statusBar, @NonNull TextView tvContentTitle,
      @NonNull TextView tvPublish, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etContentTitle = etContentTitle;
    this.guideLine = guideLine;
    this.ivBack = ivBack;
    this.ivRightArrow = ivRightArrow;
    this.rvImage = rvImage;
    this.statusBar = statusBar;
    this.tvContentTitle = tvContentTitle;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches afterwards, since an attaching inflate would return
   * the parent instead of the new root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityPublishShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the success path casts it before building the
   * holder.
   */
  @NonNull
  public static ActivityPublishShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_content_title;
      EditText etContentTitle = rootView.findViewById(id);
      if (etContentTitle == null) {
        break missingId;
      }

      // Example: if et_content and et_content_title resolve but guide_line does not, id still
      // holds R.id.guide_line when the block is left, and the error names that entry.
      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      // findViewById has a generic return type, so a view with this id that is not an
      // MStatusBarView fails with ClassCastException at this assignment.
      id = R.id.status_bar;
      MStatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ActivityPublishShareBinding((ConstraintLayout) rootView, etContent, etContentTitle,
          guideLine, ivBack, ivRightArrow, rvImage, statusBar, tvContentTitle, tvPublish, tvTitle,
          tvType);
    }
    // Reached only through a break; getResourceName gives the package-qualified name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
