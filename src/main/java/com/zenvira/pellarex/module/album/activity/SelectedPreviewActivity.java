/*
 * Shows the device's images and MP4 videos in a three-column grid headed by a take-photo cell, and
 * keeps an ordered selection of up to 9 items, each tagged with its number. initData asks for the
 * storage and camera permission groups. Only on grant does initView build the grid and adapter,
 * and init start the MediaLoader, whose response fills the grid once and publishes the media list
 * to the application for AlbumPreviewActivity. Tapping a tag toggles selection, and refreshTags
 * renumbers it. A camera shot comes back through onActivityResult and is inserted after the
 * take-photo cell.
 */
package com.zenvira.pellarex.module.album.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.base.dialog.TipsDialog;
import com.pellarex.baselibrary.base.media.MediaLoader;
import com.pellarex.baselibrary.base.media.MediaMIME;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.decoration.MGridDecoration;
import com.pellarex.baselibrary.base.recyclerview.layout.MGridLayoutManager;
import com.pellarex.baselibrary.utils.MFileUtils;
import com.pellarex.baselibrary.utils.PermissionUtils;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivitySelectedPreviewBinding;
import com.zenvira.PellaRexApplication;
import com.zenvira.pellarex.net.dto.preview.LocalImageData;
import com.zenvira.pellarex.net.dto.preview.TakePhotoBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectedPreviewActivity extends BaseViewBindingActivity<ActivitySelectedPreviewBinding> implements MediaLoader.MediaResponse {

    /**
     * Grid contents: a TakePhotoBean at index 0, then LocalImageData items.
     */
    private List mList;
    /**
     * Selected items in the order they were picked; that order gives the tag numbers 1 to 9.
     */
    private List mPreviewList;
    private RecyclerView.Adapter mAdapter;
    private MediaLoader mMediaLoader;
    private int mImageWidth;
    private int mImageHeight;
    /**
     * Output file of the camera launch, written on each take-photo click and read in
     * onActivityResult.
     */
    private File file;
    /**
     * Media list without the take-photo cell, so grid index equals this list's index plus one.
     */
    private ArrayList<LocalImageData> localImageDataList;

    public void initView() {
        mPreviewList = new ArrayList();
        // The screen width minus the dp2px(16) margin is split over three columns; with a width of
        // 1080 and a margin of 48, each cell is 1032 / 3 = 344, and the height matches, so cells
        // are square.
        mImageWidth = ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 16);
        mImageWidth /= 3;
        mImageHeight = mImageWidth;
        binding.rvPreview.setLayoutManager(new MGridLayoutManager(this, 3));
        binding.rvPreview.addItemDecoration(new MGridDecoration(ScreenUtils.dp2px(this, 4), 3, false));
        binding.rvPreview.setAdapter(mAdapter = MRecyclerViewAdapter.with(this)
                .set(LAYOUT.TYPE.GridLayout, mList = new ArrayList())
                .on(new MBindHolder() {
                    @Override
                    public void onBindHolder(int type, RecyclerView.ViewHolder holder) {
                        if (type == R.layout.items_take_photo) {
                            ImageView imageView = holder.itemView.findViewById(R.id.iv_cover);
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                            params.height = mImageHeight;
                            imageView.setLayoutParams(params);
                            // Each tap creates a fresh picture file; if createNewFile fails, the
                            // error is only printed and the camera still opens.
                            holder.itemView.setOnClickListener(
                                    v -> {
                                        file = MFileUtils.createPictureFile(SelectedPreviewActivity.this);
                                        if (!file.exists()) {
                                            try {
                                                file.createNewFile();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(SelectedPreviewActivity.this, getPackageName() + ".fileprovider", file));
                                        } else {
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                                        }
                                        // Request code 1 is the only one onActivityResult accepts.
                                        startActivityForResult(intent, 1);
                                    }
                            );
                        } else if (type == R.layout.item_album) {
                            ImageView imageView = holder.itemView.findViewById(R.id.iv_cover);
                            TextView tag = holder.itemView.findViewById(R.id.tv_check);
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                            params.height = mImageHeight;
                            imageView.setLayoutParams(params);
                            final LocalImageData data = (LocalImageData) mList.get(holder.getAdapterPosition());
                            Glide.with(SelectedPreviewActivity.this).load("" + data.getPath()).centerCrop().into(imageView);
                            // Position 0 means unselected, so the tag is blank; selected items
                            // show 1 to 9.
                            if (data.getPosition() != 0) {
                                tag.setText("" + data.getPosition());
                            } else {
                                tag.setText("");
                            }
                            tag.setVisibility(View.VISIBLE);
                            tag.setOnClickListener(
                                    v -> {
                                        // Unchecking resets the number and drops the item;
                                        // checking is refused with a toast once 9 are already
                                        // selected.
                                        if (data.isCheck()) {
                                            data.setCheck(false);
                                            data.setPosition(0);
                                            mPreviewList.remove(data);
                                        } else {
                                            if (mPreviewList.size() >= 9) {
                                                ToastUtil.show("最多只能选择9项");
                                                return;
                                            }
                                            data.setCheck(true);
                                            mPreviewList.add(data);
                                        }
                                        // Renumbering closes gaps: if A, B and C hold 1, 2 and 3
                                        // and B is unchecked, A keeps 1 and C becomes 2.
                                        refreshTags();
                                    }
                            );
                            // the first item is the take-photo entry, so shift the index by one
                            holder.itemView.setOnClickListener(
                                    v -> {
                                        // The index passed matches the application photo list set
                                        // in response, which AlbumPreviewActivity pages through.
                                        AlbumPreviewActivity.jump(SelectedPreviewActivity.this,holder.getAdapterPosition()-1);
                                    }
                            );
                        }
                    }

                    @Override
                    public void onBindHolder(int type, RecyclerView.ViewHolder holder, List<Object> payloads) {

                    }
                }).get());
        setTitleText("选择照片");
    }

    private void refreshTags() {
        if (mPreviewList == null) return;
        // Tag numbers follow list order, and notifyDataSetChanged rebinds every cell so all tags
        // show the new numbers.
        for (int i = 0; i < mPreviewList.size(); i++) {
            ((LocalImageData) mPreviewList.get(i)).setPosition(i + 1);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Must run after initView, because response writes to mList and notifies mAdapter, which
     * initView creates.
     */
    public void init() {
        localImageDataList = new ArrayList<>();
        mMediaLoader = new MediaLoader(this, 0);
        mMediaLoader.load(this);
    }


    @Override
    public void initData() {
        // Nothing else is built until the permission request reports a grant.
        initPermission();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void response(List<HashMap<String, Object>> list) {
        // A null mList means the grid was never built; a non-empty one means an earlier response
        // already filled it, so later responses are ignored.
        if (mList == null) return;
        if (mList.size() > 0) return;
        for (HashMap<String, Object> map : list) {
            // MP4 entries also keep their duration; every other MIME type is stored with its path
            // only.
            if (MediaMIME.isMP4((String) map.get(MediaLoader.MIME))) {
                mList.add(new LocalImageData((String) map.get(MediaLoader.PATH), (Long) map.get(MediaLoader.DURATION)));
            } else {
                mList.add(new LocalImageData((String) map.get(MediaLoader.PATH)));
            }
        }
        // The list is copied before the take-photo cell is inserted, so the shared list holds
        // media only.
        localImageDataList.addAll(mList);
        PellaRexApplication.getInstance().setPhotoList(localImageDataList);
        mList.add(0, new TakePhotoBean());
        // The list was empty before this call, so the whole list counts as one insert starting at
        // 0.
        mAdapter.notifyItemRangeInserted(0, mList.size());
    }

    /**
     * A photo taken from the take-photo cell joins the grid after that cell, and the selection
     * while it has room.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled capture or a missing file leave the grid unchanged.
        if (requestCode != 1 || resultCode != RESULT_OK || file == null) {
            return;
        }
        LocalImageData photo = new LocalImageData(file.getAbsolutePath());
        // Index 1 places the photo right after the take-photo cell, and index 0 of the shared list
        // keeps the offset of one between the two lists.
        mList.add(1, photo);
        localImageDataList.add(0, photo);
        // The new photo is selected only while fewer than 9 items are selected.
        if (mPreviewList.size() < 9) {
            photo.setCheck(true);
            mPreviewList.add(photo);
        }
        // Besides renumbering, the full refresh also makes the grid show the photo inserted above.
        refreshTags();
    }

    private void initPermission() {
        PermissionUtils.permission(
                "android.permission-group.STORAGE",
                "android.permission-group.CAMERA"
        ).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                initView();
                init();
            }

            @Override
            public void onDenied() {
                // A finishing activity gets no dialog.
                if (!isFinishing()) {
                    tipsDialog.showDialog("提示",
                            "获取相机/录音/读取外置存储权限失败,无法使用该功能,去开启权限?",
                            new TipsDialog.OnClickListener.affirmCallBack() {
                                @Override
                                public void affirm() {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // Opens this app's system details page, where the user can
                                    // grant the permissions.
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                }
                            }, new TipsDialog.OnClickListener.cancelCallBack() {
                                @Override
                                public void cancel() {
                                }
                            }
                    );
                }
            }
        }).request();
    }

}
