/*
 * Gives typed access to the four views of the announcement detail layout: title, organisation
 * name, time and the web view. Inflation goes through the two inflate methods, which feed bind;
 * bind can also wrap a root that has already been inflated. bind checks the four ids in order and
 * throws on the first one missing. Otherwise it returns a binding whose fields stay fixed for its
 * lifetime.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;
import com.zenvira.pellarex.common.view.MWebView;

public final class ActivityAnnouncementDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnnouncementTitle;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MWebView webView;

  /**
   * Private; bind is the only caller, and it has already checked every argument for null.
   */
  private ActivityAnnouncementDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnnouncementTitle, @NonNull TextView tvOrgName,
      @NonNull TextView tvTime, @NonNull MWebView webView) {
    this.rootView = rootView;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
    this.tvOrgName = tvOrgName;
    this.tvTime = tvTime;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the layout root; the parent, if any,
    // only provides layout params here.
    View root = inflater.inflate(R.layout.activity_announcement_detail, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order is title, organisation name, time, web view; the first absent id ends the
    // search.
    missingId: {
      id = R.id.tv_announcement_title;
      TextView tvAnnouncementTitle = rootView.findViewById(id);
      if (tvAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = rootView.findViewById(id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.web_view;
      MWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws.
      return new ActivityAnnouncementDetailBinding((LinearLayout) rootView, tvAnnouncementTitle,
          tvOrgName, tvTime, webView);
    }
    // For example, if all views but web_view are present, id still holds web_view's id and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
