/*
 * Holds one share category for a tab row that uses item_title_bar; the three-argument constructor
 * builds tabs in code.
 */
package com.zenvira.pellarex.net.dto.share;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

/**
 * A share category, shown as a tab; select marks the current tab.
 */
public class ShareTypeBean implements MRecyclerViewLinearData {

    private int id;
    private String name;
    /**
     * setSelect changes only this object, so keeping a single tab marked is up to the caller.
     */
    private boolean select;

    public ShareTypeBean() {
    }

    public ShareTypeBean(int id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int layout() {
        return R.layout.item_title_bar;
    }
}
