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

    private UserInfoBean user_info_bean;

    @Override
    public void initData() {
        setTitleText(getString(R.string.person_info));

        user_info_bean = SharedPreferencesUtils.getBean(this, "USER_INFO_BEAN", UserInfoBean.class);
        if (user_info_bean != null) {
            init();
        }else {
            binding.llNickname.setVisibility(View.GONE);
        }
    }

    public void init(){
        if (StringUtil.isEmpty(user_info_bean.getNickName())){
            binding.tvNickName.setText("");
        }else {
            binding.tvNickName.setText(user_info_bean.getNickName()+"");
        }

        if (StringUtil.isEmpty(user_info_bean.getName())){
            binding.tvName.setText("");
        }else {
            binding.tvName.setText(user_info_bean.getName()+"");
        }

        if (user_info_bean.getPhone()!=0){
            binding.tvPhoneNumber.setText(user_info_bean.getPhone()+"");
        }else {
            binding.tvPhoneNumber.setText("");
        }

        if (user_info_bean.getCurrentAccountType()!=1){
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
        if (user_info_bean==null){
            return;
        }

        switch (view.getId()){
            case R.id.ll_nickname:
                // 修改昵称
                ChangeNameActivity.jump(this,1,user_info_bean.getNickName(),user_info_bean.getId());
                break;
            case R.id.ll_user_name:
                // 修改用户名
                ChangeNameActivity.jump(this,2,user_info_bean.getName(),user_info_bean.getId());
                break;
            case R.id.ll_password:
                // 修改密码
                ChangePasswordActivity.jump(this,user_info_bean.getId());
                break;
            case R.id.ll_phone_number:
                // 修改手机号
                ChangePhoneActivity.jump(this,user_info_bean.getPhone(),user_info_bean.getId());
                break;
            }
    }

    @Override
    public void EventMessage(EventMessage msg) {
        if (msg != null && !StringUtil.isEmpty(msg.TAG)) {
            if (msg.TAG.equals("REFRESH_USER_INFO")) {
                // 刷新个人信息
                UserInfoBean userInfoBean = SharedPreferencesUtils.getBean(this, "USER_INFO_BEAN", UserInfoBean.class);
                if (userInfoBean!=null){
                    user_info_bean = userInfoBean;
                    init();
                }
            }
        }
    }
}
