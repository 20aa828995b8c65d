/*
 * Linear recycler list item that holds AnnouncementBean entries for the item_notice_announcement
 * layout. It has the same shape as HomeNoticeBean but names a different layout.
 */
package com.zenvira.pellarex.net.dto.teacher;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;
import com.zenvira.pellarex.net.dto.announcements.AnnouncementBean;

import java.util.List;

public class NoticeAnnouncementBean implements MRecyclerViewLinearData{

    /**
     * Only the implicit no-arg constructor exists, so this is null until the setter runs.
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
        return R.layout.item_notice_announcement;
    }

}
