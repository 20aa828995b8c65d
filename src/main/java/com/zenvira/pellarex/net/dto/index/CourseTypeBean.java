/*
 * Holds a course type for the home grid. span() returns 1, so each type takes one column of the
 * grid.
 */
package com.zenvira.pellarex.net.dto.index;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewGridData;

/**
 * A course type, shown as one cell of the home grid; icon is an image URL.
 */
public class CourseTypeBean implements MRecyclerViewGridData {

    private int id;
    private String name;
    /**
     * icon stays null for types built with the two-argument constructor, so the view has to cope
     * with a missing image.
     */
    private String icon;
    /**
     * False after either constructor until setSelect is called.
     */
    private boolean select;

    public CourseTypeBean() {
    }

    public CourseTypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int layout() {
        return R.layout.item_course;
    }

    @Override
    public int span() {
        return 1;
    }
}
