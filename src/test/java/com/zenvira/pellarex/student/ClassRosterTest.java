/*
 * Checks the teacher's class roster: the header counts, a group of students without parents listed
 * first in the server's order, then students grouped under pinyin initials, and jumps through the
 * letter bar. touchLetter and firstShown give the bar and the list fixed 40 px heights, so a touch
 * position maps to one letter and the first visible row can be read after each jump.
 */
package com.zenvira.pellarex.student;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.baselibrary.base.view.LettersView;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.zenvira.pellarex.module.student.activity.MyClassActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class ClassRosterTest extends TeacherTestBase {

    /** Touches the letter bar on its index-th letter ("↑" is 0, "A" 1, … "Z" 26). */
    private static void touchLetter(LettersView bar, int index) {
        // The bar is laid out 27 letters high at 40 px each, so each letter gets its own 40 px
        // band.
        bar.layout(0, 0, 40, 27 * 40);
        long now = SystemClock.uptimeMillis();
        // The middle of the band: index 26 gives 26 × 40 + 20 = 1060.
        float y = index * 40 + 20;
        // A down and an up at the same time and point make a tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, y, 0));
    }

    /** The first row shown when the list is 40 px tall. */
    private static int firstShown(RecyclerView rv) {
        // Measuring and laying out on every call keeps the list 40 px tall, so only one row fits
        // and its position is the first shown.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40);
        return ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void rosterListsUnboundStudentsFirstThenGroupsByPinyin() {
        MyClassActivity roster = openRoster();
        assertEquals("我的班级（一年级(1)班）", roster.binding.tvTitle.getText().toString());
        assertEquals("未绑定家长 6", roster.binding.tvNoBind.getText().toString());
        assertEquals("学生人数 8", roster.binding.tvStudentCount.getText().toString());
        // 张小宇 and 陈思思 have parents; the six others have none and keep the server's order
        assertEquals(Arrays.asList("未绑定家长", "李浩然", "刘子涵", "孙悦", "黄俊杰", "吴雨桐", "杨帆",
                "C", "陈思思", "Z", "张小宇"), rows(roster));

        RecyclerView rv = roster.binding.rvContent;
        // a list shorter than its rows can scroll to any of them
        rv.getLayoutParams().height = 40;
        rv.requestLayout();
        touchLetter(roster.binding.lvLetter, 26);
        // Row 9 is the Z header in the eleven rows asserted above: the group header, six students,
        // C, 陈思思, then Z.
        waitUntil("the jump to Z", () -> firstShown(rv) == 9);
        touchLetter(roster.binding.lvLetter, 0);
        // Index 0, the arrow at the top of the bar, scrolls back to row 0.
        waitUntil("the jump to the top", () -> firstShown(rv) == 0);
    }

    @Test
    public void aBoundStudentWithoutANameLeavesTheOtherGroupsListed() throws ReflectiveOperationException {
        MyClassActivity roster = openRoster();
        // The teacher's screens cannot save an empty name, so the stand-in's record is emptied.
        Object store = field(server, "store");
        // Empties 张小宇's name in the server's stored student list through reflection on its private
        // fields.
        for (Object student : (List<?>) field(store, "students")) {
            if ("张小宇".equals(field(student, "name"))) {
                Field name = student.getClass().getDeclaredField("name");
                name.setAccessible(true);
                name.set(student, "");
            }
        }
        // Posting ADD_STUDENT with the class id makes the open roster load again.
        EventBus.getDefault().post(new EventMessage("ADD_STUDENT", CLASS_ID));
        // Waiting first for the old name to go, then for 陈思思, reads the rows only once the
        // reloaded list is complete.
        waitUntil("the reload", () -> !rows(roster).contains("张小宇"));
        waitUntil("the lettered groups", () -> rows(roster).contains("陈思思"));
        // The nameless student and its Z header are gone while the C group and the unbound group
        // stay.
        assertEquals(Arrays.asList("未绑定家长", "李浩然", "刘子涵", "孙悦", "黄俊杰", "吴雨桐", "杨帆",
                "C", "陈思思"), rows(roster));
    }
}
