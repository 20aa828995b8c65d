/*
 * Screen for composing a share post from a title, a description, a share type and a grid of image
 * slots. Share types are fetched from ParentShareModel on the first tap of the type row. They are
 * wrapped in NewShareTypeBean and shown in SelectTypePopup, whose listener writes the chosen name
 * into tvType and stores its id in shareTypeId. The publish button is throttled and checks title,
 * content and type in that order before posting them as JSON; the screen closes on success. The
 * image grid starts with one empty slot, and tapping it opens SelectedPreviewActivity.
 */
package com.zenvira.pellarex.module.publish.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.InputFilter.MyLengthFilter;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MGridLayoutManager;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewGridData;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityPublishShareBinding;
import com.jakewharton.rxbinding2.view.RxView;
import com.zenvira.pellarex.module.album.activity.SelectedPreviewActivity;
import com.zenvira.pellarex.module.publish.popup.SelectTypePopup;
import com.zenvira.pellarex.net.dto.share.NewShareTypeBean;
import com.zenvira.pellarex.net.dto.share.ShareTypeBean;
import com.zenvira.pellarex.net.model.ParentShareModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 发布分享
 */

public class PublishShareActivity extends BaseViewBindingActivity<ActivityPublishShareBinding> implements View.OnClickListener, MBindHolder {
    /**
     * Left empty, so a bind routed through this payload overload changes nothing in the row; row
     * content is set in the two-argument overload further down.
     */
    @Override
    public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder, List<Object> payloads) {

    }

    /**
     * One cell of the image grid. An empty localPath marks the slot as the add placeholder. Span 1
     * in the three-column MGridLayoutManager puts three slots on each row.
     */
    public class ImageBean implements MRecyclerViewGridData{
        private String localPath;

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        @Override
        public int layout() {
            return R.layout.items_publish_share_image;
        }

        @Override
        public int span() {
            return 1;
        }
    }

    /**
     * The same list object the adapter renders; onBindHolder reads it by adapter position and
     * casts each entry to ImageBean.
     */
    private List mList;
    private SelectTypePopup selectTypePopup;
    private RecyclerView.Adapter mAdapter;
    /**
     * Holds NewShareTypeBean wrappers and stays null until the first successful fetch. Whether it
     * is empty decides between fetching and showing the popup.
     */
    private List shareTypeList;
    private ParentShareModel shareModel;
    /**
     * Null means no type has been chosen yet; checkInfo refuses to publish until the popup
     * listener sets it.
     */
    private Integer shareTypeId = null;//分享类型id

    @Override
    public void initData() {
        //设置title的最大长度
        binding.etContentTitle.setFilters(new InputFilter[]{new MyLengthFilter(50, this)});
        shareModel = new ParentShareModel();
        binding.rvImage.setLayoutManager(new MGridLayoutManager(this, 3));
        // mList is created inside this expression, so the adapter and onBindHolder share one list
        // instance.
        binding.rvImage.setAdapter(mAdapter = MRecyclerViewAdapter.with(this).set(LAYOUT.TYPE.GridLayout, mList = new ArrayList()).on(this).get());
        // Seeds the grid with a single slot whose localPath is null, which onBindHolder treats as
        // the add placeholder.
        mList.add(new ImageBean());
        if (selectTypePopup == null) {
            selectTypePopup = new SelectTypePopup(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A null bean is ignored, so the previous label and shareTypeId stay as they were. A blank
        // name clears the label but still stores the id.
        selectTypePopup.setSelectListener(new SelectTypePopup.SelectListener() {
            @Override
            public void select(ShareTypeBean bean) {
                if (bean != null) {
                    if (StringUtil.isEmpty(bean.getName())) {
                        binding.tvType.setText("");
                    } else {
                        binding.tvType.setText("" + bean.getName());
                    }
                    shareTypeId = bean.getId();
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.tvType.setOnClickListener(this);
        binding.ivRightArrow.setOnClickListener(this);
        // throttleFirst passes on the first tap and drops further taps for one second after it,
        // which keeps a quick double tap from validating and submitting twice.
        RxView.clicks(binding.tvPublish).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                checkInfo();
            }
        });
    }

    /**
     * 校验发布的分享内容
     */
    private void checkInfo() {
        String title = binding.etContentTitle.getText().toString().trim();//分享标题
        String content = binding.etContent.getText().toString().trim();//分享描述内容
        // Checks run title, then content, then type; the first one that fails shows its hint and
        // nothing is sent.
        if (StringUtil.isEmpty(title)) {
            ToastUtil.show(getString(R.string.input_title_hint));
            return;
        } else if (StringUtil.isEmpty(content)) {
            ToastUtil.show(getString(R.string.input_share_content_hint));
            return;
        } else if (shareTypeId == null) {
            ToastUtil.show(getString(R.string.input_select_type_hint));
        } else {
            // This branch is only reached when shareTypeId is non-null, so it unboxes to the int
            // parameter of addShare.
            addShare(title, shareTypeId, content);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right_arrow:
            case R.id.tv_type:
                // Types load lazily. On success getShareTypeList opens the popup itself, so one
                // tap both loads and shows it. If the server returns nothing, the list stays empty
                // and the next tap fetches again.
                if (shareTypeList == null || shareTypeList.size() == 0) {
                    getShareTypeList();
                } else {
                    if (selectTypePopup == null) {
                        selectTypePopup = new SelectTypePopup(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    selectTypePopup.show(binding.getRoot(), shareTypeList);
                }
                break;
        }
    }

    @Override
    public void onBindHolder(int layoutID, RecyclerView.ViewHolder holder) {
        if (layoutID == R.layout.items_publish_share_image) {
            ImageView addView = holder.itemView.findViewById(R.id.iv_add);
            ImageView imgView = holder.itemView.findViewById(R.id.iv_img);
            // Looks up the bean by the holder's current adapter position, which assumes mList
            // contains only ImageBean entries.
            ImageBean bean = (ImageBean) mList.get(holder.getAdapterPosition());
            if (bean != null) {
                // With no path the image view is made INVISIBLE rather than GONE, so the cell
                // keeps its size.
                if (StringUtil.isEmpty(bean.getLocalPath())) {
                    imgView.setVisibility(View.INVISIBLE);
                } else {
                    imgView.setVisibility(View.VISIBLE);
                    Glide.with(this).load(bean.getLocalPath()).into(imgView);
                }
                // Only placeholder slots react to a tap, by opening the album screen; tapping a
                // slot that already has a path does nothing.
                holder.itemView.setOnClickListener(v -> {
                    if (StringUtil.isEmpty(bean.getLocalPath())) {
                        //去相册
                        startActivity(new Intent(this, SelectedPreviewActivity.class));
                    }
                });
            }
        }
    }

    /**
     * Shows the loading indicator and requests the types. On a non-empty result it rebuilds
     * shareTypeList and opens the popup; on an empty result it shows a no-data toast. The
     * indicator is hidden on every callback path.
     */
    public void getShareTypeList() {
        showLoading(true);
        shareModel.getShareType(new MCallback<List<ShareTypeBean>>() {
            @Override
            public void onSuccess(List<ShareTypeBean> result) {
                if (result != null && result.size() > 0) {
                    if (shareTypeList == null) {
                        shareTypeList = new ArrayList<>();
                    }
                    // Cleared before refilling so a repeated fetch does not append duplicate
                    // types.
                    shareTypeList.clear();
                    for (ShareTypeBean bean : result) {
                        shareTypeList.add(new NewShareTypeBean(bean));
                    }
                    selectTypePopup.show(binding.getRoot(), shareTypeList);
                } else {
                    ToastUtil.show(getString(R.string.no_data));
                }
                showLoading(false);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                ToastUtil.show(message);
                showLoading(false);
            }
        });
    }

    /**
     * Sends {"title", "shareTypeId", "content"} as a UTF-8 JSON body. Success shows a toast and
     * finishes the activity. Failure shows the server message and keeps the form open, so the user
     * can try again.
     */
    public void addShare(String title,int shareTypeId,String content){
        showLoading(true);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", title);
        jsonObject.addProperty("shareTypeId", shareTypeId);
        jsonObject.addProperty("content", content);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        shareModel.addShare(requestBody, new MCallback<String>() {
            @Override
            public void onSuccess(String result) {
                showLoading(false);
                ToastUtil.show(getString(R.string.publish_success));
                finish();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                showLoading(false);
                ToastUtil.show(message);
            }
        });
    }
}
