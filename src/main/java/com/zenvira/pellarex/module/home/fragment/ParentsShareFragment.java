/*
 * Shows a horizontal strip of share-category tabs above a ViewPager of CommonShareFragment pages,
 * and keeps the highlighted tab and the visible page in step. initData wires both adapters to the
 * one list, mShareTypeList, and then getShareType fills it from ParentShareModel, putting a fixed
 * "hot" entry with id -1 at index 0. currentPosition holds the selected index. Both a page swipe
 * and a tab tap clear the old bean's flag, set the new one and send CANCEL_STATUS/UPDATE_STATUS
 * payloads, so only the highlight is redrawn, and then scroll the strip to the tab.
 */
package com.zenvira.pellarex.module.home.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.fragment.BaseViewBindingFragment;
import com.pellarex.baselibrary.base.layoutManager.CenterLayoutManager;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.decoration.MLinearDecoration;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.MLog;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.FragmentParentsShareBinding;
import com.zenvira.pellarex.module.publish.activity.PublishShareActivity;
import com.zenvira.pellarex.net.dto.share.ShareTypeBean;
import com.zenvira.pellarex.net.model.ParentShareModel;

import java.util.ArrayList;
import java.util.List;

public class ParentsShareFragment extends BaseViewBindingFragment<FragmentParentsShareBinding> implements MBindHolder {

    private final static String TAG = "ParentsShareFragment";

    /**
     * Payload values passed to notifyItemChanged; the three-argument onBindHolder reads them to
     * switch a tab's highlight off or on without a full rebind.
     */
    public final static int CANCEL_STATUS = 101;
    public final static int UPDATE_STATUS = 102;

    private ParentShareModel parentShareModel;
    private RecyclerView.Adapter mShareTypeAdapter;
    /**
     * Raw list of ShareTypeBean shared by the tab adapter and MFragmentAdapter, so index i is the
     * same category in the strip and in the pager.
     */
    private List mShareTypeList;
    private CenterLayoutManager centerLayoutManager;
    /**
     * Starts at 0 to match the hot entry, which is created already selected.
     */
    private int currentPosition = 0;
    private MFragmentAdapter mFragmentAdapter;

    public static Fragment newInstance() {
        Bundle args = new Bundle();
        ParentsShareFragment fragment = new ParentsShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        parentShareModel = new ParentShareModel();
        centerLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.rvTitleBar.setLayoutManager(centerLayoutManager);
        binding.rvTitleBar.addItemDecoration(new MLinearDecoration(ScreenUtils.dp2px(getContext(), 40), 0, false));
        // The list is created empty here; getShareType adds to this same instance and then
        // notifies mShareTypeAdapter.
        binding.rvTitleBar.setAdapter(mShareTypeAdapter = MRecyclerViewAdapter.with(getContext()).set(LAYOUT.TYPE.LinearLayout, mShareTypeList = new ArrayList<>()).on(this)
                .get());
        // The child fragment manager is used because the pages are nested inside this fragment.
        binding.vpContent.setAdapter(mFragmentAdapter = new MFragmentAdapter(getChildFragmentManager()));
        binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the prepended hot entry, so the publish button is hidden only there.
                if (position != 0) {
                    binding.ivPublish.setVisibility(View.VISIBLE);
                } else {
                    binding.ivPublish.setVisibility(View.INVISIBLE);
                }
                // Page events that arrive before the categories load are ignored, and
                // currentPosition stays unchanged.
                if (mShareTypeList != null && mShareTypeList.size() > 0) {
                    // After a tab tap, the click handler has already set currentPosition to this
                    // page, so this branch is skipped and the tab is not notified twice.
                    if (position != currentPosition) {
                        ShareTypeBean cancelBean = (ShareTypeBean) mShareTypeList.get(currentPosition);
                        if (cancelBean != null) {
                            cancelBean.setSelect(false);
                            mShareTypeAdapter.notifyItemChanged(currentPosition, CANCEL_STATUS);
                        }
                        ShareTypeBean updateBean = (ShareTypeBean) mShareTypeList.get(position);
                        if (updateBean != null) {
                            updateBean.setSelect(true);
                            mShareTypeAdapter.notifyItemChanged(position, UPDATE_STATUS);
                        }
                        // A fresh RecyclerView.State is passed because none is at hand outside a
                        // layout pass.
                        centerLayoutManager.smoothScrollToPosition(binding.rvTitleBar, new RecyclerView.State(), position);
                    }
                    currentPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps up to three pages on each side of the current one alive.
        binding.vpContent.setOffscreenPageLimit(3);
        // Loads the categories last, since the callback notifies both adapters and so needs them
        // to exist.
        getShareType();
    }

    @Override
    public void initListener() {
        binding.ivPublish.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), PublishShareActivity.class));
        });
    }

    @Override
    public void onBindHolder(int type, RecyclerView.ViewHolder holder) {
        switch (type) {
            case R.layout.item_title_bar:
                TextView tv_title_bar = holder.itemView.findViewById(R.id.tv_title_bar);
                View circle = holder.itemView.findViewById(R.id.circle);
                ShareTypeBean shareTypeBean = (ShareTypeBean) mShareTypeList.get(holder.getAdapterPosition());
                if (shareTypeBean != null) {
                    if (shareTypeBean.isSelect()) {
                        circle.setVisibility(View.VISIBLE);
                        tv_title_bar.setTextColor(getResources().getColor(R.color.white));
                        tv_title_bar.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        circle.setVisibility(View.INVISIBLE);
                        tv_title_bar.setTextColor(getResources().getColor(R.color.seventy_ffffff));
                        tv_title_bar.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    // A null or empty name is shown as blank text.
                    if (StringUtil.isEmpty(shareTypeBean.getName())) {
                        tv_title_bar.setText("");
                    } else {
                        tv_title_bar.setText(shareTypeBean.getName() + "");
                    }
                    holder.itemView.setOnClickListener(view -> {
                        // The adapter position is read again at click time, since the row may have
                        // moved since it was bound.
                        MLog.e("position", holder.getAdapterPosition() + "");
                        // Tapping the tab that is already selected changes no highlight but still
                        // sets the pager item below.
                        if (holder.getAdapterPosition() != currentPosition) {
                            ShareTypeBean cancelBean = (ShareTypeBean) mShareTypeList.get(currentPosition);
                            cancelBean.setSelect(false);
                            mShareTypeAdapter.notifyItemChanged(currentPosition, CANCEL_STATUS);
                            shareTypeBean.setSelect(true);
                            mShareTypeAdapter.notifyItemChanged(holder.getAdapterPosition(), UPDATE_STATUS);
                            centerLayoutManager.smoothScrollToPosition(binding.rvTitleBar, new RecyclerView.State(), holder.getAdapterPosition());
                        }
                        currentPosition = holder.getAdapterPosition();
                        // The pager count equals the list size, so with four tabs any position
                        // from 0 to 3 passes. The resulting onPageSelected then sees position
                        // equal to currentPosition and only updates the publish button.
                        if (currentPosition < binding.vpContent.getAdapter().getCount()) {
                            binding.vpContent.setCurrentItem(currentPosition, true);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindHolder(int type, RecyclerView.ViewHolder holder, List<Object> payloads) {
        switch (type) {
            case R.layout.item_title_bar:
                TextView tv_title_bar = holder.itemView.findViewById(R.id.tv_title_bar);
                View circle = holder.itemView.findViewById(R.id.circle);
                // Several payloads can arrive in one call and are applied in order, so
                // [CANCEL_STATUS, UPDATE_STATUS] leaves the tab highlighted.
                for (int i = 0; i < payloads.size(); i++) {
                    if (payloads.get(i) instanceof Integer) {
                        int status = (int) payloads.get(i);
                        if (mShareTypeList != null && mShareTypeList.get(holder.getAdapterPosition()) != null) {
                            ShareTypeBean shareTypeBean = (ShareTypeBean) mShareTypeList.get(holder.getAdapterPosition());
                            switch (status) {
                                case CANCEL_STATUS:
                                    shareTypeBean.setSelect(false);
                                    tv_title_bar.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    tv_title_bar.setTextColor(getResources().getColor(R.color.seventy_ffffff));
                                    circle.setVisibility(View.INVISIBLE);
                                    break;
                                case UPDATE_STATUS:
                                    shareTypeBean.setSelect(true);
                                    tv_title_bar.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    tv_title_bar.setTextColor(getResources().getColor(R.color.white));
                                    circle.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    //获取分享类型
    public void getShareType() {
        parentShareModel.getShareType(new MCallback<List<ShareTypeBean>>() {
            @Override
            public void onSuccess(List<ShareTypeBean> shareTypes) {
                // A null or empty result still gets the hot entry below, so the strip and the
                // pager have at least one item.
                if (shareTypes != null && shareTypes.size() > 0) {
                    mShareTypeList.addAll(shareTypes);
                }
                // The hot entry is inserted at index 0 after the fetched items. For example, 3
                // fetched types give a size of 4, with hot at 0 and the fetched types at 1 to 3.
                mShareTypeList.add(0, new ShareTypeBean(-1, getResources().getString(R.string.hot_problem), true));
                // Reports every row as newly inserted, which matches the list starting out empty.
                mShareTypeAdapter.notifyItemRangeInserted(0, mShareTypeList.size());
                mFragmentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure only a toast is shown, and both adapters keep reporting zero items.
                ToastUtil.show(msg);
            }
        });
    }

    public class MFragmentAdapter extends FragmentStatePagerAdapter {

        public MFragmentAdapter(@NonNull FragmentManager fm) {
            // With this behaviour only the current page is resumed, and offscreen pages are held
            // at most at STARTED.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // An index that is out of range, or a null bean, falls back to a page built with id 0.
            if (mShareTypeList != null && mShareTypeList.size() > 0 && position < mShareTypeList.size()) {
                ShareTypeBean shareTypeBean = (ShareTypeBean) mShareTypeList.get(position);
                if (shareTypeBean != null) {
                    return CommonShareFragment.newInstance(shareTypeBean.getId());
                }
                return CommonShareFragment.newInstance(0);
            }
            return CommonShareFragment.newInstance(0);
        }

        @Override
        public int getCount() {
            return mShareTypeList == null ? 0 : mShareTypeList.size();
        }
    }
}
