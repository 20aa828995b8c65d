/*
 * Runs a phone-number login screen for two roles, parent (roleType 1) and staff (roleType 2), with
 * either a password (loginType 1) or an SMS code (loginType 2). initData sets up the role views
 * from the intent. initListener sends plain clicks to onClick, throttled RxBinding clicks to
 * sendSmsCodeClick, login and navigation, and debounced text changes to checkLoginInfo. The fields
 * loginType, roleType and isCheck hold state that onClick and the role popup change, and that
 * login, checkLoginInfo and the role views read. Getting a code takes two requests and then a
 * 60-step countdown that blocks resending; a successful login stores the token and opens
 * MainActivity.
 */
package com.zenvira.pellarex.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.MLog;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityLoginBinding;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zenvira.pellarex.common.CurrentUser;
import com.zenvira.pellarex.module.home.activity.CommonH5Activity;
import com.zenvira.pellarex.module.home.activity.EnvironmentActivity;
import com.zenvira.pellarex.module.home.activity.MainActivity;
import com.zenvira.pellarex.module.login.popup.ChangeRolePopup;
import com.zenvira.pellarex.module.login.popup.RegisterTipsPopup;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 登录
 */
public class LoginActivity extends BaseViewBindingActivity<ActivityLoginBinding> implements View.OnClickListener {


    /**
     * Both popups are created on first use and then reused, so each listener or size is set only
     * once.
     */
    private ChangeRolePopup changeRolePopup;
    private RegisterTipsPopup registerTipsPopup;

    private SmsModel smsModel;
    private AccountModel accountModel;

    private int loginType = 1;// 登录方式 1：密码验证登录   2：动态码登录
    private int roleType = 1;// 角色  1：家长  2：教工


    /**
     * Whether the privacy agreement is ticked; while false, login refuses to send and
     * checkLoginInfo keeps the button grey.
     */
    private boolean isCheck = false;
    private boolean passwordIsVisible = false;
    /**
     * True from a successful sendSms until the countdown completes; sendSmsCodeClick returns at
     * once while it is set, so no second code can be requested.
     */
    private boolean isSendSmsCode = false;
    /**
     * Subscription of the running countdown, kept so onDestroy can stop it before the views go
     * away.
     */
    private Disposable countDown;
    /**
     * One-shot flag set by a link span in tvPrivacy and consumed by privacyCheck, so tapping a
     * link does not also toggle the checkbox.
     */
    private boolean isClickPrivacy = false;

    /**
     * The roleType extra is read back by initData, which falls back to 1 (parent) when it is
     * missing.
     */
    public static void jump(Context context, int roleType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("roleType", roleType);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        smsModel = new SmsModel();
        accountModel = new AccountModel();
        // Only 1 and 2 are handled below; any other value leaves the role image, tips and register
        // button as the layout sets them, while login still sends it as accountType.
        roleType = getIntent().getIntExtra("roleType", 1);

        if (roleType == 1) {
            //家长
            Glide.with(this).load(R.drawable.parents).error(R.drawable.parents).placeholder(R.drawable.parents).into(binding.ivUserRole);
            if (loginType == 2) {//验证码登录
                binding.tvLoginTitle.setText(getResources().getString(R.string.parent_verification_login));
            }
            binding.tvTips.setText(getResources().getString(R.string.no_account_tips));
            binding.tvRegister.setVisibility(View.VISIBLE);
        } else if (roleType == 2) {
            //教工
            Glide.with(this).load(R.drawable.teacher).error(R.drawable.teacher).placeholder(R.drawable.teacher).into(binding.ivUserRole);
            if (loginType == 2) {//验证码登录
                binding.tvLoginTitle.setText(getResources().getString(R.string.teacher_verification_login));
            }
            binding.tvTips.setText(getResources().getString(R.string.teacher_login_tips));
            binding.tvRegister.setVisibility(View.GONE);
        }

        // One field holds either the password or the numeric code, so its input type follows
        // loginType.
        if (loginType == 1) {
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if (loginType == 2) {
            binding.etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        initPrivacy();
    }

    @Override
    public void initListener() {
        binding.tvChangeEnvironment.setOnClickListener(this);
        binding.ivChangeRole.setOnClickListener(this);
        binding.tvChangeRole.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.ivPrivacy.setOnClickListener(this);
        binding.tvPrivacy.setOnClickListener(this);
        binding.tvChangeVerificationLogin.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.ivPasswordEye.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);
        binding.tvSendVerificationCode.setOnClickListener(this);

        // throttleFirst passes only the first click in each one-second window, so a double tap
        // sends a single code request.
        RxView.clicks(binding.tvSendVerificationCode).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        sendSmsCodeClick();
                    }
                });

        // The two-second window stops a quick second tap from sending another login request while
        // the first one is still running.
        RxView.clicks(binding.tvLogin).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        login();
                    }
                });

        RxView.clicks(binding.tvRegister).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(LoginActivity.this, RegisterActivity.class);
                    }
                });

        RxView.clicks(binding.tvForgetPassword).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(LoginActivity.this, ForgetPasswordActivity.class);
                    }
                });


        // textChanges emits the field's current text on subscription, and skip(1) drops that first
        // debounced value. checkLoginInfo therefore runs only after the user edits, 200 ms after
        // the last keystroke. debounce delivers on a background scheduler, so observeOn moves the
        // result back to the main thread before views are touched.
        RxTextView.textChanges(binding.etPhoneNumber)
                .debounce(200, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        Log.e(TAG, "etPhoneNumber:onNext---->" + charSequence.toString());
                        checkLoginInfo();
                    }
                });

        RxTextView.textChanges(binding.etPassword)
                .debounce(200, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        Log.e(TAG, "etPassword:onNext---->" + charSequence.length());
                        checkLoginInfo();
                    }
                });


    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Every click except the eye toggle hides the keyboard, so showing or hiding the password
        // does not close it.
        if (viewId != R.id.iv_password_eye) {
            ScreenUtils.hideInput(this);
        }
        switch (viewId) {
            // The two role views share one case and both open the same popup, anchored at the view
            // that was tapped.
            case R.id.iv_change_role://切换角色
            case R.id.tv_change_role:
                if (changeRolePopup == null) {
                    changeRolePopup = new ChangeRolePopup(this, ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 64), ViewGroup.LayoutParams.WRAP_CONTENT);
                    changeRolePopup.setChangeRoleListener(new ChangeRolePopup.ChangeRoleListener() {
                        @Override
                        public void changeRole() {
                            // Toggles roleType between 2 and 1 and repeats the view updates
                            // initData makes for that role: avatar, verification title (only in
                            // code mode), tips and the register button, which only parents see.
                            if (roleType == 1) {
                                roleType = 2;

                                //换成教工头像
                                Glide.with(LoginActivity.this).load(R.drawable.teacher).error(R.drawable.teacher).placeholder(R.drawable.teacher).into(binding.ivUserRole);

                                //登录方式
                                if (loginType == 2) {//验证码登录
                                    binding.tvLoginTitle.setText(getResources().getString(R.string.teacher_verification_login));
                                }

                                //提示语
                                binding.tvTips.setText(getResources().getString(R.string.teacher_login_tips));

                                //注册按钮是否显示
                                binding.tvRegister.setVisibility(View.GONE);
                            } else if (roleType == 2) {
                                roleType = 1;
                                //换成家长头像
                                Glide.with(LoginActivity.this).load(R.drawable.parents).error(R.drawable.parents).placeholder(R.drawable.parents).into(binding.ivUserRole);

                                //登录方式
                                if (loginType == 2) {//验证码登录
                                    binding.tvLoginTitle.setText(getResources().getString(R.string.parent_verification_login));
                                }

                                //提示语
                                binding.tvTips.setText(getResources().getString(R.string.no_account_tips));

                                //注册按钮是否显示
                                binding.tvRegister.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
                changeRolePopup.show(v, roleType);

                break;
            case R.id.iv_privacy://协议勾选框
            case R.id.tv_privacy:
                privacyCheck();
                break;
            case R.id.tv_change_environment:
                environment();
                break;
            case R.id.tv_change_verification_login:
                // Switching mode always resets the eye icon and clears the field, because the same
                // field carries the password in one mode and the code in the other.
                passwordIsVisible = false;
                Glide.with(this).load(R.drawable.password_invisible).error(R.drawable.password_invisible).placeholder(R.drawable.password_invisible).into(binding.ivPasswordEye);
                binding.etPassword.setText("");
                // Code mode swaps the eye and forget-password views for the send-code button and
                // makes the field numeric; password mode reverses each of these.
                if (loginType == 1) {//切换为使用验证码登录
                    loginType = 2;
                    binding.tvChangeVerificationLogin.setText(getResources().getString(R.string.password_login));
                    binding.etPassword.setHint(getResources().getString(R.string.verification_code_hint));
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                    binding.ivPasswordEye.setVisibility(View.GONE);
                    binding.tvSendVerificationCode.setVisibility(View.VISIBLE);
                    binding.tvForgetPassword.setVisibility(View.GONE);

                    //登录方式
                    if (roleType == 1) {//家长
                        binding.tvLoginTitle.setText(getResources().getString(R.string.parent_verification_login));
                    } else if (roleType == 2) {
                        binding.tvLoginTitle.setText(getResources().getString(R.string.teacher_verification_login));
                    }

                } else if (loginType == 2) {//切换为使用密码登录
                    loginType = 1;
                    binding.tvChangeVerificationLogin.setText(getResources().getString(R.string.verification_code_login));
                    binding.etPassword.setHint(getResources().getString(R.string.password_hint));
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.ivPasswordEye.setVisibility(View.VISIBLE);
                    binding.tvSendVerificationCode.setVisibility(View.GONE);
                    binding.tvForgetPassword.setVisibility(View.VISIBLE);

                    //登录方式
                    binding.tvLoginTitle.setText(getResources().getString(R.string.password_login));

                }
                break;
            case R.id.iv_password_eye://眼睛
                // A PasswordTransformationMethod masks the text; a HideReturnsTransformationMethod
                // shows it. passwordIsVisible is flipped after the icon and method are set.
                if (passwordIsVisible) {
                    Glide.with(this).load(R.drawable.password_invisible).error(R.drawable.password_invisible).placeholder(R.drawable.password_invisible).into(binding.ivPasswordEye);
                    //控制密码是否可见
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    Glide.with(this).load(R.drawable.password_visible).error(R.drawable.password_visible).placeholder(R.drawable.password_visible).into(binding.ivPasswordEye);
                    //控制密码是否可见
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                passwordIsVisible = !passwordIsVisible;
                // Puts the cursor back at the end of the text after the transformation changes.
                binding.etPassword.setSelection(binding.etPassword.getText().length());

                break;
        }
    }

    /**
     * 发送验证码
     */
    public void sendSmsCodeClick() {
        // Ignored during the countdown; isSendSmsCode is cleared only in the countdown's
        // onComplete.
        if (isSendSmsCode) {
            return;
        }

        String phoneNumber = binding.etPhoneNumber.getText().toString().trim();
        if (StringUtil.isEmpty(phoneNumber)) {
            ToastUtil.show(getString(R.string.input_phone_number_hint));
            return;
        }

        // The loading indicator stays up across both requests and is hidden on each end path:
        // empty nonce, either failure, or the success of sendSms.
        showLoading(true);

        smsModel.getSmsCode(phoneNumber, new MCallback<String>() {
            @Override
            public void onSuccess(String nonce) {
                // An empty nonce hides the loading indicator without a message and sends no second
                // request.
                if (!StringUtil.isEmpty(nonce)) {
                    Gson gson = new Gson();
                    // The encrypted nonce sent with the phone number is the MD5 from StringUtil of
                    // the nonce returned by getSmsCode. That is why the code is requested in two
                    // steps.
                    String encryptNonce = StringUtil.stringToMD5(nonce);

                    String json = gson.toJson(new PhoneInfoBean(phoneNumber, encryptNonce));
                    Log.e(TAG, "json---->" + json);
                    // The phone number and hashed nonce go as a JSON body, for example
                    // {"phone":…,"…":…} from PhoneInfoBean as serialised by Gson.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

                    sendSmsCode(requestBody);
                } else {
                    showLoading(false);
                }

            }

            @Override
            public void onFailed(int errCode, String errMessage) {
                showLoading(false);
                ToastUtil.show(errMessage);
            }
        });


    }

    /**
     * 发送验证码
     */
    public void sendSmsCode(RequestBody requestBody) {
        smsModel.sendSms(requestBody, new MCallback() {
            @Override
            public void onSuccess(Object obj) {
                showLoading(false);

                // Set only on success, so a failed send leaves the button ready for another try.
                isSendSmsCode = true;
                ToastUtil.show(getString(R.string.verification_code_send_success));

                cutDownTime();
                binding.tvVerificationCodeTips.setVisibility(View.VISIBLE);
                // The button turns grey while the countdown runs; onComplete restores the red
                // colour and the original text.
                binding.tvSendVerificationCode.setTextColor(getResources().getColor(R.color.ff999999));
            }

            @Override
            public void onFailed(int errCode, String errMessage) {
                showLoading(false);
                ToastUtil.show(errMessage);
            }
        });
    }

    /**
     * 倒计时
     */
    public void cutDownTime() {
        // Emits 0 to 59, one value per second starting at once, then completes, so the label
        // counts down 60 steps before the button is restored.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Each successful send replaces this reference; onDestroy disposes whichever one
                // is current.
                countDown = disposable;
                MLog.e(TAG, "开始建立连接");
            }

            @Override
            public void onNext(Long aLong) {
                MLog.e(TAG, "接收到数据----->" + aLong);
                //进行数据的显示
                binding.tvSendVerificationCode.setText("重新获取(" + (60 - aLong) + "s)");
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                //完成接收数据后的一些显示工作等
                MLog.e(TAG, "onComplete");
                // Re-enables sending and puts back the hint visibility, colour and label that
                // sendSmsCode changed.
                isSendSmsCode = false;
                binding.tvVerificationCodeTips.setVisibility(View.INVISIBLE);
                binding.tvSendVerificationCode.setTextColor(getResources().getColor(R.color.ffe9493e));
                binding.tvSendVerificationCode.setText(getString(R.string.get_verification_code));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onNext and onComplete cannot touch the binding after the activity
        // is destroyed.
        if (countDown != null) {
            countDown.dispose();
        }
        super.onDestroy();
    }

    public void initPrivacy() {
        // A transparent highlight keeps a tapped link from being left with a coloured background.
        binding.tvPrivacy.setHighlightColor(getResources().getColor(android.R.color.transparent));
        String privacyText = getResources().getString(R.string.privacy_content);

        SpannableString spannableString = new SpannableString(privacyText);

        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Marks this tap as a link tap, so the privacyCheck call from the same tap on
                // tvPrivacy skips the toggle.
                isClickPrivacy = true;
                CommonH5Activity.jump(LoginActivity.this, getString(R.string.agreement_url));
            }
        };
        // The ranges are fixed character offsets into the privacy_content string: offsets 15 to 18
        // (end exclusive) for the agreement link, and 20 to the end for the privacy link. They
        // must be changed if the text changes, and a string shorter than 20 characters makes
        // setSpan throw IndexOutOfBoundsException.
        spannableString.setSpan(agreementSpan, 15, 19, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 15, 19, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ff666666)), 15, 19, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 15, 19, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                isClickPrivacy = true;
                CommonH5Activity.jump(LoginActivity.this, getString(R.string.privacy_url));
            }
        };
        spannableString.setSpan(privacySpan, 20, privacyText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 20, privacyText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ff666666)), 20, privacyText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 20, privacyText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans get no taps.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacy.setText(spannableString);
    }

    /**
     * 登录
     */
    public void login() {
        String phone = binding.etPhoneNumber.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();

        // Checks run in order: phone, then password or code (with a message for the current mode),
        // then the privacy tick. The first one that fails shows its toast and stops the request.
        if (phone.length() == 0) {
            ToastUtil.show(getString(R.string.input_phone_number_hint));
            return;
        }
        if (password.length() == 0) {
            if (loginType == 1) {
                ToastUtil.show(getString(R.string.input_login_pwd_hint));
            } else if (loginType == 2) {
                ToastUtil.show(getString(R.string.verification_code_hint));
            }
            return;
        }
        if (!isCheck) {
            ToastUtil.show(getString(R.string.privacy_check_tips));
            return;
        }
        showLoading(true);

        // The field value goes under "password" or "code" depending on loginType. For example,
        // staff code login sends phone, code, loginType 2 and accountType 2.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone", phone);
        if (loginType == 1) {
            jsonObject.addProperty("password", password);
        } else if (loginType == 2) {
            jsonObject.addProperty("code", password);
        }
        jsonObject.addProperty("loginType", loginType);
        jsonObject.addProperty("accountType", roleType);

        MLog.e(TAG, "jsonObject---->loginType=" + loginType + ", accountType=" + roleType);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());


        accountModel.login(requestBody, new MCallback<String>() {
            @Override
            public void onSuccess(String token) {
                showLoading(false);

                // The token and a UserInfoBean built from the current role are stored before
                // MainActivity opens; finish removes the login screen from the back stack.
                CurrentUser.updateLocalUserData(LoginActivity.this, token, new UserInfoBean(roleType), false);
                MainActivity.jump(LoginActivity.this, roleType);
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMessage) {
                showLoading(false);
                if (roleType == 1) {
                    // Only for parents does error code 6 show the register tips popup instead of
                    // the server message; staff always get the message as a toast.
                    if (errCode == 6) {
                        if (registerTipsPopup == null) {
                            registerTipsPopup = new RegisterTipsPopup(LoginActivity.this, ScreenUtils.getScreenWidth(LoginActivity.this) - ScreenUtils.dp2px(LoginActivity.this, 62), ViewGroup.LayoutParams.WRAP_CONTENT);

                        }
                        registerTipsPopup.show(binding.getRoot());
                    } else {
                        ToastUtil.show(errMessage);
                    }
                } else {
                    ToastUtil.show(errMessage);
                }
            }
        });

    }

    public void checkLoginInfo() {
        String phone = binding.etPhoneNumber.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();

        // Only styles the button as enabled or disabled; the button stays clickable, and login
        // repeats its own checks.
        if (!StringUtil.isEmpty(phone) && !StringUtil.isEmpty(password) && isCheck) {
            binding.tvLogin.setTextColor(getResources().getColor(R.color.white));
            binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.radius_4dp_ffe9493e_bg));
        } else {
            binding.tvLogin.setTextColor(getResources().getColor(R.color.ff999999));
            binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.radius_4dp_ffeeeeee_bg));
        }
    }

    /**
     * 是否同意隐私协议
     */
    public void privacyCheck() {
        // A tap that came from a link span is swallowed here once, and the flag is reset for the
        // next tap.
        if (isClickPrivacy) {
            isClickPrivacy = false;
            return;
        }
        if (isCheck) {
            Glide.with(this).load(R.drawable.login_uncheck).error(R.drawable.login_uncheck).placeholder(R.drawable.login_uncheck).into(binding.ivPrivacy);
        } else {
            Glide.with(this).load(R.drawable.login_check).error(R.drawable.login_check).placeholder(R.drawable.login_check).into(binding.ivPrivacy);
        }
        isCheck = !isCheck;
        // The button style depends on isCheck too, so it is refreshed after every toggle.
        checkLoginInfo();
    }

    /**
     * 切换环境
     */
    public void environment() {
        startActivity(new Intent(this, EnvironmentActivity.class));
    }

    @Override
    public void EventMessage(EventMessage event) {
        // A REGISTER_SUCCESS event closes this screen; events that are null, have no tag or carry
        // any other tag are ignored.
        if (event != null && !StringUtil.isEmpty(event.TAG) && event.TAG.equals("REGISTER_SUCCESS")) {
            finish();
        }
    }

}
