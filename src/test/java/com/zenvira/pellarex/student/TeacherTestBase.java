package com.zenvira.pellarex.student;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.zenvira.pellarex.AppTestBase;
import com.zenvira.pellarex.module.home.activity.MainActivity;
import com.zenvira.pellarex.module.home.fragment.TeacherIndexFragment;
import com.zenvira.pellarex.module.my.fragment.MyFragment;
import com.zenvira.pellarex.module.student.activity.MyClassActivity;

import java.util.ArrayList;
import java.util.List;

/** Steps the teacher's tests share: the dashboard's roster and a class roster opened from the My tab. */
abstract class TeacherTestBase extends AppTestBase {

    /** Class 1001 一年级(1)班, the teacher's first class, which the dashboard shows. */
    static final int CLASS_ID = 1001;

    protected MainActivity main;

    protected <F extends Fragment> F fragment(Class<F> type) {
        waitUntil(type.getSimpleName(), () -> fragment(main, type) != null);
        return fragment(main, type);
    }

    /** Names of the students the dashboard (first tab) lists for its current class. */
    protected List<String> dashboardNames() {
        RecyclerView outer = fragment(TeacherIndexFragment.class).binding.rvContent;
        List<String> names = new ArrayList<>();
        int last = outer.getAdapter().getItemCount() - 1;
        if (last < 0) {
            return names;
        }
        outer.scrollToPosition(last);
        RecyclerView students = row(outer, last).findViewById(R.id.rv_class);
        if (students.getAdapter() != null) {
            for (int i = 0; i < students.getAdapter().getItemCount(); i++) {
                names.add(((TextView) row(students, i).findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return names;
    }

    /** Texts of the roster's rows: group headers and student names, top to bottom. */
    protected static List<String> rows(MyClassActivity roster) {
        RecyclerView rv = roster.binding.rvContent;
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView hint = row(rv, i).findViewById(R.id.tv_hint);
            texts.add((hint != null ? hint : (TextView) row(rv, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return texts;
    }

    /** Logs the teacher in, waits for the dashboard's roster and opens the roster of class 1001. */
    protected MyClassActivity openRoster() {
        main = logIn(TEACHER_PHONE, PASSWORD, 2);
        waitUntil("the dashboard's roster", () -> !dashboardNames().isEmpty());
        MyFragment my = openMyTab(main);
        waitUntil("the classes", () -> my.binding.recyclerView.getAdapter().getItemCount() == 2);
        click(row(my.binding.recyclerView, 0));
        MyClassActivity roster = next(MyClassActivity.class);
        waitUntil("the roster", () -> rows(roster).containsAll(server.roster(CLASS_ID)));
        return roster;
    }
}
