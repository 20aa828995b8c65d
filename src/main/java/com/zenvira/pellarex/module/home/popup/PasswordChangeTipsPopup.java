/*
 * Tip popup with no listeners or data of its own; show() dims the screen with the shadow and
 * centers the popup on the view.
 */
package com.zenvira.pellarex.module.home.popup;

import android.content.Context;
import android.view.View;

import com.pellarex.baselibrary.base.popupWindow.BasePopupWindow;
import com.pellarex.pellarex.databinding.PopupPasswordChangeBinding;

/**
 * 密码修改提示弹窗
 */

public class PasswordChangeTipsPopup extends BasePopupWindow<PopupPasswordChangeBinding> {
    public PasswordChangeTipsPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setStyle() {

    }

    public void show(View view) {
        showShadow();
        showCenter(view);
    }
}
