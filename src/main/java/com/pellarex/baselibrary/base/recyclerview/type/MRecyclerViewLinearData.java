package com.pellarex.baselibrary.base.recyclerview.type;

/**
 * Desc: 线性类型数据
 */
public interface MRecyclerViewLinearData extends MRecyclerViewBaseData {
}
