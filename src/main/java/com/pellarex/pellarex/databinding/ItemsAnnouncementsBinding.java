/*
 * Holds four TextViews of the items_announcements layout under a ConstraintLayout root: latest
 * flag, notice content, notice title and org name. The inflate overloads inflate the layout and
 * defer to bind, which finds the views by id in that order. It either returns a holder exposing
 * them as final fields or throws naming the first id it could not find. getRoot returns the
 * ConstraintLayout for placement in a parent.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ItemsAnnouncementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLatestFlag;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvOrgName;

  private ItemsAnnouncementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLatestFlag, @NonNull TextView tvNoticeContent,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.tvLatestFlag = tvLatestFlag;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOrgName = tvOrgName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment happens through addView when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.items_announcements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsAnnouncementsBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at a break id names the view that was just
      // searched for.
      id = R.id.tv_latest_flag;
      TextView tvLatestFlag = rootView.findViewById(id);
      if (tvLatestFlag == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = rootView.findViewById(id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = rootView.findViewById(id);
      if (tvOrgName == null) {
        break missingId;
      }

      // The constructor receives only non-null views. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemsAnnouncementsBinding((ConstraintLayout) rootView, tvLatestFlag,
          tvNoticeContent, tvNoticeTitle, tvOrgName);
    }
    // Example: if tv_notice_title is absent, tv_org_name is never searched and the
    // NullPointerException message carries tv_notice_title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
