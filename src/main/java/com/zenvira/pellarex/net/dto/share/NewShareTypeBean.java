/*
 * Wraps a ShareTypeBean as a linear recycler list item that uses the item_select_share_type
 * layout. The bean is set at construction and can be swapped through the setter.
 */
package com.zenvira.pellarex.net.dto.share;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

public class NewShareTypeBean implements MRecyclerViewLinearData {

    private ShareTypeBean shareTypeBean;

    public ShareTypeBean getShareTypeBean() {
        return shareTypeBean;
    }

    public void setShareTypeBean(ShareTypeBean shareTypeBean) {
        this.shareTypeBean = shareTypeBean;
    }

    /**
     * No null check, so getShareTypeBean returns null if null was passed here.
     */
    public NewShareTypeBean(ShareTypeBean shareTypeBean) {
        this.shareTypeBean = shareTypeBean;
    }


    @Override
    public int layout() {
        return R.layout.item_select_share_type;
    }

}
