package com.pellarex.baselibrary.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.baselibrary.R;

/**
 * Message dialog with a title, a text and confirm/cancel buttons. Either button closes it before
 * its callback runs.
 */
public class TipsDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvCancel;
    private final View vDivider;
    private OnClickListener.affirmCallBack affirmCallBack;
    private OnClickListener.cancelCallBack cancelCallBack;

    public TipsDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.base_dialog_tips);
        tvTitle = findViewById(R.id.base_tv_title);
        tvContent = findViewById(R.id.base_tv_content);
        tvCancel = findViewById(R.id.base_tv_cancel);
        vDivider = findViewById(R.id.base_v_divider);
        findViewById(R.id.base_tv_affirm).setOnClickListener(v -> {
            dismiss();
            if (affirmCallBack != null) {
                affirmCallBack.affirm();
            }
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (cancelCallBack != null) {
                cancelCallBack.cancel();
            }
        });
    }

    /**
     * Cancelable by back or an outside tap, with both buttons.
     */
    public void showDialog(String title, String content, OnClickListener.affirmCallBack affirm,
                           OnClickListener.cancelCallBack cancel) {
        showDialog(title, content, true, false, affirm, cancel);
    }

    /**
     * @param cancelable   false keeps the dialog open on back and outside taps
     * @param singleAffirm true hides the cancel button, leaving confirm as the only way out
     */
    public void showDialog(String title, String content, boolean cancelable, boolean singleAffirm,
                           OnClickListener.affirmCallBack affirm, OnClickListener.cancelCallBack cancel) {
        tvTitle.setText(title);
        tvContent.setText(content);
        tvCancel.setVisibility(singleAffirm ? View.GONE : View.VISIBLE);
        vDivider.setVisibility(singleAffirm ? View.GONE : View.VISIBLE);
        setCancelable(cancelable);
        affirmCallBack = affirm;
        cancelCallBack = cancel;
        show();
    }

    public interface OnClickListener {

        interface affirmCallBack {
            void affirm();
        }

        interface cancelCallBack {
            void cancel();
        }
    }
}
