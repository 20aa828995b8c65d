/*
 * Second step of registration: it takes the phone, SMS code and password from the previous screen
 * through Intent extras, collects a parent name and a district, and sends everything as one JSON
 * register request. checkInfo is the single gate for this. Edits to the name field and district
 * picks call it with false, which only recolors the register button. The throttled register click
 * calls it with true, which validates and then submits. Districts come from a network list shown
 * in a lazily built AreaPopup, whose callback stores areaId. On a non-empty token the user data is
 * saved, a REGISTER_SUCCESS event is posted and the app opens MainActivity.
 */
package com.zenvira.pellarex.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityRegisterNextBinding;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zenvira.pellarex.common.CurrentUser;
import com.zenvira.pellarex.module.home.activity.MainActivity;
import com.zenvira.pellarex.module.login.popup.AreaPopup;
import com.zenvira.pellarex.net.dto.account.UserInfoBean;
import com.zenvira.pellarex.net.dto.area.AreaBean;
import com.zenvira.pellarex.net.model.AccountModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RegisterNextActivity extends BaseViewBindingActivity<ActivityRegisterNextBinding> implements View.OnClickListener{

    private AccountModel accountModel;

    /**
     * Filled from the Intent extras in initData and sent unchanged in the register body;
     * getStringExtra gives null if the launching screen left an extra out.
     */
    private String phone;
    private String smsCode;
    private String password;

    //请选择区域弹窗
    private AreaPopup areaPopup;

    //所选地区ID
    private Integer areaId;


    /**
     * activity跳转
     * @param context
     * @param phone
     * @param smsCode
     * @param password
     */
    public static void jump(Context context, String phone, String smsCode, String password){
        // The extra keys here must match the ones initData reads back.
        Intent intent = new Intent(context, RegisterNextActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("smsCode", smsCode);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        accountModel = new AccountModel();

        // Province and city are fixed labels; only the district is picked by the user, and only
        // its id goes into the request.
        binding.tvSelectProvince.setText("广东省");
        binding.tvSelectCity.setText("惠州市");

        phone = getIntent().getStringExtra("phone");
        smsCode = getIntent().getStringExtra("smsCode");
        password = getIntent().getStringExtra("password");
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.tvSelectArea.setOnClickListener(this);
        binding.ivAreaArrow.setOnClickListener(this);

        //注册
        RxView.clicks(binding.tvRegister).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // throttleFirst lets only the first click in each one-second window through, so a
                // quick double tap sends one register request, not two.
                checkInfo(true);
            }
        });

        //家长姓名输入框
        RxTextView.textChanges(binding.etParentsName)
                .debounce(200, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        Log.e(TAG, "etParentsName:onNext---->" + charSequence.toString());
                        // debounce waits for a 200 ms pause in typing, and skip(1) drops the value
                        // textChanges emits at once on subscribe, so only real edits refresh the
                        // button. observeOn is needed because debounce emits on a background
                        // scheduler, and views may only be touched on the main thread.
                        checkInfo(false);
                    }
                });
    }


    @Override
    public void onClick(View view) {
        // The area label and its arrow share one case, so tapping either one fetches the district
        // list.
        switch (view.getId()){
            case R.id.tv_select_area://选择地区
            case R.id.iv_area_arrow://选择地区
                getAreaInfo();
                break;
            case R.id.iv_back://返回
                // Hides the soft keyboard before the screen closes.
                ScreenUtils.hideInput(this);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * @param isFinish 是否提交注册
     */
    public void checkInfo(boolean isFinish) {
        // Trimmed, so a name of only spaces counts as empty. isInput is true only when this name
        // is non-empty and the popup has set areaId; otherwise the button gets the gray look.
        String name = binding.etParentsName.getText().toString().trim();

        //信息非空
        boolean isInput = (!StringUtil.isEmpty(name)) && areaId != null;

        if (isInput) {//已录入数据
            binding.tvRegister.setTextColor(getResources().getColor(R.color.white));
            binding.tvRegister.setBackground(getResources().getDrawable(R.drawable.radius_4dp_ffe9493e_bg));

            // The button look is updated on every call, but the request is sent only when called
            // from the register click.
            if (isFinish) {
                showLoading(true);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("phone", phone);
                jsonObject.addProperty("smsCode", smsCode);
                jsonObject.addProperty("password", password);
                // accountType is always the constant 1, and districtId is the areaId picked in the
                // popup; the body is sent as UTF-8 JSON.
                jsonObject.addProperty("accountType", 1);
                jsonObject.addProperty("name", name);
                jsonObject.addProperty("districtId", areaId);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                accountModel.register(requestBody, new MCallback<String>() {
                    @Override
                    public void onSuccess(String token) {
                        // The loading view is closed in both callbacks, on success and on failure.
                        showLoading(false);

                        // An empty or null token leaves the user on this screen without a message.
                        if (!StringUtil.isEmpty(token)) {
                            //保存用户数据
                            CurrentUser.updateLocalUserData(RegisterNextActivity.this, token, new UserInfoBean(1),
                                    false);
                            //通知注册成功
                            EventBus.getDefault().post(new EventMessage("REGISTER_SUCCESS", null));
                            //跳转home页
                            MainActivity.jump(RegisterNextActivity.this, 1);
                            // finish takes this screen off the back stack after the home page is
                            // opened.
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showLoading(false);
                        // The empty-string prefix turns a null msg into the text "null" instead of
                        // passing null to the toast.
                        ToastUtil.show("" + msg);
                    }
                });
            }
        } else {//未录入数据
            binding.tvRegister.setTextColor(getResources().getColor(R.color.ff999999));
            binding.tvRegister.setBackground(getResources().getDrawable(R.drawable.radius_4dp_ffeeeeee_bg));

            // The name is checked first, so when both the name and the district are missing only
            // the name hint is shown.
            if (isFinish) {
                if (StringUtil.isEmpty(name)) {
                    ToastUtil.show(getString(R.string.input_parent_name));
                } else if (areaId == null) {
                    ToastUtil.show(getResources().getString(R.string.select_area_hint_2));
                } else {
                    ToastUtil.show("未知错误");
                }
            }
        }
    }


    /** 请选择地区 */
    public void getAreaInfo() {
        // The list is requested again on every tap, and the fixed argument 269 is passed to
        // getArea as is.
        showLoading(true);
        accountModel.getArea(269, new MCallback<AreaBean>() {
            @Override
            public void onSuccess(AreaBean areaBean) {
                showLoading(false);

                if (areaBean != null) {
                    if (areaBean.getContent() != null && areaBean.getContent().size() > 0) {
                        // The popup and its listener are built once and reused; later taps only
                        // hand it the newly fetched list.
                        if (areaPopup == null) {
                            // The height is 250 dp converted to pixels.
                            areaPopup = new AreaPopup(RegisterNextActivity.this, ViewGroup.LayoutParams.MATCH_PARENT,
                                    ScreenUtils.dp2px(RegisterNextActivity.this, 250.0F));

                            areaPopup.setAreaListener(new AreaPopup.AreaListener() {
                                @Override
                                public void areaSelect(Object areaInfo) {
                                    // The listener is typed as Object, so the instanceof check
                                    // guards the cast. The label shows the name, areaId takes the
                                    // id, and checkInfo(false) refreshes the button.
                                    if (areaInfo instanceof AreaBean.ContentBean) {
                                        AreaBean.ContentBean contentBean = (AreaBean.ContentBean) areaInfo;
                                        binding.tvSelectArea.setText("" + contentBean.getName());
                                        areaId = contentBean.getId();

                                        //更新按钮状态
                                        checkInfo(false);
                                    }
                                }
                            });
                        }

                        areaPopup.show(binding.getRoot(), areaBean.getContent());
                    } else {
                        // A null response and an empty content list both end in the same no-data
                        // toast, and no popup opens.
                        ToastUtil.show(getString(R.string.no_data));
                    }

                } else {
                    ToastUtil.show(getString(R.string.no_data));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showLoading(false);
                ToastUtil.show(msg);
            }
        });
    }
}
