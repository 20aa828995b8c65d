/*
 * Shows the message-centre menu: a RecyclerView of five fixed notice categories, each with the
 * logo image and a label. Rows are added in initData after the adapter is attached to the list,
 * and are then announced in one range insert. Binding is done through the MBindHolder callback,
 * which fills the icon and label for each row.
 */
package com.zenvira.pellarex.module.notice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MLinearLayoutManager;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.pellarex.databinding.ActivityNoticeBinding;
import com.zenvira.pellarex.net.dto.notice.NoticeTypeBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseViewBindingActivity<ActivityNoticeBinding> implements MBindHolder {

    private List mList;
    private RecyclerView.Adapter mAdapter;

    @Override
    public void initData() {
        setTitleText(getString(R.string.my_message));
        binding.rvNotice.setLayoutManager(new MLinearLayoutManager(this));
        binding.rvNotice.setAdapter(mAdapter = MRecyclerViewAdapter.with(this)
                .set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList<>())
                .on(this)
                .get());

        mList.add(new NoticeTypeBean(R.mipmap.logo, "评论/回复"));
        mList.add(new NoticeTypeBean(R.mipmap.logo, "收到的赞"));
        mList.add(new NoticeTypeBean(R.mipmap.logo, "通知公告"));
        mList.add(new NoticeTypeBean(R.mipmap.logo, "审核通知"));
        mList.add(new NoticeTypeBean(R.mipmap.logo, "调查问卷"));
        // A single insert of rows 0 to 4 tells the adapter about the five rows added above.
        mAdapter.notifyItemRangeInserted(0, mList.size());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBindHolder(int viewType, RecyclerView.ViewHolder holder) {
        // Only rows whose viewType is item_notice_type are bound here; other view types are left
        // unbound.
        if (viewType == R.layout.item_notice_type) {
            ImageView iv = holder.itemView.findViewById(R.id.iv_notice_type);
            TextView tv = holder.itemView.findViewById(R.id.tv_notice_type);
            // The adapter position indexes mList directly, because rows are never removed or
            // reordered after initData.
            NoticeTypeBean itemData = (NoticeTypeBean) mList.get(holder.getAdapterPosition());
            // Glide loads the drawable resource id into the icon view.
            Glide.with(this).load(itemData.getResourcesId()).into(iv);
            if (StringUtil.isEmpty(itemData.getName())) {
                tv.setText("");
            } else {
                tv.setText("" + itemData.getName());
            }
            holder.itemView.setOnClickListener(v -> {
            });
        }
    }

    @Override
    public void onBindHolder(int viewType, RecyclerView.ViewHolder holder, List<Object> payloads) {

    }
}
