/*
 * Holds one banner as parsed from the server; the caller reads jumpType to choose between showing
 * content and opening viewUrl.
 */
package com.zenvira.pellarex.net.dto.banner;

/**
 * A home banner. jumpType "1" opens content, "3" opens viewUrl.
 */
public class BannerBean {

    private int id;
    private String imgUrl;
    /**
     * jumpType is a String, so it has to be compared with equals, not ==.
     */
    private String jumpType;
    private String content;
    private String viewUrl;

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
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
}
