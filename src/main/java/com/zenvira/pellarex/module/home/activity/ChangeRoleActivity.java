/*
 * Lets the user switch between account types 1 and 2. initData marks the row of the current type
 * using CurrentUser. Each row's listener calls change with that row's type, which clears stored
 * user data, posts a CHANGE_ROLE event on the default EventBus and closes the screen.
 */
package com.zenvira.pellarex.module.home.activity;

import android.view.View;

import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.pellarex.databinding.ActivityChangeRoleBinding;
import com.zenvira.pellarex.common.CurrentUser;

import org.greenrobot.eventbus.EventBus;

public class ChangeRoleActivity extends BaseViewBindingActivity<ActivityChangeRoleBinding> {
    @Override
    public void initData() {
        if (CurrentUser.getUserInfo() != null) {
            if (CurrentUser.getUserInfo().getCurrentAccountType() == 1) {
                binding.tvParentsUse.setVisibility(View.VISIBLE);
                binding.tvTeacherUse.setVisibility(View.GONE);
            } else if (CurrentUser.getUserInfo().getCurrentAccountType() == 2) {
                binding.tvParentsUse.setVisibility(View.GONE);
                binding.tvTeacherUse.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v ->
                ChangeRoleActivity.this.finish());
        binding.clParent.setOnClickListener(v -> {
            // Tapping the row of the type already in use does nothing. With no user info at all,
            // either row still goes on to change.
            if (CurrentUser.getUserInfo() != null) {
                if (CurrentUser.getUserInfo().getCurrentAccountType() == 1) {
                    return;
                }
            }

            change(1);
        });

        binding.clTeacher.setOnClickListener(v -> {
            if (CurrentUser.getUserInfo() != null) {
                if (CurrentUser.getUserInfo().getCurrentAccountType() == 2) {
                    return;
                }
            }

            change(2);
        });
    }

    public void change(int role) {
        // Local user data is cleared before the event is posted, and the chosen role travels as
        // the event payload.
        CurrentUser.clearLocalUserData(ChangeRoleActivity.this);

        EventBus.getDefault().post(new EventMessage("CHANGE_ROLE", role));

        finish();
    }
}
