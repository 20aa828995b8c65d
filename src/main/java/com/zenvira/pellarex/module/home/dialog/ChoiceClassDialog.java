/*
 * A centred dialog lists classes in a three-column grid and reports which one the user taps.
 * initData builds the grid and adapter over mList, and show(List) then replaces mList's contents,
 * so initData must have run before show(List) touches mList and mAdapter. While binding, the row
 * whose MyClassBean is selected is drawn with a red outline and bold text, and its position is
 * kept in currentPosition. Tapping any other row passes that bean, the old currentPosition and the
 * tapped position to the SelectListener and closes the dialog; the dialog itself never changes a
 * bean's selection flag.
 */
package com.zenvira.pellarex.module.home.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.dialog.BaseDialog;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.decoration.MGridDecoration;
import com.pellarex.baselibrary.base.recyclerview.layout.MGridLayoutManager;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.pellarex.databinding.DialogChoiceClassBinding;
import com.zenvira.pellarex.net.dto.teacher.MyClassBean;

import java.util.ArrayList;
import java.util.List;

public class ChoiceClassDialog extends BaseDialog<DialogChoiceClassBinding> {
    /**
     * Adapter position of the last bound row marked selected; it stays 0 until such a row is bound
     * and is handed to the listener as the previous selection.
     */
    private int currentPosition;
    /**
     * Raw list shared with the adapter; created in initData and refilled by show(List).
     */
    private List mList;
    private RecyclerView.Adapter mAdapter;
    private SelectListener selectListener;

    public ChoiceClassDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setStyle() {
        // Widens the window to five sixths of the screen, lets its height follow the content and
        // centres it.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Integer maths on the screen width, so 1080 px gives 1080 * 5 / 6 = 900 px.
        attributes.width = ScreenUtils.getScreenWidth(getContext()) * 5 / 6;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        binding.recyclerView.setLayoutManager(new MGridLayoutManager(getContext(), 3));
        binding.recyclerView.addItemDecoration(new MGridDecoration(ScreenUtils.dp2px(getContext(), 13), 3, false));
        binding.recyclerView.setAdapter(mAdapter = MRecyclerViewAdapter.with(getContext())
                .set(LAYOUT.TYPE.GridLayout, mList = new ArrayList())
                .on(new MBindHolder() {
                    @Override
                    public void onBindHolder(int layoutSourceId, RecyclerView.ViewHolder holder) {
                        switch (layoutSourceId) {
                            case R.layout.items_choice_classes:
                                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                                MyClassBean myClassBean = (MyClassBean) mList.get(holder.getAdapterPosition());
                                if (myClassBean != null) {
                                    if (myClassBean.isSelect()) {
                                        // Because the position is recorded here, currentPosition
                                        // reflects the selected row only after that row has been
                                        // bound.
                                        currentPosition = holder.getAdapterPosition();
                                        tv_name.setBackgroundResource(R.drawable.radius_4dp_storke_red_bg);
                                        tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    } else {
                                        tv_name.setBackgroundResource(R.drawable.radius_4dp_storke_black_bg);
                                        tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    }
                                    if (StringUtil.isEmpty(myClassBean.getClassesName())) {
                                        tv_name.setText("");
                                    } else {
                                        tv_name.setText(myClassBean.getClassesName() + "");
                                    }
                                    holder.itemView.setOnClickListener(view -> {
                                        // Tapping the row that is already selected does nothing
                                        // and leaves the dialog open.
                                        if (myClassBean.isSelect()) {
                                            return;
                                        }
                                        if (selectListener != null) {
                                            // holder.getAdapterPosition() is read at click time,
                                            // so it gives the row's position at that moment rather
                                            // than when it was bound.
                                            selectListener.selectItem(myClassBean,currentPosition,holder.getAdapterPosition());
                                        }
                                        dismiss();
                                    });
                                }

                                break;
                        }

                    }

                    @Override
                    public void onBindHolder(int layoutSourceId, RecyclerView.ViewHolder holder, List<Object> list) {

                    }
                }).get());
    }

    public void show(List classList) {
        super.show();
        // The list is cleared and the adapter told before the new items go in, so mPosition is
        // always 0 here; with five classes the insert becomes notifyItemRangeInserted(0, 5). A
        // null classList leaves the grid empty.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        int mPosition = mList.size();
        if (classList != null) {
            mList.addAll(classList);
            mAdapter.notifyItemRangeInserted(mPosition, mList.size());
        }
    }


    public interface SelectListener {
        /**
         * 选择的班级项
         *
         * @param myClassBean     当前点击项
         * @param lastPosition    上一次选择项
         * @param currentPosition 本次选择项
         */
        void selectItem(MyClassBean myClassBean, int lastPosition, int currentPosition);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and with none set a tap
     * just dismisses the dialog.
     */
    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
