/*
 * Shows one student's details, fetched by id, and lets the user edit the name, sex and student
 * code or delete the student. A launch through jump puts the extras in the intent. initData reads
 * them, builds a list of bound parents, applies the view or edit layout with changeStatus, then
 * calls getStudentInfo. When the fetch succeeds, init fills the fields and the parent rows from
 * mStudentInfoBean. updateInfo sends only the fields that differ from that loaded bean, and
 * delStudent runs after the delete popup is confirmed. Both post an EventBus message and close the
 * screen.
 */
package com.zenvira.pellarex.module.student.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MLinearLayoutManager;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.MLog;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityStudentDetailBinding;
import com.zenvira.pellarex.module.home.popup.DeleteStudentPopup;
import com.zenvira.pellarex.module.home.popup.MorePopup;
import com.zenvira.pellarex.module.student.popup.SelectSexPopup;
import com.zenvira.pellarex.net.dto.teacher.StuInfoBean;
import com.zenvira.pellarex.net.dto.teacher.StudentBean;
import com.zenvira.pellarex.net.model.TeacherModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 学生详情界面
 */
public class StudentDetailActivity extends BaseViewBindingActivity<ActivityStudentDetailBinding> implements MBindHolder {
    /**
     * Built in initData over mList; it calls back into this activity's onBindHolder to draw each
     * row.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Holds the StudentBean.ClassesStudentParentVoListBean rows that init fills, either the
     * student's parents or one placeholder entry.
     */
    private List mList;
    /**
     * The id from the intent, or 0 when the extra is missing; getStudentInfo fetches with it and
     * updateInfo sends it as "id".
     */
    private int studentId;
    private TeacherModel teacherModel;
    /**
     * Null until getStudentInfo succeeds; showDeletePop and updateInfo return early while it is
     * null, and init hides the content in that case.
     */
    private StudentBean mStudentInfoBean;
    /**
     * The sex value being edited. init seeds it from the loaded bean and the sex popup overwrites
     * it; updateInfo compares it with the stored sex.
     */
    int mSex;
    /**
     * This popup and the two below are created on first use and then reused for later clicks.
     */
    private MorePopup morePopup;
    private SelectSexPopup selectSexPopup;
    private DeleteStudentPopup deleteStudentPopup;
    /**
     * Starts from the intent extra and can be switched to true by tvEditInfo; no shown path sets
     * it back to false.
     */
    private boolean isEditInfo = false;

    /**
     * Opens the screen in view mode, because initData reads a missing "isEditInfo" extra as false.
     */
    public static void jump(Context context, int studentID) {
        Intent intent = new Intent(context, StudentDetailActivity.class);
        intent.putExtra("studentId", studentID);
        context.startActivity(intent);
    }

    /**
     * Lets the caller open the screen straight into edit mode.
     */
    public static void jump(Context context, int studentID, boolean isEditInfo) {
        Intent intent = new Intent(context, StudentDetailActivity.class);
        intent.putExtra("studentId", studentID);
        intent.putExtra("isEditInfo", isEditInfo);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        teacherModel = new TeacherModel();
        studentId = getIntent().getIntExtra("studentId", 0);
        isEditInfo = getIntent().getBooleanExtra("isEditInfo", false);
        binding.recyclerView.setLayoutManager(new MLinearLayoutManager(this));
        // mList is assigned inline, so the adapter and init work on the same list instance.
        mAdapter = MRecyclerViewAdapter.with(this).set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList<>())
                .on(this).get();
        binding.recyclerView.setAdapter(mAdapter);
        // Applies the view or edit layout before the fetch, so the controls already match the mode
        // while loading runs.
        changeStatus();
        getStudentInfo();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Switching to edit mode only re-runs changeStatus; the fields keep whatever text is
        // already loaded.
        binding.tvEditInfo.setOnClickListener(v -> {
            isEditInfo = true;
            changeStatus();
        });
        binding.tvSex.setOnClickListener(v -> {
            // In view mode a tap on tvSex does nothing, so sex can only be changed after entering
            // edit mode.
            if (isEditInfo) {
                if (selectSexPopup == null) {
                    // Full width and 250 dp tall.
                    selectSexPopup = new SelectSexPopup(this, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 250));
                    selectSexPopup.setSelectSexListener(new SelectSexPopup.SelectSexListener() {
                        @Override
                        public void selectSex(int sex) {
                            // mSex takes every selected value, including ones other than 1 or 2,
                            // whose label is cleared instead.
                            mSex = sex;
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
                selectSexPopup.show(v);
            }
        });
        binding.tvDeleteStudent.setOnClickListener(v -> {
            showDeletePop();
        });

        binding.ivMore.setOnClickListener(v -> {
            if (morePopup == null) {
                morePopup = new MorePopup(this, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                morePopup.setListener(new MorePopup.Listener() {
                    @Override
                    public void delete() {
                        // Waits 200 ms and then shows the delete confirmation on the main thread,
                        // instead of opening it directly inside the more-popup callback.
                        Observable.just(1).delay(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        showDeletePop();
                                    }
                                });
                    }
                });
            }
            morePopup.show(v);
        });
        binding.tvSureUpdate.setOnClickListener(v -> {
            updateInfo();
        });
    }

    public void showDeletePop() {
        if (deleteStudentPopup == null) {
            // The popup is as wide as the screen minus 62 dp.
            deleteStudentPopup = new DeleteStudentPopup(this, ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 62),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            deleteStudentPopup.setListener(new DeleteStudentPopup.Listener() {
                @Override
                public void delete() {
                    // Confirming the popup runs delStudent, which reads ids from mStudentInfoBean.
                    delStudent();
                }
            });
        }
        // The student name is read from mStudentInfoBean, so nothing opens until getStudentInfo
        // has loaded it.
        if (mStudentInfoBean == null) {
            return;
        }
        deleteStudentPopup.show(binding.getRoot(), mStudentInfoBean.getStudentName());
    }

    /**
     * Edit mode shows the confirm button, the more icon and the arrows, and makes the name and
     * code fields focusable. View mode hides these and shows llEdit instead. Turning focus off in
     * view mode keeps the text fields from taking input.
     */
    public void changeStatus() {
        if (isEditInfo) {
            binding.tvSureUpdate.setVisibility(View.VISIBLE);
            binding.llEdit.setVisibility(View.GONE);
            binding.ivMore.setVisibility(View.VISIBLE);
            binding.etName.setFocusable(true);
            binding.etName.setFocusableInTouchMode(true);
            binding.etStudentCode.setFocusable(true);
            binding.etStudentCode.setFocusableInTouchMode(true);
            binding.ivNameArrow.setVisibility(View.VISIBLE);
            binding.ivSexArrow.setVisibility(View.VISIBLE);
            binding.ivStudentCode.setVisibility(View.VISIBLE);
        } else {
            binding.tvSureUpdate.setVisibility(View.GONE);
            binding.llEdit.setVisibility(View.VISIBLE);
            binding.ivMore.setVisibility(View.INVISIBLE);
            binding.etName.setFocusable(false);
            binding.etName.setFocusableInTouchMode(false);
            binding.etStudentCode.setFocusable(false);
            binding.etStudentCode.setFocusableInTouchMode(false);
            binding.ivNameArrow.setVisibility(View.GONE);
            binding.ivSexArrow.setVisibility(View.GONE);
            binding.ivStudentCode.setVisibility(View.GONE);
        }
        // Logs whether tvSex is clickable; this has no effect on the layout.
        MLog.e(TAG, binding.tvSex.isClickable() + "");
    }

    /**
     * The payload overload leaves rows unchanged; all binding happens in the two-argument overload
     * below.
     */
    @Override
    public void onBindHolder(int viewType, RecyclerView.ViewHolder holder, List<Object> payLoads) {

    }

    @Override
    public void onBindHolder(int viewType, RecyclerView.ViewHolder holder) {
        // Only item_bind_parent rows are filled in; any other view type is left as inflated.
        if (viewType == R.layout.item_bind_parent) {
            TextView tvName = holder.itemView.findViewById(R.id.tv_name);
            TextView tvPhoneNumber = holder.itemView.findViewById(R.id.tv_phone_number);
            // The cast relies on init putting only ClassesStudentParentVoListBean items into
            // mList.
            StudentBean.ClassesStudentParentVoListBean bean = (StudentBean.ClassesStudentParentVoListBean) mList.get(holder.getAdapterPosition());
            // The placeholder that init adds when no parents exist shows the no-bound-parents text
            // with an empty phone.
            if (bean.isEmpty()) {
                tvPhoneNumber.setText("");
                tvName.setText(getString(R.string.no_bind_parents));
            } else {
                if (StringUtil.isEmpty(bean.getParentName())) {
                    tvName.setText("");
                } else {
                    tvName.setText("" + bean.getParentName());
                }
                tvPhoneNumber.setText(bean.getParentPhone() + "");
            }
        }
    }

    /**
     * Fills the name, code, class and sex fields from the loaded bean and rebuilds the parent
     * rows. Empty values become empty text.
     */
    public void init() {
        if (mStudentInfoBean != null) {
            binding.scrollView.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(mStudentInfoBean.getStudentName())) {
                binding.etName.setText("");
            } else {
                binding.etName.setText(mStudentInfoBean.getStudentName() + "");
            }
            if (StringUtil.isEmpty(mStudentInfoBean.getStudentCode())) {
                binding.etStudentCode.setText("");
            } else {
                binding.etStudentCode.setText(mStudentInfoBean.getStudentCode() + "");
            }

            if (StringUtil.isEmpty(mStudentInfoBean.getClassesName())) {
                binding.tvClassName.setText("");
            } else {
                binding.tvClassName.setText(mStudentInfoBean.getClassesName() + "");
            }

            // Only 1 and 2 map to a label; any other stored sex sets mSex to 0, which updateInfo
            // then sees as different from getSex() and reports as a sex change.
            if (mStudentInfoBean.getSex() == 1) {
                binding.tvSex.setText(getString(R.string.man));
                mSex = 1;
            } else if (mStudentInfoBean.getSex() == 2) {
                binding.tvSex.setText(getString(R.string.women));
                mSex = 2;
            } else {
                binding.tvSex.setText("");
                mSex = 0;
            }
            // The list is cleared first, so start is always 0.
            mList.clear();
            int start = mList.size();
            // A null or empty parent list becomes one placeholder bean, so the section always
            // shows at least one row.
            if (mStudentInfoBean.getClassesStudentParentVoList() == null || mStudentInfoBean.getClassesStudentParentVoList().size() == 0) {
                mList.add(new StudentBean.ClassesStudentParentVoListBean(true));
            } else {
                mList.addAll(mStudentInfoBean.getClassesStudentParentVoList());
            }
            // Reports the new rows from start onward; for example, two parents give the range 0
            // with count 2.
            mAdapter.notifyItemRangeInserted(start, mList.size());
        } else {
            binding.scrollView.setVisibility(View.INVISIBLE);
        }
    }

    private void getStudentInfo() {
        // The loading indicator stays up until one of the callbacks hides it.
        showLoading(true);
        teacherModel.getStudentInfo(studentId, new MCallback<StudentBean>() {
            @Override
            public void onSuccess(StudentBean studentBean) {
                showLoading(false);
                mStudentInfoBean = studentBean;
                init();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // On failure the content stays hidden and mStudentInfoBean keeps its value, so a
                // first failed load leaves the delete and update actions inactive.
                ToastUtil.show(errMsg + "");
                binding.scrollView.setVisibility(View.INVISIBLE);
                showLoading(false);
            }
        });

    }

    /**
     * Sends a JSON body with the student's studentId and classesId, both taken from the loaded
     * bean.
     */
    public void delStudent() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("studentId", mStudentInfoBean.getStudentId());
        jsonObject.addProperty("classesId", mStudentInfoBean.getClassesId());
        MLog.e(TAG, "s----->" + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        teacherModel.delStudent(requestBody, new MCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtil.show(getString(R.string.delete_success));
                StuInfoBean stuInfoBean = new StuInfoBean();
                stuInfoBean.setClassId(mStudentInfoBean.getClassesId());
                stuInfoBean.setStudentId(mStudentInfoBean.getStudentId());
                // On success, posts a DELETE_STUDENT message carrying the class and student ids,
                // then closes the screen; on failure it only shows the error.
                EventBus.getDefault().post(new EventMessage("DELETE_STUDENT", stuInfoBean));
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtil.show(errMsg + "");
            }
        });
    }

    /**
     * Works out which of name, sex and student code differ from the loaded values and sends only
     * those, together with the id and the class.
     */
    public void updateInfo() {
        // Nothing to compare with or send until getStudentInfo has loaded the student.
        if (mStudentInfoBean == null) {
            return;
        }
        String newName = binding.etName.getText().toString().trim();
        String newStudentCode = binding.etStudentCode.getText().toString().trim();
        boolean isNameChanged;
        boolean isSexChanged;
        boolean isStuCodeChanged;
        // A null stored name counts as changed only when the trimmed new text is not empty; for
        // example, stored null with an empty field means no change.
        if (mStudentInfoBean.getStudentName() != null) {
            isNameChanged = !mStudentInfoBean.getStudentName().equals(newName);
        } else {
            isNameChanged = !StringUtil.isEmpty(newName);
        }
        // For example, stored sex 1 with 2 picked in the popup gives a change, and "sex":2 is
        // sent.
        isSexChanged = mStudentInfoBean.getSex() != mSex;
        if (mStudentInfoBean.getStudentCode() != null) {
            isStuCodeChanged = !mStudentInfoBean.getStudentCode().equals(newStudentCode);
        } else {
            isStuCodeChanged = !StringUtil.isEmpty(newStudentCode);
        }
        // When nothing changed, only a toast is shown and no request is made.
        if (!isNameChanged && !isSexChanged && !isStuCodeChanged) {
            ToastUtil.show(getString(R.string.no_info_commit));
        } else {
            JsonObject jsonObject = new JsonObject();
            // "id" and "classesId" are always sent. For example, if only the name changed, the
            // body is {"id":…,"name":…,"classesId":…}.
            jsonObject.addProperty("id", studentId);
            if (isNameChanged) {
                jsonObject.addProperty("name", newName);
            }
            if (isSexChanged) {
                jsonObject.addProperty("sex", mSex);
            }
            if (isStuCodeChanged) {
                jsonObject.addProperty("studentCode", newStudentCode);
            }
            jsonObject.addProperty("classesId", mStudentInfoBean.getClassesId());
            showLoading(true);
            // The loading indicator covers the request, and each callback hides it again.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            teacherModel.updateStudentInfo(requestBody, new MCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    // The event carries the current name, code and mSex even when only one of
                    // them changed, then the screen closes.
                    StuInfoBean stuInfoBean = new StuInfoBean();
                    stuInfoBean.setClassId(mStudentInfoBean.getClassesId());
                    stuInfoBean.setName(newName);
                    stuInfoBean.setSex(mSex);
                    stuInfoBean.setStudentId(mStudentInfoBean.getStudentId());
                    stuInfoBean.setStudentCode(newStudentCode);
                    EventBus.getDefault().post(new EventMessage("UPDATE_STUDENT_INFO", stuInfoBean));
                    ToastUtil.show(getString(R.string.change_success));
                    showLoading(false);
                    finish();
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    // On failure the screen stays open with the edited values, so the user can
                    // submit again.
                    showLoading(false);
                    ToastUtil.show(errMsg);
                }
            });
        }
    }
}
