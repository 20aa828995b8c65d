/*
 * Builds a teacher home screen as one vertical list of up to three row beans: an optional banner
 * row, a notice row and a class row that is always last. initData creates the adapter and calls
 * getBanner, whose callbacks fill mList and then start the unread-notice and class requests. The
 * notice chain falls back to the latest announcement when nothing is unread, and the class chain
 * picks the first class and loads its students page by page through load-more. Row binds read
 * mList by adapter position, and event messages edit the student and notice lists in place before
 * rebinding. Much of the code relies on the class row being the last entry of mList.
 */
package com.zenvira.pellarex.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.fragment.BaseViewBindingFragment;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MLinearLayoutManager;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.constants.Constants;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.FragmentTeachBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.zenvira.pellarex.module.home.activity.CommonH5Activity;
import com.zenvira.pellarex.module.home.dialog.ChoiceClassDialog;
import com.zenvira.pellarex.module.notice.activity.AnnouncementDetailActivity;
import com.zenvira.pellarex.module.notice.activity.AnnouncementListActivity;
import com.zenvira.pellarex.module.student.activity.StudentDetailActivity;
import com.zenvira.pellarex.net.dto.announcements.AnnouncementBean;
import com.zenvira.pellarex.net.dto.announcements.AnnouncementListBean;
import com.zenvira.pellarex.net.dto.banner.BannerBean;
import com.zenvira.pellarex.net.dto.teacher.ClassStudentBean;
import com.zenvira.pellarex.net.dto.teacher.MyClassBean;
import com.zenvira.pellarex.net.dto.teacher.NoticeAnnouncementBean;
import com.zenvira.pellarex.net.dto.teacher.StuInfoBean;
import com.zenvira.pellarex.net.model.AnnouncementModel;
import com.zenvira.pellarex.net.model.IndexModel;
import com.zenvira.pellarex.net.model.TeacherModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own bind callback for the outer list and its own load-more listener, so
 * onBindHolder and onLoadMore receive the outer adapter's and the refresh layout's calls.
 */
public class TeacherIndexFragment extends BaseViewBindingFragment<FragmentTeachBinding> implements MBindHolder, OnLoadMoreListener {

    /**
     * Raw list of row beans in the order getBanner adds them; code for the class row reads it at
     * the last index.
     */
    private List mList;
    /**
     * Outer adapter over mList; the request callbacks and event handlers notify it by row index.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Replaced on each bind of the class row; the student event handlers notify through whichever
     * adapter was built last.
     */
    private RecyclerView.Adapter mStudentAdapter;
    private IndexModel indexModel;
    private TeacherModel teacherModel;
    private AnnouncementModel announcementModel;

    /**
     * Holds at most one announcement, the first of the notice row's list, so the nested notice
     * list shows a single row.
     */
    private List<AnnouncementBean> announcementList;
    /**
     * Index in mList of the notice row, found by scanning in getNoReadAnnouncement; it stays 0
     * until then.
     */
    private int noticePosition;

    private ChoiceClassDialog choiceClassDialog;
    /**
     * Filled by getMyClass and handed to the class dialog; entries are flagged selected through
     * setSelect.
     */
    List<MyClassBean> myClassBeanList;
    /**
     * The class whose students are shown; student responses for any other class id are dropped.
     */
    MyClassBean currentClassBean;

    /**
     * Zero-based page index for the student request; load-more raises it, while a class change or
     * an added student resets it to 0.
     */
    int pageNo = 0;
    /**
     * Fixed page size used by every student request.
     */
    private int pageSize = 10;
    /**
     * True while the notice row shows unread announcements rather than the latest one; it decides
     * what a notice click and MARK_READ do.
     */
    private boolean isNoRead = false;

    /**
     * The arguments are an empty Bundle; nothing in the fragment reads them.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        TeacherIndexFragment fragment = new TeacherIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // The models are created before getBanner, which uses indexModel and whose callbacks reach
        // the other two.
        indexModel = new IndexModel();
        teacherModel = new TeacherModel();
        announcementModel = new AnnouncementModel();

        // Pull-to-refresh stays off; load-more stays off until the first student response arrives
        // in getClassStudent, so no page is requested before a class is loaded.
        binding.smartRefresh.setEnableRefresh(false);
        binding.smartRefresh.setEnableLoadMore(false);

        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is bound to the same list object assigned to mList here, so later adds to
        // mList followed by notify calls show up in rv_content.
        mAdapter = MRecyclerViewAdapter.with(getContext())
                .set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList())
                .on(this)
                .get();
        binding.rvContent.setAdapter(mAdapter);
        // Once load-more is enabled, reaching the end of the list calls onLoadMore.
        binding.smartRefresh.setOnLoadMoreListener(this);

        // Must come after the adapter exists, because its callbacks append to mList and notify
        // mAdapter.
        getBanner();
    }

    @Override
    public void initListener() {
        // The bell icon opens the full announcement list; the notice row's view-all link does the
        // same.
        binding.ivDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AnnouncementListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Full bind for each outer row, dispatched on the view type, which is the row's layout id.
     * Each branch looks its bean up in mList by adapter position and casts it to the bean type of
     * that layout.
     */
    @Override
    public void onBindHolder(int viewType, @NonNull RecyclerView.ViewHolder holder) {
        if (viewType == R.layout.item_banner){
            CardView cvBanner = holder.itemView.findViewById(R.id.cv_banner);
            Banner banner = holder.itemView.findViewById(R.id.banner);

            // getBanner adds a TeacherIndexBannerBean only when banners exist, so this row appears
            // only for a non-empty banner list; the checks below still hide the card otherwise.
            TeacherIndexBannerBean teacherIndexBannerBean = (TeacherIndexBannerBean) mList.get(holder.getAdapterPosition());
            if (teacherIndexBannerBean != null && teacherIndexBannerBean.getBannerBeanList() != null && teacherIndexBannerBean.getBannerBeanList().size() > 0){
                cvBanner.setVisibility(View.VISIBLE);
                // A new banner adapter is made on every bind, wrapping the bean's banner list.
                banner.setAdapter(new BannerImageAdapter<BannerBean>(teacherIndexBannerBean.getBannerBeanList()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                        if (data != null) {
                            // An empty image URL loads the placeholder drawable itself, so the
                            // slot is never left blank.
                            if (StringUtil.isEmpty(data.getImgUrl())) {
                                Glide.with(TeacherIndexFragment.this.getActivity())
                                        .load(R.drawable.default_empty_icon)
                                        .error(R.drawable.default_empty_icon)
                                        .placeholder(R.drawable.default_empty_icon)
                                        .centerCrop()
                                        .into(holder.imageView);
                            } else {
                                Glide.with(TeacherIndexFragment.this.getActivity())
                                        .load(data.getImgUrl())
                                        .error(R.drawable.default_empty_icon)
                                        .placeholder(R.drawable.default_empty_icon)
                                        .centerCrop()
                                        .into(holder.imageView);
                            }
                            holder.itemView.setOnClickListener(v -> {
                                // The jump type string picks the click action: "1" opens a web
                                // page with the content field, "3" with the view URL, and "2" or
                                // any other value does nothing. Both web cases also need a
                                // non-empty target.
                                if (!StringUtil.isEmpty(data.getJumpType())) {
                                    switch (data.getJumpType()) {
                                        case "1": {
                                            if (!StringUtil.isEmpty(data.getContent())) {
                                                CommonH5Activity.jump(TeacherIndexFragment.this.getContext(), data.getId(), data.getContent());
                                            }
                                        }
                                        break;
                                        case "2":
                                            // jump type 2 has no action
                                            break;
                                        case "3": {
                                            if (!StringUtil.isEmpty(data.getViewUrl())) {
                                                CommonH5Activity.jump(TeacherIndexFragment.this.getContext(), data.getId(), data.getViewUrl());
                                            }
                                        }
                                        break;
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                // Missing or empty banners hide the card with GONE so it takes no space in the
                // list.
                cvBanner.setVisibility(View.GONE);
            }

            // The indicator is styled even when the card is hidden. Converted with dp2px, the
            // selected mark is 20dp wide, the others 8dp wide, all 8dp high, with 2dp margins.
            banner.setIndicator(new RectangleIndicator(getContext()));
            banner.getIndicatorConfig().setSelectedWidth(ScreenUtils.dp2px(getContext(), 20));
            banner.getIndicatorConfig().setHeight(ScreenUtils.dp2px(getContext(), 8));
            banner.getIndicatorConfig().setNormalWidth(ScreenUtils.dp2px(getContext(), 8));
            banner.getIndicatorConfig().setSelectedColor(getResources().getColor(R.color.white));
            banner.getIndicatorConfig().setNormalColor(getResources().getColor(R.color.fifty_ffffff));
            banner.getIndicatorConfig().setMargins(new IndicatorConfig.Margins(ScreenUtils.dp2px(getContext(), 2)));

        } else if (viewType == R.layout.item_notice_announcement){
            TextView tvNumber = holder.itemView.findViewById(R.id.tv_number);
            RecyclerView rv_notice = holder.itemView.findViewById(R.id.rv_notice);
            TextView tv_empty_notice = holder.itemView.findViewById(R.id.tv_empty_notice);
            LinearLayout ll_all = holder.itemView.findViewById(R.id.ll_all);
            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), AnnouncementListActivity.class);
                    startActivity(intent);
                }
            });

            // Badge text follows Constants.NO_READ_COUNT: 0 or less hides it with INVISIBLE, which
            // keeps its space; 5 shows "5"; 150 shows "99+". setAnnouncementCount applies the same
            // rules to the toolbar badge.
            if (Constants.NO_READ_COUNT > 0){
                if (tvNumber.getVisibility() != View.VISIBLE) {
                    tvNumber.setVisibility(View.VISIBLE);
                }
                if (Constants.NO_READ_COUNT > 99) {
                    tvNumber.setText("99+");
                } else {
                    tvNumber.setText("" + Constants.NO_READ_COUNT);
                }
            } else {
                if (tvNumber.getVisibility() != View.INVISIBLE) {
                    tvNumber.setVisibility(View.INVISIBLE);
                }
                tvNumber.setText("");
            }
            // The empty text is shown first and swapped for the list only when the bean has
            // announcements, so every bind starts from the empty state.
            tv_empty_notice.setVisibility(View.VISIBLE);
            rv_notice.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) tv_empty_notice.getLayoutParams()).leftMargin = ScreenUtils.dp2px(getContext(), 16);
            ((LinearLayout.LayoutParams) tv_empty_notice.getLayoutParams()).rightMargin = ScreenUtils.dp2px(getContext(), 16);
            // The bean's list is either the unread list or the latest announcement, set by
            // getNoReadAnnouncement or getAnnouncementList; isNoRead tracks which one it is.
            NoticeAnnouncementBean noticeAnnouncementBean = (NoticeAnnouncementBean) mList.get(holder.getAdapterPosition());
            if (noticeAnnouncementBean != null && noticeAnnouncementBean.getAnnouncementBeanList() != null && noticeAnnouncementBean.getAnnouncementBeanList().size() > 0){
                tv_empty_notice.setVisibility(View.GONE);
                rv_notice.setVisibility(View.VISIBLE);
                List<AnnouncementBean> announcementBeanList = noticeAnnouncementBean.getAnnouncementBeanList();
                if (announcementList == null) {
                    announcementList = new ArrayList<AnnouncementBean>();
                }
                // Only the first announcement is copied into announcementList, so after a removal
                // a rebind shows the next one.
                announcementList.clear();
                announcementList.add(announcementBeanList.get(0));
                rv_notice.setLayoutManager(new MLinearLayoutManager(getContext()));
                // A new nested adapter is built on each bind over announcementList.
                rv_notice.setAdapter(MRecyclerViewAdapter.with(getContext())
                        .set(LAYOUT.TYPE.LinearLayout, announcementList)
                        .on(new MBindHolder() {
                            @Override
                            public void onBindHolder(int viewType, @NonNull RecyclerView.ViewHolder holder) {
                                if (viewType == R.layout.items_announcements){
                                    TextView tv_latest_flag = holder.itemView.findViewById(R.id.tv_latest_flag);
                                    TextView tv_notice_title = holder.itemView.findViewById(R.id.tv_notice_title);
                                    TextView tv_notice_content = holder.itemView.findViewById(R.id.tv_notice_content);
                                    TextView tv_org_name = holder.itemView.findViewById(R.id.tv_org_name);

                                    int padding = ScreenUtils.dp2px(getContext(), 12);
                                    holder.itemView.setPadding(padding, padding, padding, padding);
                                    ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).leftMargin = ScreenUtils.dp2px(getContext(), 16);
                                    ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).rightMargin = ScreenUtils.dp2px(getContext(), 16);

                                    // The nested list holds one item, so this position is 0 in
                                    // practice.
                                    AnnouncementBean announcementBean = announcementList.get(holder.getAdapterPosition());

                                    if (announcementBean != null) {
                                        if (StringUtil.isEmpty(announcementBean.getTitle())) {
                                            tv_notice_title.setText("");
                                        } else {
                                            tv_notice_title.setText(announcementBean.getTitle());
                                        }

                                        if (StringUtil.isEmpty(announcementBean.getContentText())) {
                                            tv_notice_content.setText("");
                                        } else {
                                            tv_notice_content.setText(announcementBean.getContentText());
                                        }

                                        if (StringUtil.isEmpty(announcementBean.getOrgName())) {
                                            tv_org_name.setText("");
                                        } else {
                                            // The organisation name gets a dash prefix; empty
                                            // fields are set to "" so a recycled view shows no old
                                            // text.
                                            tv_org_name.setText("——" + announcementBean.getOrgName());
                                        }
                                        holder.itemView.setOnClickListener(v -> {
                                            // In unread mode a click opens the detail, then drops
                                            // the announcement from the notice row's list. With
                                            // items left, the count becomes the remaining size and
                                            // the row rebinds to show the next one; with none
                                            // left, the count goes to 0, the row shows its empty
                                            // state, and getAnnouncementList(false) loads the
                                            // latest announcement without reloading classes.
                                            if (isNoRead) {
                                                AnnouncementDetailActivity.jump(getContext(), announcementBean.getAnnounceId(), false, announcementBean.getId());
                                                announcementBeanList.remove(announcementBean);
                                                if (announcementBeanList.size() > 0) {
                                                    Constants.NO_READ_COUNT = announcementBeanList.size();
                                                    setAnnouncementCount();
                                                    mAdapter.notifyItemChanged(noticePosition);
                                                } else {
                                                    Constants.NO_READ_COUNT = 0;
                                                    setAnnouncementCount();
                                                    tv_empty_notice.setVisibility(View.VISIBLE);
                                                    rv_notice.setVisibility(View.GONE);
                                                    isNoRead = false;
                                                    getAnnouncementList(false);
                                                }
                                            } else {
                                                // Outside unread mode the list is left alone; only
                                                // the boolean passed to the detail screen differs
                                                // from the unread case.
                                                AnnouncementDetailActivity.jump(getContext(), announcementBean.getAnnounceId(), true, announcementBean.getId());
                                            }
                                        });
                                    }
                                }
                            }

                            // Partial binds of the nested list are ignored.
                            @Override
                            public void onBindHolder(int viewType, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

                            }
                        }).get());
            } else {
                tv_empty_notice.setVisibility(View.VISIBLE);
                rv_notice.setVisibility(View.GONE);
            }

        } else if (viewType == R.layout.items_my_classes){
            LinearLayout ll_empty = holder.itemView.findViewById(R.id.ll_empty);
            TextView tv_my_class = holder.itemView.findViewById(R.id.tv_my_class);
            TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
            LinearLayout ll_all = holder.itemView.findViewById(R.id.ll_all);
            RecyclerView rv_class = holder.itemView.findViewById(R.id.rv_class);
            // This layout manager is replaced below when students exist.
            rv_class.setLayoutManager(new MLinearLayoutManager(holder.itemView.getContext()));
            // The title is formatted with the class count, 0 when the list is missing or empty;
            // the view-all link is hidden without classes, since it opens the class dialog.
            if (myClassBeanList == null || myClassBeanList.size() == 0) {
                tv_my_class.setText(String.format(getString(R.string.my_classes), 0));
                ll_all.setVisibility(View.INVISIBLE);
            } else {
                tv_my_class.setText(String.format(getString(R.string.my_classes), myClassBeanList.size()));
                ll_all.setVisibility(View.VISIBLE);
                // The class name is only set when a current class exists; otherwise tv_name keeps
                // whatever text it had.
                if (currentClassBean != null) {
                    if (StringUtil.isEmpty(currentClassBean.getClassesName())) {
                        tv_name.setText("");
                    } else {
                        tv_name.setText("" + currentClassBean.getClassesName());
                    }
                }
            }
            // The class row's bean holds the students of currentClassBean, gathered across pages
            // by getClassStudent.
            MyClassDataBean myClassDataBean = (MyClassDataBean) mList.get(holder.getAdapterPosition());
            if (myClassDataBean != null && myClassDataBean.getStudentBeanList() != null && myClassDataBean.getStudentBeanList().size() > 0) {
                rv_class.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
                rv_class.setLayoutManager(new LinearLayoutManager(getContext()));
                // The student adapter reads the bean's list directly, so the event handlers can
                // edit that list and notify mStudentAdapter without rebuilding it.
                mStudentAdapter = MRecyclerViewAdapter.with(getContext())
                        .set(LAYOUT.TYPE.LinearLayout, myClassDataBean.getStudentBeanList())
                        .on(new MBindHolder() {
                            @Override
                            public void onBindHolder(int viewType, @NonNull RecyclerView.ViewHolder holder) {
                                if (viewType == R.layout.items_student){
                                    TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                                    TextView tv_binding = holder.itemView.findViewById(R.id.tv_binding);
                                    ImageView iv_type = holder.itemView.findViewById(R.id.iv_type);
                                    // Rows get a 12dp bottom margin and 16dp side margins,
                                    // converted to pixels on each bind.
                                    ClassStudentBean.ContentBean contentBean = myClassDataBean.getStudentBeanList().get(holder.getAdapterPosition());
                                    ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).bottomMargin = ScreenUtils.dp2px(holder.itemView.getContext(), 12);
                                    ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).leftMargin = ScreenUtils.dp2px(holder.itemView.getContext(), 16);
                                    ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).rightMargin = ScreenUtils.dp2px(holder.itemView.getContext(), 16);
                                    if (contentBean != null) {
                                        ClassStudentBean.ContentBean.StudentDtoBean studentDto = contentBean.getStudentDto();
                                        if (contentBean.getStudentDto() != null) {
                                            if (StringUtil.isEmpty(studentDto.getName())) {
                                                tv_name.setText("");
                                            } else {
                                                tv_name.setText(studentDto.getName());
                                            }

                                            iv_type.setVisibility(View.VISIBLE);
                                            // Sex 1 loads the boy icon and 2 the girl icon; any
                                            // other value hides the icon but keeps its space.
                                            if (studentDto.getSex() == 1) {
                                                Glide.with(TeacherIndexFragment.this.getContext())
                                                        .load(R.drawable.icon_boy)
                                                        .error(R.drawable.icon_boy)
                                                        .placeholder(R.drawable.icon_boy)
                                                        .into(iv_type);
                                            } else if (studentDto.getSex() == 2) {
                                                Glide.with(TeacherIndexFragment.this.getContext())
                                                        .load(R.drawable.icon_girl)
                                                        .error(R.drawable.icon_girl)
                                                        .placeholder(R.drawable.icon_girl)
                                                        .into(iv_type);
                                            }else {
                                                iv_type.setVisibility(View.INVISIBLE);
                                            }

                                            // The label shows the student's parent count; it is
                                            // only set when the student DTO is present.
                                            tv_binding.setText("绑定家长：" + studentDto.getParentCnt() + "人");
                                        }

                                        // The click opens the student detail by student id, even
                                        // when the DTO is missing.
                                        holder.itemView.setOnClickListener(v->{
                                            StudentDetailActivity.jump(getContext(), contentBean.getStudentId());
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onBindHolder(int viewType, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

                            }
                        }).get();
                rv_class.setAdapter(mStudentAdapter);
            } else {
                rv_class.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
            // The dialog and its listener are made once on the first click and reused; each click
            // shows the dialog with the current class list.
            ll_all.setOnClickListener(v->{
                if (choiceClassDialog == null) {
                    choiceClassDialog = new ChoiceClassDialog(getContext());
                    choiceClassDialog.setSelectListener(new ChoiceClassDialog.SelectListener() {
                        @Override
                        public void selectItem(MyClassBean classBean, int classOldPosition, int classNewPosition) {
                            // The chosen class becomes current, the old and new positions swap
                            // their selected flags, the name is updated, and page 0 of the new
                            // class is loaded. Any exception, such as an index outside
                            // myClassBeanList, is printed and ends the step where it occurs.
                            if (classBean != null) {
                                try {
                                    currentClassBean = classBean;
                                    myClassBeanList.get(classOldPosition).setSelect(false);
                                    myClassBeanList.get(classNewPosition).setSelect(true);
                                    if (StringUtil.isEmpty(currentClassBean.getClassesName())) {
                                        tv_name.setText("");
                                    } else {
                                        tv_name.setText("" + currentClassBean.getClassesName());
                                    }
                                    // Resetting the page before the request makes getClassStudent
                                    // clear the old class's students on success instead of
                                    // appending to them.
                                    pageNo = 0;
                                    getClassStudent(currentClassBean.getClassesId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
                // The dialog receives the same list whose entries selectItem flags as selected or
                // not.
                choiceClassDialog.show(myClassBeanList);
            });
        }
    }

    /**
     * Partial bind for payload updates. Only the class row is handled: each payload is cast to
     * String and compared with the text that the DELETE_STUDENT branch sends when the last student
     * is removed, which shows the empty layout.
     */
    @Override
    public void onBindHolder(int viewType, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        if (viewType == R.layout.items_my_classes){
            LinearLayout ll_empty = holder.itemView.findViewById(R.id.ll_empty);
            for (int i = 0; i < payloads.size(); i++){
                if (((String)payloads.get(i)).equals("空背景显示")){
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Builds the outer rows in order: the banner row only when banners came back, then the notice
     * row, then the class row, so the class row is always last. The failure path builds the same
     * rows without the banner. Both paths then start the notice and class requests.
     */
    public void getBanner(){
        indexModel.getBanner(new MCallback<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bannerList) {
                if (bannerList != null && bannerList.size() > 0){
                    mList.add(new TeacherIndexBannerBean(bannerList));
                }
                mList.add(new NoticeAnnouncementBean());
                mList.add(new MyClassDataBean());
                // initData starts mList empty, so inserting from 0 over its full size covers every
                // new row: 3 with banners, 2 without.
                mAdapter.notifyItemRangeInserted(0, mList.size());

                getNoReadAnnouncement();
                getMyClass();
            }

            @Override
            public void onFailed(int code, String msg) {
                mList.add(new NoticeAnnouncementBean());
                mList.add(new MyClassDataBean());
                mAdapter.notifyItemRangeInserted(0, mList.size());
                getNoReadAnnouncement();
                getMyClass();
            }
        });
    }

    /**
     * Finds the notice row by scanning mList, keeping the last match, then asks for unread
     * announcements. Unread ones fill the notice row and set the badges; none, or a failure, falls
     * back to getAnnouncementList(true). Each of these paths calls getMyClass, which getBanner has
     * already called directly.
     */
    public void getNoReadAnnouncement(){
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) instanceof NoticeAnnouncementBean){
                noticePosition = i;
            }
        }
        announcementModel.getNoReadAnnouncementList(new MCallback<List<AnnouncementBean>>() {
            @Override
            public void onSuccess(List<AnnouncementBean> noReadList) {
                if (noReadList != null && noReadList.size() != 0) {
                    // The type check guards the cast in case the row at noticePosition is not the
                    // notice bean.
                    if (mList.get(noticePosition) instanceof NoticeAnnouncementBean){
                        isNoRead = true;
                        ((NoticeAnnouncementBean) mList.get(noticePosition)).setAnnouncementBeanList(noReadList);
                        mAdapter.notifyItemChanged(noticePosition);

                        // The unread count is the size of the returned list, shared through
                        // Constants with the notice row badge.
                        Constants.NO_READ_COUNT = noReadList.size();
                        setAnnouncementCount();
                        getMyClass();
                    }
                } else {
                    getAnnouncementList(true);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.show(msg);
                getAnnouncementList(true);
            }
        });
    }

    public void getAnnouncementList(boolean isGetMyClass){
        // Requests page 0 with a page size of 1, so at most the latest announcement is shown.
        announcementModel.getAnnouncementList(0, 1, new MCallback<AnnouncementListBean>() {
            @Override
            public void onSuccess(AnnouncementListBean bean) {
                if (bean !=null && bean.getContent() != null && bean.getContent().size() > 0) {
                    if (mList.get(noticePosition) instanceof NoticeAnnouncementBean) {
                        // isNoRead becomes false so clicks on this announcement leave the list
                        // intact.
                        isNoRead = false;
                        ((NoticeAnnouncementBean) mList.get(noticePosition)).setAnnouncementBeanList(bean.getContent());
                        mAdapter.notifyItemChanged(noticePosition);
                    }
                    // The flag only controls whether classes are loaded afterwards, on success, on
                    // an empty result and on failure alike; the MARK_READ and notice-click paths
                    // pass false.
                    if (isGetMyClass) {
                        getMyClass();
                    }
                } else {
                    if (isGetMyClass) {
                        getMyClass();
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.show(msg);
                if (isGetMyClass) {
                    getMyClass();
                }
            }
        });
    }

    /**
     * Loads the teacher's classes. A non-empty list refills myClassBeanList, makes the first class
     * current and loads its first page of students; an empty or null list changes nothing, and a
     * failure only shows a toast.
     */
    public void getMyClass(){
        teacherModel.teacherClasses(new MCallback<List<MyClassBean>>() {
            @Override
            public void onSuccess(List<MyClassBean> classList) {
                if (classList != null && classList.size() > 0) {
                    if (myClassBeanList == null) {
                        myClassBeanList = new ArrayList<>();
                    }
                    // The list is cleared before adding, so repeated calls do not pile up
                    // duplicate classes.
                    myClassBeanList.clear();
                    myClassBeanList.addAll(classList);
                    // The first class becomes current and is marked selected. classList.get(0) and
                    // myClassBeanList.get(0) are the same object after addAll.
                    currentClassBean = myClassBeanList.get(0);
                    classList.get(0).setSelect(true);
                    if (currentClassBean != null) {
                        getClassStudent(currentClassBean.getClassesId());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Loads one page of students for classId at pageNo, dropping the response if the user has
     * since picked another class. Page 0 empties the class row's list first, so the new page
     * replaces the old students, while later pages append. Either way the class row is rebound and
     * load-more is enabled and finished.
     */
    public void getClassStudent(int classId){
        teacherModel.classesStudent(classId, pageNo, pageSize, new MCallback<ClassStudentBean>() {
            @Override
            public void onSuccess(ClassStudentBean bean) {
                // An answer for a class that is no longer shown is dropped.
                if (currentClassBean != null && currentClassBean.getClassesId() != classId) {
                    return;
                }
                // The class row is read at the last index of mList; the type check guards the
                // cast.
                if (pageNo == 0 && mList.get(mList.size()-1) instanceof MyClassDataBean){
                    MyClassDataBean myClassDataBean = (MyClassDataBean) mList.get(mList.size() - 1);
                    myClassDataBean.setStudentBeanList(null);
                }

                // An empty page adds nothing, so page 0 with no students leaves the list null and
                // the bind shows the empty layout.
                if (bean != null && bean.getContent() != null && bean.getContent().size() > 0){
                    if (mList.get(mList.size()-1) instanceof MyClassDataBean) {
                        MyClassDataBean myClassDataBean = (MyClassDataBean) mList.get(mList.size() - 1);
                        List<ClassStudentBean.ContentBean> contentBeanList = myClassDataBean.getStudentBeanList();
                        // After the reset above, page 0 starts a new list here, and later pages
                        // extend the existing one. Example: pages of 10, 10 and 4 give 24
                        // students.
                        if (contentBeanList == null) {
                            contentBeanList = new ArrayList<ClassStudentBean.ContentBean>();
                        }
                        contentBeanList.addAll(bean.getContent());
                        myClassDataBean.setStudentBeanList(contentBeanList);
                    }
                }

                mAdapter.notifyItemChanged(mList.size() - 1);
                // The first student response turns load-more on; finishLoadMore ends any load-more
                // in progress.
                binding.smartRefresh.setEnableLoadMore(true);
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures for a class that is no longer current are ignored, like stale
                // successes.
                if (currentClassBean != null && currentClassBean.getClassesId() != classId) {
                    return;
                }
                ToastUtil.show(msg);
                // A failed later page is asked for again by the next load-more.
                if (pageNo > 0) {
                    pageNo -= 1;
                }

                // The class row is rebound even on failure, so it shows whatever list it still
                // holds.
                binding.smartRefresh.setEnableLoadMore(true);
                binding.smartRefresh.finishLoadMore();
                mAdapter.notifyItemChanged(mList.size() - 1);
            }
        });
    }

    /**
     * Reacts to messages from other screens by TAG. Student deletes and edits only touch the class
     * row when the message's class id matches the current class and the student id is non-zero,
     * and each stops after the first match.
     */
    @Override
    public void EventMessage(EventMessage eventMessage) {
        if (eventMessage != null && !StringUtil.isEmpty(eventMessage.TAG)) {
            if (eventMessage.TAG.equals("DELETE_STUDENT")){
                if (eventMessage.data != null && eventMessage.data instanceof StuInfoBean){
                    StuInfoBean stuInfoBean = (StuInfoBean) eventMessage.data;

                    // The class row must be last and hold a non-null, non-empty student list
                    // before the search.
                    if (mList.get(mList.size() - 1) instanceof MyClassDataBean && ((MyClassDataBean)mList.get(mList.size() - 1)).getStudentBeanList() != null) {

                        if (((MyClassDataBean)mList.get(mList.size()-1)).getStudentBeanList().size() > 0 && stuInfoBean != null && currentClassBean != null && stuInfoBean.getClassId() == currentClassBean.getClassesId()){
                            MyClassDataBean myClassDataBean = (MyClassDataBean) mList.get(mList.size() - 1);

                            for (int i = 0; i < myClassDataBean.getStudentBeanList().size(); i++) {
                                ClassStudentBean.ContentBean contentBean = myClassDataBean.getStudentBeanList().get(i);
                                // A student id of 0 on either side never matches.
                                if (contentBean.getStudentId() != 0 && stuInfoBean.getStudentId() != 0 && contentBean.getStudentId() == stuInfoBean.getStudentId()) {
                                    if (mStudentAdapter != null) {
                                        MyClassDataBean myClassData = (MyClassDataBean) mList.get(mList.size() - 1);
                                        // Removing by object and notifying position i keeps the
                                        // nested list in step, since i is that object's index.
                                        myClassData.getStudentBeanList().remove(contentBean);
                                        mStudentAdapter.notifyItemRemoved(i);
                                        // When the last student goes, the outer row gets a partial
                                        // update whose payload the three-argument onBindHolder
                                        // turns into the empty layout.
                                        if (myClassData.getStudentBeanList() == null || myClassData.getStudentBeanList().size() == 0) {
                                            if (mAdapter != null) {
                                                mAdapter.notifyItemChanged(mList.size() - 1, "空背景显示");
                                            }
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            } else if (eventMessage.TAG.equals("UPDATE_STUDENT_INFO")){
                if (eventMessage.data != null && eventMessage.data instanceof StuInfoBean){
                    StuInfoBean stuInfoBean = (StuInfoBean) eventMessage.data;

                    if (mList.get(mList.size() - 1) instanceof MyClassDataBean && ((MyClassDataBean)mList.get(mList.size() - 1)).getStudentBeanList() != null) {

                        if (((MyClassDataBean)mList.get(mList.size()-1)).getStudentBeanList().size() > 0 && stuInfoBean != null && currentClassBean != null && stuInfoBean.getClassId() == currentClassBean.getClassesId()){
                            MyClassDataBean myClassDataBean = (MyClassDataBean) mList.get(mList.size() - 1);

                            for (int i = 0; i < myClassDataBean.getStudentBeanList().size(); i++) {
                                ClassStudentBean.ContentBean contentBean = myClassDataBean.getStudentBeanList().get(i);
                                if (contentBean.getStudentId() != 0 && stuInfoBean.getStudentId() != 0 && contentBean.getStudentId() == stuInfoBean.getStudentId()) {
                                    if (mStudentAdapter != null) {
                                        if (contentBean.getStudentDto() != null) {
                                            ClassStudentBean.ContentBean.StudentDtoBean studentDtoBean = contentBean.getStudentDto();
                                            // Only sex, name and student code are copied onto the
                                            // DTO; the parent count stays as it was.
                                            studentDtoBean.setSex(stuInfoBean.getSex());
                                            studentDtoBean.setName(stuInfoBean.getName());
                                            studentDtoBean.setStudentCode(stuInfoBean.getStudentCode());
                                            mStudentAdapter.notifyItemChanged(i);
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            } else if (eventMessage.TAG.equals("ADD_STUDENT")){
                // The payload is a class id; students are reloaded from page 0 only when it
                // matches the current class.
                if (eventMessage.data != null && eventMessage.data instanceof Integer){
                    int classId = (int) eventMessage.data;
                     if (currentClassBean != null && currentClassBean.getClassesId() == classId){
                         pageNo = 0;
                         getClassStudent(currentClassBean.getClassesId());
                     }
                }
            } else if (eventMessage.TAG.equals("MARK_READ")){
                // The payload is the id of the announcement marked read on another screen.
                int announceId = (int) eventMessage.data;
                // Acts only while the notice row shows unread announcements.
                if (mList.get(noticePosition) instanceof NoticeAnnouncementBean && isNoRead && ((NoticeAnnouncementBean) mList.get(noticePosition)).getAnnouncementBeanList() != null){
                    List<AnnouncementBean> announcementBeanList = ((NoticeAnnouncementBean) mList.get(noticePosition)).getAnnouncementBeanList();
                    // Iteration stops right after the removal, so the for-each loop never
                    // continues over the changed list; id 0 is never removed.
                    for (AnnouncementBean bean : announcementBeanList){
                        if (bean.getId() == announceId && announceId != 0){
                            announcementBeanList.remove(bean);
                            break;
                        }
                    }
                    // Same outcome as an unread click: with items left the count shrinks and the
                    // row rebinds; with none, the count goes to 0 and the latest announcement is
                    // loaded without reloading classes.
                    if (announcementBeanList.size() > 0) {
                        Constants.NO_READ_COUNT = announcementBeanList.size();
                        setAnnouncementCount();
                        mAdapter.notifyItemChanged(noticePosition);
                    } else {
                        Constants.NO_READ_COUNT = 0;
                        setAnnouncementCount();
                        mAdapter.notifyItemChanged(noticePosition);
                        isNoRead = false;
                        getAnnouncementList(false);
                    }
                }
            }
        }
    }

    /**
     * The toolbar badge follows the notice row badge's rules: no unread hides it, 1 to 99 show the
     * number, and over 99 shows "99+".
     */
    public void setAnnouncementCount(){
        if (Constants.NO_READ_COUNT > 0){
            // Visibility is only set when it changes.
            if (binding.tvDing.getVisibility() != View.VISIBLE) {
                binding.tvDing.setVisibility(View.VISIBLE);
            }
            if (Constants.NO_READ_COUNT > 99) {
                binding.tvDing.setText("99+");
            } else {
                binding.tvDing.setText("" + Constants.NO_READ_COUNT);
            }
        } else {
            if (binding.tvDing.getVisibility() != View.INVISIBLE) {
                binding.tvDing.setVisibility(View.INVISIBLE);
            }
            binding.tvDing.setText("");
        }
    }

    /**
     * Asks for the next page of the current class. Example: after pages 0 and 1 this requests page
     * 2; a failure steps pageNo back to 1, so the next load-more retries page 2. With no current
     * class the counter rises but no request is sent.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo ++;
        if (currentClassBean != null) {
            getClassStudent(currentClassBean.getClassesId());
        }
    }

    /**
     * Row bean for the banner; layout() ties it to the banner branch of onBindHolder.
     */
    public class TeacherIndexBannerBean implements MRecyclerViewLinearData{
        private List<BannerBean> bannerBeanList;

        public List<BannerBean> getBannerBeanList() {
            return bannerBeanList;
        }

        /**
         * The empty constructor leaves the list null, which the bind treats as no banners and
         * hides the card.
         */
        public TeacherIndexBannerBean() {

        }

        public TeacherIndexBannerBean(List<BannerBean> bannerBeanList) {
            this.bannerBeanList = bannerBeanList;
        }

        public void setBannerBeanList(List<BannerBean> bannerBeanList) {
            this.bannerBeanList = bannerBeanList;
        }

        @Override
        public int layout() {
            return R.layout.item_banner;
        }
    }

    /**
     * Row bean for the class. Its student list is null until a page with students arrives, and it
     * is set back to null whenever page 0 of the current class succeeds.
     */
    public class MyClassDataBean implements MRecyclerViewLinearData{
        private List<ClassStudentBean.ContentBean> studentBeanList;

        public List<ClassStudentBean.ContentBean> getStudentBeanList() {
            return studentBeanList;
        }

        public void setStudentBeanList(List<ClassStudentBean.ContentBean> studentBeanList) {
            this.studentBeanList = studentBeanList;
        }

        /**
         * The layout id selects the class branch of both onBindHolder methods.
         */
        @Override
        public int layout() {
            return R.layout.items_my_classes;
        }
    }
}
