/*
 * Stateless list item whose only role is to supply the items_index_divider layout to a linear
 * recycler list.
 */
package com.zenvira.pellarex.net.dto.index;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

public class IndexDividerBean implements MRecyclerViewLinearData {
    @Override
    public int layout() {
        return R.layout.items_index_divider;
    }
}
