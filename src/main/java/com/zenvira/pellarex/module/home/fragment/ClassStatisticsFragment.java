/*
 * A class statistics page with three parts: an animated percentage gauge, a line of text with two
 * highlighted values, and a ranking list. initData runs the gauge animation from 0 to progress,
 * fills the list with ranks 1 to 14 through MRecyclerViewAdapter, which calls back into this
 * fragment's onBindHolder for each row, and builds the highlighted text. initListener wires a tips
 * popup placed beside the tips icon and an academic-year popup whose choice is written into
 * tvAcademicYear; both popups are created on first tap and reused. Pull-to-refresh is off, and
 * load more ends at once without adding rows.
 */
package com.zenvira.pellarex.module.home.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.fragment.BaseViewBindingFragment;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.layout.MLinearLayoutManager;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.pellarex.databinding.FragmentStatistClassesBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zenvira.pellarex.module.home.popup.AcademicYearPopup;
import com.zenvira.pellarex.module.home.popup.RateTipsPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级统计
 */
public class ClassStatisticsFragment extends BaseViewBindingFragment<FragmentStatistClassesBinding> implements MBindHolder, OnLoadMoreListener {
    /**
     * Raw list of RankingBean rows shared with the adapter; each item's layout() gives the layout
     * id that reaches onBindHolder.
     */
    private List mList;
    private RecyclerView.Adapter mAdapter;
    /**
     * Target percentage for the gauge; initData animates only when it is not 0.
     */
    private float progress = 50;
    /**
     * Kept so onDestroy can cancel the running animation.
     */
    ObjectAnimator objectAnimator;

    /**
     * The arguments bundle is empty; nothing in this fragment reads it.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        ClassStatisticsFragment fragment = new ClassStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        if (progress != 0) {
            objectAnimator = new ObjectAnimator();
            // Animates from 0 to progress over one second, easing in and out.
            objectAnimator.setFloatValues(0, progress);
            objectAnimator.setDuration(1000);
            objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); //设置插值器
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float progressValue = (float) valueAnimator.getAnimatedValue();
                    // Each frame writes the whole-number percent and scales it to a 0-180 value
                    // for the bar: at the final 50, the text shows 50% and the bar gets 180 * 0.5
                    // = 90.
                    binding.tvProgress.setText(((int) progressValue) + "%");
                    binding.progressBar.setProgress(180 * (progressValue / 100));
                }
            });
            objectAnimator.start();
        }
        // Only load more is enabled on the refresh layout, with this fragment's onLoadMore as the
        // callback.
        binding.smartRefresh.setEnableRefresh(false);
        binding.smartRefresh.setOnLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new MLinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(mAdapter = MRecyclerViewAdapter.with(getContext())
                .set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList())
                .on(this).get());
        // Fourteen rows with ranks 1 to 14 are added, and the adapter is refreshed once after all
        // of them.
        mList.add(new RankingBean(1));
        mList.add(new RankingBean(2));
        mList.add(new RankingBean(3));
        mList.add(new RankingBean(4));
        mList.add(new RankingBean(5));
        mList.add(new RankingBean(6));
        mList.add(new RankingBean(7));
        mList.add(new RankingBean(8));
        mList.add(new RankingBean(9));
        mList.add(new RankingBean(10));
        mList.add(new RankingBean(11));
        mList.add(new RankingBean(12));
        mList.add(new RankingBean(13));
        mList.add(new RankingBean(14));
        mAdapter.notifyDataSetChanged();


        //spannable 高亮数值
        String result = String.format("平均学习时长 %smin \t\t年级排名 %d", "1000", 1);
        // Both indexOf calls search result for the label strings taken from resources and return
        // -1 when a label does not appear in it.
        int studyTimeIndex = result.indexOf(getString(R.string.average_study_time));
        int rankIndex = result.indexOf(getString(R.string.grade_rank));

        String studyTimeValue = "1000" + "";
        String rankValue = 1 + "";

        // The From and To values add a label's length to a found index and then the value's
        // length. The setSpan calls below add an index again plus a fixed 4 or 1. setSpan throws
        // IndexOutOfBoundsException if an end runs past result's length.
        int studyTimeFrom = getString(R.string.average_study_time).length() + studyTimeIndex;
        int studyTimeTo = getString(R.string.average_study_time).length() + studyTimeIndex + studyTimeValue.length();

        int rankFrom = getString(R.string.grade_rank).length() + studyTimeIndex;
        int rankTo = getString(R.string.grade_rank).length() + studyTimeIndex + rankValue.length();


        SpannableString styledText = new SpannableString(result);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.ff333333));
        // Colour and bold share one range so the study-time value reads as a single styled run;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
        styledText.setSpan(foregroundColorSpan, studyTimeFrom + studyTimeIndex, studyTimeTo + studyTimeIndex + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan style = new StyleSpan(Typeface.BOLD);
        styledText.setSpan(style, studyTimeFrom + studyTimeIndex, studyTimeTo + studyTimeIndex + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.ff333333));
        // The rank value gets the same colour and bold pair.
        styledText.setSpan(foregroundColorSpan2, rankFrom + rankIndex, rankTo + rankIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan style2 = new StyleSpan(Typeface.BOLD);
        styledText.setSpan(style2, rankFrom + rankIndex, rankTo + rankIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        binding.tvStudyInfo.setText(styledText);
    }

    @Override
    public void initListener() {

        binding.ivTips.setOnClickListener(view -> {
            // Built once with a 218 dp width and reused on later taps.
            if (rateTipsPopup == null) {
                //根据内容调整popupWidth的宽度
                rateTipsPopup = new RateTipsPopup(getContext(), ScreenUtils.dp2px(getContext(), 218), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            int popupWidth = rateTipsPopup.getmPopWindow().getWidth();
            //目标view的x坐标
            float targetX = binding.ivTips.getX();
            //目的view在整个window中得位置
            int[] targetLocationInWindow = new int[2];
            binding.ivTips.getLocationInWindow(targetLocationInWindow);
            //目的view在整个屏幕上得位置
            int[] targetLocationOnScreen = new int[2];
            binding.ivTips.getLocationOnScreen(targetLocationOnScreen);
            //目的view右对齐
            int xoff = targetLocationOnScreen[0] - popupWidth - ((int) targetX) + 10;
            rateTipsPopup.showAsDropDown(binding.ivTips, xoff, 0);
        });
        binding.llAcademicYear.setOnClickListener(view -> {
            // Built on first tap at full width; its listener writes the chosen year into
            // tvAcademicYear.
            if (academicYearPopup == null) {
                academicYearPopup = new AcademicYearPopup(getContext(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                academicYearPopup.setSelectListener(new AcademicYearPopup.SelectListener() {
                    @Override
                    public void selectItem(String year) {
                        binding.tvAcademicYear.setText(year + "");
                    }
                });
            }
            // Shown anchored to the tapped academic-year row.
            academicYearPopup.show(view, null);
        });
    }

    private AcademicYearPopup academicYearPopup;
    private RateTipsPopup rateTipsPopup;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the gauge animation so its update callbacks no longer write to binding once the
        // fragment is destroyed.
        objectAnimator.cancel();
    }

    @Override
    public void onBindHolder(int layoutSourceId, RecyclerView.ViewHolder holder) {
        switch (layoutSourceId) {
            case R.layout.items_score_ranking:
                ImageView iv_number = holder.itemView.findViewById(R.id.iv_number);
                TextView tv_rank = holder.itemView.findViewById(R.id.tv_rank);
                TextView tv_parent_name = holder.itemView.findViewById(R.id.tv_parent_name);
                TextView tv_student_name = holder.itemView.findViewById(R.id.tv_student_name);
                TextView tv_academic_year_integral = holder.itemView.findViewById(R.id.tv_academic_year_integral);
                TextView tv_total_integral = holder.itemView.findViewById(R.id.tv_total_integral);

                //每一项加bottom边距
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin=ScreenUtils.dp2px(getContext(),18);

                RankingBean rankingBean = (RankingBean) mList.get(holder.getAdapterPosition());
                if (rankingBean != null) {
                    // Ranks 1 to 3 show an image and hide the number text; INVISIBLE rather than
                    // GONE keeps the row's layout the same in both cases.
                    if (rankingBean.getRank() <= 3) {
                        tv_rank.setVisibility(View.INVISIBLE);
                        iv_number.setVisibility(View.VISIBLE);
                        switch (rankingBean.getRank()) {
                            case 1:
                                // One drawable serves as the load target, the placeholder and the
                                // error image, so the view shows it while loading and also if
                                // loading fails.
                                Glide.with(getContext()).
                                        load(R.drawable.icon_number_one)
                                        .error(R.drawable.icon_number_one)
                                        .placeholder(R.drawable.icon_number_one)
                                        .into(iv_number);
                                break;
                            case 2:
                                Glide.with(getContext()).
                                        load(R.drawable.icon_number_two)
                                        .error(R.drawable.icon_number_two)
                                        .placeholder(R.drawable.icon_number_two)
                                        .into(iv_number);
                                break;
                            case 3:
                                Glide.with(getContext()).
                                        load(R.drawable.icon_number_three)
                                        .error(R.drawable.icon_number_three)
                                        .placeholder(R.drawable.icon_number_three)
                                        .into(iv_number);
                                break;
                        }
                    } else {
                        // Ranks above 3 show the plain number instead, so rank 4 displays "4".
                        tv_rank.setVisibility(View.VISIBLE);
                        iv_number.setVisibility(View.INVISIBLE);
                        tv_rank.setText(rankingBean.getRank() + "");
                    }
                }
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the load-more state at once without adding rows.
        binding.smartRefresh.finishLoadMore();
    }

    /**
     * One ranking row; as an inner class it holds a reference to the fragment.
     */
    class RankingBean implements MRecyclerViewLinearData {
        private int rank;

        public RankingBean(int rank) {
            this.rank = rank;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        @Override
        public int layout() {
            return R.layout.items_score_ranking;
        }
    }

    @Override
    public void onBindHolder(int layoutSourceId, RecyclerView.ViewHolder holder, List<Object> list) {

    }
}
