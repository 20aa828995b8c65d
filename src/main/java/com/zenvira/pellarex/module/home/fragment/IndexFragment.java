/*
 * Builds a home screen as one vertical list of six fixed sections (banner with unread badge,
 * course category grid, divider, announcement preview, divider, news feed) and fills them through
 * a chain of network calls. initData inserts placeholder beans at fixed indexes, shows a loading
 * dialog and starts getBanner, whose callbacks lead to getCourseType, then getNoReadAnnouncement,
 * then getIndexEduDynamic, either directly or through getAnnouncementList(true);
 * getIndexEduDynamic dismisses the dialog. Each step writes its result into the bean at a
 * hard-coded index (0, 1, 3 or last) and asks the adapter to rebind that row. onBindHolder reads
 * the bean back and builds nested adapters. The unread badge and the announcement preview share
 * the static Constants.NO_READ_COUNT and the isNoRead flag, which both preview clicks and the
 * MARK_READ event update.
 */
package com.zenvira.pellarex.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.ImageView.CustomRoundImagView;
import com.pellarex.baselibrary.base.fragment.BaseViewBindingFragment;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MLinearLayoutManager;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.constants.Constants;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.FragmentInedxBinding;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.zenvira.pellarex.module.course.activity.CourseListActivity;
import com.zenvira.pellarex.module.home.activity.CommonH5Activity;
import com.zenvira.pellarex.module.home.activity.EduDynamicActivity;
import com.zenvira.pellarex.module.home.popup.BindChildTipsPopup;
import com.zenvira.pellarex.module.home.popup.PasswordChangeTipsPopup;
import com.zenvira.pellarex.module.notice.activity.AnnouncementDetailActivity;
import com.zenvira.pellarex.module.notice.activity.AnnouncementListActivity;
import com.zenvira.pellarex.net.dto.announcements.AnnouncementBean;
import com.zenvira.pellarex.net.dto.announcements.AnnouncementListBean;
import com.zenvira.pellarex.net.dto.banner.BannerBean;
import com.zenvira.pellarex.net.dto.index.CourseTypeBean;
import com.zenvira.pellarex.net.dto.index.EduDynamicBean;
import com.zenvira.pellarex.net.dto.index.EduDynamicItemBean;
import com.zenvira.pellarex.net.dto.index.HomeNoticeBean;
import com.zenvira.pellarex.net.dto.index.HotFocusBean;
import com.zenvira.pellarex.net.dto.index.IndexDividerBean;
import com.zenvira.pellarex.net.dto.index.ParentCourseBean;
import com.zenvira.pellarex.net.model.AnnouncementModel;
import com.zenvira.pellarex.net.model.IndexModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own MBindHolder for the outer list: the two onBindHolder overloads receive the
 * layout id of each row and branch on it to fill the matching section.
 */
public class IndexFragment extends BaseViewBindingFragment<FragmentInedxBinding> implements MBindHolder {
    private static final String TAG = "IndexFragment";
    /**
     * Kept as a field so fetch callbacks, click handlers and the event handler can rebind single
     * rows by index; it is raw-typed because it wraps the mixed-type mList.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Holds one bean per section in the order set in initData: 0 HotFocusBean, 1 ParentCourseBean,
     * 2 and 4 IndexDividerBean, 3 HomeNoticeBean, 5 EduDynamicBean. The fetch methods and
     * EventMessage address sections by these indexes, so inserting or reordering items means
     * changing those indexes too.
     */
    private List mList;
    private BindChildTipsPopup bindChildTipsPopup;
    private PasswordChangeTipsPopup passwordChangeTipsPopup;
    private IndexModel indexModel;
    private AnnouncementModel announcementModel;
    /**
     * Backing list of the announcement preview adapter; it is cleared and refilled with the first
     * announcement on each bind of the notice row, so the preview shows only the head of the
     * current list.
     */
    private List<AnnouncementBean> announcementList;
    private boolean isNoRead = false;//标记是否读取的未读公告，用于刷新状态

    @Override
    public void initListener() {
    }

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads the
     * arguments back.
     */
    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // The models are created here rather than at field declaration, so every fetch method
        // depends on initData having run first.
        indexModel = new IndexModel();
        announcementModel = new AnnouncementModel();
        binding.rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives mList itself, so the beans added below reach the screen only
        // through the notifyItemRangeInserted call that follows them.
        binding.rvHome.setAdapter(mAdapter = MRecyclerViewAdapter.with(getContext()).
                set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList<>()).
                on(this).get());

        mList.add(new HotFocusBean());


        mList.add(new ParentCourseBean());
        mList.add(new IndexDividerBean());
        mList.add(new HomeNoticeBean());
        mList.add(new IndexDividerBean());
        mList.add(new EduDynamicBean());
        // Announces all six rows at once, positions 0 to 5, after the list is complete.
        mAdapter.notifyItemRangeInserted(0, mList.size());
        // The dialog stays up until a getIndexEduDynamic callback dismisses it at the end of the
        // fetch chain.
        showLoadingDialog(getString(R.string.loading_msg));
        // Starts the sequential chain; each request is issued from the previous one's callback, so
        // the sections update in the order banner, courses, announcements, news.
        getBanner();
    }


    @Override
    public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder) {
        // Full bind of the banner row: the banner adapter, its indicator and the badge are rebuilt
        // from the bean and NO_READ_COUNT each time this row is rebound, for example after
        // getBanner calls notifyItemChanged(0).
        if (layoutId == R.layout.items_home_hot_focus) {
            ImageView ivNotice = holder.itemView.findViewById(R.id.iv_notice);
            CardView cardView = holder.itemView.findViewById(R.id.cv_banner);
            Banner banner = holder.itemView.findViewById(R.id.banner);
            TextView tv_empty_banner = holder.itemView.findViewById(R.id.tv_empty);
            TextView tv_notice_count = holder.itemView.findViewById(R.id.tv_notice_count);

            // Looks up the bean by the holder's current adapter position in mList and casts it to
            // the type this layout is paired with.
            HotFocusBean itemBean = (HotFocusBean) mList.get(holder.getAdapterPosition());
            // A null bean, a null list and an empty list all fall to the else branch, which hides
            // the card and shows the empty text.
            if (itemBean != null && itemBean.getBannerBeanList() != null && itemBean.getBannerBeanList().size() > 0) {
                tv_empty_banner.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                // A new BannerImageAdapter over the bean's list is created on every full bind and
                // replaces the previous one.
                banner.setAdapter(new BannerImageAdapter<BannerBean>(itemBean.getBannerBeanList()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                        if (data != null) {
                            // Without an image URL the placeholder drawable itself is loaded, so a
                            // slide with no URL still shows the default icon instead of a blank.
                            if (StringUtil.isEmpty(data.getImgUrl())) {
                                Glide.with(getActivity()).load(R.drawable.default_empty_icon).error(R.drawable.default_empty_icon).placeholder(R.drawable.default_empty_icon).centerCrop().into(holder.imageView);
                            } else {
                                Glide.with(getActivity()).load(data.getImgUrl()).error(R.drawable.default_empty_icon).placeholder(R.drawable.default_empty_icon).centerCrop().into(holder.imageView);
                            }
                            // The click handler captures this slide's data. Only jump types "1"
                            // and "3" open CommonH5Activity, the first with getContent() and the
                            // second with getViewUrl(), and each only when that field is
                            // non-empty. Type "2", any other value and an empty type ignore the
                            // click.
                            holder.itemView.setOnClickListener(view -> {
                                //banner点击事件
                                if (!StringUtil.isEmpty(data.getJumpType())) {
                                    switch (data.getJumpType()) {
                                        case "1":
                                            if (!StringUtil.isEmpty(data.getContent())) {
                                                CommonH5Activity.jump(getContext(), data.getId(), data.getContent());
                                            }
                                            break;

                                        case "3":
                                            if (!StringUtil.isEmpty(data.getViewUrl())) {
                                                CommonH5Activity.jump(getContext(), data.getId(), data.getViewUrl());
                                            }
                                            break;
                                        case "2":
                                            break;
                                        default:
                                            break;

                                    }

                                }

                            });
                        }

                    }

                });

            } else {
                tv_empty_banner.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.GONE);
            }

            // The indicator is configured even when the card is hidden. Sizes go through
            // ScreenUtils.dp2px: the selected bar is 20dp wide, the other bars are 8dp wide, all
            // are 8dp high, with 2dp margins.
            banner.setIndicator(new RectangleIndicator(getContext()));
            banner.getIndicatorConfig().setSelectedWidth(ScreenUtils.dp2px(getContext(), 20));
            banner.getIndicatorConfig().setHeight(ScreenUtils.dp2px(getContext(), 8));
            banner.getIndicatorConfig().setNormalWidth(ScreenUtils.dp2px(getContext(), 8));
            banner.getIndicatorConfig().setSelectedColor(getResources().getColor(R.color.white));
            banner.getIndicatorConfig().setNormalColor(getResources().getColor(R.color.fifty_ffffff));
            banner.getIndicatorConfig().setMargins(new IndicatorConfig.Margins(ScreenUtils.dp2px(getContext(), 2)));

            // The unread badge follows the same rule as the "刷新未读数" payload bind.
            tv_notice_count.setText(Constants.NO_READ_COUNT > 99 ? "99+" : Constants.NO_READ_COUNT != 0 ? Constants.NO_READ_COUNT + "" : "");
            // INVISIBLE rather than GONE keeps the badge's space in the layout when the count is
            // 0. For example, a count of 150 shows "99+" and a count of 7 shows "7".
            tv_notice_count.setVisibility(Constants.NO_READ_COUNT != 0 ? View.VISIBLE : View.INVISIBLE);

            //公告点击事件
            ivNotice.setOnClickListener(view -> {
                //跳转到公告列表
                startActivity(new Intent(getContext(), AnnouncementListActivity.class));

            });

        } else if (layoutId == R.layout.items_home_parents_course) {
            // Course section: a five-column grid of category icons whose data comes from the bean
            // at index 1.
            RecyclerView rv_course = holder.itemView.findViewById(R.id.rv_course);
            ParentCourseBean parentCourseBean = (ParentCourseBean) mList.get(holder.getAdapterPosition());

            // With a null list the nested RecyclerView keeps whatever adapter it had before; an
            // empty list still gets a grid adapter, just with no items.
            if (parentCourseBean != null && parentCourseBean.getCourseBeanList() != null) {
                // Five columns per row, which the top-margin rule in the item bind below depends
                // on.
                rv_course.setLayoutManager(new GridLayoutManager(getContext(), 5));

                rv_course.setAdapter(MRecyclerViewAdapter.with(getContext()).
                        set(LAYOUT.TYPE.GridLayout, parentCourseBean.getCourseBeanList()).
                        on(new MBindHolder() {
                            @Override
                            public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder) {
                                if (layoutId == R.layout.item_course) {
                                    ImageView iv_icon = holder.itemView.findViewById(R.id.iv_icon);
                                    TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                                    // The top margin is set in both branches because item views
                                    // are recycled; a view first used in the second row would
                                    // otherwise keep its 8dp margin when reused in the first row.
                                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                                    // Example: with 7 categories, positions 0 to 4 fill the first
                                    // row with no margin, and positions 5 and 6 start the second
                                    // row with 8dp above them.
                                    if (holder.getAdapterPosition() > 4) {
                                        //每排5个，从 position 0开始
                                        //在position >4 的 第二排,需要设置marginTop
                                        params.topMargin = ScreenUtils.dp2px(getContext(), 8);
                                    } else {
                                        params.topMargin = 0;
                                    }
                                    // Reads the category by position from the list of the bean
                                    // captured in the outer bind, so the nested adapter's
                                    // positions must match that list.
                                    CourseTypeBean courseTypeBean = parentCourseBean.getCourseBeanList().get(holder.getAdapterPosition());
                                    if (StringUtil.isEmpty(courseTypeBean.getIcon())) {
                                        Glide.with(getContext()).load(R.drawable.default_empty_icon).error(R.drawable.default_empty_icon).placeholder(R.drawable.default_empty_icon).circleCrop().into(iv_icon);
                                    } else {
                                        Glide.with(getContext()).load(courseTypeBean.getIcon()).error(R.drawable.default_empty_icon).placeholder(R.drawable.default_empty_icon).circleCrop().into(iv_icon);
                                    }

                                    if (StringUtil.isEmpty(courseTypeBean.getName())) {
                                        tv_name.setText("");
                                    } else {
                                        tv_name.setText(courseTypeBean.getName());
                                    }

                                    holder.itemView.setOnClickListener(view -> {
                                        //跳转到课程列表
                                        CourseListActivity.jump(getContext(), courseTypeBean.getId(), courseTypeBean.getName());
                                    });
                                }
                            }

                            // Left empty, so payload notifications for the grid items change
                            // nothing; only the two-argument bind above fills them.
                            @Override
                            public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder, List<Object> list) {

                            }
                        }).get());

            }
        } else if (layoutId == R.layout.items_home_notice) {
            // Notice section: a "more" link plus a one-item preview of the current announcement
            // list, which holds either unread or latest announcements depending on isNoRead.
            LinearLayout ll_more = holder.itemView.findViewById(R.id.ll_more);
            TextView tv_empty_notice = holder.itemView.findViewById(R.id.tv_empty_notice);
            RecyclerView rv_notice = holder.itemView.findViewById(R.id.rv_notice);
            ll_more.setOnClickListener(view -> {
                startActivity(new Intent(getContext(), AnnouncementListActivity.class));

            });

            HomeNoticeBean item = (HomeNoticeBean) mList.get(holder.getAdapterPosition());
            if (item != null) {
                // A null or empty announcement list shows the empty text and hides the preview
                // list.
                if (item.getAnnouncementBeanList() == null || item.getAnnouncementBeanList().size() <= 0) {
                    tv_empty_notice.setVisibility(View.VISIBLE);
                    rv_notice.setVisibility(View.GONE);
                } else {
                    tv_empty_notice.setVisibility(View.GONE);
                    rv_notice.setVisibility(View.VISIBLE);
                    List<AnnouncementBean> list = item.getAnnouncementBeanList();

                    // The field is reused across binds, and the preview adapter below is given
                    // this same instance.
                    if (announcementList == null) {
                        announcementList = new ArrayList<>();
                    }
                    announcementList.clear();
                    // Only the first announcement is previewed. After a click removes it from the
                    // bean's list, the next bind of row 3 previews the following one.
                    announcementList.add(list.get(0));

                    rv_notice.setLayoutManager(new MLinearLayoutManager(getContext()));
                    // A fresh preview adapter is attached on each bind of row 3.
                    rv_notice.setAdapter(MRecyclerViewAdapter.with(getContext()).
                            set(LAYOUT.TYPE.LinearLayout, announcementList).
                            on(new MBindHolder() {

                                @Override
                                public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder) {
                                    if (layoutId == R.layout.items_announcements) {
                                        TextView tv_latest_flag = holder.itemView.findViewById(R.id.tv_latest_flag);
                                        TextView tv_notice_title = holder.itemView.findViewById(R.id.tv_notice_title);
                                        TextView tv_notice_content = holder.itemView.findViewById(R.id.tv_notice_content);
                                        TextView tv_org_name = holder.itemView.findViewById(R.id.tv_org_name);
                                        int padding = ScreenUtils.dp2px(getContext(), 16);
                                        // Applies 16dp padding on the left, right and bottom, and
                                        // none on top.
                                        holder.itemView.setPadding(padding, 0, padding, padding);


                                        // announcementList was cleared and given a single entry
                                        // just before this adapter was attached, so the position
                                        // read here is 0.
                                        AnnouncementBean itemBean = announcementList.get(holder.getAdapterPosition());
                                        if (itemBean != null) {
                                            if (StringUtil.isEmpty(itemBean.getTitle())) {
                                                tv_notice_title.setText("");
                                            } else {
                                                tv_notice_title.setText(itemBean.getTitle());
                                            }


                                            if (StringUtil.isEmpty(itemBean.getContentText())) {
                                                tv_notice_content.setText("");
                                            } else {
                                                tv_notice_content.setText(itemBean.getContentText());
                                            }

                                            if (StringUtil.isEmpty(itemBean.getOrgName())) {
                                                tv_org_name.setText("");
                                            } else {
                                                // The organisation name is shown after a double-dash
                                                // prefix, and the field is left blank when the name
                                                // is missing.
                                                tv_org_name.setText("——" + itemBean.getOrgName());
                                            }

                                            //点击事件
                                            holder.itemView.setOnClickListener(view -> {
                                                // 跳转公告详情
                                                if (isNoRead) {
                                                    // In unread mode the detail screen is opened with
                                                    // false as the third argument, and the item is then
                                                    // removed from the list locally.
                                                    AnnouncementDetailActivity.jump(getContext(), itemBean.getAnnounceId(), false, itemBean.getId());
                                                    // list is the HomeNoticeBean's own list captured at
                                                    // bind time, so removing from it also changes what
                                                    // the next bind of row 3 reads.
                                                    list.remove(itemBean);
                                                    //标记已读，删除之后。设置next
                                                    if (list.size() > 0) {
                                                        // Example: with three unread items, clicking the
                                                        // first leaves two. The badge becomes 2, and row 3
                                                        // rebinds to preview the new first item.
                                                        Constants.NO_READ_COUNT = list.size();
                                                        mAdapter.notifyItemChanged(0, "刷新未读数");
                                                        mAdapter.notifyItemChanged(3);

                                                    } else {
                                                        //当前未读列表，删除标记已读之后，为空
                                                        mAdapter.notifyItemChanged(0, "刷新未读数");
                                                        // notifyItemChanged only schedules the rebind, so
                                                        // the badge bind that follows reads this 0 even
                                                        // though it is assigned after the notify call.
                                                        Constants.NO_READ_COUNT = 0;
                                                        // The views captured in this bind are hidden
                                                        // directly; row 3 itself is not rebound on this
                                                        // path.
                                                        tv_empty_notice.setVisibility(View.VISIBLE);
                                                        rv_notice.setVisibility(View.GONE);
                                                        //这里还需要刷新一次，因为首页是默认先调了未读列表，如果未读列表有内容，那么就代表，当前就是有未读列表，那么读了未读列表，完成后再调用一次最新列表，如果有，展示，如果没有，展示空页面
                                                        isNoRead = false;
                                                        // false keeps getAnnouncementList from starting the
                                                        // news fetch again; it only refills row 3 if the
                                                        // latest list comes back non-empty.
                                                        getAnnouncementList(false);


                                                    }

                                                } else {
                                                    // Outside unread mode the item is opened with true
                                                    // as the third argument, and the list is left
                                                    // untouched.
                                                    AnnouncementDetailActivity.jump(getContext(), itemBean.getAnnounceId(), true, itemBean.getId());

                                                }


                                            });

                                        }
                                    }
                                }

                                @Override
                                public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder, List<Object> list) {

                                }
                            }).get());


                }

            }

        } else if (layoutId == R.layout.items_home_psychological) {
            LinearLayout ll_content = holder.itemView.findViewById(R.id.ll_content);
            ll_content.setOnClickListener(view -> {
            });


        } else if (layoutId == R.layout.items_home_edu_dynamic) {
            RecyclerView rv_edu_dynamic = holder.itemView.findViewById(R.id.rv_edu_dynamic);
            TextView tv_empty = holder.itemView.findViewById(R.id.tv_empty);
            LinearLayout ll_more = holder.itemView.findViewById(R.id.ll_more);
            // The news bean at the last index drives two separate checks: visibility follows
            // getTotalElements(), while the adapter below is attached only when getContent() is
            // non-empty.
            EduDynamicBean item = (EduDynamicBean) mList.get(holder.getAdapterPosition());
            if (item.getTotalElements() == 0) {
                rv_edu_dynamic.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
            } else {
                tv_empty.setVisibility(View.GONE);
                rv_edu_dynamic.setVisibility(View.VISIBLE);
            }

            // The layout manager is replaced on every bind of this row.
            rv_edu_dynamic.setLayoutManager(new MLinearLayoutManager(getContext()));
            if (item.getContent() != null && item.getContent().size() > 0) {
                rv_edu_dynamic.setAdapter(MRecyclerViewAdapter.with(getContext()).
                        set(LAYOUT.TYPE.LinearLayout, item.getContent()).
                        on(new MBindHolder() {

                            @Override
                            public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder) {
                                if (layoutId == R.layout.item_edu_dynamic) {
                                    TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                                    TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                                    CustomRoundImagView iv_logo = holder.itemView.findViewById(R.id.iv_logo);
                                    // The margins of 16dp on each side and 28dp below are the same
                                    // for every position, so unlike the course grid there is
                                    // nothing to reset on reuse.
                                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                                    params.leftMargin = ScreenUtils.dp2px(getContext(), 16);
                                    params.rightMargin = ScreenUtils.dp2px(getContext(), 16);
                                    params.bottomMargin = ScreenUtils.dp2px(getContext(), 28);

                                    // item is the outer bean captured when the news row was bound,
                                    // and the position indexes its content list.
                                    EduDynamicItemBean dynamicItem = item.getContent().get(holder.getAdapterPosition());
                                    if (dynamicItem != null) {
                                        if (StringUtil.isEmpty(dynamicItem.getImgUrl())) {
                                            Glide.with(getContext()).load(R.drawable.default_empty_icon).error(R.drawable.default_empty_icon).placeholder(R.drawable.default_empty_icon).into(iv_logo);
                                        } else {
                                            Glide.with(getContext()).load(dynamicItem.getImgUrl()).error(R.drawable.default_empty_icon).placeholder(R.drawable.default_empty_icon).into(iv_logo);
                                        }

                                        if (StringUtil.isEmpty(dynamicItem.getTitle())) {
                                            tv_title.setText("");
                                        } else {
                                            tv_title.setText(dynamicItem.getTitle() + "");
                                        }

                                        //处理时间格式
                                        if (StringUtil.isEmpty(dynamicItem.getCreateTime())) {
                                            tv_time.setText("");
                                        } else {

                                            // A timestamp of 0 from StringUtil.getTimestamp is
                                            // treated as unparseable and leaves the time blank.
                                            // Otherwise the value is formatted with
                                            // StringUtil.dateFormat, and an empty result also
                                            // leaves the time blank.
                                            long timestamp = StringUtil.getTimestamp(dynamicItem.getCreateTime());
                                            if (timestamp == 0) {
                                                tv_time.setText("");
                                            } else {
                                                String date = StringUtil.formatDate(timestamp, StringUtil.dateFormat);
                                                if (StringUtil.isEmpty(date)) {
                                                    tv_time.setText("");
                                                } else {
                                                    tv_time.setText(date + "");
                                                }

                                            }


                                        }


                                        // Follows the same jump rule as the banner: any jump type
                                        // other than "1" and "3", and an empty type, ignores the
                                        // click.
                                        holder.itemView.setOnClickListener(view -> {
                                            // 教育动态列表跳转点击事件
                                            if (!StringUtil.isEmpty(dynamicItem.getJumpType())) {
                                                switch (dynamicItem.getJumpType()) {
                                                    case "1":
                                                        //展示h5内容
                                                        if (!StringUtil.isEmpty(dynamicItem.getContent())) {
                                                            CommonH5Activity.jump(getContext(), dynamicItem.getId(), dynamicItem.getContent());
                                                        }
                                                        break;

                                                    case "3":
                                                        //展示外链h5
                                                        if (!StringUtil.isEmpty(dynamicItem.getViewUrl())) {
                                                            CommonH5Activity.jump(getContext(), dynamicItem.getId(), dynamicItem.getViewUrl());
                                                        }
                                                        break;

                                                    default:
                                                        break;
                                                }
                                            }
                                        });
                                    }


                                }
                            }

                            @Override
                            public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder, List<Object> list) {

                            }
                        }).get());

            }

            ll_more.setOnClickListener(view -> {
                //跳转查看更多教育动态
                startActivity(new Intent(getContext(), EduDynamicActivity.class));

            });

        }

    }

    /**
     * Partial bind for payload notifications. Only the banner row reacts, and only to the "刷新未读数"
     * string, which redraws the badge without rebuilding the banner adapter.
     */
    @Override
    public void onBindHolder(int layoutId, RecyclerView.ViewHolder holder, List<Object> payloads) {
        if (layoutId == R.layout.items_home_hot_focus) {
            TextView tv_notice_count = holder.itemView.findViewById(R.id.tv_notice_count);

            for (int i = 0; i < payloads.size(); i++) {
                // Each payload is cast to String; every notifyItemChanged call with a payload in
                // this class passes that same string.
                String payload = (String) payloads.get(i);
                if (payload.equals("刷新未读数")) {
                    // Follows the same rule as the full bind: 0 clears the text and hides the
                    // badge with INVISIBLE, values above 99 show "99+", and anything else shows
                    // the number, so 42 gives "42".
                    if (Constants.NO_READ_COUNT != 0) {
                        if (Constants.NO_READ_COUNT > 99) {
                            tv_notice_count.setText("99+");
                        } else {
                            tv_notice_count.setText(Constants.NO_READ_COUNT + "");
                        }

                        tv_notice_count.setVisibility(View.VISIBLE);

                    } else {
                        tv_notice_count.setText("");
                        tv_notice_count.setVisibility(View.INVISIBLE);

                    }

                }
            }


        }


    }


    /**
     * 获取首页轮播图
     */
    public void getBanner() {

        // Both success and failure move on to getCourseType, so a failed banner request does not
        // hold up the rest of the page.
        indexModel.getBanner(new MCallback<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bannerList) {
                //这里发现因为banner是item中view的轮播图，所以需要修改对应的bannerView数据，并且notifyItem
                //module内进行notify时，只能是当前module对应的list下标数据，与整体的list是不一样的
                //项目中module是整体的类型
                //list中，是一个List<Object>可变长变量，list只装有相同的变量类型，所以可以在实体类中，定义各个module对应的字段，通过list的下标进行取值，更新指定模块内的数据
                // A null response leaves index 0 unchanged and the chain continues. An empty list
                // is stored, and the empty text shows.
                if (bannerList != null) {
                    // The instanceof check guards the hard-coded index 0; if the list order
                    // changed, the banner result would not be stored anywhere.
                    if (mList.get(0) instanceof HotFocusBean) {
                        //更新轮播图
                        ((HotFocusBean) mList.get(0)).setBannerBeanList(bannerList);
                        mAdapter.notifyItemChanged(0);

                    }

                }
                // Logs the response as JSON at error level; Gson writes a null list as "null".
                Log.e(TAG, new Gson().toJson(bannerList));
                getCourseType();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.show(msg);
                //出错的时候，继续向下走
                getCourseType();
            }
        });
    }


    /**
     * 获取课程分类列表
     */
    public void getCourseType() {
        // Stores the categories in the bean at index 1, while a null result leaves the grid as it
        // was. Success and failure both continue with getNoReadAnnouncement.
        indexModel.getCourseType(new MCallback<List<CourseTypeBean>>() {
            @Override
            public void onSuccess(List<CourseTypeBean> courseBeanList) {
                if (courseBeanList != null) {
                    if (mList.get(1) instanceof ParentCourseBean) {
                        //更新课程列表
                        ((ParentCourseBean) mList.get(1)).setCourseBeanList(courseBeanList);
                        mAdapter.notifyItemChanged(1);
                    }

                }
                getNoReadAnnouncement();


            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.show(msg);
                //出错的时候，继续向下走
                getNoReadAnnouncement();
            }
        });
    }

    /**
     * 获取未读公告列表
     */
    public void getNoReadAnnouncement() {
        announcementModel.getNoReadAnnouncementList(new MCallback<List<AnnouncementBean>>() {
            @Override
            public void onSuccess(List<AnnouncementBean> noReadList) {
                // A non-empty unread list switches the notice section into unread mode; a null or
                // empty result falls back to the latest-announcement list instead.
                if (noReadList != null && noReadList.size() != 0) {
                    if (mList.get(3) instanceof HomeNoticeBean) {
                        isNoRead = true;
                        //更新公告数据
                        ((HomeNoticeBean) mList.get(3)).setAnnouncementBeanList(noReadList);
                        mAdapter.notifyItemChanged(3);
                        // The badge count is the number of unread items returned, so 5 items give
                        // a badge of 5.
                        Constants.NO_READ_COUNT = noReadList.size();
                        if (mList.get(0) instanceof HotFocusBean) {
                            mAdapter.notifyItemChanged(0, "刷新未读数");
                        }

                        // Continues the chain directly, without requesting the latest list in this
                        // branch. The values 3, 0, 1 and "seq,desc" fill the type, page, pageSize
                        // and sort parameters of getIndexEduDynamic.
                        getIndexEduDynamic(3, 0, 1, "seq,desc");
                    }

                } else {
                    //拿不到数据或者空数据，拿最新公告
                    getAnnouncementList(true);
                }


            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed unread request shows the message and falls back to the latest list with
                // isInit true, so the chain still reaches the news fetch.
                ToastUtil.show(msg);
                //出错的时候，继续向下走
                getAnnouncementList(true);
            }
        });
    }

    /**
     * 获取公告列表
     */
    public void getAnnouncementList(boolean isInit) {
        // isInit marks a call made from the startup chain: only then does every outcome continue
        // with getIndexEduDynamic. Refreshes made after the unread list empties pass false and
        // stop here.
        announcementModel.getAnnouncementList(0, 1, new MCallback<AnnouncementListBean>() {
            @Override
            public void onSuccess(AnnouncementListBean response) {
                // A null response or empty content leaves row 3 and isNoRead unchanged.
                if (response != null && response.getContent() != null && response.getContent().size() > 0) {
                    if (mList.get(3) instanceof HomeNoticeBean) {
                        // Leaving unread mode makes later preview clicks open items with true and
                        // makes MARK_READ events skip their removal logic.
                        isNoRead = false;
                        //更新公告数据
                        ((HomeNoticeBean) mList.get(3)).setAnnouncementBeanList(response.getContent());
                        mAdapter.notifyItemChanged(3);
                    }

                    if (isInit) {
                        getIndexEduDynamic(3, 0, 1, "seq,desc");
                    }

                } else {
                    //拿不到数据或者空数据
                    if (isInit) {
                        getIndexEduDynamic(3, 0, 1, "seq,desc");

                    }
                }


            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.show(msg);
                if (isInit) {
                    getIndexEduDynamic(3, 0, 1, "seq,desc");

                }

            }
        });
    }


    /**
     * 获取首页教育动态
     */
    public void getIndexEduDynamic(int type, int page, int pageSize, String sort) {
        // Last step of the startup chain: on both success and failure it dismisses the loading
        // dialog and scrolls the outer list back to the top.
        indexModel.getIndexEduDynamic(type, page, pageSize, sort, new MCallback<EduDynamicBean>() {
            @Override
            public void onSuccess(EduDynamicBean eduDynamicBean) {
                // A null response or empty content leaves the news bean unchanged, so the bind
                // keeps whatever totalElements it already held.
                if (eduDynamicBean != null && eduDynamicBean.getContent() != null && eduDynamicBean.getContent().size() > 0) {
                    // The news bean is expected at the last index; its content and total are
                    // copied into the existing bean, so mList keeps the same instance the adapter
                    // reads.
                    if (mList.get(mList.size() - 1) instanceof EduDynamicBean) {
                        //更新教育动态列表
                        EduDynamicBean itemBean = (EduDynamicBean) mList.get(mList.size() - 1);
                        itemBean.setContent(eduDynamicBean.getContent());
                        itemBean.setTotalElements(eduDynamicBean.getTotalElements());
                        mAdapter.notifyItemChanged(mList.size() - 1);
                    }
                }
                dismissLoadingDialog();
                binding.rvHome.smoothScrollToPosition(0);


            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoadingDialog();
                ToastUtil.show(msg);
                binding.rvHome.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Handles the MARK_READ event, whose data is cast to an Integer announcement id. The unread
     * list is changed only while isNoRead is true and row 3 holds a HomeNoticeBean.
     */
    @Override
    public void EventMessage(EventMessage message) {
        if (message != null) {
            if (message.TAG.equals("MARK_READ")) {
                int noticeId = (Integer) message.data;
                //处理标记已读后，当前未读列表的移除，需要在未读状态下执行
                if (mList.get(3) instanceof HomeNoticeBean && isNoRead) {
                    if (((HomeNoticeBean) mList.get(3)).getAnnouncementBeanList() != null) {
                        List<AnnouncementBean> list = ((HomeNoticeBean) mList.get(3)).getAnnouncementBeanList();

                        // Removes at most the first item whose id equals noticeId and then stops;
                        // an id of 0 ends the loop before anything is removed.
                        for (int i = 0; i < list.size(); i++) {
                            AnnouncementBean announcementBean = list.get(i);
                            if (noticeId == 0) {
                                break;
                            } else if (announcementBean.getId() == noticeId) {
                                list.remove(announcementBean);
                                break;
                            }

                        }


                        //标记已读，删除之后。设置next
                        if (list.size() > 0) {
                            // The count is recomputed from the list size even when nothing was
                            // removed; for example, an unknown id with 4 unread items leaves the
                            // badge at 4.
                            Constants.NO_READ_COUNT = list.size();
                            mAdapter.notifyItemChanged(0, "刷新未读数");
                            mAdapter.notifyItemChanged(3);

                        } else {
                            Constants.NO_READ_COUNT = 0;
                            //当前未读列表，删除标记已读之后，为空,刷新未读数
                            mAdapter.notifyItemChanged(0, "刷新未读数");
                            // Unlike the click path, row 3 is rebound here, and with the list now
                            // empty that bind shows the empty text.
                            mAdapter.notifyItemChanged(3);
                            //这里还需要刷新一次，因为首页是默认先调了未读列表，如果未读列表有内容，那么就代表，当前就是有未读列表，那么读了未读列表，完成后再调用一次最新列表，如果有，展示，如果没有，展示空页面
                            isNoRead = false;
                            // Refreshes only the notice section with the latest announcement;
                            // false keeps the news feed from being fetched again.
                            getAnnouncementList(false);

                        }


                    }


                }
            }
        }
    }
}
