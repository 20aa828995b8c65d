/*
 * Shows the periods returned by CourseModel as a two-column grid, lets the user pick exactly one,
 * and passes the chosen period id to BindChildInfoActivity when the next-step button is pressed.
 * The list fetched in getPeriodList is wrapped item by item into mList, which the grid adapter
 * shares. A click on a cell updates three pieces of shared state: the PeriodBean select flag,
 * currentPosition and period. It then asks the adapter to redraw only the old and new cells, using
 * string payloads handled by the three-argument onBindHolder. The next-step handler reads period
 * and refuses to continue while it is still null.
 */
package com.zenvira.pellarex.module.bindChild.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.decoration.MGridDecoration;
import com.pellarex.baselibrary.base.recyclerview.layout.MGridLayoutManager;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewGridData;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityBindChildBinding;
import com.jakewharton.rxbinding2.view.RxView;
import com.zenvira.pellarex.net.dto.course.PeriodBean;
import com.zenvira.pellarex.net.model.CourseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registered with the adapter through on(this), so the adapter calls back here for both full binds
 * and payload-only binds of every grid cell.
 */
public class BindChildActivity extends BaseViewBindingActivity<ActivityBindChildBinding> implements MBindHolder {

    private CourseModel courseModel;
    private RecyclerView.Adapter mAdapter;
    /**
     * Raw list owned jointly with the adapter; it holds only BindChildPeriodBean items, and its
     * indexes are the adapter positions used in the bind and click code.
     */
    private List mList;
    /**
     * Adapter position of the cell currently selected, null until the first pick; used to clear
     * that cell when another one is chosen.
     */
    private Integer currentPosition = null;
    /**
     * Id of the selected period; while null, the next-step click only shows a toast.
     */
    private Integer period = null;

    @Override
    public void initData() {
        setTitleText(getResources().getString(R.string.bind_child));
        courseModel = new CourseModel();
        // Two columns; since each item's span() is 1, every row holds two periods.
        binding.rvContent.setLayoutManager(new MGridLayoutManager(this, 2));
        // 12dp is converted to pixels for the gap between the two columns.
        binding.rvContent.addItemDecoration(new MGridDecoration(ScreenUtils.dp2px(this, 12), 2, false));
        // The list is created inline and handed to the adapter, so later additions to mList appear
        // once the adapter is notified.
        binding.rvContent.setAdapter(mAdapter = MRecyclerViewAdapter.with(this)
                .set(LAYOUT.TYPE.GridLayout, mList = new ArrayList<>())
                .on(this).get());

        // The loading indicator is hidden again in both the success and the failure callbacks.
        showLoading(true);
        getPeriodList();
    }

    @Override
    public void initListener() {

        // throttleFirst lets through only the first click in each one-second window, so a quick
        // double tap cannot open the next screen twice.
        RxView.clicks(binding.tvNextStep).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (period == null) {
                    ToastUtil.show(getResources().getString(R.string.select_child_period));
                    return;
                }
                BindChildInfoActivity.jump(BindChildActivity.this, period);
            }
        });


    }

    /**
     * Appends every returned period to mList; a null or empty result leaves the grid empty but
     * still hides the loading indicator.
     */
    public void getPeriodList() {
        courseModel.getPeriodList(new MCallback<List<PeriodBean>>() {
            @Override
            public void onSuccess(List<PeriodBean> list) {
                if (list != null && list.size() > 0) {
                    for (PeriodBean periodBean :
                            list) {
                        mList.add(new BindChildPeriodBean(periodBean));
                    }
                    // Reports the whole list as inserted from index 0; for example, 3 periods
                    // become positions 0 to 2.
                    mAdapter.notifyItemRangeInserted(0, mList.size());
                }
                showLoading(false);
            }

            @Override
            public void onFailed(int code, String msg) {
                showLoading(false);
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void onBindHolder(int layout, RecyclerView.ViewHolder holder) {
        if (layout == R.layout.item_bind_child_period) {
            TextView textView = holder.itemView.findViewById(R.id.tv_content);
            // The adapter position is used directly as an index into mList.
            BindChildPeriodBean periodBean = (BindChildPeriodBean) mList.get(holder.getAdapterPosition());

            if (periodBean != null && periodBean.getPeriodBean() != null) {
                PeriodBean bean = periodBean.getPeriodBean();
                if (StringUtil.isEmpty(bean.getStageName())) {
                    textView.setText("");
                } else {
                    textView.setText("" + bean.getStageName());

                }
                // The background is taken from the stored flag on every full bind, so a recycled
                // view shows the right selected state.
                if (bean.isSelect()) {
                    textView.setBackground(getResources().getDrawable(R.drawable.radius_4dp_05dp_e9493e_stroke_fde9e8_bg));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.radius_4dp_05dp_ff999999_stroke_ffffffff_bg));
                }

                // Clicking the cell that is already selected does nothing. Any other click moves
                // the selection here, which keeps at most one flag set at a time.
                holder.itemView.setOnClickListener(view -> {
                    if (bean.isSelect()) {
                        return;
                    } else {
                        // Clears the previous item's flag and redraws it with the payload that
                        // restores the grey-stroke background.
                        if (currentPosition != null) {
                            ((BindChildPeriodBean) mList.get(currentPosition)).getPeriodBean().setSelect(false);
                            mAdapter.notifyItemChanged(currentPosition, "取消背景");
                        }
                        // The position is read when the click happens, not when the cell was
                        // bound, so it matches the cell's current place in the list.
                        currentPosition = holder.getAdapterPosition();
                        period = bean.getId();
                        bean.setSelect(true);
                        // Because a payload is passed, the adapter routes this update to the
                        // three-argument onBindHolder, which only swaps the background.
                        mAdapter.notifyItemChanged(currentPosition, "添加背景");
                    }
                });
            }
        }
    }

    /**
     * Payload-only bind: each payload is applied in order, so when several arrive the last
     * recognised one decides the background.
     */
    @Override
    public void onBindHolder(int layout, RecyclerView.ViewHolder holder, List<Object> list) {
        if (layout == R.layout.item_bind_child_period) {
            TextView textView = holder.itemView.findViewById(R.id.tv_content);
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    // Every payload posted in this class is a String, which is what this cast
                    // relies on.
                    String payload = (String) list.get(i);
                    if (payload != null) {
                        if (payload.equals("取消背景")) {
                            textView.setBackground(getResources().getDrawable(R.drawable.radius_4dp_05dp_ff999999_stroke_ffffffff_bg));
                        } else if (payload.equals("添加背景")) {
                            textView.setBackground(getResources().getDrawable(R.drawable.radius_4dp_05dp_e9493e_stroke_fde9e8_bg));
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps a PeriodBean as a grid item: it supplies the cell layout and a span of one column.
     */
    public class BindChildPeriodBean implements MRecyclerViewGridData {
        private PeriodBean periodBean;

        public BindChildPeriodBean(PeriodBean periodBean) {
            this.periodBean = periodBean;
        }

        public PeriodBean getPeriodBean() {
            return periodBean;
        }

        public void setPeriodBean(PeriodBean periodBean) {
            this.periodBean = periodBean;
        }

        @Override
        public int layout() {
            return R.layout.item_bind_child_period;
        }

        @Override
        public int span() {
            return 1;
        }
    }
}
