/*
 * A dialog-style popup with cancel and confirm buttons. Cancel only closes it, while confirm first
 * calls the listener's sure() and then closes it. The caller sets the listener before calling
 * show(v), which calls showShadow and then showCenter with the given view.
 */
package com.zenvira.pellarex.module.my.popup;

import android.content.Context;
import android.view.View;

import com.pellarex.baselibrary.base.popupWindow.BasePopupWindow;
import com.pellarex.pellarex.databinding.PopupUnbindBinding;

public class UnBindPopup extends BasePopupWindow<PopupUnbindBinding> {

    private Listener listener;

    public UnBindPopup(Context context, int width, int height) {
        super(context, width, height);
    }
    @Override
    public void initData() {
        binding.tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        binding.tvSure.setOnClickListener(view -> {
            // With no listener set, confirm simply closes the popup like cancel.
            if (listener != null) {
                listener.sure();
            }
            dismiss();
        });
    }

    @Override
    public void setStyle() {

    }

    public void show(View v) {
        showShadow();
        showCenter(v);
    }

    public interface Listener {
        void sure();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
