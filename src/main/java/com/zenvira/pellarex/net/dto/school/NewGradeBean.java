/*
 * Wraps a GradeBean as a linear recycler list item drawn with the
 * item_select_area_school_grade_classes layout.
 */
package com.zenvira.pellarex.net.dto.school;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;
import com.zenvira.pellarex.net.dto.course.GradeBean;

public class NewGradeBean implements MRecyclerViewLinearData {

    private GradeBean gradeBean;

    /**
     * Stores the bean as given, with no null check; the setter can replace it later.
     */
    public NewGradeBean(GradeBean gradeBean) {
        this.gradeBean = gradeBean;
    }

    public GradeBean getGradeBean() {
        return gradeBean;
    }

    public void setGradeBean(GradeBean gradeBean) {
        this.gradeBean = gradeBean;
    }

    @Override
    public int layout() {
        return R.layout.item_select_area_school_grade_classes;
    }
}
