/*
 * Linear recycler list item that groups CourseTypeBean entries under the items_home_parents_course
 * layout.
 */
package com.zenvira.pellarex.net.dto.index;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

import java.util.List;

public class ParentCourseBean implements MRecyclerViewLinearData {

    private List<CourseTypeBean> courseBeanList;

    /**
     * Keeps the given list reference without copying it.
     */
    public ParentCourseBean(List<CourseTypeBean> courseBeanList) {
        this.courseBeanList = courseBeanList;
    }

    /**
     * Leaves courseBeanList null until setCourseBeanList is called.
     */
    public ParentCourseBean() {
    }

    public List<CourseTypeBean> getCourseBeanList() {
        return courseBeanList;
    }

    public void setCourseBeanList(List<CourseTypeBean> courseBeanList) {
        this.courseBeanList = courseBeanList;
    }

    @Override
    public int layout() {
        return R.layout.items_home_parents_course;
    }

}
