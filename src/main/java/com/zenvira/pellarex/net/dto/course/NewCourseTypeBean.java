/*
 * Wraps a CourseTypeBean so it can be an item in a linear recycler list, and names item_select as
 * its row layout. The wrapped bean is stored as given and can be replaced through the setter.
 */
package com.zenvira.pellarex.net.dto.course;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;
import com.zenvira.pellarex.net.dto.index.CourseTypeBean;

public class NewCourseTypeBean implements MRecyclerViewLinearData {
    private CourseTypeBean courseTypeBean;

    public CourseTypeBean getCourseTypeBean() {
        return courseTypeBean;
    }

    public void setCourseTypeBean(CourseTypeBean courseTypeBean) {
        this.courseTypeBean = courseTypeBean;
    }

    public NewCourseTypeBean(CourseTypeBean courseTypeBean) {
        this.courseTypeBean = courseTypeBean;
    }

    /**
     * Returns the same resource for every instance, whatever bean is wrapped.
     */
    @Override
    public int layout() {
        return R.layout.item_select;
    }
}
