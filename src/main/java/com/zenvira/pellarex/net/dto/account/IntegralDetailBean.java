/*
 * Holds one page of point records: a totalElements count plus a list of ContentBean entries, each
 * with a date, a type, ids and a first-time flag.
 */
package com.zenvira.pellarex.net.dto.account;

import java.util.List;

public class IntegralDetailBean {

    public int totalElements;
    public List<ContentBean> content;

    public static class ContentBean {

        public int parentId;
        public int objectId;
        public String scoreDate;
        public int scoreType;
        public boolean firstTime;
        public String updatedDate;
        public int id;
    }
}
