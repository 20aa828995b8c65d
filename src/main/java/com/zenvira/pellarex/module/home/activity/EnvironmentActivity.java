/*
 * Stores which server environment the app should use: each of the three buttons writes its index,
 * 0, 1 or 2, under Constants.ENVIRONMENT in shared preferences.
 */
package com.zenvira.pellarex.module.home.activity;

import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.constants.Constants;
import com.pellarex.baselibrary.utils.SharedPreferencesUtils;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityEnvironementBinding;

public class EnvironmentActivity extends BaseViewBindingActivity<ActivityEnvironementBinding> {

    @Override
    public void initListener() {
        binding.btnFormal.setOnClickListener(v -> {
            SharedPreferencesUtils.put(EnvironmentActivity.this, Constants.ENVIRONMENT, 0);

            // The toast asks the user to close the app from the background and restart it; nothing
            // on this screen applies the stored value to the running app.
            ToastUtil.show("关闭app后台并重启app");
        });

        binding.btnDev.setOnClickListener(v -> {
            SharedPreferencesUtils.put(EnvironmentActivity.this, Constants.ENVIRONMENT, 1);

            ToastUtil.show("关闭app后台并重启app");
        });

        binding.btnTest.setOnClickListener(v -> {
            SharedPreferencesUtils.put(EnvironmentActivity.this, Constants.ENVIRONMENT, 2);

            ToastUtil.show("关闭app后台并重启app");
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initData() {

    }

}
