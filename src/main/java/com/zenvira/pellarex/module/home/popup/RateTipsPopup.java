/*
 * Popup for the rate tips layout. It adds no data, style or show method, so displaying it relies
 * on the base class methods.
 */
package com.zenvira.pellarex.module.home.popup;

import android.content.Context;

import com.pellarex.baselibrary.base.popupWindow.BasePopupWindow;
import com.pellarex.pellarex.databinding.PopupRateTipsBinding;

/**
 * 费率提示窗口
 */

public class RateTipsPopup extends BasePopupWindow<PopupRateTipsBinding> {
    public RateTipsPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setStyle() {

    }
}
