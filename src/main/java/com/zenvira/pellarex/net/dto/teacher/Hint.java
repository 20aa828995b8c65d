/*
 * Linear recycler list item that holds one text string, shown with the item_title_hint layout.
 */
package com.zenvira.pellarex.net.dto.teacher;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

public class Hint  implements MRecyclerViewLinearData{

    /**
     * Set only by the constructor; with no setter, it stays fixed for the object's life.
     */
    private String content;

    public Hint(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int layout() {
        return R.layout.item_title_hint;
    }
}
