/*
 * Extends linear list data with an int span() for grid items.
 */
package com.pellarex.baselibrary.base.recyclerview.type;

/**
 * Desc: 网格类型数据
 */
public interface MRecyclerViewGridData extends MRecyclerViewLinearData {

    int span();
}
