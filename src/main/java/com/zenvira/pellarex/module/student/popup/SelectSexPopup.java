/*
 * Shows a popup with a two-entry wheel for picking sex and passes the chosen entry's numeric type
 * to a listener. The popup acts as its own wheel adapter: initData fills the list, the wheel reads
 * labels from it, and the finish button maps the wheel position back to an entry.
 */
package com.zenvira.pellarex.module.student.popup;

import android.content.Context;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.popupWindow.BasePopupWindow;
import com.pellarex.pellarex.databinding.PopupSelectSexBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectSexPopup extends BasePopupWindow<PopupSelectSexBinding> implements WheelAdapter {

    /**
     * Holds SexBean entries. It stays null until initData runs, so the adapter methods depend on
     * that call having happened first.
     */
    private List mList;

    public void show(View view) {
        showShadow();
        super.showUp(view);
    }

    public SelectSexPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    public void setStyle() {

    }

    @Override
    public void initData() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        mList = new ArrayList();
        // This order fixes the codes the listener receives: wheel position 0 yields type 1, and
        // position 1 yields type 2.
        mList.add(new SexBean(1,context.getString(R.string.man)));
        mList.add(new SexBean(2,context.getString(R.string.women)));
        binding.wheelView.setCyclic(false);
        // The adapter is set only after the list is filled, because the wheel asks this adapter
        // for its count and labels.
        binding.wheelView.setAdapter(this);
        binding.tvFinish.setOnClickListener(v->{
            int currentItem = binding.wheelView.getCurrentItem();
            SexBean item = (SexBean) mList.get(currentItem);
            // With no listener set, the button only closes the popup.
            if (selectSexListener!=null){
                selectSexListener.selectSex(item.getType());
            }
            dismiss();
        });
    }

    @Override
    public int getItemsCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int index) {
        // Concatenation yields a String even when the name is null.
        return "" + ((SexBean)mList.get(index)).getTypeName();
    }

    @Override
    public int indexOf(Object o) {
        return mList.indexOf(o);
    }


    public class SexBean {

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private String typeName;

        public SexBean(int type,String typeName){
            this.type = type;
            this.typeName = typeName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    public void setSelectSexListener(SelectSexListener selectSexListener) {
        this.selectSexListener = selectSexListener;
    }

    private SelectSexListener selectSexListener;


    public interface SelectSexListener {
        void selectSex(int type);
    }


}
