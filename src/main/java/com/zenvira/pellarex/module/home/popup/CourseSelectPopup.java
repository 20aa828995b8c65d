/*
 * Drop-down list for picking one course type, school stage or grade. show() fills the shared list
 * with beans of the kind named by type, sizes the list and anchors the popup under a view.
 * onBindHolder casts each row by that same type, so the list and type must match: 1 expects
 * NewCourseTypeBean, 2 PeriodBean, 3 GradeBean. Tapping an unselected row reports type, label and
 * id through SelectListener.selectItem and dismisses. Every dismissal, including a background tap,
 * reports close(type).
 */
package com.zenvira.pellarex.module.home.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.popupWindow.BasePopupWindow;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MLinearLayoutManager;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.pellarex.databinding.PopupCourseSelectBinding;
import com.zenvira.pellarex.net.dto.course.GradeBean;
import com.zenvira.pellarex.net.dto.course.NewCourseTypeBean;
import com.zenvira.pellarex.net.dto.course.PeriodBean;
import com.zenvira.pellarex.net.dto.index.CourseTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程筛选弹窗
 */

public class CourseSelectPopup extends BasePopupWindow<PopupCourseSelectBinding> implements MBindHolder, PopupWindow.OnDismissListener {
    /**
     * Adapter over mList, built in initData; show() relies on it and notifies it after changing
     * the list.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Raw list shared by the adapter and show(); it holds beans of a single kind at a time,
     * matching type.
     */
    private List mList;
    /**
     * Read at bind time, at click time and on dismiss, so show() must set it before the rows are
     * bound.
     */
    private int type;//1  课程类型  2 学段 3 年级
    /**
     * Optional; every call through it is guarded by a null check.
     */
    private SelectListener selectListener;


    /**
     * Snapshot of the root layout's constraints, taken in initData; show() changes only the list's
     * height in it and reapplies it.
     */
    private ConstraintSet constraintSet;


    public CourseSelectPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    public void initData() {

        constraintSet = new ConstraintSet();
        // Cloning the current layout means applyTo later changes only the edited height and keeps
        // every other view's constraints.
        constraintSet.clone(binding.getRoot());


        // Routes each dismissal to onDismiss so the listener receives close(type).
        getmPopWindow().setOnDismissListener(this);
        // A tap on the background outside the list closes the popup.
        binding.bg.setOnClickListener(v -> {
            dismiss();
        });
        // The list gets its own no-op click handler, separate from the background's dismiss
        // handler.
        binding.rvContent.setOnClickListener(v -> {
        });

        binding.rvContent.setLayoutManager(new MLinearLayoutManager(context));
        // Rows are laid out linearly over a fresh mList, and binding is delegated to this class
        // through on(this).
        binding.rvContent.setAdapter(mAdapter = MRecyclerViewAdapter.with(context)
                .set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList())
                .on(this)
                .get());
    }


    @Override
    public void setStyle() {
    }

    public void show(View v, List list, int type) {

        this.type = type;

        // Clearing before adding means repeated shows replace the rows instead of accumulating
        // them.
        mList.clear();
        mAdapter.notifyDataSetChanged();

        mList.addAll(list);
        mAdapter.notifyDataSetChanged();

        // The show callback fires before the height is set and the popup appears.
        if (selectListener != null) {
            selectListener.show();
        }

        if (constraintSet != null) {
            // With 9 or more items the list is capped at half the screen height and scrolls, e.g.
            // 1000 px on a 2000 px screen; with fewer items it wraps its content.
            if (mList.size() >= 9) {
                constraintSet.constrainHeight(binding.rvContent.getId(), ScreenUtils.getScreenHeight(context) / 2);
            } else {
                constraintSet.constrainHeight(binding.rvContent.getId(), ConstraintSet.WRAP_CONTENT);
            }
            constraintSet.applyTo(binding.getRoot());
        }

        // The popup is anchored below the given view.
        showAsDropDown(v);
    }

    @Override
    public void onDismiss() {
        // Reports the type that was last shown, then lets the base class finish its dismiss
        // handling.
        if (selectListener != null) {
            selectListener.close(type);
        }
        super.onDismiss();
    }

    @Override
    public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder) {
        // Only the item_select layout is bound; any other layout id is left untouched.
        switch (layoutId) {
            case R.layout.item_select:
                TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
                ImageView ivFlag = holder.itemView.findViewById(R.id.iv_flag);
                // Margins are reset on every bind because holders are recycled: 24 dp on the sides
                // and at the bottom.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.leftMargin = ScreenUtils.dp2px(context, 24);
                layoutParams.rightMargin = ScreenUtils.dp2px(context, 24);
                layoutParams.bottomMargin = ScreenUtils.dp2px(context, 24);

                // Only the first row gets a 20 dp top margin; other rows are set to 0 explicitly,
                // because a recycled holder may still carry the first row's margin.
                if (holder.getAdapterPosition() == 0) {
                    layoutParams.topMargin = ScreenUtils.dp2px(context, 20);
                } else {
                    layoutParams.topMargin = 0;
                }

                // The bind branches use this local copy, while the click lambdas read this.type at
                // the moment of the tap.
                int type = this.type;

                if (type == 1) {
                    NewCourseTypeBean bean = (NewCourseTypeBean) mList.get(holder.getAdapterPosition());

                    // If the wrapper or its inner bean is null, the row keeps whatever the
                    // recycled holder last showed.
                    if (bean != null && bean.getCourseTypeBean() != null) {

                        CourseTypeBean courseTypeBean = bean.getCourseTypeBean();

                        // A selected row shows the flag in the highlight color and bold text.
                        // INVISIBLE keeps the flag's space, so the text does not shift between
                        // states.
                        if (courseTypeBean.isSelect()) {
                            ivFlag.setVisibility(View.VISIBLE);
                            tvContent.setTextColor(context.getResources().getColor(R.color.ffe9493e));
                            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            ivFlag.setVisibility(View.INVISIBLE);
                            tvContent.setTextColor(context.getResources().getColor(R.color.ff333333));
                            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        // An empty name shows a blank row instead of null text.
                        if (StringUtil.isEmpty(courseTypeBean.getName())) {
                            tvContent.setText("");
                        } else {
                            tvContent.setText("" + courseTypeBean.getName());
                        }

                        // Tapping the current selection does nothing. Otherwise the pick is
                        // reported and the popup dismissed; with no listener set, the tap does
                        // nothing and the popup stays open.
                        holder.itemView.setOnClickListener(v -> {

                            if (courseTypeBean.isSelect()) {
                                return;
                            }

                            if (selectListener != null) {
                                selectListener.selectItem(this.type, courseTypeBean.getName(), courseTypeBean.getId());
                                dismiss();
                            }
                        });

                    }
                } else if (type == 2) {
                    // Stage rows use the same selected styling, labelled by the stage name.
                    PeriodBean bean = (PeriodBean) mList.get(holder.getAdapterPosition());

                    if (bean != null) {

                        if (bean.isSelect()) {
                            ivFlag.setVisibility(View.VISIBLE);
                            tvContent.setTextColor(context.getResources().getColor(R.color.ffe9493e));
                            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            ivFlag.setVisibility(View.INVISIBLE);
                            tvContent.setTextColor(context.getResources().getColor(R.color.ff333333));
                            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        if (StringUtil.isEmpty(bean.getStageName())) {
                            tvContent.setText("");
                        } else {
                            tvContent.setText("" + bean.getStageName());
                        }

                        holder.itemView.setOnClickListener(v -> {

                            if (bean.isSelect()) {
                                return;
                            }

                            if (selectListener != null) {
                                selectListener.selectItem(this.type, bean.getStageName(), bean.getId());
                                dismiss();
                            }
                        });

                    }
                } else if (type == 3) {
                    // Grade rows use the same selected styling, labelled by the grade name.
                    GradeBean bean = (GradeBean) mList.get(holder.getAdapterPosition());

                    if (bean != null) {
                        if (bean.isSelect()) {
                            ivFlag.setVisibility(View.VISIBLE);
                            tvContent.setTextColor(context.getResources().getColor(R.color.ffe9493e));
                            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            ivFlag.setVisibility(View.INVISIBLE);
                            tvContent.setTextColor(context.getResources().getColor(R.color.ff333333));
                            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        if (StringUtil.isEmpty(bean.getName())) {
                            tvContent.setText("");
                        } else {
                            tvContent.setText("" + bean.getName());
                        }


                        holder.itemView.setOnClickListener(v -> {

                            if (bean.isSelect()) {
                                return;
                            }

                            if (selectListener != null) {
                                selectListener.selectItem(this.type, bean.getName(), bean.getId());
                                dismiss();
                            }
                        });

                    }
                }
                break;
        }

    }

    /**
     * Payload binding is ignored; rows are always rebound in full by the method above.
     */
    @Override
    public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder, List<Object> payloads) {

    }


    /**
     * show() runs before the popup appears, close(type) on each dismiss, and selectItem(type,
     * label, id) on a pick.
     */
    public interface SelectListener {
        void show();

        void close(int type);

        void selectItem(int type, String content, int id);
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
