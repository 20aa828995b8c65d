/*
 * Shows a read-only summary of a child whose BindInfoBean arrives in the launching Intent, and
 * binds that child when the confirm button is pressed. initData fills the reused info layout and
 * restyles it: name editing is disabled, the study-id row is shown and the button becomes a
 * confirm button. bindChild sends the student id as a JSON body through BindModel. On success it
 * posts a BIND_CHILD EventBus message, closes this screen and opens MainActivity. On failure it
 * stays open and shows the server message.
 */
package com.zenvira.pellarex.module.bindChild.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityBindChildInfoBinding;
import com.jakewharton.rxbinding2.view.RxView;
import com.zenvira.pellarex.module.home.activity.MainActivity;
import com.zenvira.pellarex.net.dto.bind.BindInfoBean;
import com.zenvira.pellarex.net.dto.bind.MyBindChildBean;
import com.zenvira.pellarex.net.model.BindModel;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class BindChildConfirmActivity extends BaseViewBindingActivity<ActivityBindChildInfoBinding> {

    private BindModel bindModel;

    private BindInfoBean bindInfoBean;

    /**
     * The bean travels under the key "bindInfoBean", which initData reads back with
     * getSerializableExtra, so it must be Serializable.
     */
    public static void jump(Context context, BindInfoBean bindInfoBean) {
        Intent intent = new Intent(context, BindChildConfirmActivity.class);
        intent.putExtra("bindInfoBean", bindInfoBean);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        bindModel = new BindModel();
        // Turning off both focus flags stops the name field from taking focus or input, leaving it
        // as display only.
        binding.etName.setFocusable(false);
        binding.etName.setFocusableInTouchMode(false);
        binding.llStudyId.setVisibility(View.VISIBLE);
        setTitleText(getResources().getString(R.string.bind_child));
        binding.tvNextStep.setText(getResources().getString(R.string.sure));
        binding.tvNextStep.setTextColor(getResources().getColor(R.color.white));
        binding.tvNextStep.setBackground(getResources().getDrawable(R.drawable.radius_4dp_ffe9493e_bg));
        bindInfoBean = (BindInfoBean) getIntent().getSerializableExtra("bindInfoBean");
        if (bindInfoBean != null) {
            // Each field is set only when its value is non-empty; otherwise the layout's own text
            // stays.
            if (!StringUtil.isEmpty(bindInfoBean.getAreaName())) {
                binding.tvArea.setText(bindInfoBean.getAreaName());
            }

            if (!StringUtil.isEmpty(bindInfoBean.getSchoolName())) {
                binding.tvSchool.setText(bindInfoBean.getSchoolName());
            }

            if (!StringUtil.isEmpty(bindInfoBean.getGradeName())) {
                binding.tvGrade.setText(bindInfoBean.getGradeName());
            }

            if (!StringUtil.isEmpty(bindInfoBean.getClassName())) {
                binding.tvClasses.setText(bindInfoBean.getClassName());
            }


            if (!StringUtil.isEmpty(bindInfoBean.getName())) {
                binding.etName.setText(bindInfoBean.getName());
            }

            if (!StringUtil.isEmpty(bindInfoBean.getStudyId())) {
                // The masked form from hideStudentCode is preferred; if it comes back empty, the
                // raw study id is shown instead.
                String studentCode = StringUtil.hideStudentCode(bindInfoBean.getStudyId());
                if (StringUtil.isEmpty(studentCode)) {
                    binding.tvStudyId.setText("" + bindInfoBean.getStudyId());
                } else {
                    binding.tvStudyId.setText("" + studentCode);
                }
            }
        }
    }

    @Override
    public void initListener() {
        // Only one click per second gets through; when no bean was passed, a click does nothing.
        RxView.clicks(binding.tvNextStep).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (bindInfoBean != null) {
                    bindChild(bindInfoBean.getId());
                }
            }
        });
    }

    /**
     * The request body is {"studentId": id}; for example, an id of 42 becomes {"studentId":42}.
     */
    public void bindChild(int studentId) {
        showLoading(true);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("studentId", studentId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        bindModel.bindStudent(requestBody, new MCallback<List<MyBindChildBean>>() {
            @Override
            public void onSuccess(List<MyBindChildBean> list) {
                // The returned list of bound children is not read; success alone triggers the
                // follow-up steps.
                ToastUtil.show(getResources().getString(R.string.bind_success));
                showLoading(false);
                // The event is posted before this screen closes, so any BIND_CHILD subscriber can
                // refresh its data.
                EventBus.getDefault().post(new EventMessage("BIND_CHILD", null));
                finish();
                Intent intent = new Intent(BindChildConfirmActivity.this, MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The screen stays open with the server message shown, so the user can press
                // confirm again.
                showLoading(false);
                ToastUtil.show(msg);
            }
        });
    }
}
