/*
 * Linear recycler list item that holds a list of AnnouncementBean and is drawn with the
 * items_home_notice layout.
 */
package com.zenvira.pellarex.net.dto.index;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;
import com.zenvira.pellarex.net.dto.announcements.AnnouncementBean;

import java.util.List;

public class HomeNoticeBean implements MRecyclerViewLinearData {


    /**
     * No constructor sets this field, so it is null until setAnnouncementBeanList runs. The getter
     * returns the same list reference, not a copy.
     */
    private List<AnnouncementBean> announcementBeanList;

    public List<AnnouncementBean> getAnnouncementBeanList() {
        return announcementBeanList;
    }

    public void setAnnouncementBeanList(List<AnnouncementBean> announcementBeanList) {
        this.announcementBeanList = announcementBeanList;
    }

    @Override
    public int layout() {
        return R.layout.items_home_notice;
    }

}
