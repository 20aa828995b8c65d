/*
 * Shows one shared post on its own screen: jump packs a ShareListResponseBean.ContentBean into the
 * Intent under the key "contentBean", and initData reads it back to fill the title, author name,
 * time and body text views, leaving only the screen title set when no bean arrives.
 */
package com.zenvira.pellarex.module.home.activity;

import android.content.Context;
import android.content.Intent;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.pellarex.databinding.ActivitySharDetailBinding;
import com.zenvira.pellarex.net.dto.share.ShareListResponseBean;

public class ShareDetailActivity extends BaseViewBindingActivity<ActivitySharDetailBinding> {

    /**
     * The key "contentBean" must match the one initData reads back with getSerializableExtra, or
     * the screen opens with no content.
     */
    public static void jump(Context context, ShareListResponseBean.ContentBean contentBean) {
        Intent intent = new Intent(context, ShareDetailActivity.class);
        intent.putExtra("contentBean", contentBean);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setTitleText(getString(R.string.share_detail));

        ShareListResponseBean.ContentBean contentBean = (ShareListResponseBean.ContentBean) getIntent().getSerializableExtra("contentBean");
        // Each of the four fields is shown as empty text when StringUtil.isEmpty reports it empty,
        // and written as is otherwise.
        if (contentBean != null) {
            if (StringUtil.isEmpty(contentBean.getTitle())) {
                binding.tvContentTitle.setText("");
            } else {
                binding.tvContentTitle.setText(contentBean.getTitle() + "");
            }

            if (StringUtil.isEmpty(contentBean.getAccountName())) {
                binding.tvUserName.setText("");
            } else {
                binding.tvUserName.setText(contentBean.getAccountName() + "");
            }

            if (StringUtil.isEmpty(contentBean.getCreateTime())) {
                binding.tvTime.setText("");
            } else {
                binding.tvTime.setText(contentBean.getCreateTime() + "");
            }

            if (StringUtil.isEmpty(contentBean.getContent())) {
                binding.tvContent.setText("");
            } else {
                binding.tvContent.setText(contentBean.getContent() + "");
            }
        }


    }

    @Override
    public void initListener() {

    }
}
