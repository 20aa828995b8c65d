/*
 * Binds the items_home_edu_dynamic layout, exposing the llMore LinearLayout, a RecyclerView and
 * the tvEmpty text view under a LinearLayout root. The one-argument inflate delegates to the
 * three-argument form with no parent, which inflates and passes the tree to bind. bind resolves
 * all three ids under the root before constructing, so a returned binding has every field
 * non-null.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

public final class ItemsHomeEduDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvEduDynamic;

  @NonNull
  public final TextView tvEmpty;

  private ItemsHomeEduDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMore, @NonNull RecyclerView rvEduDynamic,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.rvEduDynamic = rvEduDynamic;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsHomeEduDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsHomeEduDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params, while
    // attachToParent decides whether the root is added.
    View root = inflater.inflate(R.layout.items_home_edu_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsHomeEduDynamicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each failed lookup leaves id set to the id just searched. getResourceName then turns it into
    // the full package:type/name string for the exception text.
    missingId: {
      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rv_edu_dynamic;
      RecyclerView rvEduDynamic = rootView.findViewById(id);
      if (rvEduDynamic == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ItemsHomeEduDynamicBinding((LinearLayout) rootView, llMore, rvEduDynamic, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
