/*
 * Wraps one page of course cards, and each ContentBean feeds one row of the course list through
 * layout().
 */
package com.zenvira.pellarex.net.dto.course;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

import java.util.List;

/**
 * One page of online courses.
 */
public class CourseListBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean implements MRecyclerViewLinearData {

        /**
         * The course id, kept separate from the title and image that the row shows.
         */
        private int id;
        private String imgUrl;
        private String title;
        /**
         * studyCnt is the study count as the server reports it; being an int, it reads 0 when
         * unset.
         */
        private int studyCnt;

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getStudyCnt() {
            return studyCnt;
        }

        @Override
        public int layout() {
            return R.layout.items_course;
        }
    }
}
