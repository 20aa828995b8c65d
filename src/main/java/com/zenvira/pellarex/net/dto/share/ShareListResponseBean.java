/*
 * Wraps one page of shares. ContentBean is both a row of the list through item_share_list and
 * Serializable, so a whole row can be put into an Intent.
 */
package com.zenvira.pellarex.net.dto.share;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

import java.io.Serializable;
import java.util.List;

/**
 * One page of parents' shares. A share is passed to its detail screen as an Intent extra.
 */
public class ShareListResponseBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Serialization also covers every field; all five fields are Strings, so any field added here
     * must be serializable too.
     */
    public static class ContentBean implements MRecyclerViewLinearData, Serializable {

        private String title;
        private String sharetypeName;
        private String content;
        private String accountName;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getSharetypeName() {
            return sharetypeName;
        }

        public String getContent() {
            return content;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getCreateTime() {
            return createTime;
        }

        @Override
        public int layout() {
            return R.layout.item_share_list;
        }
    }
}
