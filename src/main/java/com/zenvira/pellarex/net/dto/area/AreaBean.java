/*
 * Parses the areas under one parent, and lets each area show as a row of the picker layout it
 * shares with schools, grades and classes.
 */
package com.zenvira.pellarex.net.dto.area;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

import java.util.List;

/**
 * The areas below one parent area.
 */
public class AreaBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean implements MRecyclerViewLinearData {

        /**
         * Integer rather than int, so an unset id stays null instead of reading 0.
         */
        private Integer id;
        private String name;

        public Integer getId() {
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
