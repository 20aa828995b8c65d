/*
 * Settings screen: shows the app version and wires rows to change role, log out, open the
 * cancel-authorization and cancel-account popups, and open the privacy and user agreement pages.
 * Logging out clears local user data and posts QUIT_LOGIN, and a CHANGE_ROLE event closes this
 * screen.
 */
package com.zenvira.pellarex.module.home.activity;

import android.content.Intent;
import android.view.ViewGroup;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.AppUtils;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.pellarex.databinding.ActivitySettingBinding;
import com.zenvira.pellarex.common.CurrentUser;
import com.zenvira.pellarex.module.home.popup.CancelAccountPopup;
import com.zenvira.pellarex.module.home.popup.CancelPermissionsPopup;
import com.zenvira.pellarex.net.model.AccountModel;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseViewBindingActivity<ActivitySettingBinding> {

    private CancelPermissionsPopup cancelPermissionsPopup;
    private CancelAccountPopup cancelAccountPopup;
    private AccountModel accountModel;
    private int height;

    @Override
    public void initData() {
        accountModel = new AccountModel();
        binding.toolbar.getRoot().setBackgroundColor(getResources().getColor(R.color.fff7f7f7));
        binding.toolbar.tvTitle.setText(getResources().getString(R.string.setting));
        // Applies a 313:544 width-to-height ratio to the screen width less 31dp; for example, a
        // 1080px-wide screen at 3x density gives (1080-93)*544/313, truncated to 1715.
        height = (int) ((ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 31)) * 544f / 313);

        String version = AppUtils.getVersionName(this);
        // An empty version name leaves the label blank instead of showing a lone v.
        if (StringUtil.isEmpty(version)){
            binding.tvAppVersion.setText("");
        }else {
            binding.tvAppVersion.setText("v"+version);
        }
    }

    @Override
    public void initListener() {

        binding.toolbar.ivBack.setOnClickListener(view -> finish());

        binding.llChangeRole.setOnClickListener(view -> startActivity(new Intent(this,ChangeRoleActivity.class)));

        binding.tvQuitLogin.setOnClickListener(view -> {
            // Local user data is cleared before QUIT_LOGIN is posted, so the login screen that
            // MainActivity opens on that event starts after the local data is gone.
            CurrentUser.clearLocalUserData(this);
            EventBus.getDefault().post(new EventMessage("QUIT_LOGIN",null));
            finish();
        });

        binding.llCancelAuthorization.setOnClickListener(view -> {
            // Each popup is built on its first tap and then reused; this one spans the screen
            // width less 31dp, and the account popup spans it less 62dp.
            if (cancelPermissionsPopup ==null){
                cancelPermissionsPopup = new CancelPermissionsPopup(this, ScreenUtils.getScreenWidth(this)- ScreenUtils.dp2px(this,31), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            cancelPermissionsPopup.show(view);
        });

        binding.llCancelAccount.setOnClickListener(view -> {

            if (cancelAccountPopup ==null){
                cancelAccountPopup = new CancelAccountPopup(this, ScreenUtils.getScreenWidth(this)- ScreenUtils.dp2px(this,62), ViewGroup.LayoutParams.WRAP_CONTENT);

            }
            cancelAccountPopup.show(view);
        });

        binding.llPrivacy.setOnClickListener(view -> CommonH5Activity.jump(this,getString(R.string.privacy_url)));

        binding.llUserAgreement.setOnClickListener(view -> CommonH5Activity.jump(this,getString(R.string.agreement_url)));

    }

    @Override
    public void EventMessage(EventMessage message) {

        if (message != null && !StringUtil.isEmpty(message.TAG)){

            // Only CHANGE_ROLE closes this screen; MainActivity handles the same tag by reopening
            // login for the new role.
            if (message.TAG.equals("CHANGE_ROLE")){
                finish();
            }
        }

    }


}
