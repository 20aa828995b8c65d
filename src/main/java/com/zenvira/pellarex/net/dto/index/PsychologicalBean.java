/*
 * Stateless linear recycler list item that carries no data. Every instance supplies the
 * items_home_psychological layout.
 */
package com.zenvira.pellarex.net.dto.index;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

public class PsychologicalBean implements MRecyclerViewLinearData {
    @Override
    public int layout() {
        return R.layout.items_home_psychological;
    }
}
