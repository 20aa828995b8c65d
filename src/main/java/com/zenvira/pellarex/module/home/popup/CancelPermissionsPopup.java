/*
 * Popup about cancelling permissions whose confirm button, tvSure, only dismisses it. show turns
 * on the shadow and then opens it with showCenter at the anchor.
 */
package com.zenvira.pellarex.module.home.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pellarex.baselibrary.base.popupWindow.BasePopupWindow;
import com.pellarex.pellarex.databinding.PopupCancelPermissionsBinding;

public class CancelPermissionsPopup extends BasePopupWindow<PopupCancelPermissionsBinding> {

    public CancelPermissionsPopup(@NonNull Context context, int widthDp, int heightDp) {
        super(context, widthDp, heightDp);
    }

    @Override
    public void initData() {
        binding.tvSure.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void setStyle() {

    }

    /**
     * The shadow is shown before the popup itself.
     */
    public void show(View anchor) {
        showShadow();
        showCenter(anchor);
    }
}
