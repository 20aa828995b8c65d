/*
 * Carries the announcements listed under the response's content field, in the order the server
 * sends them.
 */
package com.zenvira.pellarex.net.dto.announcements;

import java.util.List;

/**
 * One page of announcements.
 */
public class AnnouncementListBean {

    private List<AnnouncementBean> content;

    public List<AnnouncementBean> getContent() {
        return content;
    }
}
