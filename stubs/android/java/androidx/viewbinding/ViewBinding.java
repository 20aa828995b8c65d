/*
 * Stand-in for androidx.viewbinding.ViewBinding, whose AAR (androidx.databinding:viewbinding) no
 * registry here serves. The generated binding classes implement it; they only need getRoot().
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
