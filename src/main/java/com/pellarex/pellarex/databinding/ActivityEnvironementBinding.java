/*
 * Gives typed access to the three buttons of the activity_environement layout. The inflate methods
 * build the tree and pass its root to bind. bind looks up btn_dev, btn_formal and btn_test in that
 * order and throws a NullPointerException naming the first one missing. Only a complete set
 * reaches the private constructor.
 */
package com.pellarex.pellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellarex.pellarex.R;

/**
 * 切换环境
 */
@SuppressWarnings("ALL")
public final class ActivityEnvironementBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout, so the layout's top element must be one; the root
     * is exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDev;

    @NonNull
    public final Button btnFormal;

    @NonNull
    public final Button btnTest;

    private ActivityEnvironementBinding(@NonNull LinearLayout rootView, @NonNull Button btnDev,
            @NonNull Button btnFormal, @NonNull Button btnTest) {
        this.rootView = rootView;
        this.btnDev = btnDev;
        this.btnFormal = btnFormal;
        this.btnTest = btnTest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnvironementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnvironementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching by hand keeps the layout root, not the parent, as
        // bind's input. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_environement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnvironementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_dev;
            Button btnDev = rootView.findViewById(id);
            if (btnDev == null) {
                break missingId;
            }

            id = R.id.btn_formal;
            Button btnFormal = rootView.findViewById(id);
            if (btnFormal == null) {
                break missingId;
            }

            id = R.id.btn_test;
            Button btnTest = rootView.findViewById(id);
            if (btnTest == null) {
                break missingId;
            }

            return new ActivityEnvironementBinding((LinearLayout) rootView, btnDev, btnFormal,
                    btnTest);
        }
        // Example: if btn_dev exists but btn_formal does not, id still holds R.id.btn_formal and
        // its full resource name ends the message; btn_test is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
