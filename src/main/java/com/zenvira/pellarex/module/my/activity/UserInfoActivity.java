/*
 * Profile screen showing the nickname, name and phone from the user info cached under
 * "USER_INFO_BEAN". Each row opens the matching edit screen. init copies the cached bean into the
 * views; it runs from initData and again when a "REFRESH_USER_INFO" event makes the screen re-read
 * the cache. userInfo is shared by every handler, and while it is null, row taps do nothing.
 */
package com.zenvira.pellarex.module.my.activity;

import android.view.View;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.SharedPreferencesUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.pellarex.databinding.ActivityUserInfoBinding;
import com.zenvira.pellarex.net.dto.account.UserInfoBean;

/**
 * 描 述：个人信息
 */
public class UserInfoActivity extends BaseViewBindingActivity<ActivityUserInfoBinding> implements View.OnClickListener{

    /**
     * Null when nothing is cached; onClick returns early in that case.
     */
    private UserInfoBean userInfo;

    @Override
    public void initData() {
        setTitleText(getString(R.string.person_info));

        userInfo = SharedPreferencesUtils.getBean(this, "USER_INFO_BEAN", UserInfoBean.class);
        if (userInfo != null) {
            init();
        }else {
            // With no cache, only the nickname row is hidden; the other rows keep their layout
            // defaults.
            binding.llNickname.setVisibility(View.GONE);
        }
    }

    public void init(){
        if (StringUtil.isEmpty(userInfo.getNickName())){
            binding.tvNickName.setText("");
        }else {
            binding.tvNickName.setText(userInfo.getNickName()+"");
        }

        if (StringUtil.isEmpty(userInfo.getName())){
            binding.tvName.setText("");
        }else {
            binding.tvName.setText(userInfo.getName()+"");
        }

        // A phone value of 0 counts as missing and shows as blank.
        if (userInfo.getPhone()!=0){
            binding.tvPhoneNumber.setText(userInfo.getPhone()+"");
        }else {
            binding.tvPhoneNumber.setText("");
        }

        // The nickname row is shown only for account type 1.
        if (userInfo.getCurrentAccountType()!=1){
            binding.llNickname.setVisibility(View.GONE);
        }else {
            binding.llNickname.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        binding.llNickname.setOnClickListener(this);
        binding.llUserName.setOnClickListener(this);
        binding.llPassword.setOnClickListener(this);
        binding.llPhoneNumber.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (userInfo==null){
            return;
        }

        switch (view.getId()){
            case R.id.ll_nickname:
                // 修改昵称
                ChangeNameActivity.jump(this,1,userInfo.getNickName(),userInfo.getId());
                break;
            case R.id.ll_user_name:
                // 修改用户名
                ChangeNameActivity.jump(this,2,userInfo.getName(),userInfo.getId());
                break;
            case R.id.ll_password:
                // 修改密码
                ChangePasswordActivity.jump(this,userInfo.getId());
                break;
            case R.id.ll_phone_number:
                // 修改手机号
                ChangePhoneActivity.jump(this,userInfo.getPhone(),userInfo.getId());
                break;
            }
    }

    @Override
    public void EventMessage(EventMessage msg) {
        if (msg != null && !StringUtil.isEmpty(msg.TAG)) {
            if (msg.TAG.equals("REFRESH_USER_INFO")) {
                // 刷新个人信息
                UserInfoBean userInfoBean = SharedPreferencesUtils.getBean(this, "USER_INFO_BEAN", UserInfoBean.class);
                // If the cache is empty, the screen keeps showing the info it already had.
                if (userInfoBean!=null){
                    userInfo = userInfoBean;
                    init();
                }
            }
        }
    }
}
