/*
 * Shows a paged, pull-to-refresh list of courses that can be filtered by course type, period and
 * grade, with all three filters picked in one shared CourseSelectPopup. Each filter id uses -1 for
 * "all" and is turned into null before a request. Picking an item updates the matching id and
 * label, marks the chosen bean, and calls autoRefresh, which reaches onRefresh and reloads page 0.
 * Each filter's option list is fetched on the first click, kept for later clicks, and set back to
 * null when the fetch fails; grades are fetched again after the period changes. The isGetData flag
 * blocks filter clicks from start-up until a course-list request answers.
 */
package com.zenvira.pellarex.module.course.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MLinearLayoutManager;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityCourseBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenvira.pellarex.module.home.popup.CourseSelectPopup;
import com.zenvira.pellarex.net.dto.course.CourseListBean;
import com.zenvira.pellarex.net.dto.course.GradeBean;
import com.zenvira.pellarex.net.dto.course.NewCourseTypeBean;
import com.zenvira.pellarex.net.dto.course.PeriodBean;
import com.zenvira.pellarex.net.dto.index.CourseTypeBean;
import com.zenvira.pellarex.net.model.CourseModel;
import com.zenvira.pellarex.net.model.IndexModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the header views, the refresh and load-more listener of
 * smartRefresh, and the bind holder that fills each course row for the adapter.
 */
public class CourseListActivity extends BaseViewBindingActivity<ActivityCourseBinding> implements View.OnClickListener, OnRefreshLoadMoreListener, MBindHolder {

    private IndexModel indexModel;//首页相关接口
    private CourseModel courseModel;//课程相关接口

    private int courseTypeId;//课程分类Id
    private String courseTypeName;


    private List<NewCourseTypeBean> courseTypeList;//课程分类列表

    private CourseSelectPopup courseSelectPopup;

    /**
     * Zero-based page index sent with each request; onRefresh sets it to 0, onLoadMore raises it
     * by one, and a failed request lowers it by one.
     */
    private int pageNo = 0;
    private int pageSize = 10;
    private RecyclerView.Adapter mAdapter;
    /**
     * Backing list handed to the adapter in initData; it holds CourseListBean.ContentBean items,
     * which onBindHolder casts back by adapter position.
     */
    private List mList;

    /**
     * Set when a new period is picked, so the next grade click fetches grades for that period
     * instead of showing the kept list; a successful grade fetch clears it.
     */
    private boolean isChangePeriod = false;
    /**
     * Like courseTypeId, -1 means "all" here and is sent as null.
     */
    private int periodId = -1;
    private int gradeId = -1;
    /**
     * Both option lists stay null until their selector is first clicked, and are set to null again
     * when their fetch fails.
     */
    private List<GradeBean> gradeList;
    private List<PeriodBean> periodList;
    /**
     * Starts true because initData starts a refresh at once; both callbacks of getCourseList set
     * it back to false.
     */
    private boolean isGetData = true;//课程列表请求中，不响应筛选点击

    /**
     * The extra keys must match the ones initData reads; pass -1 as courseTypeId to open the list
     * without a type filter.
     */
    public static void jump(Context context, int courseTypeId, String courseTypeName) {
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra("courseTypeId", courseTypeId);
        intent.putExtra("courseTypeName", courseTypeName);
        context.startActivity(intent);
    }


    @Override
    public void initData() {

        indexModel = new IndexModel();
        courseModel = new CourseModel();

        // -1 is the default when no type was passed, and it selects the "all types" label below.
        courseTypeId = getIntent().getIntExtra("courseTypeId", -1);
        courseTypeName = getIntent().getStringExtra("courseTypeName");

        if (courseTypeId == -1) {
            binding.tvType.setText(getResources().getString(R.string.all_type));
        } else {
            binding.tvType.setText(courseTypeName + "");
        }

        //课程筛选弹窗
        if (courseSelectPopup == null) {
            // Built only once and reused for all three selectors; the flag given to show tells
            // them apart: 1 type, 2 period, 3 grade.
            courseSelectPopup = new CourseSelectPopup(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        courseSelectPopup.setSelectListener(new CourseSelectPopup.SelectListener() {
            // Receives the flag the popup was shown with; it hides the shadow and turns that
            // selector's arrow back down, undoing what onClick set.
            @Override
            public void close(int flag) {
                binding.shadowBg.setVisibility(View.INVISIBLE);
                if (flag == 1) {
                    Glide.with(CourseListActivity.this)
                            .load(R.drawable.white_down_arrow)
                            .error(R.drawable.white_down_arrow)
                            .placeholder(R.drawable.white_down_arrow)
                            .into(binding.ivType);
                } else if (flag == 2) {
                    Glide.with(CourseListActivity.this)
                            .load(R.drawable.white_down_arrow)
                            .error(R.drawable.white_down_arrow)
                            .placeholder(R.drawable.white_down_arrow)
                            .into(binding.ivPeriod);
                } else if (flag == 3) {
                    Glide.with(CourseListActivity.this)
                            .load(R.drawable.white_down_arrow)
                            .error(R.drawable.white_down_arrow)
                            .placeholder(R.drawable.white_down_arrow)
                            .into(binding.ivGrade);
                }
            }

            @Override
            public void show() {
                binding.shadowBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void selectItem(int flag, String name, int itemId) {
                // The label changes only for a non-empty name, but the id is always taken, and
                // only the bean whose id matches keeps its select mark.
                if (flag == 1) {
                    if (!StringUtil.isEmpty(name)) {
                        binding.tvType.setText(name);
                    }
                    courseTypeId = itemId;

                    for (NewCourseTypeBean bean : courseTypeList) {
                        if (bean != null && bean.getCourseTypeBean() != null && bean.getCourseTypeBean().getId() == courseTypeId) {
                            bean.getCourseTypeBean().setSelect(true);
                        } else {
                            bean.getCourseTypeBean().setSelect(false);
                        }
                    }

                    // autoRefresh ends in onRefresh, so the list reloads from page 0 with the new
                    // filter.
                    binding.smartRefresh.autoRefresh();
                } else if (flag == 2) {
                    // A new period makes any chosen grade stale, so gradeId returns to -1 with the
                    // "all grades" label, and the flag forces a fresh grade fetch on the next
                    // grade click.
                    isChangePeriod = true;
                    gradeId = -1;
                    binding.tvGrade.setText(getResources().getString(R.string.all_grade));

                    if (!StringUtil.isEmpty(name)) {
                        binding.tvPeriod.setText(name);
                    }
                    periodId = itemId;
                    for (PeriodBean bean : periodList) {
                        if (bean != null && bean.getId() == periodId) {
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(false);
                        }
                    }
                    binding.smartRefresh.autoRefresh();
                } else if (flag == 3) {
                    if (!StringUtil.isEmpty(name)) {
                        binding.tvGrade.setText(name);
                    }
                    gradeId = itemId;
                    for (GradeBean bean : gradeList) {
                        if (bean != null && bean.getId() == gradeId) {
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(false);
                        }
                    }
                    binding.smartRefresh.autoRefresh();
                }
            }
        });

        // The adapter is built on mList with this activity as bind holder, so rows appear only by
        // changing mList and then calling a notify method on mAdapter.
        binding.rvContent.setLayoutManager(new MLinearLayoutManager(this));
        //初始化适配器
        binding.rvContent.setAdapter(mAdapter = MRecyclerViewAdapter.with(this)
                .set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList<>())
                .on(this)
                .get());

        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Starts the first load; filter clicks stay ignored until it answers.
        binding.smartRefresh.autoRefresh();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.llSearch.setOnClickListener(this);//搜索
        binding.clType.setOnClickListener(this);//分类
        binding.clPeriod.setOnClickListener(this);//学段
        binding.clGrade.setOnClickListener(this);//年级
        binding.shadowBg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search://搜索
                startActivity(new Intent(this, SearchCourseActivity.class));
                break;
            case R.id.cl_type:
                // Ignored while a course-list request is running, see isGetData.
                if (isGetData) {
                    return;
                }
                Glide.with(this)
                        .load(R.drawable.white_up_arrow)
                        .error(R.drawable.white_up_arrow)
                        .placeholder(R.drawable.white_up_arrow)
                        .into(binding.ivType);
                // The list is created before the request and dropped again if the request fails,
                // so a later click shows it or, after a failure, fetches again.
                if (courseTypeList == null) {
                    courseTypeList = new ArrayList<>();
                    showLoading(true);
                    getCourseTypeList();
                } else {
                    courseSelectPopup.show(binding.llSelect, courseTypeList, 1);
                }
                break;
            case R.id.cl_period:
                if (isGetData) {
                    return;
                }
                Glide.with(this)
                        .load(R.drawable.white_up_arrow)
                        .error(R.drawable.white_up_arrow)
                        .placeholder(R.drawable.white_up_arrow)
                        .into(binding.ivPeriod);
                // Same pattern as the type list: an empty list marks the fetch as started, and a
                // failed fetch sets it back to null.
                if (periodList == null) {
                    periodList = new ArrayList<>();
                    showLoading(true);
                    getPeriodList();
                } else {
                    courseSelectPopup.show(binding.llSelect, periodList, 2);
                }
                break;
            case R.id.cl_grade:
                if (isGetData) {
                    return;
                }
                Glide.with(this)
                        .load(R.drawable.white_up_arrow)
                        .error(R.drawable.white_up_arrow)
                        .placeholder(R.drawable.white_up_arrow)
                        .into(binding.ivGrade);
                if (gradeList == null) {
                    gradeList = new ArrayList<>();
                    showLoading(true);
                    getGradeList(periodId);
                } else {
                    // Grades depend on the period, so after a period change the kept list is
                    // emptied and fetched again for the current periodId before the popup opens.
                    if (isChangePeriod) {
                        showLoading(true);
                        gradeList.clear();
                        getGradeList(periodId);
                    } else {
                        courseSelectPopup.show(binding.llSelect, gradeList, 3);
                    }
                }
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, after pages 0 and 1 have loaded, this asks for page 2.
        isGetData = true;
        pageNo++;
        getCourseList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isGetData = true;
        pageNo = 0;
        // Scrolls back to the top so page 0 is in view when it replaces the list.
        binding.rvContent.smoothScrollToPosition(0);
        getCourseList();
    }

    /**
     * 课程分类列表
     */
    public void getCourseTypeList() {
        indexModel.getCourseType(new MCallback<List<CourseTypeBean>>() {
            @Override
            public void onSuccess(List<CourseTypeBean> data) {
                showLoading(false);
                // Only the type whose id equals courseTypeId is marked, so a type passed through
                // jump shows as selected on first open.
                if (data != null && data.size() > 0) {
                    for (CourseTypeBean bean : data) {
                        if (bean.getId() == courseTypeId) {
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(false);
                        }
                        courseTypeList.add(new NewCourseTypeBean(bean));
                    }
                }

                // The "all types" entry uses id -1, the value getCourseList sends as null, and is
                // inserted at index 0 so it always heads the popup.
                CourseTypeBean allType = new CourseTypeBean(-1, getResources().getString(R.string.all_type));
                allType.setSelect(courseTypeId == -1);
                courseTypeList.add(0, new NewCourseTypeBean(allType));

                courseSelectPopup.show(binding.llSelect, courseTypeList, 1);
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                showLoading(false);
                ToastUtil.show(errorMsg + "");
                // No popup opens to close, so the arrow turns down here, and the next click
                // fetches again.
                Glide.with(CourseListActivity.this).load(R.drawable.white_down_arrow).into(binding.ivType);
                courseTypeList = null;
            }
        });
    }

    /**
     * 学段列表
     */
    public void getPeriodList() {
        courseModel.getPeriodList(new MCallback<List<PeriodBean>>() {
            @Override
            public void onSuccess(List<PeriodBean> data) {
                showLoading(false);
                if (data != null && data.size() > 0) {
                    periodList.addAll(data);
                }

                // Periods are fetched until one fetch succeeds, while periodId is still -1, so the
                // leading "all periods" entry is created already selected.
                periodList.add(0, new PeriodBean(-1, getResources().getString(R.string.all_period),true));

                courseSelectPopup.show(binding.llSelect, periodList, 2);
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                showLoading(false);
                ToastUtil.show(errorMsg + "");
                Glide.with(CourseListActivity.this).load(R.drawable.white_down_arrow).into(binding.ivPeriod);
                periodList = null;
            }
        });

    }

    /**
     * 年级列表
     */
    public void getGradeList(Integer periodId) {
        // The parameter shadows the field; -1 is sent as null so the grade request carries no
        // period filter.
        if (periodId == -1) {
            periodId = null;
        }
        courseModel.getGradeList(periodId, new MCallback<List<GradeBean>>() {
            @Override
            public void onSuccess(List<GradeBean> data) {
                showLoading(false);
                if (data != null && data.size() > 0) {
                    gradeList.addAll(data);
                }

                // The leading "all grades" entry takes the field periodId, not the nulled
                // parameter, and starts selected, which matches gradeId being -1 on the first
                // fetch and after each period change.
                gradeList.add(0, new GradeBean(-1, getResources().getString(R.string.all_grade), CourseListActivity.this.periodId,true));

                courseSelectPopup.show(binding.llSelect, gradeList, 3);
                // Cleared only once the new grades are shown, so a later grade click reuses this
                // list.
                isChangePeriod = false;
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                showLoading(false);
                ToastUtil.show(errorMsg + "");
                Glide.with(CourseListActivity.this).load(R.drawable.white_down_arrow).into(binding.ivGrade);
                gradeList = null;
            }
        });

    }

    public void getCourseList() {
        // Each -1 sentinel becomes null; the Integer boxes are what allow null to be passed for an
        // unused filter.
        Integer courseTypeFilter = courseTypeId;
        if (courseTypeFilter == -1) {
            courseTypeFilter = null;
        }

        Integer periodFilter = periodId;
        if (periodFilter == -1) {
            periodFilter = null;
        }

        Integer gradeFilter = gradeId;
        if (gradeFilter == -1) {
            gradeFilter = null;
        }

        // pageNo and pageSize choose the slice, and "id,desc" is passed as the sort.
        courseModel.getCourseList(null, courseTypeFilter, periodFilter, gradeFilter, pageNo, pageSize, "id,desc", new MCallback<CourseListBean>() {
            @Override
            public void onSuccess(CourseListBean data) {
                isGetData = false;
                // Page 0 replaces the whole list and decides whether the empty view is shown;
                // later pages only append and leave the empty view as it is.
                if (pageNo == 0) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    if (data == null || data.getContent() == null || data.getContent().size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.INVISIBLE);
                    }
                }
                // Rows are appended after the current end; with 10 rows shown and 10 new ones,
                // items 10 to 19 are reported as inserted.
                int startPosition = mList.size();
                if (data != null && data.getContent() != null && data.getContent().size() > 0) {

                    mList.addAll(data.getContent());
                    mAdapter.notifyItemRangeInserted(startPosition, data.getContent().size());

                }
                // Both finish calls are made because the same callback answers refresh and
                // load-more, and it does not know which one started it.
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                // Filters unlock even after a failure. A failed load-more of page 2 sets pageNo
                // back to 1, so the next load-more asks for 2 again; a failed refresh moves it
                // from 0 to -1, and the next load-more asks for page 0.
                isGetData = false;
                // The failed page is asked for again by the next load-more.
                pageNo--;
                ToastUtil.show(errorMsg + "");
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();

            }
        });
    }

    @Override
    public void onBindHolder(int layoutId, @NonNull RecyclerView.ViewHolder itemViewHolder) {
        if (layoutId == R.layout.items_course) {
            ImageView ivLogo = itemViewHolder.itemView.findViewById(R.id.iv_logo);
            TextView tvTitle = itemViewHolder.itemView.findViewById(R.id.tv_title);
            TextView tvStudy = itemViewHolder.itemView.findViewById(R.id.tv_study);

            // Margins are set on every bind, since recycled views keep earlier values: 16dp at the
            // sides and bottom.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemViewHolder.itemView.getLayoutParams();


            layoutParams.leftMargin = ScreenUtils.dp2px(this, 16);
            layoutParams.rightMargin = ScreenUtils.dp2px(this, 16);
            layoutParams.bottomMargin = ScreenUtils.dp2px(this, 16);

            // The first row gets 20dp at the top, every other row 16dp.
            if (itemViewHolder.getAdapterPosition() == 0) {
                layoutParams.topMargin = ScreenUtils.dp2px(this, 20);
            } else {
                layoutParams.topMargin = ScreenUtils.dp2px(this, 16);
            }

            // The row's bean is read from mList by adapter position, so mList must stay in step
            // with the notify calls made in getCourseList.
            CourseListBean.ContentBean bean = (CourseListBean.ContentBean) mList.get(itemViewHolder.getAdapterPosition());
            if (bean != null) {

                // A missing image URL loads the default icon directly; otherwise that icon is the
                // placeholder and the error image.
                if (StringUtil.isEmpty(bean.getImgUrl())) {
                    Glide.with(this)
                            .load(R.drawable.default_empty_icon)
                            .placeholder(R.drawable.default_empty_icon)
                            .error(R.drawable.default_empty_icon)
                            .into(ivLogo);
                } else {
                    Glide.with(this)
                            .load(bean.getImgUrl())
                            .placeholder(R.drawable.default_empty_icon)
                            .error(R.drawable.default_empty_icon)
                            .centerCrop()
                            .into(ivLogo);
                }

                if (StringUtil.isEmpty(bean.getTitle())) {
                    tvTitle.setText("");
                } else {
                    tvTitle.setText(bean.getTitle() + "");
                }
                // The study count is followed by the label "人学习" (people studying).
                tvStudy.setText(bean.getStudyCnt() + "人学习");

                // Tapping a row opens the course detail for that bean's id.
                itemViewHolder.itemView.setOnClickListener(v -> CourseDetailActivity.jump(this, bean.getId()));
            }
        }
    }

    @Override
    public void onBindHolder(int layoutId, @NonNull RecyclerView.ViewHolder itemViewHolder, @NonNull List<Object> list) {

    }
}
