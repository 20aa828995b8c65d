/*
 * Password reset screen that takes a phone number, an SMS code and a new password typed twice,
 * then posts them to reset the account password. Text listeners on all four fields re-run
 * checkInfo(false), which only recolors the next-step button. The throttled next-step button runs
 * checkInfo(true), which also submits. Getting a code is a two-request chain through SmsModel,
 * followed by a 60-second countdown. isSendSmsCode blocks new requests until that countdown
 * completes, and countDown holds the timer so onDestroy can stop it.
 */
package com.zenvira.pellarex.module.login.activity;

import android.text.InputFilter;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.InputFilter.MyLengthFilter;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.MLog;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityForgetPasswordBinding;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ForgetPasswordActivity extends BaseViewBindingActivity<ActivityForgetPasswordBinding> implements View.OnClickListener {
    /**
     * Current plain-text state of each password field; the eye buttons flip these and choose the
     * icon from them.
     */
    private boolean passwordIsVisible = false;
    private boolean passwordAgainIsVisible = false;

    private SmsModel smsModel;
    private AccountModel accountModel;

    /**
     * Set once a code is sent and cleared when the countdown completes; while true, the send
     * button does nothing.
     */
    private boolean isSendSmsCode = false;
    /**
     * Handle to the running countdown, kept for disposal in onDestroy.
     */
    private Disposable countDown;

    @Override
    public void initData() {
        smsModel = new SmsModel();
        accountModel = new AccountModel();
    }

    @Override
    public void initListener() {
        // Back and both eye buttons go through onClick; the send and next buttons use RxView so
        // their taps can be throttled.
        binding.ivBack.setOnClickListener(this);
        binding.ivPasswordEye.setOnClickListener(this);
        binding.ivPasswordAgainEye.setOnClickListener(this);
        binding.etPassword.setFilters(new InputFilter[]{new MyLengthFilter(20, this)});
        binding.etPasswordAgain.setFilters(new InputFilter[]{new MyLengthFilter(20, this)});
        // throttleFirst passes only the first tap in each one-second window, so a quick double tap
        // sends one code request, not two.
        RxView.clicks(binding.tvSendVerificationCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        sendSmsCodeClick();
                    }
                });

        // Hides the keyboard and validates with submit set, which posts the reset request when all
        // checks pass and shows a toast otherwise.
        RxView.clicks(binding.tvNextStep)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ScreenUtils.hideInput(ForgetPasswordActivity.this);
                        checkInfo(true);
                    }
                });

        //输入手机号监听
        RxTextView.textChanges(binding.etPhoneNumber)
                .debounce(200, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    // Each field listener waits for 200 ms without typing before reacting. skip(1)
                    // drops the first value that gets past that wait, normally the text present
                    // when the listener is attached, so the button is not restyled on start.
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        Log.e(TAG, "etPhoneNumber:onNext---->" + charSequence.toString());
                        // Called with submit off, so typing only changes the button's look and
                        // never sends a request.
                        checkInfo(false);
                    }
                });

        //验证码输入监听
        RxTextView.textChanges(binding.etVerificationCode)
                .debounce(200, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        Log.e(TAG, "etPhoneNumber:onNext---->" + charSequence.toString());
                        checkInfo(false);
                    }
                });

        //密码输入监听
        RxTextView.textChanges(binding.etPassword)
                .debounce(200, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        Log.e(TAG, "etPhoneNumber:onNext---->");
                        // The mismatch tip is only updated once the second field has text, so
                        // typing the first password alone never shows it.
                        if (!StringUtil.isEmpty(binding.etPasswordAgain.getText().toString().trim())) {
                            if (StringUtil.checkPasswordIsEqual(binding.etPassword.getText().toString().trim(),
                                    binding.etPasswordAgain.getText().toString().trim())) {
                                binding.tvPasswordWrongTips.setVisibility(View.INVISIBLE);
                            } else {
                                binding.tvPasswordWrongTips.setVisibility(View.VISIBLE);
                            }

                        }
                        checkInfo(false);
                    }
                });

        //再次输入密码监听
        RxTextView.textChanges(binding.etPasswordAgain)
                .debounce(200, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        Log.e(TAG, "etPhoneNumber:onNext---->");
                        // Here an empty second field hides the tip, so clearing it removes a stale
                        // mismatch warning.
                        if (!StringUtil.isEmpty(charSequence.toString().trim())) {
                            if (StringUtil.checkPasswordIsEqual(binding.etPassword.getText().toString().trim(),
                                    binding.etPasswordAgain.getText().toString().trim())) {
                                binding.tvPasswordWrongTips.setVisibility(View.INVISIBLE);
                            } else {
                                binding.tvPasswordWrongTips.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.tvPasswordWrongTips.setVisibility(View.INVISIBLE);
                        }
                        checkInfo(false);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_password_again_eye:
                // Each eye toggle loads the icon for the new state before flipping the flag. For
                // example, a visible field turns false and shows the invisible icon, and then the
                // new flag is applied to the field.
                if (passwordAgainIsVisible) {
                    Glide.with(this)
                            .load(R.drawable.password_invisible)
                            .error(R.drawable.password_invisible)
                            .placeholder(R.drawable.password_invisible)
                            .into(binding.ivPasswordAgainEye);
                } else {
                    Glide.with(this)
                            .load(R.drawable.password_visible)
                            .error(R.drawable.password_visible)
                            .placeholder(R.drawable.password_visible)
                            .into(binding.ivPasswordAgainEye);
                }
                passwordAgainIsVisible = !passwordAgainIsVisible;
                StringUtil.changeStatus(binding.etPasswordAgain, passwordAgainIsVisible);
                // Moves the cursor to the end of the text after the input change.
                binding.etPasswordAgain.setSelection(binding.etPasswordAgain.getText().length());
                break;
            case R.id.iv_password_eye:
                if (passwordIsVisible) {
                    Glide.with(this)
                            .load(R.drawable.password_invisible)
                            .error(R.drawable.password_invisible)
                            .placeholder(R.drawable.password_invisible)
                            .into(binding.ivPasswordEye);
                } else {
                    Glide.with(this)
                            .load(R.drawable.password_visible)
                            .error(R.drawable.password_visible)
                            .placeholder(R.drawable.password_visible)
                            .into(binding.ivPasswordEye);
                }
                passwordIsVisible = !passwordIsVisible;
                StringUtil.changeStatus(binding.etPassword, passwordIsVisible);
                binding.etPassword.setSelection(binding.etPassword.getText().length());
                break;
            default:
                break;
        }
    }

    /**
     * Trims all four fields. The next-step look is enabled only when phone and code are non-empty,
     * both passwords match and the password passes checkPassword.
     */
    public void checkInfo(boolean isSubmit) {
        String phoneNumber = binding.etPhoneNumber.getText().toString().trim();
        String verificationCode = binding.etVerificationCode.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        String passwordAgain = binding.etPasswordAgain.getText().toString().trim();

        if (!StringUtil.isEmpty(phoneNumber) && !StringUtil.isEmpty(verificationCode)
                && StringUtil.checkPasswordIsEqual(password, passwordAgain)
                && StringUtil.checkPassword(password)) {
            binding.tvNextStep.setTextColor(getResources().getColor(R.color.white));
            binding.tvNextStep.setBackground(getResources().getDrawable(R.drawable.radius_4dp_ffe9493e_bg));
            // Only the button tap reaches this branch; the text listeners pass false.
            if (isSubmit) {
                // Loading stays up until one of the callbacks below hides it.
                showLoading(true);

                JsonObject jsonObject = new JsonObject();
                // The request body is JSON built by hand, with the trimmed password read again
                // from the field.
                jsonObject.addProperty("phone", phoneNumber);
                jsonObject.addProperty("smsCode", verificationCode);
                jsonObject.addProperty("password", binding.etPassword.getText().toString().trim());
                jsonObject.addProperty("accountType", 1);
                RequestBody resetRequest = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
                accountModel.resetPwd(resetRequest, new MCallback() {
                    // On success the screen closes; on failure the server message is shown and the
                    // form stays filled for another try.
                    @Override
                    public void onSuccess(Object result) {
                        showLoading(false);
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showLoading(false);
                        ToastUtil.show(msg);
                    }
                });
            }

        } else {
            if (isSubmit) {
                // The toast depends only on the password check. Matching valid passwords with an
                // empty code give the complete-info tip, while a password failing the check gives
                // the format tip even if other fields are empty.
                if (StringUtil.checkPassword(password)) {
                    ToastUtil.show(getResources().getString(R.string.complete_forget_password_info_tips));
                } else {
                    ToastUtil.show(getResources().getString(R.string.password_format_wrong));
                }
            }
            // Any failed check, on submit or while typing, greys the button.
            binding.tvNextStep.setTextColor(getResources().getColor(R.color.ff999999));
            binding.tvNextStep.setBackground(getResources().getDrawable(R.drawable.radius_4dp_ffeeeeee_bg));
        }
    }

    /**
     * Entry point of code sending; returns early while a countdown runs or when the phone field is
     * empty.
     */
    public void sendSmsCodeClick() {
        if (isSendSmsCode) {
            return;
        }

        String phoneNumber = binding.etPhoneNumber.getText().toString().trim();
        if (StringUtil.isEmpty(phoneNumber)) {
            ToastUtil.show(getResources().getString(R.string.input_phone_number_hint));
            return;
        }

        showLoading(true);
        // Sending takes two steps. The text returned by getSmsCode goes through
        // StringUtil.stringToMD5 and is sent with the phone number in the sendSms body. If that
        // text is empty, no second request goes out and the loading indicator is hidden.
        smsModel.getSmsCode(phoneNumber, new MCallback<String>() {
            @Override
            public void onSuccess(String nonce) {
                if (!StringUtil.isEmpty(nonce)) {
                    Gson gson = new Gson();
                    String encryptNonce = StringUtil.stringToMD5(nonce);
                    // PhoneInfoBean is serialized by Gson to form the sendSms JSON body.
                    String json = gson.toJson(new PhoneInfoBean(phoneNumber, encryptNonce));
                    Log.e(TAG, "json---->" + json);
                    RequestBody sendSmsRequest = RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            json);
                    sendSmsCode(sendSmsRequest);
                } else {
                    showLoading(false);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed first request hides loading and shows the server message; isSendSmsCode
                // stays false, so the user can tap again.
                showLoading(false);
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Second step of sending, called only from the getSmsCode success path with the hashed body.
     */
    public void sendSmsCode(RequestBody body) {
        smsModel.sendSms(body, new MCallback() {
            @Override
            public void onSuccess(Object result) {
                // Closes the loading indicator opened in sendSmsCodeClick.
                showLoading(false);
                // Only a successful send locks the button and starts the countdown; the lock ends
                // in the countdown's onComplete.
                isSendSmsCode = true;
                ToastUtil.show(getString(R.string.verification_code_send_success));
                cutDownTime();
                binding.tvVerificationCodeTips.setVisibility(View.VISIBLE);
                binding.tvSendVerificationCode.setTextColor(getResources().getColor(R.color.ff999999));
            }

            @Override
            public void onFailed(int code, String msg) {
                showLoading(false);
                ToastUtil.show(msg);
            }
        });
    }

    public void cutDownTime() {
        // intervalRange emits 0 to 59, one per second starting at once, so the label runs from 60
        // s down to 1 s. For example, value 0 shows 60 s and value 59 shows 1 s, after which
        // onComplete restores the button.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saved so onDestroy can stop the timer before it writes to views of a
                        // destroyed screen.
                        countDown = d;
                        MLog.e(TAG, "开始建立连接");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        MLog.e(TAG, "接收到数据----->" + aLong);
                        // The label is set here on the main thread, since observeOn moved delivery
                        // there.
                        binding.tvSendVerificationCode.setText("重新获取(" + (60 - aLong) + "s)");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        MLog.e(TAG, "onComplete");
                        // Clearing the flag here is what lets sendSmsCodeClick send again.
                        isSendSmsCode = false;
                        binding.tvVerificationCodeTips.setVisibility(View.INVISIBLE);
                        binding.tvSendVerificationCode.setTextColor(getResources().getColor(R.color.ffe9493e));
                        binding.tvSendVerificationCode.setText(getString(R.string.get_verification_code));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // countDown is only set after a code was sent, hence the null check.
        if (countDown != null) {
            countDown.dispose();
        }
        super.onDestroy();
    }
}
