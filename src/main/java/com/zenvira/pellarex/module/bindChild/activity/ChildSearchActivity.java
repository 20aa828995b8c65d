/*
 * Shows the students that match a name and class carried in by the previous screen, lets the user
 * pick at most one, and passes the pick on to a confirmation screen. initData reads the incoming
 * BindInfoBean, builds the list adapter over mList and starts getStudentData, whose callback fills
 * mList and writes a summary line with the name and count highlighted. Row binding shows each
 * student and handles taps, while currentPosition records the selected row. checkInfo reads
 * currentPosition to style the confirm button and, from the button's click handler, to copy the
 * chosen student into the bean and move on.
 */
package com.zenvira.pellarex.module.bindChild.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MLinearLayoutManager;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.MLog;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityChildSearchBinding;
import com.jakewharton.rxbinding2.view.RxView;
import com.zenvira.pellarex.net.dto.bind.BindInfoBean;
import com.zenvira.pellarex.net.dto.school.SearchStudentBean;
import com.zenvira.pellarex.net.model.SchoolModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own row binder, so the adapter calls back into onBindHolder for both full and
 * payload-only binds.
 */
public class ChildSearchActivity extends BaseViewBindingActivity<ActivityChildSearchBinding> implements MBindHolder {

    /**
     * These three pieces build the summary sentence around the name and count, and their lengths
     * are the span offsets used in getStudentData.
     */
    private String beforeName = "学生姓名为“";
    private String beforeCount = "”的搜索结果：";
    private String afterCount = "条。";

    private BindInfoBean bindInfoBean;
    private SchoolModel schoolModel;
    /**
     * The same list object the adapter was built over, so anything added here must be followed by
     * a notify call on mAdapter.
     */
    private List mList;
    private RecyclerView.Adapter mAdapter;

    //当前被选中的item的position
    private Integer currentPosition = null;

    /**
     * Query parameters copied from the incoming bean and only set when that bean has a non-empty
     * name.
     */
    private int classId ;
    private String fullName;

    /**
     * Starts this screen for a result under request code 2000, passing the bean as a serializable
     * extra that initData reads back.
     */
    public static void jump(Activity act, BindInfoBean bindInfoBean) {
        Intent intent = new Intent(act, ChildSearchActivity.class);
        intent.putExtra("bindInfoBean", bindInfoBean);
        act.startActivityForResult(intent, 2000);
    }

    @Override
    public void initData() {
        setTitleText(getResources().getString(R.string.search_result));

        RecyclerView rvContent = binding.rvContent;
        rvContent.setLayoutManager(new MLinearLayoutManager(this));
        // mList is assigned inside this expression, so the adapter and this activity share one
        // list, which must exist before getStudentData can add to it.
        mAdapter = MRecyclerViewAdapter.with(this).set(LAYOUT.TYPE.LinearLayout,
                mList = new ArrayList()).on(this).get();
        rvContent.setAdapter(mAdapter);
        schoolModel = new SchoolModel();

        // With no bean or an empty name, no request is made, loading is never shown and the list
        // stays empty.
        bindInfoBean = (BindInfoBean) getIntent().getSerializableExtra("bindInfoBean");
        if (bindInfoBean != null && !StringUtil.isEmpty(bindInfoBean.getName())) {
            classId = bindInfoBean.getClassId();
            fullName = bindInfoBean.getName();
            showLoading(true);
            getStudentData();
        }
    }

    @Override
    public void initListener() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap cannot
        // start the confirmation screen twice.
        RxView.clicks(binding.tvSure).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                checkInfo(true);
            }
        });
    }

    @Override
    public void onBindHolder(int viewType, RecyclerView.ViewHolder holder) {
        // Only rows with the search-result layout are handled; any other view type gets no binding
        // here.
        if (viewType == R.layout.item_search_child) {
            TextView tvSchool = holder.itemView.findViewById(R.id.tv_school);
            TextView tvGrade = holder.itemView.findViewById(R.id.tv_grade);
            TextView tvClasses = holder.itemView.findViewById(R.id.tv_classes);
            TextView tvStudentNumber = holder.itemView.findViewById(R.id.tv_student_number);
            ImageView ivCheck = holder.itemView.findViewById(R.id.iv_check);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)
                    holder.itemView.getLayoutParams();
            // Margins are set again on every bind because a recycled row brings its old layout
            // params with it.
            layoutParams.topMargin = ScreenUtils.dp2px(this, 20f);
            layoutParams.leftMargin = ScreenUtils.dp2px(this, 16);
            layoutParams.rightMargin = ScreenUtils.dp2px(this, 16);

            // The row's bean is looked up by its current adapter position, and the click listener
            // below captures this same bean.
            SearchStudentBean.ContentBean contentBean =
                    (SearchStudentBean.ContentBean) mList.get(holder.getAdapterPosition());
            if (contentBean != null) {
                if (StringUtil.isEmpty(contentBean.getSchoolName())) {
                    tvSchool.setText("" + getResources().getString(R.string.result_school));
                } else {
                    tvSchool.setText(getResources().getString(R.string.result_school) + contentBean.getSchoolName());
                }

                if (StringUtil.isEmpty(contentBean.getGradeName())) {
                    tvGrade.setText("" + getResources().getString(R.string.result_grade));
                } else {
                    tvGrade.setText(getResources().getString(R.string.result_grade) + contentBean.getGradeName());
                }
                if (StringUtil.isEmpty(contentBean.getClassesName())) {
                    tvClasses.setText("" + getResources().getString(R.string.result_class));
                } else {
                    tvClasses.setText(getResources().getString(R.string.result_class) + contentBean.getClassesName());
                }
                if (StringUtil.isEmpty(contentBean.getStudentCode())) {
                    tvStudentNumber.setText("" + getResources().getString(R.string.result_student_id));
                } else {
                    // Codes longer than four characters go through hideStudentCode, and the raw
                    // code is shown if that returns empty; shorter codes are always shown as they
                    // are.
                    if (contentBean.getStudentCode().length() > 4) {
                        String studentCode = StringUtil.hideStudentCode(contentBean.getStudentCode());
                        if (StringUtil.isEmpty(studentCode)) {
                            tvStudentNumber.setText(getResources().getString(R.string.result_student_id) + contentBean.getStudentCode());
                        } else {
                            tvStudentNumber.setText(getResources().getString(R.string.result_student_id) + studentCode);
                        }
                    } else {
                        tvStudentNumber.setText(getResources().getString(R.string.result_student_id) + contentBean.getStudentCode());
                    }
                }

                MLog.e(TAG,contentBean.getStudentCode()+"------>"+contentBean.isSelect());
                // The same drawable is used for placeholder and error, so the check icon never
                // shows anything else while Glide loads.
                if (contentBean.isSelect()) {
                    Glide.with(this).load(R.drawable.login_check)
                            .error(R.drawable.login_check).placeholder(R.drawable.login_check).into(ivCheck);
                } else {
                    Glide.with(this).load(R.drawable.uncheck)
                            .error(R.drawable.uncheck).placeholder(R.drawable.uncheck).into(ivCheck);
                }

                // A selection is valid while currentPosition is non-null, and then only the bean
                // at that position has isSelect true; each branch below keeps that rule.
                holder.itemView.setOnClickListener(v -> {
                    if (currentPosition != null) { // 之前有选中的item
                        // Tapping the selected row again clears it, so the user can end up with
                        // nothing selected.
                        if (currentPosition == holder.getAdapterPosition()) { //如果选中的当前的就是点击
                            if (contentBean.isSelect()) {
                                Glide.with(this).load(R.drawable.uncheck)
                                        .error(R.drawable.uncheck).placeholder(R.drawable.uncheck).into(ivCheck);
                            } else {
                                Glide.with(this).load(R.drawable.login_check)
                                        .error(R.drawable.login_check).placeholder(R.drawable.login_check).into(ivCheck);
                            }
                            contentBean.setSelect(!contentBean.isSelect());

                            currentPosition = null;
                        } else { // 选择其他的
                            // Moving the selection clears the old bean and sends payload
                            // notifications for both rows, so only their icons are redrawn through
                            // the payload overload, not the whole rows.
                            SearchStudentBean.ContentBean previousBean =
                                    (SearchStudentBean.ContentBean) mList.get(currentPosition);
                            previousBean.setSelect(false);
                            mAdapter.notifyItemChanged(currentPosition, "取消选中");
                            mAdapter.notifyItemChanged(holder.getAdapterPosition(), "添加选中");

                            contentBean.setSelect(true);
                            currentPosition = holder.getAdapterPosition();
                        }

                    } else { // 之前未选中
                        // With nothing selected before, only this row needs its icon refreshed.
                        mAdapter.notifyItemChanged(holder.getAdapterPosition(), "添加选中");
                        contentBean.setSelect(true);
                        currentPosition = holder.getAdapterPosition();
                    }
                    // Passing false only restyles the confirm button for the new selection state
                    // and never navigates or shows a message.
                    checkInfo(false);
                });
            }
        }
    }

    /**
     * Partial bind used by the notifyItemChanged calls with payloads: it only swaps the check
     * icon, ignores unknown payloads, and leaves the text and click listener from the last full
     * bind in place.
     */
    @Override
    public void onBindHolder(int viewType, RecyclerView.ViewHolder holder, List<Object> payloads) {
        if (viewType == R.layout.item_search_child) {
            ImageView ivCheck = holder.itemView.findViewById(R.id.iv_check);
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i).equals("取消选中")) {
                    Glide.with(this).load(R.drawable.uncheck)
                            .error(R.drawable.uncheck).placeholder(R.drawable.uncheck).into(ivCheck);
                } else if (payloads.get(i).equals("添加选中")) {
                    Glide.with(this).load(R.drawable.login_check)
                            .error(R.drawable.login_check).placeholder(R.drawable.login_check).into(ivCheck);
                }
            }
        }
    }

    /**
     * 查询学生数据
     */
    public void getStudentData() {
        // Asynchronous query by class id and name, whose callbacks update the list, the
        // empty-state groups and the summary, and hide the loading view on both success and
        // failure.
        schoolModel.getStudentData(classId, fullName, new MCallback<SearchStudentBean>() {
            @Override
            public void onSuccess(SearchStudentBean data) {
                // count stays 0 when the response is null or empty, so the summary then reports 0
                // results.
                int count = 0;
                if (data != null && data.getContent() != null && data.getContent().size() > 0) {
                    mList.addAll(data.getContent());
                    // Rows are reported as inserted from index 0, which matches the data only
                    // while mList was empty before this addAll.
                    mAdapter.notifyItemRangeInserted(0, mList.size());
                    count = mList.size();
                }
                // Exactly one of the empty group and the content group is shown; INVISIBLE keeps
                // the hidden group's space in the layout.
                if (mList != null && mList.size() != 0) {
                    binding.groupEmpty.setVisibility(View.INVISIBLE);
                    binding.groupContent.setVisibility(View.VISIBLE);
                } else {
                    binding.groupEmpty.setVisibility(View.VISIBLE);
                    binding.groupContent.setVisibility(View.INVISIBLE);
                }

                // With a name, both the name and the count are coloured; without one, the sentence
                // has no name and only the count is coloured.
                if (!StringUtil.isEmpty(fullName)) {
                    String str = beforeName + fullName + beforeCount + count + afterCount;
                    SpannableString spannableString = new SpannableString(str);

                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ffe9493e)),
                            beforeName.length(), beforeName.length() + fullName.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Worked example: with a 2-character name and count = 12, beforeName is 6
                    // characters and beforeCount is 7, so the count "12" is coloured over 15..17,
                    // right after the name span at 6..8.
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ffe9493e)),
                            beforeName.length() + fullName.length() + beforeCount.length(),
                            beforeName.length() + fullName.length() + beforeCount.length() + String.valueOf(count).length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvSearchResult.setText(spannableString);
                } else {
                    String str = beforeName + beforeCount + count + afterCount;
                    SpannableString spannableString = new SpannableString(str);

                    // Without a name, the count starts straight after beforeName + beforeCount, at
                    // index 13.
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ffe9493e)),
                            beforeName.length()  + beforeCount.length(),
                            beforeName.length() + beforeCount.length() + String.valueOf(count).length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvSearchResult.setText(spannableString);
                }
                showLoading(false);
            }

            @Override
            public void onFailed(int errorCode, String errorStr) {
                // On failure the list and summary are left unchanged and only the error text is
                // shown.
                showLoading(false);
                ToastUtil.show(errorStr);
            }
        });
    }


    /**
     * 检测是否已选中学生
     *
     * @param needJump 是否跳转到确认页面
     */
    public void checkInfo(boolean needJump) {
        // The bounds check keeps mList.get in range if the stored position no longer points at a
        // row.
        if (currentPosition != null && currentPosition >= 0
                && currentPosition < mList.size()) {
            binding.tvSure.setTextColor(getResources().getColor(R.color.white));
            binding.tvSure.setBackground(getResources().getDrawable(R.drawable.radius_4dp_ffe9493e_bg));
            if (needJump) {
                SearchStudentBean.ContentBean contentBean =
                        (SearchStudentBean.ContentBean) mList.get(currentPosition);
                if (bindInfoBean != null) {
                    // The chosen student's code and id are written into the incoming bean itself,
                    // which is then passed on to the confirmation screen.
                    bindInfoBean.setStudyId(contentBean.getStudentCode());
                    bindInfoBean.setId(contentBean.getId());
                    BindChildConfirmActivity.jump(this, bindInfoBean);
                }
            }
        } else {
            binding.tvSure.setTextColor(getResources().getColor(R.color.ff999999));
            binding.tvSure.setBackground(getResources().getDrawable(R.drawable.radius_4dp_ffeeeeee_bg));
            // The hint appears only on a confirm tap with nothing selected; an out-of-range
            // position just greys the button.
            if (needJump && currentPosition == null) {
                ToastUtil.show(getResources().getString(R.string.select_bind_student_hint));
            }
        }
    }
}
