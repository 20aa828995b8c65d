/*
 * Exercises the teacher's dashboard. openDashboard logs in with role 2, waits until the roster
 * nested in the last row of the content list has the expected number of students, then waits until
 * no app request is in flight. roster() looks that nested list up again on every call, so it
 * follows rebinds. The tests cover the header count, the notice row, switching class through a
 * dialog, loading a second page of students, recovering from one failed page and the 99+ cap.
 * Extra students are created by posting straight to the server with a separate OkHttpClient.
 */
package com.zenvira.pellarex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellarex.android.R;
import com.pellarex.baselibrary.constants.Constants;
import com.zenvira.pellarex.module.home.fragment.TeacherIndexFragment;
import com.zenvira.pellarex.module.student.activity.StudentDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TeacherDashboardTest extends HomeTestBase {

    /** Logs the teacher in and waits until the first class's roster shows and the calls are done. */
    static TeacherIndexFragment openDashboard(String phone, int students) {
        TeacherIndexFragment f = fragment(logIn(phone, PASSWORD, 2), TeacherIndexFragment.class);
        settle("the roster", () -> rows(roster(f)) == students);
        // A full roster alone does not mean loading is over; quiet() also waits for the remaining
        // calls, so load-more and the assertions start from a settled state.
        quiet();
        return f;
    }

    static RecyclerView roster(TeacherIndexFragment f) {
        RecyclerView rv = f.binding.rvContent;
        // Gives null while the content list is empty, and rows(null) is 0, so the settle loop
        // simply keeps waiting.
        android.view.View last = rows(rv) == 0 ? null : row(rv, rows(rv) - 1);
        return last == null ? null : last.findViewById(R.id.rv_class);
    }

    @Test
    public void dashboardShowsBannerUnreadNoticeAndFirstClassRosterAndOpensAStudent() {
        TeacherIndexFragment f = openDashboard(TEACHER_PHONE, 8);
        RecyclerView rv = f.binding.rvContent;
        // Row 1 is the notice card with its own count, and row 2 is the class card whose nested
        // list is the roster.
        assertEquals(3, rows(rv));
        assertEquals("2", f.binding.tvDing.getText().toString());
        List<String> notice = texts(row(rv, 1));
        assertTrue(notice.contains("校园防溺水安全提醒"));
        assertEquals("2", text(row(rv, 1), R.id.tv_number));
        assertEquals("我的班级（2）", text(row(rv, 2), R.id.tv_my_class));
        assertEquals("一年级(1)班", text(row(rv, 2), R.id.tv_name));

        RecyclerView roster = roster(f);
        assertEquals("张小宇", text(row(roster, 0), R.id.tv_name));
        assertEquals("绑定家长：2人", text(row(roster, 0), R.id.tv_binding));
        click(row(roster, 0));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(StudentDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping a student starts the detail screen with that student's id.
        assertEquals(5001, intent.getIntExtra("studentId", -1));
    }

    @Test
    public void choosingAnotherClassReplacesTheRoster() {
        TeacherIndexFragment f = openDashboard(TEACHER_PHONE, 8);
        // The ll_all view in the class card opens the class picker, and ShadowDialog hands back
        // the latest dialog shown.
        click(row(f.binding.rvContent, 2).findViewById(R.id.ll_all));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView classes = dialog.findViewById(R.id.recyclerView);
        assertEquals(2, rows(classes));
        click(row(classes, 1));

        // Choosing the second class replaces the roster, going from 8 rows to 3, and the class
        // name in row 2.
        settle("the second class's roster", () -> rows(roster(f)) == 3);
        assertEquals("一年级(2)班", text(row(f.binding.rvContent, 2), R.id.tv_name));
        assertEquals("赵一鸣", text(row(roster(f), 0), R.id.tv_name));
    }

    /** Adds ten students to class 1003 (two pages of students) and opens its teacher's dashboard. */
    private static TeacherIndexFragment openTwoPagesOfStudents() throws IOException {
        // The data of the login answer is the token, which each create call below sends in its
        // token header.
        String token = call("account/login", "{\"phone\":\"13900000002\",\"password\":\"abc123\","
                + "\"loginType\":1,\"accountType\":2}", null);
        // After ten new students the first page still stops at ten rows, and load-more then brings
        // the roster to twelve.
        for (int i = 0; i < 10; i++) {
            call("student", "{\"name\":\"新生" + i + "\",\"sex\":1,\"studentCode\":\"2099000" + i
                    + "\",\"classesId\":1003}", token);
        }
        return openDashboard("13900000002", 10);
    }

    @Test
    public void loadMoreAppendsTheNextPageOfStudents() throws IOException {
        TeacherIndexFragment f = openTwoPagesOfStudents();
        f.binding.smartRefresh.autoLoadMore();
        settle("the second page", () -> rows(roster(f)) == 12);
        // The rows keep the server's order: an existing student first and the last student created
        // at index 11.
        assertEquals("郭子轩", text(row(roster(f), 0), R.id.tv_name));
        assertEquals("新生9", text(row(roster(f), 11), R.id.tv_name));
    }

    @Test
    public void aFailedStudentPageEndsTheLoadMoreAndIsAskedForAgain() throws IOException {
        TeacherIndexFragment f = openTwoPagesOfStudents();
        // After one load-more to studentClasses fails, the next autoLoadMore must still bring the
        // two remaining rows.
        failOneLoadMore(f.binding.smartRefresh, "studentClasses");
        f.binding.smartRefresh.autoLoadMore();
        settle("the second page", () -> rows(roster(f)) == 12);
        assertEquals("新生9", text(row(roster(f), 11), R.id.tv_name));
    }

    @Test
    public void badgesShowTheCountUpTo99AndThen99Plus() {
        TeacherIndexFragment f = openDashboard(TEACHER_PHONE, 8);
        Constants.NO_READ_COUNT = 99;
        // The header count is set by setAnnouncementCount and the notice row by rebinding row 1,
        // and both read the static counter: 99 shows as it is, 100 as "99+".
        f.setAnnouncementCount();
        f.binding.rvContent.getAdapter().notifyItemChanged(1);
        assertEquals("99", f.binding.tvDing.getText().toString());
        assertEquals("99", text(row(f.binding.rvContent, 1), R.id.tv_number));
        Constants.NO_READ_COUNT = 100;
        f.setAnnouncementCount();
        f.binding.rvContent.getAdapter().notifyItemChanged(1);
        assertEquals("99+", f.binding.tvDing.getText().toString());
        assertEquals("99+", text(row(f.binding.rvContent, 1), R.id.tv_number));
    }

    /** Calls the stand-in directly, as another client would; returns the answer's data. */
    private static String call(String path, String json, String token) throws IOException {
        // A fresh OkHttpClient is used, so these calls never show up in the app client's
        // dispatcher that quiet() watches. The token header is added only when a token is given.
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("token", token);
        }
        // The call is synchronous, and try-with-resources closes the response. The assertion
        // prints the whole answer whenever the code is not 1.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
            return answer.get("data").getAsString();
        }
    }
}
