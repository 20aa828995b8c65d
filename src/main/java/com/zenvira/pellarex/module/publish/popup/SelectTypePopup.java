/*
 * Popup with a non-cyclic wheel of share type names that serves as its own WheelAdapter over a
 * list of NewShareTypeBean. Each show() replaces the list and opens the popup with a shadow.
 * Tapping finish reads the wheel's current index, gives the wrapped ShareTypeBean to the
 * registered SelectListener and dismisses. Tapping close only dismisses, without notifying the
 * listener.
 */
package com.zenvira.pellarex.module.publish.popup;

import android.content.Context;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.pellarex.baselibrary.base.popupWindow.BasePopupWindow;
import com.pellarex.pellarex.databinding.PopupSelectTypeBinding;
import com.zenvira.pellarex.net.dto.share.NewShareTypeBean;
import com.zenvira.pellarex.net.dto.share.ShareTypeBean;

import java.util.ArrayList;
import java.util.List;

public class SelectTypePopup extends BasePopupWindow<PopupSelectTypeBinding> implements WheelAdapter {
    private List mList;

    public SelectTypePopup(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    public void initData() {
        mList = new ArrayList();
        binding.wheelView.setAdapter(this);
        binding.wheelView.setCyclic(false);
        binding.ivClose.setOnClickListener(view -> {//取消
            dismiss();
        });
        binding.tvFinish.setOnClickListener(view -> {//完成
            // The index comes from the wheel, which shares mList through the adapter methods
            // below, so it lines up with the list passed to show().
            NewShareTypeBean bean = (NewShareTypeBean) mList.get(binding.wheelView.getCurrentItem());
            if (selectListener != null) {
                selectListener.select(bean.getShareTypeBean());
            }
            dismiss();
        });
    }

    public void show(View parent, List list) {
        showShadow();
        // Cleared first so entries from an earlier show() never remain. A null or empty list
        // leaves the wheel with no items.
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        showUp(parent);
    }

    @Override
    public void setStyle() {

    }

    private SelectListener selectListener;

    public void setSelectListener(SelectListener listener) {
        selectListener = listener;
    }

    @Override
    public int getItemsCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int index) {
        // The wheel displays the wrapped type's name, or an empty string when the wrapper or its
        // inner bean is null.
        NewShareTypeBean bean = (NewShareTypeBean) mList.get(index);
        if (bean != null && bean.getShareTypeBean() != null) {
            return "" + bean.getShareTypeBean().getName();
        } else {
            return "";
        }
    }

    @Override
    public int indexOf(Object o) {
        return mList.indexOf(o);
    }

    public interface SelectListener {
        void select(ShareTypeBean shareTypeBean);
    }
}
