/*
 * Options popup shown above an anchor view with a dimmed shadow. Delete calls the listener first
 * and then dismisses; cancel only dismisses.
 */
package com.zenvira.pellarex.module.home.popup;

import android.content.Context;
import android.view.View;

import com.pellarex.baselibrary.base.popupWindow.BasePopupWindow;
import com.pellarex.pellarex.databinding.PopupMoreBinding;

/**
 * 展示更多选项
 */

public class MorePopup extends BasePopupWindow<PopupMoreBinding> {
    private Listener mListener;

    public MorePopup(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    public void initData() {
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        // The listener runs before dismiss, the reverse of the order used in DeleteStudentPopup.
        binding.tvDelete.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.delete();
            }

            dismiss();

        });
    }

    @Override
    public void setStyle() {
    }

    public interface Listener {
        void delete();
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    public void show(View view) {
        // The shadow is applied before the popup is placed above the view.
        showShadow();
        super.showUp(view);
    }

}
