/*
 * Shows a static contact screen whose only behaviour is the back button closing it.
 */
package com.zenvira.pellarex.module.home.activity;

import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.pellarex.databinding.ActivityContactBinding;

public class ContactActivity extends BaseViewBindingActivity<ActivityContactBinding> {

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v ->
                ContactActivity.this.finish());
    }

    @Override
    public void initData() {

    }
}
