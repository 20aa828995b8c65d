package com.pellarex.baselibrary.base.recyclerview;

/**
 * Desc: 列表布局类型
 */
public class LAYOUT {

    public enum TYPE {
        /**
         * Items implement MRecyclerViewLinearData.
         */
        LinearLayout,
        /**
         * Items implement MRecyclerViewGridData; span() is the columns an item covers.
         */
        GridLayout
    }
}
