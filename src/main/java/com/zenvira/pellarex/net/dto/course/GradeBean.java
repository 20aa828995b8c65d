/*
 * Holds a grade for a selectable list that uses the item_select layout, as PeriodBean does. The
 * four-argument constructor builds entries in code, while the no-argument one leaves every field
 * at its default.
 */
package com.zenvira.pellarex.net.dto.course;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

/**
 * A grade; periodId is the id of the stage it belongs to.
 */
public class GradeBean implements MRecyclerViewLinearData {

    private int id;
    private String name;
    /**
     * periodId has no getter, so grades can't be filtered by stage through this class.
     */
    private int periodId;
    /**
     * Several GradeBean objects can be selected at once unless the caller clears the others.
     */
    private boolean select;

    public GradeBean() {
    }

    public GradeBean(int id, String name, int periodId, boolean select) {
        this.id = id;
        this.name = name;
        this.periodId = periodId;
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
        return R.layout.item_select;
    }
}
