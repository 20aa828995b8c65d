/*
 * Shows the videos of one online course, loaded page by page in "seq,asc" order through load-more
 * only, and keeps one entry marked as the one playing. newInstance puts the course id into the
 * fragment arguments, and initData reads it and starts the first request. When page 0 arrives, its
 * first video is marked selected and passed to the host through SelectCourseListener. Later taps
 * move the mark with payload-only adapter updates and report the tapped video. The host activity
 * must implement SelectCourseListener, which onAttach picks up, for selections to reach it.
 */
package com.zenvira.pellarex.module.course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.fragment.BaseViewBindingFragment;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MLinearLayoutManager;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.FragmentCourseDirectoryBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zenvira.pellarex.net.dto.course.CourseVideoListBean;
import com.zenvira.pellarex.net.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

public class CourseDirectoryFragment extends BaseViewBindingFragment<FragmentCourseDirectoryBinding> implements MBindHolder, OnLoadMoreListener {

    private CourseModel courseModel;

    /**
     * Id of the course whose videos are listed; it is read from the arguments in initData.
     */
    private int onlineCourseId;
    /**
     * Backing list of CourseVideoListBean.ContentBean items shared with the adapter; pages are
     * only ever appended to it.
     */
    private List mList;
    private RecyclerView.Adapter mAdapter;
    private int pageNo = 0;
    private int pageSize = 10;
    /**
     * Index in mList of the marked video. It starts at 0 because page 0 marks its first item
     * selected.
     */
    private int currentPosition = 0;

    /**
     * Null when the host does not implement SelectCourseListener; selections then only show in the
     * list.
     */
    private SelectCourseListener selectCourseListener;

    /**
     * Implemented by the host activity to learn which video was picked: both the automatic first
     * pick and each tap on a different row.
     */
    public interface SelectCourseListener {
        void selectCourse(CourseVideoListBean.ContentBean contentBean);
    }

    /**
     * Stores the course id under "onlineCourseId", the key initData reads back.
     */
    public static Fragment newInstance(int onlineCourseId) {
        Bundle bundle = new Bundle();
        bundle.putInt("onlineCourseId", onlineCourseId);
        CourseDirectoryFragment courseDirectoryFragment = new CourseDirectoryFragment();
        courseDirectoryFragment.setArguments(bundle);
        return courseDirectoryFragment;
    }

    @Override
    public void initData() {
        onlineCourseId = getArguments().getInt("onlineCourseId");

        courseModel = new CourseModel();

        binding.rvContent.setLayoutManager(new MLinearLayoutManager(getContext()));
        binding.rvContent.setAdapter(mAdapter = MRecyclerViewAdapter
                .with(getContext())
                .set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList<>())
                .on(this)
                .get());
        // Refresh is disabled and only load-more is enabled. The list is never cleared; pageNo
        // grows with each load-more and steps back when a page fails.
        binding.smartRefresh.setEnableRefresh(false);
        binding.smartRefresh.setOnLoadMoreListener(this);
        // The dialog covers only the first page. onSuccess and onFailed dismiss it only when pageNo
        // is 0.
        showLoadingDialog(getResources().getString(R.string.loading_msg));
        getCourseVideoList();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException when the host does not implement the interface. It is
        // caught and printed, leaving selectCourseListener null.
        if (context != null) {
            try {
                selectCourseListener = (SelectCourseListener) context;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onBindHolder(int layoutId, RecyclerView.ViewHolder viewHolder) {
        if (layoutId == R.layout.item_course_video) {
            ImageView ivPlaying = viewHolder.itemView.findViewById(R.id.iv_playing);
            TextView tvTitle = viewHolder.itemView.findViewById(R.id.tv_title);
            // Margins are 16 dp on the sides, 32 dp below, and 24 dp above the first row only.
            // Other rows reset the top margin to 0 because holders are recycled.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.dp2px(getContext(), 32);
            layoutParams.leftMargin = ScreenUtils.dp2px(getContext(), 16);
            layoutParams.rightMargin = ScreenUtils.dp2px(getContext(), 16);
            if (viewHolder.getAdapterPosition() == 0) {
                layoutParams.topMargin = ScreenUtils.dp2px(getContext(), 24);
            } else {
                layoutParams.topMargin = 0;
            }
            CourseVideoListBean.ContentBean contentBean = (CourseVideoListBean.ContentBean) mList.get(viewHolder.getAdapterPosition());
            if (contentBean != null) {
                if (StringUtil.isEmpty(contentBean.getTitle())) {
                    tvTitle.setText("");
                } else {
                    tvTitle.setText("" + contentBean.getTitle());
                }

                // A full bind draws the selection from the item's flag: the playing icon and the
                // accent title color for the marked item, and a hidden icon and dark color
                // otherwise.
                if (contentBean.isSelect()) {
                    ivPlaying.setVisibility(View.VISIBLE);
                    tvTitle.setTextColor(getResources().getColor(R.color.ffe9493e));
                } else {
                    ivPlaying.setVisibility(View.GONE);
                    tvTitle.setTextColor(getResources().getColor(R.color.ff333333));
                }

                viewHolder.itemView.setOnClickListener(v -> {
                    // Tapping the already marked row does nothing, so the host is not told again.
                    // Otherwise the old row is repainted as unmarked and its flag cleared, the
                    // tapped row is repainted as marked and its flag set, and currentPosition
                    // follows it. For example, tapping row 3 while row 0 is marked repaints only
                    // rows 0 and 3.
                    if (viewHolder.getAdapterPosition() != currentPosition) {
                        mAdapter.notifyItemChanged(currentPosition, "取消选中");
                        ((CourseVideoListBean.ContentBean) mList.get(currentPosition)).setSelect(false);
                        mAdapter.notifyItemChanged(viewHolder.getAdapterPosition(), "选中");
                        contentBean.setSelect(true);
                        currentPosition = viewHolder.getAdapterPosition();

                        if (selectCourseListener != null) {
                            selectCourseListener.selectCourse(contentBean);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBindHolder(int layoutId, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        if (layoutId == R.layout.item_course_video) {
            ImageView ivPlaying = viewHolder.itemView.findViewById(R.id.iv_playing);
            TextView tvTitle = viewHolder.itemView.findViewById(R.id.tv_title);

            for (int j = 0; j < payloads.size(); j++) {
                String tag = (String) payloads.get(j);
                // Empty strings are skipped, and strings other than the two tags sent by the tap
                // handler change nothing.
                if (!StringUtil.isEmpty(tag)) {
                    if (tag.equals("取消选中")) {
                        ivPlaying.setVisibility(View.GONE);
                        tvTitle.setTextColor(getResources().getColor(R.color.ff333333));
                    } else if (tag.equals("选中")) {
                        ivPlaying.setVisibility(View.VISIBLE);
                        tvTitle.setTextColor(getResources().getColor(R.color.ffe9493e));
                    }
                }


            }

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment comes before the request; for example, after page 0 the next load-more
        // asks for page 1.
        pageNo++;

        getCourseVideoList();
    }

    //===========================================接口相关============================================
    public void getCourseVideoList() {
        // Asks for pageSize videos of this course on page pageNo, sorted by "seq,asc".
        courseModel.getCourseVideoList(onlineCourseId, pageNo, pageSize, "seq,asc", new MCallback<CourseVideoListBean>() {
            @Override
            public void onSuccess(CourseVideoListBean courseVideoListBean) {
                if (courseVideoListBean != null && courseVideoListBean.getContent() != null && courseVideoListBean.getContent().size() > 0) {
                    if (pageNo == 0) {
                        // Marking the first item before it is inserted makes its first bind draw
                        // it selected, matching the starting currentPosition of 0. The host is
                        // told of it at once as the initial choice.
                        courseVideoListBean.getContent().get(0).setSelect(true);
                        if (selectCourseListener != null) {
                            selectCourseListener.selectCourse(courseVideoListBean.getContent().get(0));
                        }
                    }

                    // New items are appended and announced as one range. For example, with 10 rows
                    // loaded and a page of 10, the range starts at 10 with a count of 10. An empty
                    // page leaves the list unchanged.
                    int lengthStart = mList.size();
                    mList.addAll(courseVideoListBean.getContent());
                    mAdapter.notifyItemRangeInserted(lengthStart, mList.size() - lengthStart);
                }
                // Only the first page showed the loading dialog, so only it dismisses the dialog.
                if (pageNo == 0) {
                    dismissLoadingDialog();
                }
                // Both finish calls are made so the load-more indicator stops whichever state the
                // layout is in.
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
                if (pageNo == 0) {
                    dismissLoadingDialog();
                }
                // The failed page is asked for again by the next load-more.
                pageNo--;

                ToastUtil.show(msg);
            }
        });
    }


}
