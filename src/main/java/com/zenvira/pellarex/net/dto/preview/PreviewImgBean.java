/*
 * Holds the path of one image shown on a page of the photo preview.
 */
package com.zenvira.pellarex.net.dto.preview;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

/**
 * One page of the photo preview.
 */
public class PreviewImgBean implements MRecyclerViewLinearData {

    private String path;
    /**
     * Stored by the constructor, but it has no getter here.
     */
    private int position;

    public PreviewImgBean(String path, int position) {
        this.path = path;
        this.position = position;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int layout() {
        return R.layout.item_photo_view;
    }
}
