/*
 * Holds one announcement row as parsed from the server and shows it in a linear recycler list
 * through layout(); isRead is the only field that can change after parsing.
 */
package com.zenvira.pellarex.net.dto.announcements;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

/**
 * One announcement. id is the record used to mark it read, announceId the announcement itself.
 */
public class AnnouncementBean implements MRecyclerViewLinearData {

    private int id;
    private int announceId;
    private String title;
    private String contentText;
    private String content;
    private String orgName;
    private String publicTime;
    private String sendTime;
    /**
     * setIsRead changes only this local copy, so a list can show the row as read without reloading
     * the page.
     */
    private boolean isRead;

    public int getId() {
        return id;
    }

    public int getAnnounceId() {
        return announceId;
    }

    public String getTitle() {
        return title;
    }

    public String getContentText() {
        return contentText;
    }

    public String getContent() {
        return content;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    /**
     * The getter and setter names add the usual bean prefixes to the isRead field name.
     */
    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public int layout() {
        // Every announcement row uses the same item layout.
        return R.layout.items_announcements;
    }
}
