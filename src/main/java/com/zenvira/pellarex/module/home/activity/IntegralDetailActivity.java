/*
 * Shows the signed-in user's points history as a paged list. initData builds the RecyclerView over
 * mList and loads page 0; the refresh and load-more callbacks reset or advance pageNo and call
 * getData. getData's callback fills or extends mList and switches the end marker and load-more on
 * or off. Each entry is wrapped in a Detail so the adapter can pick its layout, and onBindHolder
 * turns an entry's scoreType and firstTime flag into a label and a points string. pageNo, mList
 * and mAdapter are shared between the listeners, the network callback and binding, so pageNo must
 * already hold the wanted page when getData runs.
 */
package com.zenvira.pellarex.module.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MLinearLayoutManager;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.pellarex.databinding.ActivityIntegralDetailBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenvira.pellarex.net.dto.account.IntegralDetailBean;
import com.zenvira.pellarex.net.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseViewBindingActivity<ActivityIntegralDetailBinding> implements MBindHolder {


    /**
     * Zero-based page index sent to getIntegralDetail; page 0 replaces the list, and any higher
     * page appends to it.
     */
    private int pageNo = 0;
    /**
     * Rows asked for per page, and also the threshold that decides whether another page may exist.
     */
    private int pageSize = 20;

    /**
     * Raw list handed to the adapter at setup; getData adds only Detail rows to it, and
     * onBindHolder casts its items back to Detail.
     */
    private List mList;
    private RecyclerView.Adapter mAdapter;
    private  CourseModel courseModel;

    @Override
    public void initData() {
        setTitleText("积分明细");
        courseModel =  new CourseModel();

        binding.recyclerView.setLayoutManager(new MLinearLayoutManager(this));
        // mAdapter and mList are kept from this one expression so getData can change mList and
        // then call mAdapter's notify methods.
        binding.recyclerView.setAdapter(mAdapter = MRecyclerViewAdapter.with(this)
                .set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList())
                .on(this)
                .get());

        // The end marker stays hidden until the first response shows whether anything more exists.
        binding.tvEmpty.setVisibility(View.GONE);
       getData();
    }

    @Override
    public void initListener() {
        binding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is advanced before the request so getData asks for the next page; the
                // callback steps it back if that page comes back empty or fails.
                pageNo++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 0, which makes getData clear and refill the list.
                pageNo = 0;
                getData();
            }
        });


    }

    @Override
    public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder) {
        // layoutId is checked against the id that Detail.layout() returns, so only Detail rows are
        // bound here.
        if (layoutId == R.layout.items_integral_detail) {
            TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
            TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
            TextView tvIntegral = holder.itemView.findViewById(R.id.tv_integral);
            // The row is read by the holder's adapter position, because layoutId carries the layout
            // id and not the position.
            Detail detail = (Detail) mList.get(holder.getAdapterPosition());
            IntegralDetailBean.ContentBean contentBean = detail.data;

            if (!StringUtil.isEmpty(contentBean.updatedDate)){
                tvTime.setText(contentBean.updatedDate);
            }
            // Both stay empty for a scoreType outside 1 to 5, so such a row shows a blank title
            // and a blank points value.
            String type = "";
            String value = "";
            // A first-time action earns +1 for all five types, while a repeat earns +0.5 only for
            // types 2 and 3 and +1 for the rest; for example scoreType 3 with firstTime false
            // gives the repeated-reading label and +0.5.
            if (contentBean.firstTime){
                if (contentBean.scoreType == 1){
                    type = "登录";
                    value = "+1";
                }
                else if (contentBean.scoreType == 2){
                    type = "观看音视频";
                    value = "+1";
                }
                else if (contentBean.scoreType == 3){
                    type = "阅读文章";
                    value = "+1";
                }
                else if (contentBean.scoreType == 4){
                    type = "发表观点";
                    value = "+1";
                }
                else if (contentBean.scoreType == 5){
                    type = "填写调查问卷";
                    value = "+1";
                }
            }
            else {
                if (contentBean.scoreType == 1){
                    type = "登录";
                    value = "+1";
                }
                else if (contentBean.scoreType == 2){
                    type = "重复观看音视频";
                    value = "+0.5";
                }
                else if (contentBean.scoreType == 3){
                    type = "重复阅读文章";
                    value = "+0.5";
                }
                else if (contentBean.scoreType == 4){
                    type = "发表观点";
                    value = "+1";
                }
                else if (contentBean.scoreType == 5){
                    type = "填写调查问卷";
                    value = "+1";
                }
            }
            tvTitle.setText(type);
            tvIntegral.setText(value);


        }
    }

    /**
     * This payload overload does nothing, so a partial update through it leaves the row as it was.
     */
    @Override
    public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder, List<Object> payloads) {

    }




    /**
     * Wraps one points entry as a list row; layout() returns the id that onBindHolder compares
     * layoutId against.
     */
    private  class Detail implements MRecyclerViewLinearData{

        private IntegralDetailBean.ContentBean data;

        public Detail(IntegralDetailBean.ContentBean data) {
            this.data = data;
        }

        @Override
        public int layout() {
            return R.layout.items_integral_detail;
        }

    }

    /**
     * Requests page pageNo of pageSize entries and applies the result by whether it is the first
     * page or a later one; the callback reads pageNo when it runs, so pageNo must not change while
     * a request is in flight.
     */
    private void getData(){
        courseModel.getIntegralDetail(pageNo, pageSize, new MCallback() {
            @Override
            public void onSuccess(Object o) {

                IntegralDetailBean data = (IntegralDetailBean)o;
                if (data != null){
                    List<IntegralDetailBean.ContentBean> list = data.content;
                    // Worked example with pageSize 20: a first page of 12 entries shows the end
                    // marker and turns load-more off, while 20 entries hide the marker and allow
                    // load-more.
                    if (pageNo == 0){
                        if (list != null && list.size() > 0){
                            mList.clear();

                            for (IntegralDetailBean.ContentBean bean : list) {
                                mList.add(new Detail(bean));
                            }
                            mAdapter.notifyDataSetChanged();
                            // A first page with fewer rows than a full page means there is
                            // nothing more to load, so load-more is turned off and tvEmpty is
                            // shown as the end marker.
                            if (mList.size() < pageSize){
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                                binding.smartRefresh.setEnableLoadMore(false);
                            }
                            else {
                                binding.tvEmpty.setVisibility(View.GONE);
                                binding.smartRefresh.setEnableLoadMore(true);
                            }
                        }
                        else{
                            // An empty or missing first page clears the list and shows tvEmpty as
                            // the empty-state text, with load-more off.
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            binding.smartRefresh.setEnableLoadMore(false);
                        }
                    }
                    else {
                       if (list != null && list.size() > 0){
                            // lastSize is taken before appending so only the new rows are
                            // announced; for 20 existing rows and 5 new ones this notifies 5
                            // insertions starting at position 20, and since 5 is under pageSize,
                            // load-more is then turned off.
                            int lastSize = mList.size();

                            for (IntegralDetailBean.ContentBean bean : list) {
                                mList.add(new Detail(bean));
                            }
                            mAdapter.notifyItemRangeInserted(lastSize, mList.size() - lastSize);
                            // A page with fewer rows than a full page is the last one.
                            if (list.size() < pageSize){
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                                binding.smartRefresh.setEnableLoadMore(false);
                            }
                        }
                        else{
                            // An empty later page is not kept as the current page, so pageNo goes
                            // back to the last page that had rows; load-more is not turned off
                            // here.
                            pageNo = pageNo -1;
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                      }
                    }
                }

                // Both spinners are stopped whichever action started the request, including when
                // data is null.
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
            }

            @Override
            public void onFailed(int code, String error) {
                // A failed later page is asked for again by the next load-more.
                if (pageNo > 0) {
                    pageNo = pageNo -1;
                }
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
            }
        });
    }
}
