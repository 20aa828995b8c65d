/*
 * Wraps one page of a course's videos, and each ContentBean is one row of the playlist.
 */
package com.zenvira.pellarex.net.dto.course;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

import java.util.List;

/**
 * One page of a course's videos. select marks the video being played.
 */
public class CourseVideoListBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean implements MRecyclerViewLinearData {

        private int id;
        private String title;
        /**
         * The address of the video for this row.
         */
        private String videoUrl;
        /**
         * To keep a single row marked, a caller that switches videos has to clear select on the
         * old row and set it on the new one; nothing here enforces that.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public int layout() {
            return R.layout.item_course_video;
        }
    }
}
