/*
 * Stateless grid recycler item that supplies the items_take_photo layout.
 */
package com.zenvira.pellarex.net.dto.preview;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewGridData;

public class TakePhotoBean implements MRecyclerViewGridData {
    @Override
    public int layout() {
        return R.layout.items_take_photo;
    }

    /**
     * Fixed at 1 for every instance, since the class holds no state.
     */
    @Override
    public int span() {
        return 1;
    }
}
