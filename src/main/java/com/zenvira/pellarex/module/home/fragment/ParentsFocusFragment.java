/*
 * Shows a paged, pull-to-refresh list of education news items. On the first page, the first item
 * is wrapped in TopBean so that it is drawn as a large header card, and the other items use the
 * plain row layout. initData builds the model and the adapter over mList, then calls autoRefresh.
 * That makes onRefresh set pageNo to 0 and call getData, while onLoadMore advances pageNo first.
 * getData's callback clears the list on page 0, toggles the empty view, appends the page and
 * notifies the inserted range. onBindHolder binds each row by its view type and opens an H5 page
 * on click, depending on the item's jump type.
 */
package com.zenvira.pellarex.module.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.ImageView.CustomRoundImagView;
import com.pellarex.baselibrary.base.fragment.BaseViewBindingFragment;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MLinearLayoutManager;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.FragmentFocusFragmentBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenvira.pellarex.module.home.activity.CommonH5Activity;
import com.zenvira.pellarex.net.dto.index.EduDynamicBean;
import com.zenvira.pellarex.net.dto.index.EduDynamicItemBean;
import com.zenvira.pellarex.net.model.IndexModel;

import java.util.ArrayList;
import java.util.List;

public class ParentsFocusFragment extends BaseViewBindingFragment<FragmentFocusFragmentBinding> implements MBindHolder, OnRefreshLoadMoreListener {
    private static final String TAG = "ParentsFocusFragment";
    private RecyclerView.Adapter mAdapter;
    /**
     * Holds a TopBean at index 0 after the first page loads, and EduDynamicItemBean objects
     * everywhere else.
     */
    private List mList;

    private int pageNo = 0;
    private int pageSize = 10;

    private IndexModel indexModel;

    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        ParentsFocusFragment fragment = new ParentsFocusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        indexModel = new IndexModel();
        binding.rvContent.setLayoutManager(new MLinearLayoutManager(getContext()));
        binding.rvContent.setAdapter(mAdapter = MRecyclerViewAdapter.with(getContext())
                .set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList())
                .on(this).get());
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Starts the first load at once, through onRefresh.
        binding.smartRefresh.autoRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBindHolder(int viewType, @NonNull RecyclerView.ViewHolder holder, List<Object> payloads) {

    }


    @Override
    public void onBindHolder(int viewType, @NonNull RecyclerView.ViewHolder holder) {
        // Boxed resource id passed to Glide when an item has no image URL; the same drawable also
        // serves as placeholder and error image.
        Integer defaultIcon = R.drawable.default_empty_icon;
        // The view type matches the layout id, so the header card is recognized by the layout that
        // TopBean.layout() returns.
        if (viewType == R.layout.item_top_edu_dynamic) {
            TextView txtTitle = holder.itemView.findViewById(R.id.tv_title);
            CustomRoundImagView ivLogo = holder.itemView.findViewById(R.id.iv_logo);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.topMargin = ScreenUtils.dp2px(getContext(), 16F);
            params.leftMargin = ScreenUtils.dp2px(getContext(), 16F);
            params.rightMargin = ScreenUtils.dp2px(getContext(), 16F);

            // The header row is stored as a TopBean, so the news item is unwrapped from it before
            // binding.
            TopBean topBean = (TopBean) mList.get(holder.getAdapterPosition());
            if (topBean != null && topBean.getEduDynamicItemBean() != null) {
                EduDynamicItemBean bean = topBean.getEduDynamicItemBean();
                if (StringUtil.isEmpty(bean.getTitle())) {
                    txtTitle.setText("");
                } else {
                    txtTitle.setText("" + bean.getTitle());
                }

                if (StringUtil.isEmpty(bean.getImgUrl())) {
                    Glide.with(getContext()).load(defaultIcon).error(R.drawable.default_empty_icon).placeholder(R.drawable.default_empty_icon).into(ivLogo);
                } else {
                    Glide.with(getContext()).load(bean.getImgUrl()).error(R.drawable.default_empty_icon).placeholder(R.drawable.default_empty_icon).into(ivLogo);
                }
                // Jump type "1" opens the item's content and "3" opens its view URL, each only
                // when non-empty; any other type does nothing on click.
                holder.itemView.setOnClickListener(v -> {
                    if (StringUtil.isEmpty(bean.getJumpType())) {
                        return;
                    }
                    switch (bean.getJumpType()) {
                        case "1":
                            if (!StringUtil.isEmpty(bean.getContent())) {
                                CommonH5Activity.jump(getContext(), bean.getId(), bean.getContent());
                            }
                            break;
                        case "3":
                            if (!StringUtil.isEmpty(bean.getViewUrl())) {
                                CommonH5Activity.jump(getContext(), bean.getId(), bean.getViewUrl());
                            }
                            break;
                    }
                });
            }

        } else if (viewType == R.layout.item_edu_dynamic) {
            TextView txtTitle = holder.itemView.findViewById(R.id.tv_title);
            TextView txtTime = holder.itemView.findViewById(R.id.tv_time);
            CustomRoundImagView ivLogo = holder.itemView.findViewById(R.id.iv_logo);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Position 1 is the first plain row under the header card, so it alone gets a 28dp top
            // margin; other rows reset it to 0 because holders are recycled.
            if (holder.getAdapterPosition() == 1) {
                params.topMargin = ScreenUtils.dp2px(getContext(), 28F);
            } else {
                params.topMargin = 0;
            }
            params.bottomMargin = ScreenUtils.dp2px(getContext(), 24F);
            params.leftMargin = ScreenUtils.dp2px(getContext(), 16F);
            params.rightMargin = ScreenUtils.dp2px(getContext(), 16F);

            EduDynamicItemBean bean = (EduDynamicItemBean) mList.get(holder.getAdapterPosition());
            if (bean != null) {
                if (StringUtil.isEmpty(bean.getTitle())) {
                    txtTitle.setText("");
                } else {
                    txtTitle.setText("" + bean.getTitle());
                }

                if (StringUtil.isEmpty(bean.getImgUrl())) {
                    Glide.with(getContext()).load(defaultIcon).error(R.drawable.default_empty_icon).placeholder(R.drawable.default_empty_icon).into(ivLogo);
                } else {
                    Glide.with(getContext()).load(bean.getImgUrl()).error(R.drawable.default_empty_icon).placeholder(R.drawable.default_empty_icon).into(ivLogo);
                }

                if (StringUtil.isEmpty(bean.getCreateTime())) {
                    txtTime.setText("");
                } else {
                    // A timestamp of 0 is treated as unparsable and leaves the time blank, as does
                    // an empty formatted string.
                    long time = StringUtil.getTimestamp(bean.getCreateTime());
                    if (time == 0) {
                        txtTime.setText("");
                    } else {
                        String timeStr = StringUtil.formatDate(time, StringUtil.dateFormat);
                        if (StringUtil.isEmpty(timeStr)) {
                            txtTime.setText("");
                        } else {
                            txtTime.setText("" + timeStr);
                        }
                    }

                }

                holder.itemView.setOnClickListener(v -> {
                    if (StringUtil.isEmpty(bean.getJumpType())) {
                        return;
                    }
                    switch (bean.getJumpType()) {
                        case "1":
                            if (!StringUtil.isEmpty(bean.getContent())) {
                                CommonH5Activity.jump(getContext(), bean.getId(), bean.getContent());
                            }
                            break;
                        case "3":
                            if (!StringUtil.isEmpty(bean.getViewUrl())) {
                                CommonH5Activity.jump(getContext(), bean.getId(), bean.getViewUrl());
                            }
                            break;
                    }
                });
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo += 1;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 0;
        getData();
    }

    public void getData() {
        // Requests the page at pageNo with sort "seq,desc"; the first argument 2 is passed as it
        // stands.
        indexModel.getIndexEduDynamic(2, pageNo, pageSize, "seq,desc", new MCallback<EduDynamicBean>() {
            @Override
            public void onSuccess(EduDynamicBean responseBean) {
                // The empty view is set only from the first page, so it reflects whether the list
                // has any items at all.
                if (pageNo == 0) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    if (responseBean != null && responseBean.getContent() != null && responseBean.getContent().size() != 0) {
                        binding.llEmpty.setVisibility(View.INVISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    }
                }
                // The inserted count is taken from the growth of mList instead of the response
                // size; for example, a first page of 10 becomes a TopBean plus 9 rows, giving
                // positions 0 through 9.
                int start = mList.size();
                if (responseBean != null && responseBean.getContent() != null && responseBean.getContent().size() > 0) {
                    for (int i = 0; i < responseBean.getContent().size(); i++) {
                        // 第一页的第一条作为顶部大图展示
                        if (pageNo == 0 && i == 0) {
                            mList.add(new TopBean(responseBean.getContent().get(i)));
                        } else {
                            mList.add(responseBean.getContent().get(i));
                        }
                    }
                    // The range is notified only when the page had items, which avoids an empty
                    // insert.
                    mAdapter.notifyItemRangeInserted(start, mList.size() - start);
                }

                // Both indicators are finished after the list is updated, whichever one started
                // the load.
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();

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
     * Wraps the first news item of page 0 so that the adapter draws it with the header layout
     * instead of the plain row.
     */
    public class TopBean implements MRecyclerViewLinearData {
        private EduDynamicItemBean eduDynamicItemBean;

        public TopBean(EduDynamicItemBean eduDynamicItemBean) {
            this.eduDynamicItemBean = eduDynamicItemBean;
        }

        public EduDynamicItemBean getEduDynamicItemBean() {
            return eduDynamicItemBean;
        }

        public void setEduDynamicItemBean(EduDynamicItemBean eduDynamicItemBean) {
            this.eduDynamicItemBean = eduDynamicItemBean;
        }

        /**
         * This layout id is the value onBindHolder compares against viewType to choose the header
         * binding.
         */
        @Override
        public int layout() {
            return R.layout.item_top_edu_dynamic;
        }
    }

}
