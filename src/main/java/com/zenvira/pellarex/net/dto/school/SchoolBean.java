/*
 * Wraps one page of schools, and each ContentBean is a row of the picker it shares with areas,
 * grades and classes.
 */
package com.zenvira.pellarex.net.dto.school;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

import java.util.List;

/**
 * One page of schools.
 */
public class SchoolBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean implements MRecyclerViewLinearData {

        private int id;
        /**
         * The field is schoolName rather than name as in the other picker rows, so a shared binder
         * must read it through its own getter.
         */
        private String schoolName;

        public int getId() {
            return id;
        }

        public String getSchoolName() {
            return schoolName;
        }

        @Override
        public int layout() {
            return R.layout.item_select_area_school_grade_classes;
        }
    }
}
