/*
 * Shows the photos that the album grid put in the application-wide photo list as full-screen pages
 * that swipe sideways. initData binds a ViewPager2 to the empty list mList and registers a
 * callback that records the selected page's index and path. It then hands ReScheduler a task whose
 * run converts the application's photo list into PreviewImgBean items and whose next adds them to
 * mList. next also opens the page given by the "position" extra that jump writes, and onBindHolder
 * loads each page's image with Glide.
 */
package com.zenvira.pellarex.module.album.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.thread.ReScheduler;
import com.pellarex.pellarex.databinding.ActivityAlbumPreviewBinding;
import com.zenvira.PellaRexApplication;
import com.zenvira.pellarex.net.dto.preview.LocalImageData;
import com.zenvira.pellarex.net.dto.preview.PreviewImgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 本地相册预览
 */
public class AlbumPreviewActivity extends BaseViewBindingActivity<ActivityAlbumPreviewBinding> implements MBindHolder {

    /**
     * Kept so next can refresh the pager once mList has been filled.
     */
    private RecyclerView.Adapter mAdapter;
    private List mList;

    private int mCurrentPosition;

    private String mCurrentUrl;

    /**
     * The "position" extra is read back in next as a page index, with 0 as the default when it is
     * absent.
     */
    public static void jump(Context context, int position) {
        Intent intent = new Intent(context, AlbumPreviewActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarDarkFont(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        binding.vp2Content.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // mList is assigned inside the adapter setup, so the list next fills is the same instance
        // the pager displays.
        binding.vp2Content.setAdapter(mAdapter = MRecyclerViewAdapter.with(this)
                .set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList())
                .on(this)
                .get());
        binding.vp2Content.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page callbacks can fire while the list is still empty, before next has run.
                if (mList == null || mList.size() == 0) {
                    return;
                }
                mCurrentPosition = position;
                Log.e(TAG,"mCurrentPosition----->"+mCurrentPosition);
                if (mList.get(position) instanceof PreviewImgBean) {
                    PreviewImgBean bean = (PreviewImgBean) mList.get(position);
                    mCurrentUrl = bean.getPath();
                    Log.e(TAG,"mCurrentUrl----->"+mCurrentUrl);
                }
            }
        });
        // run builds the whole list and passes it to next, so mList is only touched in next.
        ReScheduler.run(new ReScheduler.RunnableRes<List<PreviewImgBean>>(){
            @Override
            public List<PreviewImgBean> run() {
                List<PreviewImgBean> previewImgBeans = new ArrayList<>();
                List<LocalImageData> localImageData =
                        PellaRexApplication.getInstance().getPhotoList();
                for (int i = 0; i < localImageData.size(); i++) {
                    // Each bean copies the path and the selection number from one LocalImageData,
                    // so page i shows photo i of the shared list.
                    PreviewImgBean previewImgBean = new PreviewImgBean(localImageData.get(i).getPath(),
                            localImageData.get(i).getPosition());
                    previewImgBeans.add(previewImgBean);
                }
                return previewImgBeans;
            }

            @Override
            public void next(List<PreviewImgBean> previewImgBeans) {
                mList.addAll(previewImgBeans);
                mAdapter.notifyDataSetChanged();
                // The jump happens after notifyDataSetChanged so the target page exists; false
                // moves there without a scroll animation.
                int position = getIntent().getIntExtra("position", 0);
                binding.vp2Content.setCurrentItem(position, false);
            }
        });

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBindHolder(int type, RecyclerView.ViewHolder holder) {
        if (type == R.layout.item_photo_view) {
            ImageView imageView = holder.itemView.findViewById(R.id.iv_content);
            // The bean comes from the holder's adapter position, which matches the page index in
            // mList.
            PreviewImgBean bean = (PreviewImgBean) mList.get(holder.getAdapterPosition());
            Glide.with(this).load("" + bean.getPath())
                    .into(imageView);
        }
    }

    @Override
    public void onBindHolder(int type, RecyclerView.ViewHolder holder, List<Object> payloads) {

    }
}
