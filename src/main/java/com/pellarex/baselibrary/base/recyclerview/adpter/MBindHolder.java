package com.pellarex.baselibrary.base.recyclerview.adpter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Binds rows of MRecyclerViewAdapter. layoutId is the row's layout, the item's layout().
 */
public interface MBindHolder {

    void onBindHolder(int layoutId, RecyclerView.ViewHolder holder);

    /**
     * Called instead of the two-argument form when the row is notified with a payload.
     */
    void onBindHolder(int layoutId, RecyclerView.ViewHolder holder, List<Object> payloads);
}
