/*
 * Shows the user's points summary. initData first fills the school-year label from the device
 * date, then getIntegralData2 replaces it and fills totals, rankings and counts from the server
 * response. initListener links to the detail list and to a web page with the points rules.
 */
package com.zenvira.pellarex.module.home.activity;

import android.os.Bundle;

import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.pellarex.databinding.ActivityMyIntegralBinding;
import com.zenvira.pellarex.net.dto.account.IntegralBean;
import com.zenvira.pellarex.net.model.CourseModel;

import java.util.Calendar;

public class MyIntegralActivity extends BaseViewBindingActivity<ActivityMyIntegralBinding> {

    private  String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The transparent status bar flag is set before super.onCreate so it is in place when the
        // base class's creation steps run.
        setTransStatusBar(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        url = "http://portal.example/app/frontend/static/integral.html";

        CourseModel courseModel = new CourseModel();

        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so month+1 is the calendar month; before September the
        // school year is (year-1)-year, otherwise it is year-(year+1).
        if (month+1 < 9){
            binding.tvYear.setText((year-1)+"-"+year +"学年");
        }
        else {
            binding.tvYear.setText((year)+"-"+(year+1) +"学年");
        }



        courseModel.getIntegralData2(new MCallback() {
            @Override
            public void onSuccess(Object o) {

                IntegralBean integralBean = (IntegralBean) o;
                if (integralBean != null){
                    // A school-year name from the server replaces the locally computed one.
                    if (!StringUtil.isEmpty(integralBean.schoolYearName)){
                        binding.tvYear.setText(integralBean.schoolYearName);
                    }

                    double yearTotal = integralBean.yearToal;
                    // Zero is written as the int 0 so it shows as 0 rather than 0.0; other totals
                    // print as doubles, for example 12.5.
                    if (yearTotal == 0){
                        binding.tvIntegral.setText("学年积分："+0);
                    }else {
                        binding.tvIntegral.setText("学年积分："+String.valueOf(yearTotal));
                    }

                    double total = integralBean.total;
                    if (total == 0){
                        binding.tvIntegral2.setText("总积分："+0);
                    }else {
                        binding.tvIntegral2.setText("总积分："+String.valueOf(total));
                    }

                    // An empty ranking falls back to a fixed top-99% text.
                    if (StringUtil.isEmpty(integralBean.ranking)){
                         binding.tvRank2.setText("总排名："+"前99%");
                    }else {
                        binding.tvRank2.setText("总排名："+integralBean.ranking);
                    }

                    if (StringUtil.isEmpty(integralBean.yearRanking)){
                        binding.tvRank.setText("学年排名："+"前99%");
                    }else {
                        binding.tvRank.setText("学年排名："+integralBean.yearRanking);
                    }


                    binding.tvContent1.setText(integralBean.courseCompleted+"");

                    // Media points add first and repeat viewings, so for example 3 and 1.5 show as
                    // 4.5.
                    double audioAndVideo = integralBean.firstMedia + integralBean.repeatMedia ;
                    binding.tvContent2.setText(audioAndVideo+"");

                }

            }

            // On failure the fields keep their initial text, including the date-based school year.
            @Override
            public void onFailed(int code, String error) {

            }
        });
    }

    @Override
    public void initListener() {

       binding.tvDetail.setOnClickListener(view -> startActivity(MyIntegralActivity.this, IntegralDetailActivity.class));
       binding.llRule.setOnClickListener(view -> CommonH5Activity.jump(this,url,"积分规则"));
       binding.ivBack.setOnClickListener(view -> onBackPressed());
    }

}
