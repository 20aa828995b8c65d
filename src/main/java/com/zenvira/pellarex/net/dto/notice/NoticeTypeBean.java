/*
 * Pairs a drawable resource id with a label for one row of the notice menu. Its only constructor
 * takes both values, so rows are built in code.
 */
package com.zenvira.pellarex.net.dto.notice;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

/**
 * A row of the notice screen: an icon resource and its label.
 */
public class NoticeTypeBean implements MRecyclerViewLinearData {

    /**
     * A resource id rather than a URL, so the image comes from the app's own drawables.
     */
    private int resourcesId;
    private String name;

    public NoticeTypeBean(int resourcesId, String name) {
        this.resourcesId = resourcesId;
        this.name = name;
    }

    public int getResourcesId() {
        return resourcesId;
    }

    public String getName() {
        return name;
    }

    @Override
    public int layout() {
        return R.layout.item_notice_type;
    }
}
