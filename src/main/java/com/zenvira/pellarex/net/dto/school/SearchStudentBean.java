/*
 * Wraps the students that a name search found in one class. Each row carries the school, grade and
 * class names for display, and the id and studentCode that match BindInfoBean's id and studyId.
 */
package com.zenvira.pellarex.net.dto.school;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

import java.util.List;

/**
 * The students of a class that match a searched name. select marks the one the user picked.
 */
public class SearchStudentBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean implements MRecyclerViewLinearData {

        private int id;
        private String schoolName;
        private String gradeName;
        private String classesName;
        /**
         * The student's code as a String, shown next to the names.
         */
        private String studentCode;
        /**
         * False after parsing. Keeping only one row picked is up to the caller that toggles it.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getClassesName() {
            return classesName;
        }

        public String getStudentCode() {
            return studentCode;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public int layout() {
            return R.layout.item_search_child;
        }
    }
}
