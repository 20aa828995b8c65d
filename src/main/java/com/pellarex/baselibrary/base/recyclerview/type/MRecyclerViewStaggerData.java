package com.pellarex.baselibrary.base.recyclerview.type;

/**
 * Desc: 瀑布流类型数据
 */
public interface MRecyclerViewStaggerData extends MRecyclerViewLinearData {

    /**
     * Item 是否占据一整行
     */
    boolean full();
}
