package com.pellarex.baselibrary.base.dialog;

import android.app.Dialog;
import android.content.Context;

import com.example.baselibrary.R;

/**
 * Plain dialog in the base library's dialog style.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }
}
