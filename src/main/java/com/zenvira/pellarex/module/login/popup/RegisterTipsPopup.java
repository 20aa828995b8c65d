/*
 * A centered prompt that offers registration. show dims the host window and centers the popup.
 * Cancel only dismisses, while the register button starts RegisterActivity from the popup's
 * context and then dismisses.
 */
package com.zenvira.pellarex.module.login.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.pellarex.baselibrary.base.popupWindow.BasePopupWindow;
import com.pellarex.pellarex.databinding.PopupRegisterTipsBinding;
import com.zenvira.pellarex.module.login.activity.RegisterActivity;

/**
 * description:注册提示弹窗
 */
public class RegisterTipsPopup extends BasePopupWindow<PopupRegisterTipsBinding> {

    @Override
    public void initData() {
        //关闭弹窗
        binding.tvCancel.setOnClickListener(view -> dismiss());

        //注册
        binding.tvRegister.setOnClickListener(view -> {
            // Started from the context given to the constructor, which show already assumes is an
            // Activity.
            context.startActivity(new Intent(context, RegisterActivity.class));
            dismiss();
        });
    }

    public RegisterTipsPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    public void show(View v) {
        try {
            // Any failure in the cast or the window calls is only printed; the popup is still
            // centered, just without the dimmed background.
            WindowManager.LayoutParams attr = ((Activity) context).getWindow().getAttributes();
            attr.alpha = 0.4f;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(attr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        showCenter(v);
    }

    @Override
    public void setStyle() {
    }
}
