/*
 * Holds one education article row, shown through item_edu_dynamic in a linear list; the caller
 * reads jumpType to choose between the inline content and viewUrl.
 */
package com.zenvira.pellarex.net.dto.index;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

/**
 * One education article. jumpType "1" opens content, "3" opens viewUrl.
 */
public class EduDynamicItemBean implements MRecyclerViewLinearData {

    private int id;
    private String title;
    private String imgUrl;
    /**
     * Kept as the string the server sends; it is not parsed into a date here.
     */
    private String createTime;
    /**
     * Compared as a String, and any value other than "1" or "3" selects neither target.
     */
    private String jumpType;
    private String content;
    private String viewUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getContent() {
        return content;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    @Override
    public int layout() {
        return R.layout.item_edu_dynamic;
    }
}
