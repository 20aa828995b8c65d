/*
 * Shows a paged list of education news in a pull-to-refresh list. initData wires the adapter to
 * mList with this activity as binder and calls autoRefresh, which triggers onRefresh. onRefresh
 * and onLoadMore set pageNo and call getData, whose callback clears or appends mList and ends both
 * refresh states. onBindHolder fills each row from mList and opens the item's page in
 * CommonH5Activity with its id, so reading progress is reported there.
 */
package com.zenvira.pellarex.module.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.ImageView.CustomRoundImagView;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MLinearLayoutManager;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityEduDynamicBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenvira.pellarex.net.dto.index.EduDynamicBean;
import com.zenvira.pellarex.net.dto.index.EduDynamicItemBean;
import com.zenvira.pellarex.net.model.IndexModel;

import java.util.ArrayList;
import java.util.List;

public class EduDynamicActivity extends BaseViewBindingActivity<ActivityEduDynamicBinding> implements OnRefreshLoadMoreListener, MBindHolder {
    private IndexModel indexModel;
    /**
     * Raw list shared by the adapter and this activity; rows are read back from it as
     * EduDynamicItemBean, so it must hold only those.
     */
    private List mList;
    private RecyclerView.Adapter mAdapter;
    /**
     * Zero-based page index: 0 is the first page, and it makes getData clear mList before adding
     * rows.
     */
    private int pageNo = 0;
    private int pageSize = 10;

    @Override
    public void initData() {
        indexModel = new IndexModel();

        binding.rlTop.getRoot().setBackgroundColor(getResources().getColor(R.color.fff4f4f4));
        binding.rlTop.tvTitle.setText(getResources().getString(R.string.edu_dynamic));

        binding.smartRefresh.setOnRefreshLoadMoreListener(this);

        binding.rvContent.setLayoutManager(new MLinearLayoutManager(this));
        binding.rvContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mAdapter = MRecyclerViewAdapter.with(this)
                .set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList<>())
                .on(this)
                .get();

        binding.rvContent.setAdapter(mAdapter);

        binding.empty.tvContent.setText(getResources().getString(R.string.empty_edu_dynamic));

        // Starting the refresh widget runs onRefresh, so the first page load goes through the same
        // path as a pull.
        binding.smartRefresh.autoRefresh();
    }

    @Override
    public void initListener() {
        binding.rlTop.ivBack.setOnClickListener(v ->
                EduDynamicActivity.this.finish());
    }


    @Override
    public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder) {
        if (layoutId == R.layout.item_edu_dynamic) {
            TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
            TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
            CustomRoundImagView ivLogo = holder.itemView.findViewById(R.id.iv_logo);

            // 设置margin
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Margins of 16 dp on each side are reapplied on every bind, since holders are
            // recycled.
            lp.leftMargin = ScreenUtils.dp2px(this, 16);
            lp.rightMargin = ScreenUtils.dp2px(this, 16);
            lp.topMargin = ScreenUtils.dp2px(this, 16);
            lp.bottomMargin = ScreenUtils.dp2px(this, 16);

            // The bean is looked up by adapter position, so mList and the adapter's data must stay
            // in step.
            EduDynamicItemBean bean = (EduDynamicItemBean) mList.get(holder.getAdapterPosition());

            if (bean != null) {
                if (StringUtil.isEmpty(bean.getImgUrl())) {
                    Glide.with(this).load(R.drawable.default_empty_icon)
                            .placeholder(R.drawable.default_empty_icon)
                            .error(R.drawable.default_empty_icon)
                            .into(ivLogo);
                } else {
                    Glide.with(this).load(bean.getImgUrl())
                            .placeholder(R.drawable.default_empty_icon)
                            .error(R.drawable.default_empty_icon)
                            .into(ivLogo);
                }

                if (StringUtil.isEmpty(bean.getTitle())) {
                    tvTitle.setText("");
                } else {
                    tvTitle.setText("" + bean.getTitle());
                }

                if (StringUtil.isEmpty(bean.getCreateTime())) {
                    tvTime.setText("");
                } else {
                    // 将创建时间转换为时间戳
                    long timestamp = StringUtil.getTimestamp(bean.getCreateTime());

                    if (timestamp == 0) {
                        tvTime.setText("");
                    } else {
                        String timeStr = StringUtil.formatDate(timestamp, StringUtil.dateFormat);

                        if (StringUtil.isEmpty(timeStr)) {
                            tvTime.setText("");
                        } else {
                            tvTime.setText("" + timeStr);
                        }
                    }
                }

                holder.itemView.setOnClickListener(v -> {
                    if (!StringUtil.isEmpty(bean.getJumpType())) {
                        // Jump type "1" uses the content field as the URL to open and "3" uses
                        // viewUrl; any other type, or an empty URL, makes the tap do nothing.
                        switch (bean.getJumpType()) {
                            case "1":
                                if (!StringUtil.isEmpty(bean.getContent())) {
                                    CommonH5Activity.jump(this, bean.getId(), bean.getContent());
                                }
                                break;
                            case "3":
                                if (!StringUtil.isEmpty(bean.getViewUrl())) {
                                    CommonH5Activity.jump(this, bean.getId(), bean.getViewUrl());
                                }
                                break;
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder, List<Object> payloads) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // If this page fails, onFailed steps pageNo back.
        pageNo += 1;

        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 0;

        getData();
    }

    public void getData() {
        // Sends type 3, the current page, pageSize 10 and sort "seq,desc"; the same callback
        // serves both refresh and load-more.
        indexModel.getIndexEduDynamic(3, pageNo, pageSize, "seq,desc", new MCallback<EduDynamicBean>() {
            @Override
            public void onSuccess(EduDynamicBean data) {
                // On the first page the old rows are dropped, and the empty view's visibility
                // follows whether this page has any content.
                if (pageNo == 0) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();

                    if (data.getContent() == null || data.getContent().size() == 0) {
                        binding.empty.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        binding.empty.getRoot().setVisibility(View.INVISIBLE);
                    }
                }

                int pos = mList.size();

                if (data.getContent() != null && data.getContent().size() != 0) {
                    mList.addAll(data.getContent());
                }

                // With 10 rows already shown and 7 returned, pos is 10 and rows 10 to 16 are
                // announced; an empty page inserts 0 rows.
                mAdapter.notifyItemRangeInserted(pos, mList.size() - pos);

                // Both finish calls run because the callback does not track whether a refresh or a
                // load-more started it.
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed later page is asked for again by the next load-more.
                if (pageNo > 0) {
                    pageNo -= 1;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();

                // The server message is shown as a toast after the page index has been restored.
                ToastUtil.show(msg);
            }
        });
    }
}
