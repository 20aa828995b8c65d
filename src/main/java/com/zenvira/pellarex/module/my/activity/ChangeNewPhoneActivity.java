/*
 * Replaces the user's phone number in two phases: getting an SMS code for the new number, then
 * submitting the old number, new number, code and user id. Taps on the send button pass through a
 * one-second throttle into sendSmsCodeClick, which fetches a nonce and then calls sendSmsCode.
 * When sending succeeds, cutDownTime runs a 60-step countdown, and isSendSmsCode blocks new sends
 * until that countdown completes. The change button goes through saveNewPhone to doChangePhone,
 * which validates the number and posts the request. On success it updates the cached user bean,
 * posts refresh events and closes the screen. countDown holds the timer subscription so onDestroy
 * can dispose it.
 */
package com.zenvira.pellarex.module.my.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.MLog;
import com.pellarex.baselibrary.utils.SharedPreferencesUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityChangeNewphoneBinding;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zenvira.pellarex.net.dto.account.ChangePhoneBean;
import com.zenvira.pellarex.net.dto.account.UserInfoBean;
import com.zenvira.pellarex.net.dto.login.PhoneInfoBean;
import com.zenvira.pellarex.net.model.AccountModel;
import com.zenvira.pellarex.net.model.SmsModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 变更手机号页面
 */
public class ChangeNewPhoneActivity extends BaseViewBindingActivity<ActivityChangeNewphoneBinding> implements View.OnClickListener {

    private SmsModel smsModel;

    private AccountModel accountModel;

    /**
     * The current number comes from the Intent and is sent as oldPhone; it is 0 when the extra is
     * missing.
     */
    private Long oldPhone = 0L;
    /**
     * This flag is true from a successful sendSms until the countdown completes, and
     * sendSmsCodeClick returns early while it is set.
     */
    private boolean isSendSmsCode = false;
    /**
     * Holds the subscription of the latest countdown, set in onSubscribe. It stays null until a
     * code has been sent.
     */
    private Disposable countDown;
    private int id;

    public static void jump(Context mContext, Long phone, int id) {
        Intent intent = new Intent(mContext, ChangeNewPhoneActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("phone", phone);
        mContext.startActivity(intent);
    }

    @Override
    public void initData() {
        smsModel = new SmsModel();
        accountModel = new AccountModel();
        id = getIntent().getIntExtra("id", -1);
        oldPhone = getIntent().getLongExtra("phone", 0);
    }

    @Override
    public void initListener() {
        binding.tvChangePhone.setOnClickListener(this);

        // throttleFirst drops taps within one second of a handled tap, so a double tap cannot
        // start two nonce requests before isSendSmsCode is set.
        RxView.clicks(binding.tvSendVerificationCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        sendSmsCodeClick();
                    }
                });

        Observable<CharSequence> codeChangeObservable = RxTextView.textChanges(binding.etVerificationCode);
        // The stream waits 200 ms after the last keystroke and skips the first settled value, so
        // only later edits reach the subscriber, which only logs the length.
        codeChangeObservable
                .debounce(200, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        Log.e(TAG, "etPhoneNumber:onNext---->" + charSequence.length());
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_phone:
                saveNewPhone();
                break;
        }
    }

    /**
     * 发送验证码点击事件
     */
    public void sendSmsCodeClick() {
        String phoneNumber;
        if (isSendSmsCode) {
            return;
        }
        // The raw, untrimmed text is checked, so a leading or trailing space fails the pattern in
        // isMobileNO.
        phoneNumber = binding.etPhoneNumber.getText().toString();
        if (StringUtil.isEmpty(phoneNumber)) {
            ToastUtil.show(getString(R.string.input_phone_number_hint));
            return;
        }
        if (!isMobileNO(phoneNumber)) {
            ToastUtil.show(getString(R.string.input_phone_number_error));
            return;
        }
        showLoading(true);
        // Two steps: getSmsCode returns a nonce, its MD5 goes with the phone to sendSms. Only a
        // non-empty nonce leads to the send request; an empty one hides the loading indicator.
        smsModel.getSmsCode(phoneNumber, new MCallback<String>() {
            @Override
            public void onSuccess(String nonce) {
                if (!StringUtil.isEmpty(nonce)) {
                    Gson gson = new Gson();
                    String md5 = StringUtil.stringToMD5(nonce);
                    PhoneInfoBean phoneInfoBean = new PhoneInfoBean(phoneNumber, md5);
                    String json = gson.toJson(phoneInfoBean);
                    Log.e(TAG, "json---->" + json);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            json);
                    sendSmsCode(body);
                } else {
                    showLoading(false);
                }
            }

            @Override
            public void onFailed(int code, String errorInfo) {
                showLoading(false);
                ToastUtil.show(errorInfo);
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendSmsCode(RequestBody body) {
        smsModel.sendSms(body, new MCallback() {
            @Override
            public void onSuccess(Object response) {
                showLoading(false);
                // The flag is set before the countdown starts, so taps that arrive during the
                // countdown are ignored.
                isSendSmsCode = true;
                ToastUtil.show(getString(R.string.verification_code_send_success));
                cutDownTime();
                // These tips and the grey colour stay until onComplete restores them and the
                // original button text.
                binding.tvVerificationCodeTips.setVisibility(View.VISIBLE);
                binding.tvSendVerificationCode.setTextColor(getResources()
                        .getColor(R.color.ff999999));
            }

            @Override
            public void onFailed(int code, String errorInfo) {
                showLoading(false);
                ToastUtil.show(errorInfo);
            }
        });
    }

    /**
     * 验证码计时函数
     */
    public void cutDownTime() {
        // Emits 0 to 59, one per second, starting at once, so the label counts from "(60s)" at
        // value 0 down to "(1s)" at value 59. onComplete follows the last value and unlocks
        // sending again.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is kept so onDestroy can stop the timer before it writes
                        // to views of a destroyed screen.
                        countDown = d;
                        MLog.e(TAG, "开始建立连接");
                    }

                    @Override
                    public void onNext(Long value) {
                        MLog.e(TAG, "接收到数据----->" + value);
                        binding.tvSendVerificationCode.setText("重新获取(" + (60 - value) + "s)");
                    }

                    @Override
                    public void onComplete() {
                        MLog.e(TAG, "onComplete");
                        isSendSmsCode = false;
                        binding.tvVerificationCodeTips.setVisibility(View.INVISIBLE);
                        binding.tvSendVerificationCode.setTextColor(getResources()
                                .getColor(R.color.ffe9493e));
                        binding.tvSendVerificationCode.setText(getString(R.string.get_verification_code));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // countDown is null when no code was ever sent, hence the check.
        if (countDown != null) {
            countDown.dispose();
        }
        super.onDestroy();
    }

    private void saveNewPhone() {

        // The code field is passed on without checks, so an empty code still reaches the server.
        String newPhone = binding.etPhoneNumber.getText().toString();
        String smsCode = binding.etVerificationCode.getText().toString();

        doChangePhone(newPhone, smsCode);
    }

    /**
     * Checks run in order: empty, then pattern, then numeric parse. Each failure shows a toast and
     * returns false without a request. The method returns true once the request is started, not
     * when it succeeds.
     */
    private boolean doChangePhone(String newPhone, String smsCode) {
        if (newPhone == null || newPhone.isEmpty()) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!isMobileNO(newPhone)) {
            Toast.makeText(this, "手机号码格式不正确，请重新输入！", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The variable is final so the anonymous callback can read the parsed number when it
        // writes it into the cached bean.
        final Long finalNewPhoneNumber;
        try {
            finalNewPhoneNumber = Long.parseLong(newPhone);
        } catch (Exception exp) {
            Toast.makeText(this, "手机号码只能包含数字，请重新输入！", Toast.LENGTH_SHORT).show();
            return false;
        }

        showLoading(true);
        Gson gson = new Gson();
        ChangePhoneBean changePhoneBean = new ChangePhoneBean();
        changePhoneBean.oldPhone = oldPhone;
        changePhoneBean.newPhone = finalNewPhoneNumber;
        changePhoneBean.smsCode = smsCode;
        // The uid comes from the Intent and is -1 when that extra is missing.
        changePhoneBean.uid = id;
        String json = gson.toJson(changePhoneBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        accountModel.changePhone(body, new MCallback() {
            @Override
            public void onSuccess(Object response) {
                UserInfoBean userInfoBean = SharedPreferencesUtils.getBean(ChangeNewPhoneActivity.this,
                        "USER_INFO_BEAN", UserInfoBean.class);
                if (userInfoBean != null) {
                    // The cached bean is patched only if one is stored; both refresh events below
                    // are posted regardless.
                    userInfoBean.setPhone(finalNewPhoneNumber.longValue());
                    SharedPreferencesUtils.putBean(ChangeNewPhoneActivity.this, "USER_INFO_BEAN", userInfoBean);
                }
                EventBus.getDefault().post(new EventMessage("REFRESH_USER_INFO", null));
                EventBus.getDefault().post(new EventMessage("MY_FRAGMENT_REFRESH_USER_INFO", null));
                showLoading(false);
                Toast.makeText(ChangeNewPhoneActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailed(int code, String errorInfo) {
                showLoading(false);
                // On failure the screen stays open and shows the server code, for example
                // "(CODE=400)", rather than errorInfo.
                Toast.makeText(ChangeNewPhoneActivity.this,
                        "修改失败！(CODE=" + code + ")", Toast.LENGTH_SHORT).show();
            }
        });

        return true;
    }

    /**
     * 正则验证手机号是否正确
     */
    private static boolean isMobileNO(String mobiles) {
        // The number is accepted with an optional 0, 86 or 17951 prefix, then 13x, 14x, 15x, 17x
        // or 18x, then exactly 8 digits. For example, "13812345678" and "8613812345678" match,
        // while "12812345678" and a 10-digit number do not.
        String pattern = "^(0|86|17951)?(13[0-9]|15[0-9]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$";
        //手机校验规则
        return Pattern.compile(pattern).matcher(mobiles).matches();

    }
}
