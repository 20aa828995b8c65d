/*
 * Base contract for list data: each item reports an int through layout().
 */
package com.pellarex.baselibrary.base.recyclerview.type;

/**
 * Desc: 基类数据
 */
public interface MRecyclerViewBaseData {

    int layout();
}
