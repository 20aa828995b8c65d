/*
 * A wheel picker for districts. show dims the host window, stores the given list and sets the
 * popup itself as the wheel's adapter, so the WheelAdapter methods read straight from areaList.
 * The confirm button uses the wheel's current index to pick the matching ContentBean from
 * areaList, reports it through AreaListener, then dismisses. The close icon dismisses without
 * reporting anything.
 */
package com.zenvira.pellarex.module.login.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.contrarywind.adapter.WheelAdapter;
import com.pellarex.baselibrary.base.popupWindow.BasePopupWindow;
import com.pellarex.pellarex.databinding.PopupAreaBinding;
import com.zenvira.pellarex.net.dto.area.AreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description:选择地区弹窗
 */
public class AreaPopup extends BasePopupWindow<PopupAreaBinding> implements WheelAdapter {

    private List areaList;
    private AreaListener areaListener;

    @Override
    public void initData() {
        // Starts as an empty list so the adapter methods have something to read before show
        // supplies the real one.
        areaList = new ArrayList();

        //确定
        binding.tvFinish.setOnClickListener(view -> {
            int position = binding.wheelView.getCurrentItem();

            // With no listener set, the confirm tap does nothing and the popup stays open.
            if (areaListener != null) {
                AreaBean.ContentBean areaModel = (AreaBean.ContentBean) areaList.get(position);
                areaListener.areaSelect(areaModel);
                dismiss();
            }
        });

        //关闭弹窗
        binding.ivClose.setOnClickListener(view -> dismiss());
    }

    public AreaPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    public void show(View v, List areaList) {
        try {
            // The cast requires the popup to be built with an Activity; any failure here is only
            // printed, and the popup still shows without the dim.
            WindowManager.LayoutParams attr = ((Activity) context).getWindow().getAttributes();
            // Alpha 0.4 together with FLAG_DIM_BEHIND darkens the host window while the popup is
            // open.
            attr.alpha = 0.4f;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(attr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.areaList = areaList;

        // init has to run after areaList is replaced, because setAdapter is what makes the wheel
        // read the new list.
        init();
        showUp(v);
    }

    public void init() {
        binding.wheelView.setCyclic(false);
        binding.wheelView.setAdapter(this);
    }

    @Override
    public void setStyle() {
    }

    public void setAreaListener(AreaListener areaListener) {
        this.areaListener = areaListener;
    }

    public interface AreaListener {

        void areaSelect(Object areaInfo);
    }

    @Override
    public int getItemsCount() {
        return areaList.size();
    }

    @Override
    public Object getItem(int i) {
        AreaBean.ContentBean areaModel = (AreaBean.ContentBean) areaList.get(i);

        if (areaModel != null) {
            // The wheel shows whatever getItem returns, so each entry is shown by its name; the
            // empty-string prefix turns a null name into "null".
            return "" + areaModel.getName();
        }

        return "";
    }

    @Override
    public int indexOf(Object o) {
        return areaList.indexOf(o);
    }
}
