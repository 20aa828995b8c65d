/*
 * Edits either the user's nickname (type 1) or real name (type 2) on one screen. jump packs the
 * user id, the type and the current text into the Intent, and initData reads them back to choose
 * the title and hint and to prefill the field. Tapping save validates the text and hands it to
 * change, which posts a JSON body with the id and one field. On success it patches the cached user
 * bean in shared preferences, posts refresh events and closes the screen. The type field drives
 * every branch, so a type other than 1 or 2 leaves the title as laid out, sends only the id and
 * changes no cached field.
 */
package com.zenvira.pellarex.module.my.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;

import com.google.gson.JsonObject;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.InputFilter.MyLengthFilter;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.SharedPreferencesUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityChangeNameBinding;
import com.zenvira.pellarex.net.dto.account.UserInfoBean;
import com.zenvira.pellarex.net.model.AccountModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户昵称和真实姓名变更页面
 */
public class ChangeNameActivity extends BaseViewBindingActivity<ActivityChangeNameBinding> implements View.OnClickListener {

    private AccountModel accountModel;

    /**
     * Mode of the screen: 1 edits the nickname, 2 edits the real name. It is set once in initData
     * and read again by onClick and change.
     */
    private int type;
    /**
     * The user id is sent unchanged in the request; it is -1 when the Intent carries no "id"
     * extra.
     */
    private int id;
    private String content;

    /**
     * The keys "id", "type" and "content" must match the ones initData reads; type should be 1 or
     * 2 for any title, hint or field to be set.
     */
    public static void jump(Context mContext, int type, String content, int userId) {
        Intent intent = new Intent(mContext, ChangeNameActivity.class);
        intent.putExtra("id", userId);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        mContext.startActivity(intent);
    }

    @Override
    public void initData() {
        accountModel = new AccountModel();
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", -1);
        content = getIntent().getStringExtra("content");
        if (type == 1) {
            binding.tvTitle.setText(getString(R.string.change_nick_name));
            binding.etContent.setHint(getResources().getString(R.string.input_your_nick_name));
        } else if (type == 2) {
            binding.tvTitle.setText(getString(R.string.change_name));
            binding.etContent.setHint(getResources().getString(R.string.input_your_name));
        }
        // The field is prefilled only for non-empty content, so a missing extra leaves the field
        // blank and the hint visible.
        if (!StringUtil.isEmpty(content)) {
            binding.etContent.setText(content);
        }
        // 限制输入字符数
        binding.etContent.setFilters(new InputFilter[]{new MyLengthFilter(10,ChangeNameActivity.this)});
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_save:
                // The text is trimmed, so input made only of spaces counts as empty and shows a
                // hint toast instead of sending a request; for example "  Tom " is sent as "Tom".
                String input = binding.etContent.getText().toString().trim();
                if (StringUtil.isEmpty(input)) {
                    if (type == 1) {
                        ToastUtil.show(getResources().getString(R.string.input_your_nick_name));
                    } else if (type == 2) {
                        ToastUtil.show(getResources().getString(R.string.input_your_name));
                    }
                } else {
                    // The loading indicator shown here is hidden by whichever callback in change
                    // runs.
                    showLoading(true);
                    change(input);
                }
                break;
        }
    }

    /**
     * The parameter content hides the field of the same name, so the cache update in onSuccess
     * stores the new value, not the one passed to jump. For example, type 1, id 42 and "Tom" give
     * the body {"id":42,"nickName":"Tom"}.
     */
    public void change(String content) {
        JsonObject variableJson = new JsonObject();
        variableJson.addProperty("id", id);
        if (type == 1) {
            variableJson.addProperty("nickName", content);
        } else if (type == 2) {
            variableJson.addProperty("name", content);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                variableJson.toString());
        accountModel.accountInfoSet(body, new MCallback<String>() {
            @Override
            public void onSuccess(String response) {
                UserInfoBean userInfoBean = SharedPreferencesUtils.getBean(ChangeNameActivity.this,
                        "USER_INFO_BEAN", UserInfoBean.class);
                // The cached bean is patched only when one is stored, but the refresh event below
                // is posted either way.
                if (userInfoBean != null) {
                    if (type == 1) {
                        userInfoBean.setNickName(content);
                    } else if (type == 2) {
                        userInfoBean.setName(content);
                    }
                    SharedPreferencesUtils.putBean(ChangeNameActivity.this, "USER_INFO_BEAN", userInfoBean);
                }
                EventBus.getDefault().post(new EventMessage("REFRESH_USER_INFO", null));
                // A real-name change also posts the second refresh event; a nickname change posts
                // only the general one.
                if (type == 2) {
                    EventBus.getDefault().post(new EventMessage("MY_FRAGMENT_REFRESH_USER_INFO", null));
                }
                // The screen closes only on success; on failure it stays open with the text intact
                // so the user can retry.
                showLoading(false);
                finish();
            }

            @Override
            public void onFailed(int code, String errorInfo) {
                showLoading(false);
                ToastUtil.show(errorInfo);
            }
        });
    }
}
