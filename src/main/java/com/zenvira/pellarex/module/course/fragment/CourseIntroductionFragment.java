/*
 * Shows a course's introduction text in a single text view. newInstance stores the text in the
 * arguments under "content", and initData reads it back and sets it. An empty text is shown when
 * StringUtil reports the content as empty.
 */
package com.zenvira.pellarex.module.course.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pellarex.baselibrary.base.fragment.BaseViewBindingFragment;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.pellarex.databinding.FragmentCourseIntroductionBinding;

public class CourseIntroductionFragment extends BaseViewBindingFragment<FragmentCourseIntroductionBinding> {

    private String content;

    public static Fragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        CourseIntroductionFragment courseIntroductionFragment = new CourseIntroductionFragment();
        courseIntroductionFragment.setArguments(bundle);
        return courseIntroductionFragment;
    }

    @Override
    public void initData() {
        // The text is set only here, once, so the view always shows what was passed to
        // newInstance.
        content = getArguments().getString("content");

        if(StringUtil.isEmpty(content)){
            binding.tvContent.setText("");
        }else{
            binding.tvContent.setText(""+content);
        }

    }

    @Override
    public void initListener() {
    }


}
