/*
 * Holds a school stage for the same item_select list as GradeBean, and a GradeBean's periodId
 * points at this id.
 */
package com.zenvira.pellarex.net.dto.course;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

/**
 * A school stage (period), such as primary or junior school.
 */
public class PeriodBean implements MRecyclerViewLinearData {

    private int id;
    private String stageName;
    /**
     * select is false after the no-argument constructor, and the three-argument constructor sets
     * it explicitly for stages built in code.
     */
    private boolean select;

    public PeriodBean() {
    }

    public PeriodBean(int id, String stageName, boolean select) {
        this.id = id;
        this.stageName = stageName;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getStageName() {
        return stageName;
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
