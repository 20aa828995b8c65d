/*
 * Linear recycler list item that carries banner entries for the items_home_hot_focus layout. The
 * list can be given at construction or later through the setter.
 */
package com.zenvira.pellarex.net.dto.index;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;
import com.zenvira.pellarex.net.dto.banner.BannerBean;

import java.util.List;

public class HotFocusBean implements MRecyclerViewLinearData {

    private List<BannerBean> bannerBeanList;

    public List<BannerBean> getBannerBeanList() {
        return bannerBeanList;
    }

    /**
     * Leaves bannerBeanList null.
     */
    public HotFocusBean() {
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through this
     * object.
     */
    public HotFocusBean(List<BannerBean> bannerBeanList) {
        this.bannerBeanList = bannerBeanList;
    }

    public void setBannerBeanList(List<BannerBean> bannerBeanList) {
        this.bannerBeanList = bannerBeanList;
    }

    @Override
    public int layout() {
        return R.layout.items_home_hot_focus;
    }

}
