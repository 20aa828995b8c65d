package com.pellarex.baselibrary.base.recyclerview.layout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Vertical grid layout manager for MRecyclerViewAdapter grid lists.
 */
public class MGridLayoutManager extends GridLayoutManager {

    public MGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
