/*
 * Update prompt popup. show fills in the version text and hides the cancel button for a forced
 * update. Either button reports the choice to the registered listener, and then the popup closes.
 * The listener must be set before a button is tapped, because close does nothing without one.
 */
package com.zenvira.pellarex.module.launch.popup;

import android.content.Context;
import android.view.View;

import com.pellarex.baselibrary.base.popupWindow.BasePopupWindow;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.pellarex.databinding.PopupUpdateTipsBinding;

public class UpdateTipsPop extends BasePopupWindow<PopupUpdateTipsBinding> {
    /**
     * Kept from the last show call so close can pass it back to the listener.
     */
    private boolean mustUpgrade;
    private UpdateListener updateListener;

    public UpdateTipsPop(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    public void setStyle() {
        //不可触碰外部
        getmPopWindow().setOutsideTouchable(false);
        //不能获得焦点
        getmPopWindow().setFocusable(false);
    }

    @Override
    public void initData() {
        binding.tvSure.setOnClickListener(v -> close(true));
        binding.tvCancel.setOnClickListener(v -> close(false));
    }

    /**
     * Without a listener the popup stays open, because dismiss is only reached inside the null
     * check.
     */
    public void close(boolean isSure) {
        if (updateListener != null) {
            updateListener.listener(mustUpgrade, isSure);
            dismiss();
        }
    }

    public void show(View parent, boolean mustUpgrade, String versionContent) {
        this.mustUpgrade = mustUpgrade;
        showShadow();

        if (mustUpgrade) {
            //强制更新
            binding.tvCancel.setVisibility(View.GONE);
        } else {
            //非强制更新
            binding.tvCancel.setVisibility(View.VISIBLE);
        }
        // An empty content clears the text instead of leaving whatever the previous show put
        // there.
        if (StringUtil.isEmpty(versionContent)) {
            binding.tvContent.setText("");
        } else {
            binding.tvContent.setText("" + versionContent);
        }
        showCenter(parent);
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public interface UpdateListener {
        void listener(boolean mustUpgrade, boolean isSure);
    }
}
