/*
 * A popup that lists one kind of choice, picked by an int type from 1 to 4 (area, school, grade or
 * class), and hands the tapped row to a SelectListener before closing. show sets the type and
 * filters, sets the title and fills the list from the caller's list; for schools it can also fetch
 * pages from SchoolModel. The search box, pull-to-refresh and load-more all go through
 * getSchoolData, and they share pageNo, mAreaId, mStageId and schoolName with it. A reply for page
 * 0 replaces the list and a reply for a later page appends to it.
 */
package com.zenvira.pellarex.module.bindChild.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.popupWindow.BasePopupWindow;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MLinearLayoutManager;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.PopupSelectCommonBinding;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenvira.pellarex.net.dto.area.AreaBean;
import com.zenvira.pellarex.net.dto.course.GradeBean;
import com.zenvira.pellarex.net.dto.school.ClassBean;
import com.zenvira.pellarex.net.dto.school.NewGradeBean;
import com.zenvira.pellarex.net.dto.school.SchoolBean;
import com.zenvira.pellarex.net.model.SchoolModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

//区域，学校、年级、班级
public class SelectCommonPopup extends BasePopupWindow<PopupSelectCommonBinding> implements MBindHolder, OnRefreshLoadMoreListener {

    private SelectListener selectListener;
    private RecyclerView.Adapter mAdapter;
    /**
     * Raw list behind the adapter; its element class depends on mType (AreaBean.ContentBean,
     * SchoolBean.ContentBean, NewGradeBean or ClassBean.ContentBean), and onBindHolder casts by
     * mType, so the list contents and mType must always change together.
     */
    private List mList;
    private int mType;
    /**
     * Area and stage filters for the school query; both stay null when the short show overload is
     * used.
     */
    private Integer mAreaId = null;
    private Integer mStageId = null;
    private SchoolModel schoolModel;
    /**
     * Zero-based page index: 0 means the next reply replaces the list, anything higher means it
     * appends.
     */
    private int pageNo = 0;
    private int pageSize = 10;
    /**
     * School name filter for the query; null means no name filter, and a blank search box is
     * turned into null rather than an empty string.
     */
    private String schoolName = null;

    public SelectCommonPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    public void initData() {
        binding.llEmpty.tvContent.setText("暂无相关信息");
        schoolModel = new SchoolModel();
        binding.rvContent.setLayoutManager(new MLinearLayoutManager(context));
        // The adapter calls back into this class as its MBindHolder, so rows are filled by
        // onBindHolder below; mList and mAdapter are created here, so show, init and the loaders
        // need initData to have run first.
        binding.rvContent.setAdapter(mAdapter = MRecyclerViewAdapter.with(context).set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList<>()).on(this).get());
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);

        // debounce waits until typing has paused for 500 ms, so one query goes out per pause;
        // skip(1) drops the first value, which is the text the box already holds when the
        // subscription starts, so setup sends no query.
        RxTextView.textChanges(binding.etSearch)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        String keyword = charSequence.toString().trim();
                        if(StringUtil.isEmpty(keyword)){
                            schoolName = null;
                        }else {
                            schoolName = keyword;
                        }
                        // Scrolls to the top and resets pageNo so the search result replaces the
                        // list instead of being appended after older pages.
                        binding.rvContent.smoothScrollToPosition(0);
                        pageNo = 0;
                        getSchoolData(mAreaId,mStageId,schoolName);
                    }
                });

        binding.ivClose.setOnClickListener(v -> dismiss());
    }

    /**
     * With no area or stage, a school popup shows only the list passed in and starts no automatic
     * fetch.
     */
    public void show(View anchor, int type, List list) {
        show(anchor, type, list, null,null);
    }

    /**
     * Types outside 1 to 4 leave the title as it was, and onBindHolder then fills no rows.
     */
    public void show(View anchor, int type, List list, Integer areaId, Integer stageId) {
        mType = type;
        mAreaId = areaId;
        mStageId = stageId;
        binding.rvContent.smoothScrollToPosition(0);
        if (type == 1) {
            binding.tvTitle.setText(context.getResources().getString(R.string.select_area_hint));
        } else if (type == 2) {
            binding.tvTitle.setText(context.getResources().getString(R.string.select_school_hint));
        } else if (type == 3) {
            binding.tvTitle.setText(context.getResources().getString(R.string.select_grade_hint));
        } else if (type == 4) {
            binding.tvTitle.setText(context.getResources().getString(R.string.select_classes_hint));
        }

        // This cast needs smartRefresh to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.smartRefresh.getLayoutParams();
        // Only the school list is paged and searchable: the search bar shows with a 16 dp gap and
        // refresh and load-more are on; the other types show a fixed list with a 20 dp gap.
        if(type ==2){
            pageNo = 0;
            binding.llSearch.setVisibility(View.VISIBLE);
            layoutParams.topMargin = ScreenUtils.dp2px(context, 16);
            binding.smartRefresh.setEnableRefresh(true);
            binding.smartRefresh.setEnableLoadMore(true);
        }else {
            binding.llSearch.setVisibility(View.GONE);
            layoutParams.topMargin = ScreenUtils.dp2px(context, 20);
            binding.smartRefresh.setEnableRefresh(false);
            binding.smartRefresh.setEnableLoadMore(false);
        }
        showShadow();
        // The caller's list is shown first; for schools with an area it is replaced when the
        // refresh result arrives for page 0.
        init(list);
        if(type ==2){
            // Clears the old search, then autoRefresh runs onRefresh, which fetches page 0 for the
            // new area.
            if(areaId!=null) {
                schoolName = null;
                binding.etSearch.setText("");
                binding.smartRefresh.autoRefresh();
            }
        }
        showUp(anchor);
    }

    /**
     * Clears the rows, then either shows the empty view for a null or empty list or inserts the
     * new items; start is always 0 here because the list was just cleared, so for three items this
     * calls notifyItemRangeInserted(0, 3).
     */
    public void init(List list) {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        if (list == null||list.size()==0) {
            binding.llEmpty.getRoot().setVisibility(View.VISIBLE);
            return;
        }
        binding.llEmpty.getRoot().setVisibility(View.GONE);
        int start = mList.size();
        mList.addAll(list);
        mAdapter.notifyItemRangeInserted(start, mList.size());
    }

    @Override
    public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder) {
        // Only this row layout is filled; getAdapterPosition is used as the index into mList.
        if (layoutId == R.layout.item_select_area_school_grade_classes) {
            TextView tvName = holder.itemView.findViewById(R.id.tv_content);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Row margins are set in code on each bind: 16 dp on the sides and 24 dp below.
            layoutParams.leftMargin = ScreenUtils.dp2px(context, 16);
            layoutParams.rightMargin = ScreenUtils.dp2px(context, 16);
            layoutParams.bottomMargin = ScreenUtils.dp2px(context, 24);

            if (mType == 1) {
                AreaBean.ContentBean bean = (AreaBean.ContentBean) mList.get(holder.getAdapterPosition());
                if (bean != null) {
                    if (StringUtil.isEmpty(bean.getName())) {
                        tvName.setText("");
                    } else {
                        // The string concatenation turns the name into plain text for setText.
                        tvName.setText("" + bean.getName());
                    }

                    // A tap reports and closes only when a listener is set; otherwise it does
                    // nothing, and the popup stays open.
                    holder.itemView.setOnClickListener(v -> {
                        if (selectListener != null) {
                            selectListener.selectData(mType, bean, null, null, null);
                            dismiss();
                        }
                    });
                }
            } else if (mType == 2) {
                SchoolBean.ContentBean bean = (SchoolBean.ContentBean) mList.get(holder.getAdapterPosition());
                if (bean != null) {
                    if (StringUtil.isEmpty(bean.getSchoolName())) {
                        tvName.setText("");
                    } else {
                        tvName.setText("" + bean.getSchoolName());
                    }

                    holder.itemView.setOnClickListener(v -> {
                        if (selectListener != null) {
                            selectListener.selectData(mType, null, bean, null, null);
                            dismiss();
                        }
                    });
                }
            } else if (mType == 3) {
                // Grade rows wrap a GradeBean in a NewGradeBean, and the listener receives the
                // inner GradeBean, not the wrapper.
                NewGradeBean newGradeBean = (NewGradeBean) mList.get(holder.getAdapterPosition());
                if (newGradeBean != null&&newGradeBean.getGradeBean()!=null) {
                    GradeBean bean = newGradeBean.getGradeBean();
                    if (StringUtil.isEmpty(bean.getName())) {
                        tvName.setText("");
                    } else {
                        tvName.setText("" + bean.getName());
                    }

                    holder.itemView.setOnClickListener(v -> {
                        if (selectListener != null) {
                            selectListener.selectData(mType, null, null, bean, null);
                            dismiss();
                        }
                    });
                }
            } else if (mType == 4) {
                ClassBean.ContentBean bean = (ClassBean.ContentBean) mList.get(holder.getAdapterPosition());
                if (bean != null) {
                    if (StringUtil.isEmpty(bean.getName())) {
                        tvName.setText("");
                    } else {
                        tvName.setText("" + bean.getName());
                    }

                    holder.itemView.setOnClickListener(v -> {
                        if (selectListener != null) {
                            selectListener.selectData(mType, null, null, null, bean);
                            dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * Partial rebinding with payloads does nothing; rows are only filled by the full bind.
     */
    @Override
    public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder, List<Object> payloads) {
    }

    @Override
    public void setStyle() {
    }
    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * type mirrors mType, and only the bean argument that matches it is non-null; the other three
     * are always passed as null.
     */
    public interface SelectListener {
        void selectData(int type, AreaBean.ContentBean areaBean, SchoolBean.ContentBean schoolBean, GradeBean gradeBean, ClassBean.ContentBean classBean);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page; onFailed steps pageNo back if this request fails.
        pageNo++;
        getSchoolData(mAreaId,mStageId,schoolName);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 0 makes onSuccess replace the whole list.
        pageNo = 0;
        getSchoolData(mAreaId,mStageId,schoolName);
    }

    ///pageNo:第几页 pageSize：每页数量
    public void getSchoolData(Integer areaId, Integer stageId, String schoolName){
        // Sends the filters, null for the fourth argument, the current page and a page size of 10;
        // the replace-or-append choice reads the pageNo field when the reply arrives, not the page
        // that was sent.
        schoolModel.getSchoolData(areaId, stageId, schoolName, null, pageNo, pageSize, new MCallback<SchoolBean>() {
            @Override
            public void onSuccess(SchoolBean data) {
                // Only a page-0 reply clears the list and updates the empty view; later pages
                // leave the empty view as it is.
                if(pageNo==0){
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    if(data==null||data.getContent()==null||data.getContent().size()==0){
                        binding.llEmpty.getRoot().setVisibility(View.VISIBLE);
                    }else {
                        binding.llEmpty.getRoot().setVisibility(View.GONE);
                    }
                }
                // Appends after the existing rows: with 10 rows shown and 7 returned for page 1,
                // this inserts at position 10 with a count of 7, giving 17 rows. An empty later
                // page adds nothing and does not turn load-more off.
                int start = mList.size();
                if(data!=null&&data.getContent()!=null&&data.getContent().size()>0){
                    mList.addAll(data.getContent());
                    mAdapter.notifyItemRangeInserted(start, data.getContent().size());
                }
                // Both finish calls run, so whichever gesture started the request, refresh or
                // load-more, stops its spinner.
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the rows already loaded stay on screen and the spinners are stopped.
                // A failed load-more gives its page back, so the next one asks for it again.
                if (pageNo > 0) {
                    pageNo--;
                }
                ToastUtil.show(msg);
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
            }
        });
    }
}
