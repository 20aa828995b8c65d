/*
 * Collects the area, school, grade, class and student name needed to bind a child, then hands them
 * to ChildSearchActivity. Each list row opens one shared SelectCommonPopup, and its listener
 * stores the picked id and label and clears every lower choice when a higher one changes. Area,
 * grade and class lists are fetched on the first tap through the model classes and then kept.
 * checkInfo is called after each pick, after debounced name edits, and on the throttled next-step
 * tap. It recolours the button and, on the tap, either builds a BindInfoBean or shows a hint for
 * the first missing field.
 */
package com.zenvira.pellarex.module.bindChild.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.MLog;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityBindChildInfoBinding;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zenvira.pellarex.module.bindChild.popup.SelectCommonPopup;
import com.zenvira.pellarex.net.dto.area.AreaBean;
import com.zenvira.pellarex.net.dto.bind.BindInfoBean;
import com.zenvira.pellarex.net.dto.course.GradeBean;
import com.zenvira.pellarex.net.dto.school.ClassBean;
import com.zenvira.pellarex.net.dto.school.NewGradeBean;
import com.zenvira.pellarex.net.dto.school.SchoolBean;
import com.zenvira.pellarex.net.model.AccountModel;
import com.zenvira.pellarex.net.model.BindModel;
import com.zenvira.pellarex.net.model.SchoolModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Picks cascade in the order area, school, grade, class. Each lower row refuses to open until the
 * ids above it are set, so the ids are filled from the top down.
 */
public class BindChildInfoActivity extends BaseViewBindingActivity<ActivityBindChildInfoBinding> implements View.OnClickListener {

    /**
     * The three models are created in initData, so that method must run before any click or fetch
     * uses them.
     */
    private AccountModel accountModel;
    private SchoolModel schoolModel;
    private BindModel bindModel;

    /**
     * A single popup serves all four rows; the type argument passed to show (1 area, 2 school, 3
     * grade, 4 class) picks the mode, and the listener gets the same number back.
     */
    private SelectCommonPopup selectCommonPopup;

    //传递过来的period
    private int period;

    //选中的省市区
    private Integer districtId = null;
    //被选中的学校id
    private Integer schoolId = null;
    //被选中的年级id
    private Integer gradeId = null;
    //被选中的班级id
    private Integer classId = null;

    /**
     * Cached option lists; null means not loaded, while an empty list means a fetch is running or
     * returned nothing, and in either case a tap reuses it without fetching again.
     */
    private List<AreaBean.ContentBean> areaList;
    private List<NewGradeBean> gradeBeanList;
    private List<ClassBean.ContentBean> classList;
    private String fullName;

    /**
     * 跳转方法
     *
     * @param context
     * @param period
     */
    public static void jump(Context context, int period) {
        // The period travels as an int extra under the key "period", which initData reads back,
        // defaulting to 0 when it is absent.
        Intent intent = new Intent(context, BindChildInfoActivity.class);
        intent.putExtra("period", period);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        setTitleText(getResources().getString(R.string.bind_child));

        // A missing extra leaves period at 0, and this value is later passed unchanged to the
        // school popup.
        period = getIntent().getIntExtra("period", 0);

        accountModel = new AccountModel();
        schoolModel = new SchoolModel();
        bindModel = new BindModel();

        // The null check keeps the existing popup and its listener if initData runs again on the
        // same instance. The popup is full width and half the screen height.
        if (selectCommonPopup == null) {
            selectCommonPopup = new SelectCommonPopup(this, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(this) / 2);
            selectCommonPopup.setSelectListener(new SelectCommonPopup.SelectListener() {
                @Override
                public void selectData(int type, AreaBean.ContentBean areaBean, SchoolBean.ContentBean schoolBean, GradeBean gradeBean, ClassBean.ContentBean classBean) {
                    // Each branch ignores a null bean for its type, so a callback carrying the
                    // wrong bean changes nothing and does not call checkInfo.
                    if (type == 1) {//区
                        if (areaBean != null) {
                            if (StringUtil.isEmpty(areaBean.getName())) {
                                binding.tvArea.setText("");
                            } else {
                                binding.tvArea.setText(areaBean.getName());
                            }
                            // On a first pick an area without an id sets the label but leaves
                            // districtId null, so the school row still shows the area hint.
                            if (districtId == null) {//还没有选择过
                                if(areaBean.getId() != null){
                                    districtId = areaBean.getId();
                                }
                            } else {
                                // A different district invalidates everything below it. The
                                // labels, ids and cached grade and class lists are cleared so the
                                // next taps refetch for the new district. Re-picking the same
                                // district keeps the lower choices; an area without an id counts
                                // as different and locks the school row, as a first pick does.
                                if (!districtId.equals(areaBean.getId())) {//选择更换

                                    binding.tvSchool.setText("");
                                    binding.tvGrade.setText("");
                                    binding.tvClasses.setText("");

                                    schoolId = null;
                                    gradeId = null;
                                    classId = null;

                                    gradeBeanList = null;
                                    classList = null;

                                    districtId = areaBean.getId();

                                }

                            }
                            checkInfo(false);
                        }
                    } else if (type == 2) {//学校
                        if (schoolBean != null) {

                            if (StringUtil.isEmpty(schoolBean.getSchoolName())) {
                                binding.tvSchool.setText("");
                            } else {
                                binding.tvSchool.setText("" + schoolBean.getSchoolName());
                            }
                            // Unlike the area branch, a first school pick stores the id even when
                            // it is null.
                            if (schoolId == null) {//还没有选择过
                                schoolId = schoolBean.getId();
                            } else {
                                // When the school changes, the grade and class labels, ids and
                                // cached lists are cleared, which forces a new grade fetch for the
                                // new school; the district choice is kept.
                                if (schoolBean.getId() != schoolId) {//选择更换

                                    binding.tvGrade.setText("");
                                    binding.tvClasses.setText("");


                                    gradeId = null;
                                    classId = null;

                                    gradeBeanList = null;
                                    classList = null;


                                    schoolId = schoolBean.getId();


                                }
                            }

                            checkInfo(false);
                        }
                    } else if (type == 3) {//年级
                        if (gradeBean != null) {

                            if (StringUtil.isEmpty(gradeBean.getName())) {
                                binding.tvGrade.setText("");
                            } else {
                                binding.tvGrade.setText("" + gradeBean.getName());
                            }
                            if (gradeId == null) {//还没有选择过
                                gradeId = gradeBean.getId();
                            } else {
                                // A different grade clears only the class choice and the class
                                // cache, because classes are fetched by school and grade together.
                                if (gradeBean.getId() != gradeId) {//选择更换

                                    binding.tvClasses.setText("");


                                    classId = null;

                                    classList = null;


                                    gradeId = gradeBean.getId();

                                }
                            }

                            checkInfo(false);
                        }
                    } else if (type == 4) {//班级
                        if (classBean != null) {

                            if (StringUtil.isEmpty(classBean.getName())) {
                                binding.tvClasses.setText("");
                            } else {
                                binding.tvClasses.setText("" + classBean.getName());
                            }

                            // Class is the last level, so a new pick simply overwrites the id;
                            // nothing below it needs clearing.
                            classId = classBean.getId();

                            // Called with false so a pick only refreshes the button state and
                            // never navigates.
                            checkInfo(false);
                        }
                    }


                }

            });

        }
    }

    @Override
    public void initListener() {
        binding.llArea.setOnClickListener(this);
        binding.llSchool.setOnClickListener(this);
        binding.llGrade.setOnClickListener(this);
        binding.llClasses.setOnClickListener(this);
        // debounce delivers on a background scheduler, so observeOn moves the result to the main
        // thread before checkInfo touches views. skip(1) drops the first debounced value, which is
        // normally the initial text RxTextView emits when subscribed, not a user edit.
        RxTextView.textChanges(binding.etName)
                .debounce(200, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())//主线程中处理
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        checkInfo(false);
                    }
                });

        // throttleFirst lets through only the first tap in each one-second window, so a double tap
        // cannot start ChildSearchActivity twice.
        RxView.clicks(binding.tvNextStep)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        checkInfo(true);
                    }
                });
    }

    /**
     * 控件的点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_area://选择区域
                // The list is created empty before the request. A later tap therefore shows the
                // cached list without refetching. A failed request sets it back to null, so the
                // next tap fetches again.
                if (areaList == null) {
                    areaList = new ArrayList<>();
                    getAreaData();
                } else {
                    selectCommonPopup.show(v, 1, areaList);
                }

                break;
            case R.id.ll_school://学校
                // The school row needs a district. Its popup gets no list from here, only
                // districtId and period.
                if (districtId == null) {
                    ToastUtil.show(getResources().getString(R.string.select_area_hint));
                    return;
                }

                selectCommonPopup.show(v, 2, null, districtId, period);
                break;
            case R.id.ll_grade://年级
                if (schoolId == null) {
                    ToastUtil.show(getResources().getString(R.string.select_school_hint));
                    return;
                }

                // Same lazy pattern as the area list: the first tap fetches, later taps reuse it
                // until a school change or a failed fetch clears it.
                if (gradeBeanList == null) {
                    gradeBeanList = new ArrayList<>();
                    getGradeData();
                } else {
                    selectCommonPopup.show(v, 3, gradeBeanList);
                }

                break;
            case R.id.ll_classes://班级
                // The class row checks the school before the grade, so with neither chosen the
                // school hint is shown.
                if (schoolId == null) {
                    ToastUtil.show(getResources().getString(R.string.select_school_hint));
                    return;
                }
                if (gradeId == null) {
                    ToastUtil.show(getResources().getString(R.string.select_grade_hint));
                    return;
                }
                if (classList == null) {
                    classList = new ArrayList<>();
                    getClassData();
                } else {
                    // Unlike the other rows, the cached class list is shown against the root view
                    // rather than the tapped row.
                    selectCommonPopup.show(binding.getRoot(), 4, classList);
                }


                break;
        }
    }

    /**
     * 获取区域数据
     */
    public void getAreaData() {
        showLoading(true);
        // The area request uses a fixed argument. The result fills the areaList created in onClick
        // just before this call.
        accountModel.getArea(269, new MCallback<AreaBean>() {
            @Override
            public void onSuccess(AreaBean areaBean) {
                // An empty or null response still shows the popup, with the empty list that was
                // created before the request. That list stays cached, so later taps show it empty
                // without fetching again.
                if (areaBean != null && areaBean.getContent() != null
                        && areaBean.getContent().size() > 0) {
                    areaList.addAll(areaBean.getContent());
                }
                // The popup is shown only after the data arrives, against the root view, because
                // the tapped view is not kept.
                selectCommonPopup.show(binding.getRoot(), 1, areaList);
                showLoading(false);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Resetting to null undoes the placeholder set in onClick, so the next tap retries
                // the request.
                areaList = null;
                ToastUtil.show(msg);
                showLoading(false);
            }
        });
    }

    /**
     * 选择年级
     */
    public void getGradeData() {
        showLoading(true);
        // Grades are fetched for the currently chosen schoolId. Each GradeBean is wrapped in a
        // NewGradeBean before it joins the cache the popup shows.
        schoolModel.getGradeData(schoolId, new MCallback<List<GradeBean>>() {
            @Override
            public void onSuccess(List<GradeBean> list) {
                if (list != null && list.size() > 0) {
                    for (GradeBean gradeBean : list) {
                        gradeBeanList.add(new NewGradeBean(gradeBean));
                    }
                }
                selectCommonPopup.show(binding.getRoot(), 3, gradeBeanList);
                showLoading(false);
            }

            @Override
            public void onFailed(int code, String msg) {
                // As with areas, a failure drops the placeholder list so that a later grade tap
                // fetches again.
                gradeBeanList = null;
                ToastUtil.show(msg);
                showLoading(false);
            }
        });

    }

    /**
     * 选择班级
     */
    public void getClassData() {
        showLoading(true);
        // Classes depend on both schoolId and gradeId, which onClick has already checked are
        // non-null.
        schoolModel.getClassData(schoolId, gradeId, new MCallback<ClassBean>() {
            @Override
            public void onSuccess(ClassBean bean) {
                if (bean != null && bean.getContent() != null
                        && bean.getContent().size() > 0) {
                    classList.addAll(bean.getContent());
                }
                selectCommonPopup.show(binding.getRoot(), 4, classList);
                showLoading(false);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The class cache is cleared on failure, so the next class tap triggers a new
                // request.
                classList = null;
                ToastUtil.show(msg);
                showLoading(false);
            }
        });

    }

    /**
     * 点击下一步的处理
     *
     * @param isNextStep
     */
    public void checkInfo(boolean isNextStep) {
        // The name is trimmed, so input of only spaces counts as empty and keeps the button
        // disabled.
        String name = binding.etName.getText().toString().trim();
        MLog.e(TAG, "name---->" + name);
        MLog.e(TAG, "fullName---->" + fullName);
        // All four ids and a non-empty name must be present. Only then does the button get the
        // active white-on-colour style, and with isNextStep true it navigates.
        if (districtId != null && schoolId != null
                && gradeId != null && classId != null
                && !StringUtil.isEmpty(name)) {
            binding.tvNextStep.setTextColor(getResources().getColor(R.color.white));
            binding.tvNextStep.setBackground(getResources().getDrawable(R.drawable.radius_4dp_ffe9493e_bg));

            if (isNextStep) {
                BindInfoBean bindInfoBean = new BindInfoBean();
                // The names come from the TextView labels rather than the beans, so an option with
                // an empty name sends an empty string for that level.
                bindInfoBean.setAreaName(binding.tvArea.getText().toString());
                bindInfoBean.setAreaId(districtId);
                bindInfoBean.setSchoolName(binding.tvSchool.getText().toString());
                bindInfoBean.setSchoolId(schoolId);
                bindInfoBean.setGradeName(binding.tvGrade.getText().toString());
                bindInfoBean.setGradeId(gradeId);
                bindInfoBean.setClassName(binding.tvClasses.getText().toString());
                bindInfoBean.setClassId(classId);
                bindInfoBean.setName(name);
                ChildSearchActivity.jump(this, bindInfoBean);
            }

        } else {
            binding.tvNextStep.setTextColor(getResources().getColor(R.color.ff999999));
            binding.tvNextStep.setBackground(getResources().getDrawable(R.drawable.radius_4dp_ffeeeeee_bg));
            // Only the first missing item is reported, in cascade order. For example, with
            // district and school set but grade null, only the grade hint appears, even if class
            // and name are also missing.
            if (isNextStep) {
                if (districtId == null) {
                    ToastUtil.show(getResources().getString(R.string.select_area_hint));
                } else if (schoolId == null) {
                    ToastUtil.show(getResources().getString(R.string.select_school_hint));
                } else if (gradeId == null) {
                    ToastUtil.show(getResources().getString(R.string.select_grade_hint));
                } else if (classId == null) {
                    ToastUtil.show(getResources().getString(R.string.select_classes_hint));
                } else if (StringUtil.isEmpty(name)) {
                    ToastUtil.show(getResources().getString(R.string.input_student_name_hint));
                }
            }

        }
    }

    /**
     * Adds nothing beyond the superclass handling; no request code is checked here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
