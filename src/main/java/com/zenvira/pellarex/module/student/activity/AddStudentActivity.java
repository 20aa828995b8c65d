/*
 * Form for adding a student to the class named by the launching intent. jump() stores classId and
 * className as extras, and initData reads them back and shows the class name. Sex is picked
 * through a lazily built SelectSexPopup and kept as 1 or 2, with 0 meaning not chosen. The
 * throttled add button validates name, sex and student code and posts them with the class id
 * through TeacherModel. On success it sends an "ADD_STUDENT" EventBus message with the classId and
 * closes.
 */
package com.zenvira.pellarex.module.student.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityAddStudentBinding;
import com.jakewharton.rxbinding2.view.RxView;
import com.zenvira.pellarex.module.student.popup.SelectSexPopup;
import com.zenvira.pellarex.net.model.TeacherModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加学生
 */

public class AddStudentActivity extends BaseViewBindingActivity<ActivityAddStudentBinding> {
    private TeacherModel teacherModel;
    private int classId;
    private String className;
    private SelectSexPopup selectSexPopup;//选择性别view
    /**
     * 0 means not chosen, 1 shows the man label and 2 the women label; checkInfo blocks submission
     * while it is 0.
     */
    int sex = 0;

    /**
     * The extra keys written here must match the ones initData reads, or the screen falls back to
     * class id 0 and an empty class name.
     */
    public static void jump(Context context, int classId, String className) {
        Intent intent = new Intent(context, AddStudentActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("className", className);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        teacherModel = new TeacherModel();
        // Defaults to 0 when the launching intent did not supply a class id.
        classId = getIntent().getIntExtra("classId", 0);
        className = getIntent().getStringExtra("className");
        if (StringUtil.isEmpty(className)) {
            binding.tvClassName.setText("");
        } else {
            binding.tvClassName.setText("" + className);
        }
    }

    @Override
    public void initListener() {
        // At most one tap per second reaches checkInfo, and observeOn keeps that call on the main
        // thread, where it reads and updates views.
        RxView.clicks(binding.tvAdd).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                checkInfo();
            }
        });
        binding.tvSex.setOnClickListener(view -> {//性别
            // The popup and its listener are built on the first tap only, 250dp tall converted to
            // pixels; later taps reuse the same instance.
            if (selectSexPopup == null) {
                selectSexPopup = new SelectSexPopup(this, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 250));
                selectSexPopup.setSelectSexListener(new SelectSexPopup.SelectSexListener() {
                    @Override
                    public void selectSex(int selectedSex) {
                        // The value is stored even when it is neither 1 nor 2, but the label is
                        // then cleared. A 0 here makes checkInfo reject the form again.
                        sex = selectedSex;
                        if (sex == 1) {
                            binding.tvSex.setText(getString(R.string.man));
                        } else if (sex == 2) {
                            binding.tvSex.setText(getString(R.string.women));
                        } else {
                            binding.tvSex.setText("");
                        }
                    }
                });
            }
            selectSexPopup.show(view);
        });
        binding.ivBack.setOnClickListener(view -> {//返回
            finish();
        });
    }

    /**
     * 检验数据
     */
    public void checkInfo() {
        String name = binding.etName.getText().toString().trim();//姓名
        String code = binding.etStudentCode.getText().toString().trim();//学号
        // Validation runs name, then sex, then student code, and stops at the first failure with
        // its hint.
        if (StringUtil.isEmpty(name)) {
            ToastUtil.show(getString(R.string.input_student_name_hint));
            return;
        } else if (sex == 0) {
            ToastUtil.show(getString(R.string.select_student_sex));
            return;
        } else if (StringUtil.isEmpty(code)) {
            ToastUtil.show(getString(R.string.input_student_id_hint));
            return;
        }
        // Builds the request as {"name", "sex", "studentCode", "classesId"}, sent as a UTF-8 JSON
        // body.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("sex", sex);
        jsonObject.addProperty("studentCode", code);
        jsonObject.addProperty("classesId", classId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        showLoading(true);
        teacherModel.addStudent(body, new MCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtil.show(getString(R.string.add_success));
                showLoading(false);
                // Posted before finish, so any subscriber to this event gets the id of the class
                // the student joined.
                EventBus.getDefault().post(new EventMessage("ADD_STUDENT", classId));
                finish();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                ToastUtil.show("" + message);
                showLoading(false);
            }
        });
    }
}
