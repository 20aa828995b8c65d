/*
 * Lets a user change their password. The three password fields are watched as the user types, and
 * each pause in typing re-runs checkInfo(false), which only recolors the confirm button and, for
 * the new-password fields, shows or hides the mismatch tip. A throttled tap on the confirm button
 * hides the keyboard and runs checkInfo(true), which toasts the first failing check or, when every
 * check passes, calls change. change posts the id, old and new password as JSON through
 * AccountModel. On success the cached user info has its stored password for the current account
 * type cleared, and the screen closes.
 */
package com.zenvira.pellarex.module.my.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonObject;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.SharedPreferencesUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityChangePasswordBinding;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zenvira.pellarex.net.dto.account.UserInfoBean;
import com.zenvira.pellarex.net.model.AccountModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描 述：修改密码
 */
public class ChangePasswordActivity extends BaseViewBindingActivity<ActivityChangePasswordBinding> implements View.OnClickListener {

    /**
     * Created in initData and used only by change to send the request.
     */
    private AccountModel accountModel;
    /**
     * User id read from the "id" extra, or 0 when the caller passed none; change sends it
     * unaltered as the "id" field.
     */
    private int id;
    /**
     * Each flag starts false to match a masked field; onClick flips one and passes the new value
     * to StringUtil.changeStatus.
     */
    private boolean oldPassWordIsVisible = false;// 原密码是否可见
    private boolean newPassWordIsVisible = false;// 新密码是否可见
    private boolean newPassWordAgainIsVisible = false;// 再次输入新密码是否可见

    /**
     * Puts the user id under the "id" key, which is the key initData reads back.
     */
    public static void jump(Context context, int id) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        accountModel = new AccountModel();
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.ivOldPassword.setOnClickListener(this);
        binding.ivNewPassword.setOnClickListener(this);
        binding.ivNewPasswordAgain.setOnClickListener(this);

        // RxBinding emits the field's current text on subscription, and skip(1) drops that first
        // debounced value so opening the screen does not validate. The 200 ms debounce passes only
        // text that has stayed unchanged for 200 ms. debounce delivers off the main thread, so
        // observeOn is needed before views are touched.
        RxTextView.textChanges(binding.etOldPassword)
                .debounce(200, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        checkInfo(false);
                    }
                });

        RxTextView.textChanges(binding.etNewPassword)
                .debounce(200, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // The tip is re-evaluated only when the confirm field already has text;
                        // with it empty, the tip keeps its last state. For example, new "abc1234"
                        // with confirm "abc123" shows the tip, and editing new to "abc123" hides
                        // it.
                        if (!StringUtil.isEmpty(binding.etNewPasswordAgain.getText().toString().trim())) {
                            if (StringUtil.checkPasswordIsEqual(binding.etNewPassword.getText().toString().trim(), binding.etNewPasswordAgain.getText().toString().trim())) {
                                // 密码正确，隐藏错误提示
                                binding.tvPasswordWrongTips.setVisibility(View.INVISIBLE);
                            } else {
                                // 密码错误，显示错误提示
                                binding.tvPasswordWrongTips.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs whether or not the tip changed, so the button color follows every
                        // edit.
                        checkInfo(false);
                    }
                });

        RxTextView.textChanges(binding.etNewPasswordAgain)
                .debounce(200, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        if (!StringUtil.isEmpty(charSequence.toString().trim())) {
                            // Both values are read from the fields as they are now, not from the
                            // emitted text, so either field's latest content is compared.
                            if (StringUtil.checkPasswordIsEqual(binding.etNewPassword.getText().toString().trim(), binding.etNewPasswordAgain.getText().toString().trim())) {
                                // 密码正确，隐藏错误提示
                                binding.tvPasswordWrongTips.setVisibility(View.INVISIBLE);
                            } else {
                                // 密码错误，显示错误提示
                                binding.tvPasswordWrongTips.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Clearing the confirm field always hides the tip.
                            binding.tvPasswordWrongTips.setVisibility(View.INVISIBLE);
                        }
                        checkInfo(false);
                    }
                });

        // throttleFirst lets through only the first tap in each one-second window, so quick repeat
        // taps cannot send the request twice.
        RxView.clicks(binding.tvConfirmChange)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The keyboard is hidden before any toast or loading indicator appears.
                        ScreenUtils.hideInput(ChangePasswordActivity.this);
                        // true makes checkInfo toast the first error, or send the request when all
                        // checks pass.
                        checkInfo(true);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_old_password:
                // The icon is picked from the state before the flip: a field that is currently
                // visible gets the "invisible" icon, and the reverse. The same drawable is used as
                // placeholder and error image.
                if (oldPassWordIsVisible) {
                    Glide.with(this).load(R.drawable.password_invisible).error(R.drawable.password_invisible).placeholder(R.drawable.password_invisible).into(binding.ivOldPassword);
                } else {
                    Glide.with(this).load(R.drawable.password_visible).error(R.drawable.password_visible).placeholder(R.drawable.password_visible).into(binding.ivOldPassword);
                }
                // The flag is flipped first, so changeStatus receives the new state.
                oldPassWordIsVisible = !oldPassWordIsVisible;
                StringUtil.changeStatus(binding.etOldPassword, oldPassWordIsVisible);
                // Puts the cursor after the last character once the visibility has changed.
                binding.etOldPassword.setSelection(binding.etOldPassword.getText().length());
                break;
            case R.id.iv_new_password:
                if (newPassWordIsVisible) {
                    Glide.with(this).load(R.drawable.password_invisible).error(R.drawable.password_invisible).placeholder(R.drawable.password_invisible).into(binding.ivNewPassword);
                } else {
                    Glide.with(this).load(R.drawable.password_visible).error(R.drawable.password_visible).placeholder(R.drawable.password_visible).into(binding.ivNewPassword);
                }
                newPassWordIsVisible = !newPassWordIsVisible;
                StringUtil.changeStatus(binding.etNewPassword, newPassWordIsVisible);
                binding.etNewPassword.setSelection(binding.etNewPassword.getText().length());
                break;
            case R.id.iv_new_password_again:
                if (newPassWordAgainIsVisible) {
                    Glide.with(this).load(R.drawable.password_invisible).error(R.drawable.password_invisible).placeholder(R.drawable.password_invisible).into(binding.ivNewPasswordAgain);
                } else {
                    Glide.with(this).load(R.drawable.password_visible).error(R.drawable.password_visible).placeholder(R.drawable.password_visible).into(binding.ivNewPasswordAgain);
                }
                newPassWordAgainIsVisible = !newPassWordAgainIsVisible;
                StringUtil.changeStatus(binding.etNewPasswordAgain, newPassWordAgainIsVisible);
                binding.etNewPasswordAgain.setSelection(binding.etNewPasswordAgain.getText().length());
                break;
            }
    }

    /**
     * 检查信息
     *
     * @param toastTag 为true时提示错误，校验通过则发送修改请求
     */
    public void checkInfo(boolean toastTag) {
        // Every value is trimmed, so a field holding only spaces counts as empty, and leading or
        // trailing spaces are never sent.
        String oldPWD = binding.etOldPassword.getText().toString().trim();
        String newPWD = binding.etNewPassword.getText().toString().trim();
        String newPWDAgain = binding.etNewPasswordAgain.getText().toString().trim();
        // The conditions come in the same order as the toast chain below, so a tap reports the
        // earliest one that fails.
        if (StringUtil.isEmpty(oldPWD)
                || StringUtil.isEmpty(newPWD)
                || StringUtil.isEmpty(newPWDAgain)
                ||!StringUtil.checkPassword(newPWD)
                || !StringUtil.checkPasswordIsEqual(newPWD, newPWDAgain)) {
            // 输入框没有填完，或者格式有问题，按钮显示灰色
            binding.tvConfirmChange.setTextColor(getResources().getColor(R.color.ff999999));
            // The gray style does not disable the button: taps still reach checkInfo(true), which
            // then shows the reason.
            binding.tvConfirmChange.setBackground(getResources().getDrawable(R.drawable.radius_4dp_ffeeeeee_bg));

            if(toastTag){
                // The else-if chain shows exactly one toast. For example, with the old password
                // filled and the new one empty, only input_new_password_hint appears.
                if (StringUtil.isEmpty(oldPWD)) {
                    // 没有输入原密码
                    ToastUtil.show(getResources().getString(R.string.input_old_password_hint));
                } else if (StringUtil.isEmpty(newPWD)) {
                    // 没有输入新密码
                    ToastUtil.show(getResources().getString(R.string.input_new_password_hint));
                } else if (StringUtil.isEmpty(newPWDAgain)) {
                    // 没有再次确认密码
                    ToastUtil.show(getResources().getString(R.string.input_new_password_again_hint));
                } else if (!StringUtil.checkPassword(newPWD)) {
                    // 密码格式不正确
                    ToastUtil.show("请输入" + getResources().getString(R.string.register_password_tips));
                } else if (!StringUtil.checkPasswordIsEqual(newPWD, newPWDAgain)) {
                    // 两次密码不一致
                    ToastUtil.show(getResources().getString(R.string.password_wrong));
                }
            }
        } else {
            // 输入框已填完而且格式正确，可以发送请求保存信息
            binding.tvConfirmChange.setTextColor(getResources().getColor(R.color.white));
            // White text on the ffe9493e background marks the form as ready.
            binding.tvConfirmChange.setBackground(getResources().getDrawable(R.drawable.radius_4dp_ffe9493e_bg));

            // While the user types (toastTag false), a valid form only recolors the button and
            // sends nothing.
            if(toastTag){
                // 点击确认时才发送修改请求
                change(oldPWD,newPWD);
            }
        }
    }

    /**
     * 修改密码
     * @param oldPwd 原密码
     * @param newPwd 新密码
     */
    public void change(String oldPwd,String newPwd){
        // Loading is shown before the request, and both callbacks below hide it again.
        showLoading(true);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("oldPassword", oldPwd);
        jsonObject.addProperty("newPassword", newPwd);
        // OkHttp encodes the JSON text with the UTF-8 charset named in the media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        // The result string of a successful call is not read; only success or failure matters
        // here.
        accountModel.accountInfoSet(body, new MCallback<String>() {
            @Override
            public void onFailed(int code, String msg) {
                showLoading(false);
                // On failure the screen and its fields stay as they were, so the user can tap
                // confirm again.
                ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(String result) {
                // 本地缓存中不保留明文密码
                UserInfoBean userInfoBean = SharedPreferencesUtils.getBean(ChangePasswordActivity.this, "USER_INFO_BEAN", UserInfoBean.class);
                // With no cached bean, nothing is written back.
                if (userInfoBean != null) {
                    // Type 1 clears the parent password and type 2 the teacher password; any other
                    // type leaves the bean unchanged before it is saved.
                    if (userInfoBean.getCurrentAccountType()==1){
                        userInfoBean.setParentPwd(null);
                    }else if (userInfoBean.getCurrentAccountType()==2){
                        userInfoBean.setTeacherPwd(null);
                    }
                    // Saves under the same key that was read, replacing the earlier cached copy.
                    SharedPreferencesUtils.putBean(ChangePasswordActivity.this, "USER_INFO_BEAN", userInfoBean);
                }
                ToastUtil.show(getString(R.string.change_success));
                showLoading(false);
                // Closes only after the success toast and hiding the loading indicator.
                finish();
            }
        });
    }
}
