package com.pellarex.baselibrary.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.baselibrary.R;

/**
 * Loading box: a spinner with an optional message below it.
 */
public class LoadingDialog extends Dialog {

    private final TextView tvLoading;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.base_dialog_loading);
        setCanceledOnTouchOutside(false);
        tvLoading = findViewById(R.id.base_tv_loading);
    }

    /**
     * An empty text hides the message line.
     */
    public void show(String text) {
        tvLoading.setText(text);
        tvLoading.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        show();
    }
}
