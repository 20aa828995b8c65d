/*
 * Shows one class's students in a scrolling list, loaded by a single TeacherModel request and
 * split into an unbound-parent section followed by pinyin letter groups. getStudentList fills
 * mList on the main thread with the unbound header and rows, then hands a copy of bindList to
 * sort, which groups it asynchronously and appends the result in next. scrollToLetter searches a
 * copy of mList the same way. mList is the one list the adapter renders and onBindHolder reads by
 * adapter position, so each change to it is followed by notifyDataSetChanged. The scroll position
 * is saved on every scroll-state change and restored after each refill, and ADD_STUDENT or
 * DELETE_STUDENT events rerun the load.
 */
package com.zenvira.pellarex.module.student.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.base.recyclerview.LAYOUT;
import com.pellarex.baselibrary.base.recyclerview.MRecyclerViewAdapter;
import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;
import com.pellarex.baselibrary.base.thread.ReScheduler;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.MLog;
import com.pellarex.baselibrary.utils.PinyinUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityMyClassBinding;
import com.zenvira.pellarex.net.dto.teacher.ClassStudentBean;
import com.zenvira.pellarex.net.dto.teacher.Hint;
import com.zenvira.pellarex.net.model.TeacherModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyClassActivity extends BaseViewBindingActivity<ActivityMyClassBinding> implements MBindHolder {

    /**
     * Raw mix of Hint headers and StudentListBean rows; the adapter holds this same instance, so
     * contents change only through clear and add, never by reassigning the field.
     */
    private List mList;
    private RecyclerView.Adapter mAdapter;
    /**
     * Adapter position and top pixel offset of the first visible row, saved by
     * getPositionAndOffset; both start at 0, so a restore before any scroll goes to the top.
     */
    private int lastPosition;
    private int lastOffset;
    private int classId;
    private String className;
    private boolean isHeader;
    private TeacherModel teacherModel;
    /**
     * Students from the last non-empty load, split by whether their StudentDto has parentCnt 0
     * (noBindList) or any other count (bindList); both are cleared and refilled on each such load.
     */
    private List<ClassStudentBean.ContentBean> noBindList;
    private List<ClassStudentBean.ContentBean> bindList;

    /**
     * The extra keys written here must match the ones initData reads back.
     */
    public static void jump(Context context, int classId, String className, boolean isHeader) {
        Intent intent = new Intent(context, MyClassActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("className", className);
        intent.putExtra("isHeader", isHeader);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        teacherModel = new TeacherModel();
        // Missing extras fall back to classId 0 and isHeader false; the title is only replaced
        // when className is non-empty, so otherwise the layout's own text stays.
        classId = getIntent().getIntExtra("classId", 0);
        className = getIntent().getStringExtra("className");
        isHeader = getIntent().getBooleanExtra("isHeader", false);

        if (!StringUtil.isEmpty(className)) {
            binding.tvTitle.setText(String.format(getResources().getString(R.string.my_class), className));
        }

        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // mList is created inside this call, so the adapter and the activity share one list;
        // on(this) sends row binding to onBindHolder.
        mAdapter = MRecyclerViewAdapter.with(this)
                .set(LAYOUT.TYPE.LinearLayout, mList = new ArrayList())
                .on(this)
                .get();
        binding.rvContent.setAdapter(mAdapter);

        binding.llEmpty.tvContent.setText(getResources().getString(R.string.student_info_empty));

        getStudentList();
    }

    @Override
    public void initListener() {
        binding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every state change, including settling to idle, so a reload can return
                // the user to the last viewed row.
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });

        binding.ivAdd.setOnClickListener(v -> {
            AddStudentActivity.jump(this, classId, className);
        });

        binding.ivBack.setOnClickListener(v -> {
            finish();
        });

        binding.lvLetter.setOnLetterChangedListener(letter -> {
            scrollToLetter(letter);
        });
    }

    public void getStudentList() {
        showLoading(true);
        teacherModel.classesStudent(classId, 0, 999, new MCallback<ClassStudentBean>() {
            @Override
            public void onSuccess(ClassStudentBean bean) {

                // Clearing and notifying first means rows from the previous load disappear even
                // when this load comes back empty.
                if (mList != null) {
                    mList.clear();
                }

                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {

                    binding.llEmpty.getRoot().setVisibility(View.GONE);

                    if (noBindList == null) {
                        noBindList = new ArrayList<>();
                    }
                    noBindList.clear();

                    if (bindList == null) {
                        bindList = new ArrayList<>();
                    }
                    bindList.clear();

                    // Students with a null StudentDto join neither list yet still count in
                    // tvStudentCount, which uses the full content size. Example: 10 students, 1
                    // without a dto, 3 with parentCnt 0 gives 3 unbound rows, 6 sent to sort, and
                    // a count of 10.
                    for (ClassStudentBean.ContentBean student: bean.getContent()) {

                        if (student.getStudentDto() != null) {
                            if (student.getStudentDto().getParentCnt() == 0) {
                                noBindList.add(student);
                            } else {
                                bindList.add(student);
                            }
                        }
                    }

                    if (noBindList.size() != 0) {
                        // mList was just cleared, so index 0 puts this header first, directly
                        // followed by the unbound rows.
                        mList.add(0, new Hint(getResources().getString(R.string.no_bind)));

                        for (ClassStudentBean.ContentBean student: noBindList) {
                            mList.add(new StudentListBean(student));
                        }
                    }

                    // The count is appended after the string resource with a space, e.g. 3 unbound
                    // students gives the no_bind text then " 3".
                    binding.tvNoBind.setText(String.format(getResources().getString(R.string.no_bind) + " %d", noBindList.size()));
                    binding.tvStudentCount.setText(String.format(getResources().getString(R.string.student_count) + " %d", bean.getContent().size()));

                    // This runs asynchronously and appends to mList only later. The unbound
                    // section added above therefore always comes before the lettered groups. It
                    // sorts a copy, which a later reload's clear and refill leave alone.
                    sort(new ArrayList<>(bindList));
                } else {
                    binding.llEmpty.getRoot().setVisibility(View.VISIBLE);
                    binding.tvNoBind.setText(String.format(getResources().getString(R.string.no_bind) + " %d", 0));
                    binding.tvStudentCount.setText(String.format(getResources().getString(R.string.student_count) + " %d", 0));
                }
                // This first restore runs before the lettered groups exist; next in sort restores
                // again once they are added, in case the saved position lies among them.
                scrollToPosition();
                showLoading(false);
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure mList and the counters keep the previous load's values; "" + msg
                // shows "null" when msg is null.
                showLoading(false);
                ToastUtil.show("" + msg);
            }
        });
    }

    /**
     * Builds the lettered section: for each letter in PinyinUtils.Letters order, one Hint header
     * and then every student whose name's pinyin starts with that letter. Students stay in server
     * order within a letter. A name that is empty or whose first pinyin character matches no entry
     * in Letters is left out.
     */
    private void sort(List students) {
        // run builds the grouped rows without touching mList; next then applies them to mList and
        // the adapter.
        ReScheduler.run(new ReScheduler.RunnableRes<List>() {
            @Override
            public List run() {

                // Pinyin is set up again on every sort with a dictionary that fixes the reading of
                // one two-character word, so names containing it convert with those syllables.
                Pinyin.init(Pinyin.newConfig().with(new PinyinMapDict() {
                    @Override
                    public Map<String, String[]> mapping() {
                        HashMap<String, String[]> map = new HashMap<>();
                        map.put("重庆", new String[]{"CHONG", "QING"});
                        return map;
                    }
                }));

                List list = new ArrayList();
                // Letters form the outer loop and students the inner one, so cost is letters times
                // students, with a toPinyin call and a log entry on each pass. Example: names with
                // initials B, A, B give Hint(A), the A student, Hint(B), then both B students in
                // server order, if A precedes B in Letters.
                for (int i = 0; i < PinyinUtils.Letters.length; i++) {
                    String letter = PinyinUtils.Letters[i];
                    if (students != null && students.size() > 0) {
                        boolean needsHeader = true;
                        for (int m = 0; m < students.size(); m++) {
                            // getStudentDto cannot be null here, because getStudentList put only
                            // students with a StudentDto into bindList.
                            String name = ((ClassStudentBean.ContentBean)students.get(m)).getStudentDto().getName();
                            MLog.e("sort", "" + name + "   " + Pinyin.toPinyin(name, ""));
                            // Only the first character of the converted name is compared, with
                            // plain equals, so it must match the Letters entry exactly, case
                            // included.
                            if (!StringUtil.isEmpty(name) && letter.equals(Pinyin.toPinyin(name, "").substring(0, 1))) {
                                if (needsHeader) {
                                    needsHeader = false;
                                    // needsHeader is reset for each letter, so a header is added
                                    // only for letters that have at least one student.
                                    list.add(new Hint(letter));
                                }
                                if (students.size() != 0) {
                                    list.add(new StudentListBean((ClassStudentBean.ContentBean)students.get(m)));
                                }
                            }
                        }
                    }
                }
                return list;
            }

            @Override
            public void next(List list) {
                // A reload since this sort began has replaced bindList, and its own sort adds the
                // groups.
                if (!students.equals(bindList)) {
                    return;
                }
                // The groups go after the unbound section that getStudentList already placed in
                // mList.
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                scrollToPosition();
            }
        });
    }

    /**
     * Scrolls so the header for the chosen sidebar letter sits at the top of the list; letters
     * with no header do nothing.
     */
    private void scrollToLetter(String letter) {

        if (letter == null) {
            return;
        }

        if (mList.size() == 0) {
            return;
        }

        // The search reads a copy, since a reload may change mList on the main thread meanwhile.
        List rows = new ArrayList(mList);
        ReScheduler.run(new ReScheduler.RunnableRes<Integer>() {
            @Override
            public Integer run() {
                int index = -1;
                // The up-arrow entry always targets row 0, without searching.
                if (("" + letter).equals("↑")) {
                    index = 0;
                } else {
                    // First matching header wins. Example: rows Hint(no_bind), S1, S2, Hint(A), S3
                    // with letter A gives index 3; the unbound header only matches if its text
                    // equals the letter.
                    for (int i = 0; i < rows.size(); i++) {
                        if (rows.get(i) instanceof Hint) {
                            if (((Hint)rows.get(i)).getContent().equals("" + letter)) {
                                index = i;
                                break;
                            }
                        }
                    }
                }
                return index;
            }

            @Override
            public void next(Integer index) {

                if (index == -1) {
                    return;
                }

                // mList may have shrunk since the copy was taken, for example by a reload clearing
                // it, so an index past its end is dropped.
                if (index >= mList.size()) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.rvContent.getLayoutManager();
                // An offset of 0 puts the header flush with the top edge.
                linearLayoutManager.scrollToPositionWithOffset(index, 0);
            }
        });
    }

    @Override
    public void onBindHolder(int type, RecyclerView.ViewHolder holder) {

        // type is the row's layout id, which decides whether the row at the adapter position is
        // cast to Hint or to StudentListBean.
        if (type == R.layout.item_title_hint) {
            TextView text = holder.itemView.findViewById(R.id.tv_hint);
            Hint hint = (Hint) mList.get(holder.getAdapterPosition());
            if (hint != null) {
                if (StringUtil.isEmpty(hint.getContent())) {
                    text.setText("");
                } else {
                    text.setText("" + hint.getContent());
                }
            }
        } else if (type == R.layout.item_content) {
            TextView tvName = holder.itemView.findViewById(R.id.tv_name);
            TextView tvNoBind = holder.itemView.findViewById(R.id.tv_no_bind);
            StudentListBean bean = (StudentListBean) mList.get(holder.getAdapterPosition());
            if (bean != null && bean.getContentBean() != null) {
                ClassStudentBean.ContentBean.StudentDtoBean student = bean.getContentBean().getStudentDto();
                if (student != null) {
                    if (StringUtil.isEmpty(student.getName())) {
                        tvName.setText("");
                    } else {
                        tvName.setText("" + student.getName());
                    }

                    // The per-row unbound badge uses the same parentCnt 0 rule that split the
                    // lists.
                    if (student.getParentCnt() == 0) {
                        tvNoBind.setVisibility(View.VISIBLE);
                    } else {
                        tvNoBind.setVisibility(View.GONE);
                    }

                    // Set on every bind, replacing the listener a recycled view kept from its
                    // previous row.
                    holder.itemView.setOnClickListener(v -> {
                        StudentDetailActivity.jump(this, student.getId(), true);
                    });
                }
            }
        }
    }

    /**
     * Partial binds with payloads leave the row unchanged.
     */
    @Override
    public void onBindHolder(int type, RecyclerView.ViewHolder holder, List<Object> payloads) {

    }

    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvContent.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    private void scrollToPosition() {
        if (binding.rvContent.getLayoutManager() != null) {
            // getPosition can return RecyclerView.NO_POSITION (-1); this check skips the restore
            // in that case.
            if (lastPosition >= 0) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.rvContent.getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
            }
        }
    }

    @Override
    public void EventMessage(EventMessage message) {

        if (message != null) {

            if (!StringUtil.isEmpty(message.TAG)) {

                // Only these two tags reload the list; any other tag is ignored.
                if (message.TAG.equals("ADD_STUDENT") || message.TAG.equals("DELETE_STUDENT")) {
                    getStudentList();
                }
            }
        }

    }

    /**
     * Row wrapper for one student; its layout id item_content is what steers onBindHolder into the
     * student branch.
     */
    public class StudentListBean implements MRecyclerViewLinearData {

        private ClassStudentBean.ContentBean contentBean;

        public StudentListBean(ClassStudentBean.ContentBean contentBean) {
            this.contentBean = contentBean;
        }

        public ClassStudentBean.ContentBean getContentBean() {
            return contentBean;
        }

        public void setContentBean(ClassStudentBean.ContentBean contentBean) {
            this.contentBean = contentBean;
        }

        @Override
        public int layout() {
            return R.layout.item_content;
        }
    }
}
