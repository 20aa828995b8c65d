/*
 * Binds the items_my_classes layout, exposing llAll, llEmpty, a RecyclerView and two text views
 * under a LinearLayout root. inflate creates the tree and passes it to bind. bind finds ll_all,
 * ll_empty, rv_class, tv_my_class and tv_name in that order, and builds the binding only after all
 * five are found. Any missing view raises a NullPointerException naming that id, and no view after
 * it is searched.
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

public final class ItemsMyClassesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final TextView tvMyClass;

  @NonNull
  public final TextView tvName;

  private ItemsMyClassesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvClass, @NonNull TextView tvMyClass,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.llEmpty = llEmpty;
    this.rvClass = rvClass;
    this.tvMyClass = tvMyClass;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsMyClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsMyClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout params from parent. Attachment is
    // deferred to the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.items_my_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsMyClassesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_class;
      RecyclerView rvClass = rootView.findViewById(id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.tv_my_class;
      TextView tvMyClass = rootView.findViewById(id);
      if (tvMyClass == null) {
        break missingId;
      }

      // tv_name is looked up last. If only it is missing, the four earlier lookups succeed, id
      // holds R.id.tv_name at the break, and the message names tv_name.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemsMyClassesBinding((LinearLayout) rootView, llAll, llEmpty, rvClass, tvMyClass,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
