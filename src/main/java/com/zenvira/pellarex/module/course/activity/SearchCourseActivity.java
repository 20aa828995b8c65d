/*
 * Searches courses by keyword and shows the results as a paged list with pull-to-refresh and
 * load-more. Typing in the search box is debounced, stored in searchContent, and triggers a
 * refresh. onRefresh and onLoadMore set pageNo and call getCourseList, whose callback either
 * replaces or extends mList and notifies the adapter. The adapter is built over mList with this
 * activity as its binder, so onBindHolder fills each course row from the item at its position.
 * Tapping a row opens CourseDetailActivity for that course's id.
 */
package com.zenvira.pellarex.module.course.activity;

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
import com.pellarex.pellarex.databinding.ActivitySearchCourseBinding;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenvira.pellarex.net.dto.course.CourseListBean;
import com.zenvira.pellarex.net.model.CourseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchCourseActivity extends BaseViewBindingActivity<ActivitySearchCourseBinding> implements MBindHolder, OnRefreshLoadMoreListener {

    private CourseModel courseModel;

    /**
     * Backing list shared with the adapter; it holds CourseListBean.ContentBean items and is only
     * changed together with a matching notify call on mAdapter.
     */
    private List mList;
    private RecyclerView.Adapter mAdapter;
    /**
     * Zero-based page index. onRefresh resets it to 0, onLoadMore increments it and a failed
     * request steps it back.
     */
    private int pageNo = 0;
    private int pageSize = 10;

    /**
     * Keyword sent with each request; it is null, not an empty string, when the box is blank.
     */
    private String searchContent = null;
    /**
     * Kept so onDestroy can dispose the text-change subscription.
     */
    private Disposable searchDisposable;

    @Override
    public void initData() {
        courseModel = new CourseModel();

        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        binding.rvContent.setLayoutManager(new MLinearLayoutManager(this));
        binding.rvContent.setAdapter(mAdapter = MRecyclerViewAdapter
                .with(this)
                .set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList<>())
                .on(this)
                .get());
        // Loads the first page on open: autoRefresh leads to onRefresh while searchContent is
        // still null.
        binding.smartRefresh.autoRefresh();
    }

    @Override
    public void initListener() {
        binding.ivClear.setOnClickListener(v -> {
            // Clearing the text also passes through the text-change stream below, so after the
            // debounce searchContent becomes null and the list is refreshed without a keyword.
            binding.etContent.setText("");
            binding.ivClear.setVisibility(View.INVISIBLE);
        });
        binding.tvCancel.setOnClickListener(v -> {
            finish();
        });

        // textChanges emits the current text as soon as it is subscribed, and skip(1) drops that
        // first value so opening the screen does not repeat the refresh started in initData.
        // debounce waits until typing pauses for 500 ms and delivers on a background scheduler, so
        // observeOn moves the handler back to the main thread before it touches views.
        searchDisposable = RxTextView.textChanges(binding.etContent).debounce(500, TimeUnit.MILLISECONDS).skip(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                String content = charSequence.toString().trim();
                MLog.e(TAG, "content---->" + content);

                searchContent = content;
                // The clear icon shows for any non-blank text. It is hidden again when the trimmed
                // text is empty; for example, "  " trims to empty and searchContent becomes null.
                binding.ivClear.setVisibility(View.VISIBLE);
                if (StringUtil.isEmpty(searchContent)) {
                    searchContent = null;
                    binding.ivClear.setVisibility(View.INVISIBLE);

                }

                // Scrolls back to the top so the new results are seen from their start;
                // autoRefresh then runs onRefresh, which resets pageNo to 0.
                binding.rvContent.smoothScrollToPosition(0);
                binding.smartRefresh.autoRefresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchDisposable.dispose();
    }

    @Override
    public void onBindHolder(int layoutId, RecyclerView.ViewHolder viewHolder) {
        // Only the course row layout is bound here; other layout ids are left untouched.
        if (layoutId == R.layout.items_course) {

            ImageView ivLogo = viewHolder.itemView.findViewById(R.id.iv_logo);
            TextView tvTitle = viewHolder.itemView.findViewById(R.id.tv_title);
            TextView tvStudy = viewHolder.itemView.findViewById(R.id.tv_study);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            layoutParams.leftMargin = ScreenUtils.dp2px(this, 16);
            layoutParams.rightMargin = ScreenUtils.dp2px(this, 16);
            layoutParams.bottomMargin = ScreenUtils.dp2px(this, 16);
            // Holders are recycled, so the top margin is set in both branches: 20 dp for the first
            // row and 16 dp for the rest. Otherwise a holder reused from position 0 would keep its
            // larger margin.
            if (viewHolder.getAdapterPosition() == 0) {
                layoutParams.topMargin = ScreenUtils.dp2px(this, 20);
            } else {
                layoutParams.topMargin = ScreenUtils.dp2px(this, 16);
            }
            CourseListBean.ContentBean contentBean = (CourseListBean.ContentBean) mList.get(viewHolder.getAdapterPosition());
            if (contentBean != null) {
                // With no image URL the default drawable is loaded directly. Otherwise the default
                // drawable is the placeholder while the image loads and the fallback if loading
                // fails.
                if (StringUtil.isEmpty(contentBean.getImgUrl())) {
                    Glide.with(this).load(R.drawable.default_empty_icon).error(R.drawable.default_empty_icon).placeholder(R.drawable.default_empty_icon).centerCrop().into(ivLogo);
                } else {
                    Glide.with(this).load(contentBean.getImgUrl()).error(R.drawable.default_empty_icon).placeholder(R.drawable.default_empty_icon).centerCrop().into(ivLogo);
                }
                if (StringUtil.isEmpty(contentBean.getTitle())) {
                    tvTitle.setText("");
                } else {
                    tvTitle.setText("" + contentBean.getTitle());
                }
                // study_count is a format string filled with the item's study count.
                tvStudy.setText(String.format(getResources().getString(R.string.study_count), contentBean.getStudyCnt()));

                viewHolder.itemView.setOnClickListener(v -> {
                    CourseDetailActivity.jump(SearchCourseActivity.this, contentBean.getId());
                });
            }
        }
    }

    @Override
    public void onBindHolder(int layoutId, RecyclerView.ViewHolder viewHolder, List<Object> list) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment comes before the request, so getCourseList asks for the new index; for
        // example, after page 0 the next load-more asks for page 1.
        pageNo++;

        getCourseList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 0;

        getCourseList();
    }


    //================================================接口相关========================================

    public void getCourseList() {
        // Sends the keyword, the page index and size, and "id,desc" as the sort, with three other
        // arguments left null. Both finish calls run on every outcome because the same callback
        // serves refresh and load-more.
        courseModel.getCourseList(searchContent, null, null, null, pageNo, pageSize, "id,desc", new MCallback<CourseListBean>() {
            @Override
            public void onSuccess(CourseListBean courseListBean) {
                // Page 0 replaces the list: the list is cleared and the adapter told before any
                // new items go in. The empty view is shown only when page 0 brings no items.
                if (pageNo == 0) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    if (courseListBean == null || courseListBean.getContent() == null || courseListBean.getContent().size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.INVISIBLE);
                    }
                }

                // New items are appended after the current end and announced as one range. For
                // example, with 10 rows and a page of 10 items, the range inserted starts at 10
                // with a count of 10.
                int lengthStart = mList.size();
                if (courseListBean != null && courseListBean.getContent() != null && courseListBean.getContent().size() > 0) {
                    mList.addAll(courseListBean.getContent());
                    mAdapter.notifyItemRangeInserted(lengthStart, mList.size() - lengthStart);
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                pageNo--;
                ToastUtil.show("" + msg);

                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

}
