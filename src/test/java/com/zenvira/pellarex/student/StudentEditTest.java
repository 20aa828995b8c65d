/*
 * Walks a teacher through adding, viewing, renaming, editing and deleting a student, each started
 * from the class roster TeacherTestBase opens. Each change is checked by its toast, by the
 * server's roster for class 1001 and by the reloaded roster or dashboard lists. detail finds a
 * student's row by its text among the roster's rows and waits until the detail screen shows that
 * name; the last test checks that a student whose record failed to load can be neither saved nor
 * deleted.
 */
package com.zenvira.pellarex.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;


import com.pellarex.android.R;
import com.zenvira.pellarex.module.student.activity.AddStudentActivity;
import com.zenvira.pellarex.module.student.activity.MyClassActivity;
import com.zenvira.pellarex.module.student.activity.StudentDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

public class StudentEditTest extends TeacherTestBase {

    private static String text(int id) {
        // Reads the app's own string resources, so toast checks follow its wording.
        return app().getString(id);
    }

    /** Opens the student's detail screen from its roster row and waits for it to load. */
    private static StudentDetailActivity detail(MyClassActivity roster, String name) {
        // The row index is the name's position among the roster's row texts, headers included.
        click(row(roster.binding.rvContent, rows(roster).indexOf(name)));
        StudentDetailActivity detail = next(StudentDetailActivity.class);
        // The name field fills in only once the student's record has loaded.
        waitUntil("the student", () -> name.equals(detail.binding.etName.getText().toString()));
        return detail;
    }

    private static String parentRow(StudentDetailActivity detail, int position) {
        // Joins a parent's name and phone with one space, as in "张三 13800000001".
        View row = row(detail.binding.recyclerView, position);
        return ((TextView) row.findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_phone_number)).getText();
    }

    @Test
    public void teacherAddsAStudent() {
        MyClassActivity roster = openRoster();
        click(roster.binding.ivAdd);
        AddStudentActivity add = next(AddStudentActivity.class);
        assertEquals("一年级(1)班", add.binding.tvClassName.getText().toString());
        // The add button checks name, then sex, then student code, showing one toast for the first
        // one missing.
        click(add.binding.tvAdd);
        assertEquals(text(R.string.input_student_name_hint), lastToast());
        type(add.binding.etName, "周一诺");
        clickAgain(add.binding.tvAdd);
        assertEquals(text(R.string.select_student_sex), lastToast());
        click(add.binding.tvSex);
        // Finishing the sex picker without turning the wheel takes its first item.
        click(latestPopupView().findViewById(R.id.tv_finish));
        assertEquals("男", add.binding.tvSex.getText().toString());
        clickAgain(add.binding.tvAdd);
        assertEquals(text(R.string.input_student_id_hint), lastToast());
        // None of the incomplete attempts reached the server.
        assertFalse(server.roster(CLASS_ID).contains("周一诺"));

        type(add.binding.etStudentCode, "20230109");
        clickAgain(add.binding.tvAdd);
        // A successful add reloads the open roster, finishes the add screen and is later seen on
        // the dashboard too.
        waitUntil("the roster's reload", () -> rows(roster).contains("周一诺"));
        assertEquals(text(R.string.add_success), lastToast());
        assertTrue(add.isFinishing());
        assertTrue(server.roster(CLASS_ID).contains("周一诺"));
        waitUntil("the dashboard's reload", () -> dashboardNames().contains("周一诺"));
    }

    @Test
    public void teacherViewsAndRenamesAStudent() {
        StudentDetailActivity detail = detail(openRoster(), "张小宇");
        assertEquals("20230101", detail.binding.etStudentCode.getText().toString());
        assertEquals("男", detail.binding.tvSex.getText().toString());
        assertEquals("一年级(1)班", detail.binding.tvClassName.getText().toString());
        // The detail screen lists the student's two parents in the server's order.
        assertEquals(2, detail.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("张三 13800000001", parentRow(detail, 0));
        assertEquals("王芳 13800000002", parentRow(detail, 1));

        type(detail.binding.etName, "张小雨");
        click(detail.binding.tvSureUpdate);
        waitUntil("the change", () -> text(R.string.change_success).equals(lastToast()));
        assertTrue(detail.isFinishing());
        assertTrue(server.roster(CLASS_ID).contains("张小雨"));
        waitUntil("the dashboard", () -> dashboardNames().contains("张小雨"));
        // After the rename the dashboard no longer shows the old name.
        assertFalse(dashboardNames().contains("张小宇"));
    }

    @Test
    public void anEditSendsOnlyWhatChanged() {
        MyClassActivity roster = openRoster();
        StudentDetailActivity detail = detail(roster, "刘子涵");
        click(detail.binding.tvSureUpdate);
        // Saving with nothing changed sends nothing and shows the no-change toast.
        assertEquals(text(R.string.no_info_commit), lastToast());
        // A name that differs only by surrounding spaces also counts as no change.
        type(detail.binding.etName, " 刘子涵 ");
        // Clearing earlier toasts makes the next check read a toast this click produced.
        ShadowToast.reset();
        click(detail.binding.tvSureUpdate);
        assertEquals(text(R.string.no_info_commit), lastToast());
        assertFalse(detail.isFinishing());

        type(detail.binding.etStudentCode, "20239904");
        click(detail.binding.tvSureUpdate);
        waitUntil("the change", () -> text(R.string.change_success).equals(lastToast()));
        // Changing only the code sends just the id, the new code and the class id, with no name or
        // sex.
        assertEquals(Set.of("id", "studentCode", "classesId"), server.lastStudentUpdateKeys());
        // Reopening the student shows the saved code and the sex left as it was.
        StudentDetailActivity again = detail(roster, "刘子涵");
        assertEquals("20239904", again.binding.etStudentCode.getText().toString());
        assertEquals("女", again.binding.tvSex.getText().toString());
    }

    @Test
    public void teacherDeletesAStudent() {
        MyClassActivity roster = openRoster();
        assertTrue(dashboardNames().contains("杨帆"));
        StudentDetailActivity detail = detail(roster, "杨帆");
        click(detail.binding.ivMore);
        click(latestPopupView().findViewById(R.id.tv_delete));
        // The delete prompt opens some time after the menu closes, so the test polls for it.
        waitUntil("the delete prompt", () -> latestPopupView().findViewById(R.id.tv_sure) != null);
        // The confirmation names the student being deleted.
        assertEquals("确定要删除学生“杨帆”吗？",
                ((TextView) latestPopupView().findViewById(R.id.tv_content)).getText().toString());
        click(latestPopupView().findViewById(R.id.tv_sure));
        waitUntil("the deletion", () -> text(R.string.delete_success).equals(lastToast()));
        assertTrue(detail.isFinishing());
        assertFalse(server.roster(CLASS_ID).contains("杨帆"));
        waitUntil("the roster's reload", () -> !rows(roster).contains("杨帆"));
        waitUntil("the dashboard", () -> !dashboardNames().contains("杨帆"));
    }

    @Test
    public void aStudentThatFailedToLoadIsNeitherSavedNorDeleted() throws InterruptedException {
        MyClassActivity roster = openRoster();
        // Makes the next load of the record path fail once, before the test opens 杨帆's row.
        server.failNext("student/classesStudent/5008", 1);
        // Clearing toasts lets the failure wait match only the toast from this load.
        ShadowToast.reset();
        click(row(roster.binding.rvContent, rows(roster).indexOf("杨帆")));
        StudentDetailActivity detail = next(StudentDetailActivity.class);
        waitUntil("the failure", () -> lastToast() != null);
        // Exceptions thrown on the main thread during the clicks are stored in crash instead of
        // ending the test, and the old handler is put back afterwards.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            click(detail.binding.tvSureUpdate);
            click(detail.binding.ivMore);
            click(latestPopupView().findViewById(R.id.tv_delete));
            Thread.sleep(500); // the delete prompt opens 200 ms after the menu closes
            // Runs the delayed work the sleep let fall due, including any delete prompt.
            ShadowLooper.idleMainLooper();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // No crash, no delete prompt, the screen stays open and the student is still on the
        // server.
        assertNull(crash[0]);
        assertNull(latestPopupView().findViewById(R.id.tv_sure));
        assertFalse(detail.isFinishing());
        assertTrue(server.roster(CLASS_ID).contains("杨帆"));
    }
}
