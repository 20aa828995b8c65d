/*
 * Shows a paged list of shares inside a pull-to-refresh layout: the hot list when shareTypeId is
 * -1, otherwise the list for one share type. newInstance puts the type id into the arguments, and
 * initData reads it back and wires the refresh listener and a RecyclerView adapter backed by
 * mList. lazy() starts the first load through auto-refresh. onRefresh resets pageNo to 0 and
 * onLoadMore advances it before requesting a page. The callbacks clear mList on page 0, append
 * each page's content and report the inserted range to the adapter, and onBindHolder fills each
 * row from mList by adapter position.
 */
package com.zenvira.pellarex.module.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.fragment.BaseViewBindLazyFragment;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MLinearLayoutManager;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.MLog;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.FragmentCommonShareBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenvira.pellarex.module.home.activity.ShareDetailActivity;
import com.zenvira.pellarex.net.dto.share.ShareListResponseBean;
import com.zenvira.pellarex.net.model.ParentShareModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享的通用页面
 */
public class CommonShareFragment extends BaseViewBindLazyFragment<FragmentCommonShareBinding> implements OnRefreshLoadMoreListener, MBindHolder {
    private static final String TAG = "CommonShareFragment";
    //分类Id
    private int shareTypeId;
    private RecyclerView.Adapter mAdapter;
    /**
     * The same list instance is handed to the adapter in initData, so items are changed here and
     * the adapter is then notified.
     */
    private List mList;

    /**
     * Zero-based page index sent with each request; for example, the third load-more after a
     * refresh asks for page 3.
     */
    private int pageNo = 0;
    private int pageSize = 10;

    private ParentShareModel parentShareModel;

    /**
     * The id travels in the arguments Bundle, so it is read back in initData.
     */
    public static Fragment newInstance(int shareTypeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("shareTypeId", shareTypeId);
        CommonShareFragment fragment = new CommonShareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        parentShareModel = new ParentShareModel();

        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Reading the arguments here requires the fragment to have been created through
        // newInstance, or with arguments that carry this key.
        shareTypeId = getArguments().getInt("shareTypeId");
        MLog.e(TAG, "shareTypeId--->" + shareTypeId);
        binding.rvContent.setLayoutManager(new MLinearLayoutManager(getContext()));
        // Creating mList inside the adapter builder is what ties the adapter to the list that the
        // callbacks later fill.
        binding.rvContent.setAdapter(mAdapter = MRecyclerViewAdapter.with(getContext())
                .set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList())
                .on(this).get());
    }

    @Override
    protected void lazy() {
        // Triggers onRefresh through the refresh layout, which loads page 0.
        binding.smartRefresh.autoRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo += 1;
        // The branch on -1 picks the endpoint, and both requests read pageNo after it has been
        // incremented.
        if (shareTypeId == -1) {
            getShareHotList();
        } else {
            getShareList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 0;
        if (shareTypeId == -1) {
            getShareHotList();
        } else {
            getShareList();
        }
    }

    /**
     * 获取热门分享列表
     */
    public void getShareHotList() {
        parentShareModel.getShareHotList("id,desc", pageNo, pageSize, new MCallback<ShareListResponseBean>() {
            @Override
            public void onSuccess(ShareListResponseBean responseBean) {
                // Both finish calls are made because one callback serves both refresh and
                // load-more, so whichever indicator is running is stopped.
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
                if (responseBean == null || responseBean.getContent() == null) {
                    return;
                }
                // On page 0 the previous rows are dropped so that a refresh replaces the list
                // instead of appending to it.
                if (pageNo == 0) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // The insert range starts at the old size; for example, 10 rows plus 10 new ones
                // notify positions 10 through 19.
                int start = mList.size();
                mList.addAll(responseBean.getContent());
                mAdapter.notifyItemRangeInserted(start, responseBean.getContent().size());
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // A failed later page is asked for again by the next load-more.
                if (pageNo > 0) {
                    pageNo -= 1;
                }
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
                ToastUtil.show(errorMessage);
            }
        });
    }

    /**
     * 根据分享类型id获取分享列表
     */
    public void getShareList() {
        parentShareModel.getShareList(shareTypeId, "id,desc", pageNo, pageSize, new MCallback<ShareListResponseBean>() {
            @Override
            public void onSuccess(ShareListResponseBean responseBean) {
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
                // Only the first page decides whether the empty view shows, so an empty later page
                // leaves the existing rows visible.
                if (pageNo == 0) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    if (responseBean != null && responseBean.getContent() != null && responseBean.getContent().size() != 0) {
                        binding.llEmpty.setVisibility(View.INVISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    }
                }

                if (responseBean == null || responseBean.getContent() == null) {
                    return;
                }
                int start = mList.size();
                mList.addAll(responseBean.getContent());
                mAdapter.notifyItemRangeInserted(start, responseBean.getContent().size());
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // A failed later page is asked for again by the next load-more.
                if (pageNo > 0) {
                    pageNo -= 1;
                }
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
                ToastUtil.show(errorMessage);
            }
        });
    }

    @Override
    public void onBindHolder(int viewType, @NonNull RecyclerView.ViewHolder holder) {
        // Only the share-row layout is bound; any other view type is left as it is.
        if (viewType == R.layout.item_share_list) {
            TextView txtTitle = holder.itemView.findViewById(R.id.tv_title);
            TextView txtShareType = holder.itemView.findViewById(R.id.tv_share_type);
            TextView txtContent = holder.itemView.findViewById(R.id.tv_content);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.bottomMargin = ScreenUtils.dp2px(getContext(), 16F);
            params.leftMargin = ScreenUtils.dp2px(getContext(), 16F);
            params.rightMargin = ScreenUtils.dp2px(getContext(), 16F);
            // Holders are recycled, so the top margin is set for every position: 16dp above the
            // first row and 0 elsewhere.
            if (holder.getAdapterPosition() == 0) {
                params.topMargin = ScreenUtils.dp2px(getContext(), 16F);
            } else {
                params.topMargin = 0;
            }
            // The row's data comes from mList at the holder's adapter position, cast to the share
            // content type.
            ShareListResponseBean.ContentBean bean = (ShareListResponseBean.ContentBean) mList.get(holder.getAdapterPosition());
            if (bean != null) {
                if (StringUtil.isEmpty(bean.getTitle())) {
                    txtTitle.setText("");
                } else {
                    txtTitle.setText("" + bean.getTitle());
                }

                if (StringUtil.isEmpty(bean.getSharetypeName())) {
                    txtShareType.setText("");
                } else {
                    txtShareType.setText("" + bean.getSharetypeName());
                }

                if (StringUtil.isEmpty(bean.getContent())) {
                    txtContent.setText("");
                } else {
                    txtContent.setText("" + bean.getContent());
                }
                // The click handler captures this row's bean and passes it to the detail screen.
                holder.itemView.setOnClickListener(v -> {
                    ShareDetailActivity.jump(getContext(), bean);
                });
            }
        }
    }

    @Override
    public void onBindHolder(int viewType, @NonNull RecyclerView.ViewHolder holder, List<Object> payloads) {

    }
}
