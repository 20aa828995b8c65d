/*
 * Shows a popup listing academic years in a RecyclerView. show refills the shared list with three
 * fixed labels, the first one marked selected, and then dims behind the popup and opens it at the
 * anchor. Tapping a row that is not selected passes its name to the optional SelectListener and
 * closes the popup. Tapping the selected row does nothing. Rows are redrawn only through a full
 * notifyDataSetChanged, so the payload bind is left empty.
 */
package com.zenvira.pellarex.module.home.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.popupWindow.BasePopupWindow;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MLinearLayoutManager;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.pellarex.databinding.PopupAcademicYearBinding;

import java.util.ArrayList;
import java.util.List;

public class AcademicYearPopup extends BasePopupWindow<PopupAcademicYearBinding> implements MBindHolder {

    private RecyclerView.Adapter mAdapter;
    /**
     * Raw list of AcademicYearBean that the adapter built in initData also receives.
     */
    private List mList;
    private SelectListener selectListener;

    public AcademicYearPopup(@NonNull Context context, int widthDp, int heightDp) {
        super(context, widthDp, heightDp);
    }

    @Override
    public void initData() {
        binding.rvContent.setLayoutManager(new MLinearLayoutManager(context));
        // show clears and refills this same list, so it must not be replaced once the adapter is
        // set.
        binding.rvContent.setAdapter(mAdapter = MRecyclerViewAdapter.with(context).set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList()).on(this).get());
        binding.ivClose.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void setStyle() {

    }

    public void show(View anchor, List list) {
        if (this.mList == null) {
            this.mList = new ArrayList<>();
        }
        // Clearing first stops repeated show calls from adding the rows again.
        this.mList.clear();
        // Only the first entry starts selected, so it is the row that ignores taps.
        this.mList.add(new AcademicYearBean("2019-2020学年", true));
        this.mList.add(new AcademicYearBean("2020-2021学年", false));
        this.mList.add(new AcademicYearBean("2021-2022学年", false));
        // The rows are reported as replaced before the shadow and popup appear.
        mAdapter.notifyDataSetChanged();
        showShadow();
        showUp(anchor);
    }

    @Override
    public void onBindHolder(int type, RecyclerView.ViewHolder holder) {
        switch (type) {
            case R.layout.item_academic_year:
                TextView tvAcademicYear = holder.itemView.findViewById(R.id.tv_academic_year);
                ImageView iv_select = holder.itemView.findViewById(R.id.iv_select);
                // The row's bean is looked up by its adapter position at bind time.
                AcademicYearBean academicYearBean = (AcademicYearBean) mList.get(holder.getAdapterPosition());
                if (academicYearBean != null) {
                    // The selected row gets the fff5f5f5 background and a visible check icon;
                    // other rows get white and a hidden icon.
                    if (academicYearBean.isSelect) {
                        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.fff5f5f5));
                        iv_select.setVisibility(View.VISIBLE);
                    } else {
                        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
                        iv_select.setVisibility(View.INVISIBLE);
                    }
                    // A null or empty name is shown as blank text.
                    if (StringUtil.isEmpty(academicYearBean.getName())) {
                        tvAcademicYear.setText("");
                    } else {
                        tvAcademicYear.setText(academicYearBean.getName() + "");
                    }
                    holder.itemView.setOnClickListener(view -> {
                        // Tapping the selected row returns early, so the popup stays open and the
                        // listener is not called.
                        if (academicYearBean.isSelect) {
                            return;
                        }
                        // The listener is optional; the popup is dismissed whether or not one is
                        // set.
                        if (selectListener != null) {
                            selectListener.selectItem(academicYearBean.getName());
                        }
                        dismiss();
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindHolder(int type, RecyclerView.ViewHolder holder, List<Object> payloads) {

    }

    /**
     * Row model whose layout() value is the type that onBindHolder switches on to bind it.
     */
    public class AcademicYearBean implements MRecyclerViewLinearData {
        private String name;
        private boolean isSelect;

        public AcademicYearBean(String name, boolean isSelect) {
            this.name = name;
            this.isSelect = isSelect;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        @Override
        public int layout() {
            return R.layout.item_academic_year;
        }
    }

    public interface SelectListener {
        void selectItem(String name);
    }

    /**
     * Replaces any earlier listener; with null, taps only dismiss the popup.
     */
    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
