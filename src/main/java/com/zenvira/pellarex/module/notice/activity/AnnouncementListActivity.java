/*
 * Shows a paged announcement list inside a SmartRefresh layout. Refresh resets page to 0 and
 * load-more advances it; both go through getAnnouncementList with a page size of 10. Results are
 * wrapped in DataBean rows in mList, which MRecyclerViewAdapter renders through the onBindHolder
 * callbacks here. A tapped row opens AnnouncementDetailActivity with its adapter position. When
 * that screen later posts MARK_READ_POSITION, EventMessage marks the bean read and sends a partial
 * update carrying the payload "已读刷新", which the payload bind uses to hide only the unread dot.
 */
package com.zenvira.pellarex.module.notice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MLinearLayoutManager;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityAnnouncementListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenvira.pellarex.net.dto.announcements.AnnouncementBean;
import com.zenvira.pellarex.net.dto.announcements.AnnouncementListBean;
import com.zenvira.pellarex.net.model.AnnouncementModel;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementListActivity extends BaseViewBindingActivity<ActivityAnnouncementListBinding> implements MBindHolder, OnRefreshLoadMoreListener {

    private AnnouncementModel announcementModel;
    /**
     * Holds DataBean rows in display order, so the adapter position indexes it directly.
     */
    private List mList;
    private RecyclerView.Adapter mAdapter;
    /**
     * Zero-based page index; page 0 replaces the list, while later pages append to it.
     */
    private int page = 0;
    private final int size = 10;
    @Override
    public void initData() {
        announcementModel=new AnnouncementModel();
        binding.llEmpty.getRoot().setBackgroundColor(getResources().getColor(R.color.fff4f4f4));
        binding.llEmpty.tvContent.setText(getResources().getString(R.string.empty_notice));
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        binding.rvContent.setLayoutManager(new MLinearLayoutManager(this));
        binding.rvContent.setAdapter(mAdapter = MRecyclerViewAdapter.with(this)
                .set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList<>())
                .on(this)
                .get());
        // Starting a refresh runs onRefresh, which loads page 0 and fills the empty list.
        binding.smartRefresh.autoRefresh();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void onBindHolder(int viewType, RecyclerView.ViewHolder holder) {
        if (viewType == R.layout.items_annoucements_list) {
            TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
            ConstraintLayout cl_parent = holder.itemView.findViewById(R.id.cl_parent);
            View noReadFlag = holder.itemView.findViewById(R.id.no_read_flag);
            TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
            TextView tv_content = holder.itemView.findViewById(R.id.tv_content);
            // The cast relies on every row in mList being a DataBean, which getAnnouncementList
            // guarantees.
            DataBean itemData = (DataBean) mList.get(holder.getAdapterPosition());
            if (itemData != null && itemData.getAnnouncementBean() != null) {
                AnnouncementBean announcementBean = itemData.getAnnouncementBean();
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                // Every branch sets the top margin, so a recycled holder that once showed row 0
                // does not keep the 20dp top margin on another row.
                if (holder.getAdapterPosition() == 0) {
                    layoutParams.topMargin = ScreenUtils.dp2px(this, 20f);
                } else {
                    layoutParams.topMargin = 0;
                }
                layoutParams.bottomMargin = ScreenUtils.dp2px(this, 24f);
                layoutParams.leftMargin = ScreenUtils.dp2px(this, 16f);
                layoutParams.rightMargin = ScreenUtils.dp2px(this, 16f);

                if (StringUtil.isEmpty(announcementBean.getPublicTime())) {
                    tv_time.setText("");
                } else {
                    // Everything from the last colon onward is cut off, so "12:05:40" shows as
                    // "12:05"; a value with no colon is shown whole.
                    int lastColon = announcementBean.getPublicTime().lastIndexOf(":");
                    if (lastColon!=-1){
                        tv_time.setText("" + announcementBean.getPublicTime().substring(0,lastColon));
                    }else {
                        tv_time.setText(announcementBean.getPublicTime());
                    }
                }
                if (StringUtil.isEmpty(announcementBean.getTitle())) {
                    tv_title.setText("");
                } else {
                    tv_title.setText(announcementBean.getTitle());
                }
                if (StringUtil.isEmpty(announcementBean.getContentText())) {
                    tv_content.setText("");
                } else {
                    tv_content.setText(announcementBean.getContentText());
                }
                // Both branches set the visibility, so a recycled holder never carries over
                // another row's unread dot.
                if (announcementBean.isIsRead()){
                    noReadFlag.setVisibility(View.GONE);
                }else {
                    noReadFlag.setVisibility(View.VISIBLE);
                }
                cl_parent.setOnClickListener(v -> {
                    // The position is read at click time, so it matches the row's current place in
                    // mList. announceId drives the detail fetch, and id is used for the mark-read
                    // request.
                    AnnouncementDetailActivity.jump(AnnouncementListActivity.this,announcementBean.getAnnounceId(),announcementBean.getId(), announcementBean.isIsRead(),holder.getAdapterPosition());
                });
            }
        }
    }

    @Override
    public void onBindHolder(int viewType, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // Partial rebind: the loop only looks for the "已读刷新" payload and hides the unread dot.
        // Payloads that do not match change nothing.
        if (viewType == R.layout.items_annoucements_list) {
            View noReadFlag = holder.itemView.findViewById(R.id.no_read_flag);
            for (int i=0;i<payloads.size();i++){
                if (payloads.get(i).equals("已读刷新")) {
                    noReadFlag.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onFailed steps it back so the same page is
        // requested again.
        page=page+1;
        getAnnouncementList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        getAnnouncementList();
    }

    public void getAnnouncementList() {
        announcementModel.getAnnouncementList(page, size,new MCallback<AnnouncementListBean>() {

            @Override
            public void onSuccess(AnnouncementListBean data) {
                // Both finish calls run on every result, since the callback does not know whether
                // a refresh or a load-more started it.
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
                // Only page 0 clears the list and chooses between the empty view and the list. An
                // empty later page leaves both as they are.
                if (page == 0) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    if (data == null || data.getContent() == null ||data.getContent().size()==0) {
                        binding.llEmpty.getRoot().setVisibility(View.VISIBLE);
                        binding.rvContent.setVisibility(View.GONE);
                    } else {
                        binding.llEmpty.getRoot().setVisibility(View.GONE);
                        binding.rvContent.setVisibility(View.VISIBLE);
                    }
                }
                int oldCount = mList.size();

                if (data != null && data.getContent() != null &&data.getContent().size()>0) {
                    for (AnnouncementBean announcement : data.getContent()) {
                        mList.add(new DataBean(announcement));
                    }
                }

                int newCount = mList.size();
                // Only the new tail is announced. With 10 rows and 10 new ones this is
                // notifyItemRangeInserted(10, 10); with no new data the count is 0.
                mAdapter.notifyItemRangeInserted(oldCount, newCount - oldCount);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.show(msg);
                // A failed later page is asked for again by the next load-more.
                if (page > 0) {
                    page -= 1;
                }
                // The refresh and load-more indicators are stopped even on failure, so neither
                // keeps spinning.
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();

            }
        });
    }

    @Override
    public void EventMessage(EventMessage msg) {
        // Events with any other tag are ignored here.
        if (msg != null && msg.TAG.equals("MARK_READ_POSITION")) {
            int position = (int) msg.data;
            // -1 marks a detail screen that was not opened from a list row, so there is nothing to
            // update.
            if (position!=-1){
                // An out-of-range position or a missing bean only prints the stack trace. The
                // partial update below is still sent, and it hides the dot.
                try {
                    DataBean dataBean = (DataBean)mList.get(position);
                    dataBean.getAnnouncementBean().setIsRead(true);
                }catch (Exception e){
                    e.printStackTrace();
                }
                mAdapter.notifyItemChanged(position,"已读刷新");
            }
        }
    }

    /**
     * Row model that wraps one AnnouncementBean. layout() returns items_annoucements_list, which
     * onBindHolder receives as the viewType it checks.
     */
    public class DataBean implements MRecyclerViewLinearData {

        private AnnouncementBean announcementBean;

        public DataBean(AnnouncementBean announcementBean) {
            this.announcementBean = announcementBean;
        }

        public AnnouncementBean getAnnouncementBean() {
            return announcementBean;
        }

        public void setAnnouncementBean(AnnouncementBean announcementBean) {
            this.announcementBean = announcementBean;
        }

        @Override
        public int layout() {
            return R.layout.items_annoucements_list;
        }
    }

}
