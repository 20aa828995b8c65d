/*
 * Linear recycler list item that holds a paged result, made of a total count and a list of
 * EduDynamicItemBean, and supplies the items_home_edu_dynamic layout.
 */
package com.zenvira.pellarex.net.dto.index;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

import java.util.List;

public class EduDynamicBean implements MRecyclerViewLinearData {

    /**
     * Kept apart from content and never checked against it, so it need not match that list's size.
     */
    private int totalElements;
    /**
     * Null until setContent is called; getContent returns the stored reference itself.
     */
    private List<EduDynamicItemBean> content;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public List<EduDynamicItemBean> getContent() {
        return content;
    }

    public void setContent(List<EduDynamicItemBean> content) {
        this.content = content;
    }

    @Override
    public int layout() {
        return R.layout.items_home_edu_dynamic;
    }



}
