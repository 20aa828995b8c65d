/*
 * Holds one class the teacher teaches as an item of a grid list. layout() gives the choose-classes
 * item layout, and span() gives every item a span of 1.
 */
package com.zenvira.pellarex.net.dto.teacher;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewGridData;

/**
 * A class the teacher teaches; isClassesTeacher is true where the teacher is its head teacher.
 */
public class MyClassBean implements MRecyclerViewGridData {

    private int classesId;
    private String classesName;
    private boolean isClassesTeacher;
    /**
     * Whether this grid item is chosen; setSelect writes it and isSelect reads it.
     */
    private boolean select;

    public int getClassesId() {
        return classesId;
    }

    public String getClassesName() {
        return classesName;
    }

    public boolean isIsClassesTeacher() {
        return isClassesTeacher;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int layout() {
        return R.layout.items_choice_classes;
    }

    @Override
    public int span() {
        return 1;
    }
}
