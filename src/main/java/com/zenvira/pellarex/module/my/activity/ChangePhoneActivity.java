/*
 * First step of changing the phone number. It shows the current number passed in through jump, and
 * when the change button is tapped it forwards that number and the user id to
 * ChangeNewPhoneActivity and closes itself.
 */
package com.zenvira.pellarex.module.my.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.pellarex.databinding.ActivityChangePhoneBinding;

/**
 * 描 述：修改手机号-1
 */
public class ChangePhoneActivity extends BaseViewBindingActivity<ActivityChangePhoneBinding> implements View.OnClickListener {

    private int id;
    private Long oldPhone = 0L;// 原手机号
    private boolean isSendSmsCode = false;

    public static void jump(Context context, Long phone,int id) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // -1 when the caller passed no id.
        id = getIntent().getIntExtra("id", -1);
        oldPhone = getIntent().getLongExtra("phone", 0);
        // Shows "0" when no phone extra was present.
        binding.tvPhoneNumber.setText(oldPhone+"");
    }

    @Override
    public void initListener() {
        binding.tvChangePhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_phone:
                openChangeNewPhone();
                // Closing after the launch means going back from the next screen skips this one.
                finish();
                break;
            }
    }

/**********************修改手机号流程start*************************/
    private void openChangeNewPhone() {
        // 把旧手机号和用户id传到下个页面
        ChangeNewPhoneActivity.jump(this, oldPhone,id);
    }
/***********************修改手机号流程end***************************/
}
