/*
 * Runs the first registration step: it collects a phone number, an SMS code, a password typed
 * twice and an agreement checkbox, then checks the code with the server before moving on. Each
 * text change and each checkbox toggle calls checkInfo(false), which only restyles the next-step
 * button, while a tap on that button calls checkInfo(true), which either toasts the first problem
 * found or posts phone and code to accountModel.checkCode and, on success, opens
 * RegisterNextActivity. Sending a code is a chain: sendSmsCodeClick fetches a nonce, hashes it and
 * hands the JSON body to sendSmsCode, whose success starts cutDownTime. The isSendSmsCode flag is
 * shared by these methods to block resends while the countdown runs, and isClickPrivacy is shared
 * by the agreement links and privacyCheck.
 */
package com.zenvira.pellarex.module.login.activity;

import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.InputFilter.MyLengthFilter;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.MLog;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityRegisterBinding;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zenvira.pellarex.module.home.activity.CommonH5Activity;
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

/**
 * 注册页面
 */
public class RegisterActivity extends BaseViewBindingActivity<ActivityRegisterBinding> implements View.OnClickListener {

    /**
     * Whether the agreement box is ticked; flipped only by privacyCheck and required by checkInfo
     * before the button turns active.
     */
    private boolean isCheck = false;
    private boolean passwordIsVisible = false;
    private boolean passwordAgainIsVisible = false;
    /**
     * True from a successful send until the countdown completes; while true, sendSmsCodeClick
     * returns at once.
     */
    private boolean isSendSmsCode = false;
    /**
     * Handle of the running countdown, kept so onDestroy can stop it before the views go away.
     */
    private Disposable countDown;
    /**
     * Set by a link tap inside tv_privacy so that the click the same tap gives the view's own
     * listener is ignored once by privacyCheck.
     */
    private boolean isClickPrivacy = false;

    private SmsModel smsModel;
    private AccountModel accountModel;

    @Override
    public void initData() {
        smsModel = new SmsModel();
        accountModel = new AccountModel();
        // The privacy text needs the views bound, so it is built here rather than in a field
        // initializer.
        initPrivacy();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.ivPrivacy.setOnClickListener(this);
        binding.tvPrivacy.setOnClickListener(this);
        binding.ivPasswordEye.setOnClickListener(this);
        binding.ivPasswordAgainEye.setOnClickListener(this);

        binding.etPassword.setFilters(new InputFilter[]{new MyLengthFilter(20, this)});
        binding.etPasswordAgain.setFilters(new InputFilter[]{new MyLengthFilter(20, this)});

        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap starts only one nonce request.
        RxView.clicks(binding.tvSendVerificationCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        sendSmsCodeClick();
                    }
                });

        // Same one-second throttle; the keyboard is hidden before validation so the toast or the
        // next screen is not covered.
        RxView.clicks(binding.tvNextStep)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ScreenUtils.hideInput(RegisterActivity.this);
                        checkInfo(true);
                    }
                });

        // debounce emits on RxJava's computation scheduler, so observeOn(mainThread) is needed
        // before checkInfo touches the views.
        RxTextView.textChanges(binding.etPhoneNumber)
                .debounce(200, TimeUnit.MILLISECONDS)
                // 跳过第一次初始化时的默认状态
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        Log.e(TAG, "etPhoneNumber:onNext---->" + charSequence.toString());
                        checkInfo(false);
                    }
                });

        RxTextView.textChanges(binding.etVerificationCode)
                .debounce(200, TimeUnit.MILLISECONDS)
                // 跳过第一次初始化时的默认状态
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        Log.e(TAG, "etPhoneNumber:onNext---->" + charSequence.toString());
                        checkInfo(false);
                    }
                });

        RxTextView.textChanges(binding.etPassword)
                .debounce(200, TimeUnit.MILLISECONDS)
                // 跳过第一次初始化时的默认状态
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        Log.e(TAG, "etPhoneNumber:onNext---->");
                        // The format tip depends only on this field; the mismatch tip below is
                        // refreshed from here too, because editing the first password can make a
                        // filled-in confirmation match or stop matching.
                        if(StringUtil.checkPassword(charSequence.toString().trim())){
                            binding.tvPasswordTips.setVisibility(View.INVISIBLE);
                        } else {
                            binding.tvPasswordTips.setVisibility(View.VISIBLE);
                        }

                        // With an empty confirmation the mismatch tip is left as it is, so the
                        // user is not warned before typing it.
                        if(!StringUtil.isEmpty(binding.etPasswordAgain.getText().toString().trim())){
                            if(checkPasswordIsEqual()){
                                binding.tvPasswordWrongTips.setVisibility(View.INVISIBLE);
                            }else{
                                binding.tvPasswordWrongTips.setVisibility(View.VISIBLE);
                            }
                        }
                        checkInfo(false);
                    }
                });

        RxTextView.textChanges(binding.etPasswordAgain)
                .debounce(200, TimeUnit.MILLISECONDS)
                // 跳过第一次初始化时的默认状态
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        Log.e(TAG, "etPhoneNumber:onNext---->");
                        // Clearing the confirmation hides the mismatch tip, since
                        // checkPasswordIsEqual would report false for an empty field.
                        if(!StringUtil.isEmpty(charSequence.toString().trim())){
                            if(checkPasswordIsEqual()){
                                binding.tvPasswordWrongTips.setVisibility(View.INVISIBLE);
                            }else{
                                binding.tvPasswordWrongTips.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.tvPasswordWrongTips.setVisibility(View.INVISIBLE);
                        }
                        checkInfo(false);
                    }
                });

    }


    /**
     * Turns the privacy_content string into two tappable links at fixed character offsets: the
     * first covers offsets 15 through 18 (end index 19 is exclusive), the second runs from offset
     * 20 to the end of the string, so offset 19 stays plain text. The offsets only fit if the
     * string resource has at least 21 characters.
     */
    public void initPrivacy() {
        // A transparent highlight hides the colored background LinkMovementMethod would otherwise
        // paint on a tapped link.
        binding.tvPrivacy.setHighlightColor(getResources().getColor(android.R.color.transparent));
        String content = getResources().getString(R.string.privacy_content);
        int agreementStart = 15;
        int privacyStart = 20;
        SpannableString spannableString = new SpannableString(content);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Marks the tap so privacyCheck ignores the click the same tap gives tv_privacy,
                // keeping the checkbox unchanged when only a link was opened.
                isClickPrivacy = true;
                CommonH5Activity.jump(RegisterActivity.this, getString(R.string.agreement_url));
            }
        }, agreementStart, agreementStart + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(),agreementStart, agreementStart + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ff666666)),agreementStart, agreementStart + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),agreementStart, agreementStart + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                isClickPrivacy = true;
                CommonH5Activity.jump(RegisterActivity.this, getString(R.string.privacy_url));
            }
        }, privacyStart, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new UnderlineSpan(),privacyStart, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ff666666)),privacyStart, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),privacyStart, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would be drawn but never receive taps.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacy.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The icon and the whole privacy text both toggle the checkbox; link taps inside the
            // text are filtered out in privacyCheck.
            case R.id.iv_privacy:
            case R.id.tv_privacy:
                privacyCheck();
                break;
            case R.id.iv_back:
                ScreenUtils.hideInput(this);
                finish();
                break;
            case R.id.iv_password_eye:
                // The icon and transformation are picked from the state before the toggle: visible
                // now means switch to masked, and the reverse.
                if (passwordIsVisible) {
                    Glide.with(RegisterActivity.this)
                            .load(R.drawable.password_invisible)
                            .error(R.drawable.password_invisible)
                            .placeholder(R.drawable.password_invisible)
                            .into(binding.ivPasswordEye);
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    Glide.with(RegisterActivity.this)
                            .load(R.drawable.password_visible)
                            .error(R.drawable.password_visible)
                            .placeholder(R.drawable.password_visible)
                            .into(binding.ivPasswordEye);
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                passwordIsVisible = !passwordIsVisible;
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                binding.etPassword.setSelection(binding.etPassword.getText().length());
                break;
            case R.id.iv_password_again_eye:
                if (passwordAgainIsVisible) {
                    Glide.with(RegisterActivity.this)
                            .load(R.drawable.password_invisible)
                            .error(R.drawable.password_invisible)
                            .placeholder(R.drawable.password_invisible)
                            .into(binding.ivPasswordAgainEye);
                    binding.etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    Glide.with(RegisterActivity.this)
                            .load(R.drawable.password_visible)
                            .error(R.drawable.password_visible)
                            .placeholder(R.drawable.password_visible)
                            .into(binding.ivPasswordAgainEye);
                    binding.etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                passwordAgainIsVisible = !passwordAgainIsVisible;
                binding.etPasswordAgain.setSelection(binding.etPasswordAgain.getText().length());
                break;
        }
    }

    /**
     * Toggles the agreement checkbox unless the click came right after a link tap, in which case
     * it only clears isClickPrivacy and returns; after a real toggle it reruns checkInfo(false) so
     * the button style follows the new state.
     */
    public void privacyCheck() {
        if (isClickPrivacy) {
            isClickPrivacy = false;
            return;
        }
        ScreenUtils.hideInput(RegisterActivity.this);
        if (isCheck) {
            Glide.with(RegisterActivity.this)
                    .load(R.drawable.login_uncheck)
                    .error(R.drawable.login_uncheck)
                    .placeholder(R.drawable.login_uncheck)
                    .into(binding.ivPrivacy);
        } else {
            Glide.with(RegisterActivity.this)
                    .load(R.drawable.login_check)
                    .error(R.drawable.login_check)
                    .placeholder(R.drawable.login_check)
                    .into(binding.ivPrivacy);
        }
        isCheck = !isCheck;
        checkInfo(false);
    }


    /**
     * Starts the two-request send: the server's nonce is MD5-hashed by StringUtil and sent back
     * with the phone as a PhoneInfoBean JSON body. Only an empty phone is rejected here; the
     * loading indicator shown before the request is hidden on every outcome, either here or in
     * sendSmsCode.
     */
    public void sendSmsCodeClick() {
        if (isSendSmsCode) {
            return;
        }
        String phone = binding.etPhoneNumber.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(getString(R.string.input_phone_number_hint));
            return;
        }
        showLoading(true);
        smsModel.getSmsCode(phone, new MCallback<String>() {
            @Override
            public void onSuccess(String nonce) {
                // An empty response ends here without sending anything, and hides the loading
                // indicator.
                if (!StringUtil.isEmpty(nonce)) {
                    Gson gson = new Gson();
                    String encryptNonce = StringUtil.stringToMD5(nonce);
                    String json = gson.toJson(new PhoneInfoBean(phone, encryptNonce));
                    Log.e(TAG, "json---->" + json);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                    sendSmsCode(body);
                } else {
                    showLoading(false);
                }
            }

            @Override
            public void onFailed(int code, String str) {
                showLoading(false);
                ToastUtil.show(str);
            }
        });
    }

    /**
     * Posts the prepared body; on success it sets isSendSmsCode, starts the countdown and greys
     * the send label, and on failure it only hides loading and toasts the server message, so the
     * user can tap again.
     */
    public void sendSmsCode(RequestBody body) {
        smsModel.sendSms(body, new MCallback() {
            @Override
            public void onSuccess(Object data) {
                showLoading(false);
                isSendSmsCode = true;
                ToastUtil.show(getString(R.string.verification_code_send_success));
                cutDownTime();
                binding.tvVerificationCodeTips.setVisibility(View.VISIBLE);
                binding.tvSendVerificationCode.setTextColor(getResources().getColor(R.color.ff999999));
            }

            @Override
            public void onFailed(int code, String str) {
                showLoading(false);
                ToastUtil.show(str);
            }
        });
    }

    /**
     * Counts down on the send label once per second. intervalRange(0, 60, 0, 1s) emits 0 through
     * 59, the first at once, so the label reads 60s for value 0 and 1s for value 59; onComplete
     * then clears isSendSmsCode and restores the original label, color and tip.
     */
    public void cutDownTime() {
        int second = 60;
        Observable.intervalRange(0, second, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is stored so onDestroy can end the interval; otherwise
                        // onNext and onComplete would keep touching the binding of a destroyed
                        // activity.
                        countDown = d;
                        MLog.e(TAG, "开始建立连接");
                    }

                    @Override
                    public void onNext(Long value) {
                        MLog.e(TAG, "接收到数据----->" + value);
                        binding.tvSendVerificationCode.setText("重新获取(" + (second - value) + "s)");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        MLog.e(TAG, "onComplete");
                        isSendSmsCode = false;
                        binding.tvVerificationCodeTips.setVisibility(View.INVISIBLE);
                        binding.tvSendVerificationCode.setTextColor(getResources().getColor(R.color.ffe9493e));
                        binding.tvSendVerificationCode.setText(getString(R.string.get_verification_code));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // countDown is null if no code was ever sent.
        if (countDown != null) {
            countDown.dispose();
        }
        super.onDestroy();
    }

    /**
     * Both fields are trimmed before comparing, so "abc " equals "abc"; two empty fields count as
     * not equal, which keeps the button inactive until both are filled.
     */
    public boolean checkPasswordIsEqual() {
        String password = binding.etPassword.getText().toString().trim();
        String passwordAgain = binding.etPasswordAgain.getText().toString().trim();
        if (!StringUtil.isEmpty(password) && !StringUtil.isEmpty(passwordAgain) && password.equals(passwordAgain)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called with false on each input change to restyle the next-step button only, and with true
     * from a tap on it. The button is never disabled, so a tap always reaches this method and gets
     * either a toast or the server check.
     */
    public void checkInfo(boolean isClick) {
        String phone = binding.etPhoneNumber.getText().toString().trim();
        String smsCode = binding.etVerificationCode.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        // All five conditions must hold: phone and code non-empty, matching passwords, ticked
        // agreement and a password accepted by StringUtil.checkPassword.
        if (
                StringUtil.isEmpty(phone)
                        || StringUtil.isEmpty(smsCode)
                        || !checkPasswordIsEqual()
                        || !isCheck
                        || !StringUtil.checkPassword(password)) {
            binding.tvNextStep.setTextColor(getResources().getColor(R.color.ff999999));
            binding.tvNextStep.setBackground(getResources().getDrawable(R.drawable.radius_4dp_ffeeeeee_bg));
            // Toasts are ranked: an unticked box is reported first, then a bad password format;
            // every other failure (empty phone or code, mismatched passwords) gets the generic
            // incomplete-info message.
            if (isClick) {
                // 再检测一次，说明什么没有勾选
                if (!isCheck) {
                    ToastUtil.show(getResources().getString(R.string.privacy_check_tips));
                } else if (!StringUtil.checkPassword(password)){
                    ToastUtil.show(getResources().getString(R.string.password_format_wrong));
                } else {
                    ToastUtil.show(getResources().getString(R.string.complete_register_info_tips));
                }
            }
        } else {
            binding.tvNextStep.setTextColor(getResources().getColor(R.color.white));
            binding.tvNextStep.setBackground(getResources().getDrawable(R.drawable.radius_4dp_ffe9493e_bg));
            if (isClick) {
                showLoading(true);
                JsonObject object = new JsonObject();
                object.addProperty("phone", phone);
                object.addProperty("smsCode", smsCode);
                // Only phone and code go to checkCode; the password stays on the device until it
                // is passed to the next screen.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

                accountModel.checkCode(body, new MCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        showLoading(false);
                        // The password is read again from the field at success time, so an edit
                        // made while the request was pending is what gets passed on.
                        RegisterNextActivity.jump(RegisterActivity.this, phone, smsCode, binding.etPassword.getText().toString().trim());
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String str) {
                        showLoading(false);
                        ToastUtil.show(str);
                    }
                });
            }
        }
    }

    /**
     * Closes this screen when an event tagged REGISTER_SUCCESS arrives; null messages and other
     * tags are ignored.
     */
    @Override
    public void EventMessage(EventMessage msg) {
        if (msg != null) {
            if (!StringUtil.isEmpty(msg.TAG) && msg.TAG.equals("REGISTER_SUCCESS")) {
                finish();
            }
        }
    }

}
