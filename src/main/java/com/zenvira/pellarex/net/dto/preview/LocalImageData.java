package com.zenvira.pellarex.net.dto.preview;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewGridData;

/**
 * A picture or video on the device. duration is set for videos only; position is the 1-based
 * selection order, 0 while not selected.
 */
public class LocalImageData implements MRecyclerViewGridData {

    private String path;
    private Long duration;
    private int position;
    private boolean check;

    public LocalImageData(String path) {
        this.path = path;
    }

    public LocalImageData(String path, Long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int layout() {
        return R.layout.item_album;
    }

    @Override
    public int span() {
        return 1;
    }
}
