/*
 * Wraps the classes of one grade, and each ContentBean is a row of the picker it shares with
 * areas, schools and grades.
 */
package com.zenvira.pellarex.net.dto.school;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

import java.util.List;

/**
 * The classes of one grade in one school.
 */
public class ClassBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean implements MRecyclerViewLinearData {

        /**
         * Unlike AreaBean's Integer id, this is an int, so an unset value reads 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public int layout() {
            return R.layout.item_select_area_school_grade_classes;
        }
    }
}
