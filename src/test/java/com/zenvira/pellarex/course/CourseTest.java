/*
 * Exercises the course screens as the logged-in parent. It covers course lists reached by type
 * from the dashboard grid, filtering by type, stage and grade through popups, paging with retry
 * after failure, and searching by title. It also covers playing a course's videos while the test
 * server records progress. openCourseType leads from login to a CourseListActivity, and openCourse
 * goes one step further into CourseDetailActivity. choose, showsCourses and titles read only the
 * rows laid out in a RecyclerView. Video progress is driven by idling the main looper for whole
 * seconds and then polling the seconds and completion that the server holds for PARENT_ID.
 */
package com.zenvira.pellarex.course;

import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.rtmp.TXVodPlayer;
import com.zenvira.pellarex.AppTestBase;
import com.zenvira.pellarex.module.course.activity.CourseDetailActivity;
import com.zenvira.pellarex.module.course.activity.CourseListActivity;
import com.zenvira.pellarex.module.course.activity.SearchCourseActivity;
import com.zenvira.pellarex.module.course.fragment.CourseDirectoryFragment;
import com.zenvira.pellarex.module.course.fragment.CourseIntroductionFragment;
import com.zenvira.pellarex.module.home.fragment.IndexFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Online courses (jobs.md J13, J14), reached as the parent from the dashboard's course grid. */
public class CourseTest extends AppTestBase {

    /**
     * The parent's id as the server records it. Every progress check reads videoSeconds and
     * videoCompleted under this id.
     */
    private static final int PARENT_ID = 1;
    /** The first page of all courses, newest first. */
    private static final List<String> ALL_PAGE_0 = asList("高中物理入门", "睡前故事怎么讲", "幼儿交通安全",
            "小学语文阅读方法", "高中生涯规划", "青春期心理沟通", "亲子共读绘本", "居家安全知识", "初中数学学习方法",
            "小学生情绪管理");
    /**
     * Options are listed in popup order. choose compares the whole list, so both order and count
     * matter.
     */
    private static final List<String> PERIODS = asList("全部学段", "幼儿园", "小学", "初中", "高中");
    private static final List<String> TYPES = asList("全部类型", "家庭教育", "心理健康", "学科辅导", "安全教育", "亲子阅读");

    @Test
    public void browseByTypeThenAllTypesWithLoadMore() {
        // Grid position 0 is the type shown as 家庭教育, which has two courses.
        CourseListActivity list = openCourseType(0);
        assertEquals("家庭教育", list.binding.tvType.getText().toString());
        showsCourses(list.binding.rvContent, list.binding.smartRefresh, asList("高中生涯规划", "陪伴孩子度过一年级"));

        // Switching to all types starts again from the first page of ten.
        choose(list.binding.clType, TYPES, "全部类型");
        showsCourses(list.binding.rvContent, list.binding.smartRefresh, ALL_PAGE_0);

        // Load more appends the eleventh course after the first ten and keeps the earlier rows.
        list.binding.smartRefresh.autoLoadMore();
        List<String> all = new ArrayList<>(ALL_PAGE_0);
        all.add("陪伴孩子度过一年级");
        showsCourses(list.binding.rvContent, list.binding.smartRefresh, all);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        CourseListActivity list = openCourseType(0);
        showsCourses(list.binding.rvContent, list.binding.smartRefresh, asList("高中生涯规划", "陪伴孩子度过一年级"));
        choose(list.binding.clType, TYPES, "全部类型");
        showsCourses(list.binding.rvContent, list.binding.smartRefresh, ALL_PAGE_0);
        List<String> all = new ArrayList<>(ALL_PAGE_0);
        all.add("陪伴孩子度过一年级");
        // One onlineCourse request fails. The autoLoadMore that follows must still add the
        // eleventh course, so the failed page is asked for again rather than skipped.
        failOneLoadMore(list.binding.smartRefresh, "onlineCourse");
        list.binding.smartRefresh.autoLoadMore();
        showsCourses(list.binding.rvContent, list.binding.smartRefresh, all);

        // With empty text, the search screen lists all courses and pages the same way, so the same
        // retry is checked there.
        click(list.binding.llSearch);
        SearchCourseActivity search = next(SearchCourseActivity.class);
        showsCourses(search.binding.rvContent, search.binding.smartRefresh, ALL_PAGE_0);
        failOneLoadMore(search.binding.smartRefresh, "onlineCourse");
        search.binding.smartRefresh.autoLoadMore();
        showsCourses(search.binding.rvContent, search.binding.smartRefresh, all);
    }

    @Test
    public void periodChangeResetsGradeAndAllPeriodDropsTheFilter() {
        CourseListActivity list = openCourseType(1);
        RecyclerView rows = list.binding.rvContent;
        SmartRefreshLayout refresh = list.binding.smartRefresh;
        showsCourses(rows, refresh, asList("青春期心理沟通", "小学生情绪管理"));

        // Choosing a stage narrows the type's two courses to the one for that stage.
        choose(list.binding.clPeriod, PERIODS, "初中");
        showsCourses(rows, refresh, asList("青春期心理沟通"));
        // No course of the type is for 九年级 (nor, below, for 四年级): the list empties.
        choose(list.binding.clGrade, asList("全部年级", "七年级", "八年级", "九年级"), "九年级");
        showsCourses(rows, refresh, asList());
        assertEquals(View.VISIBLE, list.binding.llEmpty.getVisibility());

        choose(list.binding.clPeriod, PERIODS, "小学");
        // A new stage resets the grade header to all grades, and its grade popup then offers only
        // that stage's grades.
        assertEquals("全部年级", list.binding.tvGrade.getText().toString());
        showsCourses(rows, refresh, asList("小学生情绪管理"));
        choose(list.binding.clGrade, asList("全部年级", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级"), "四年级");
        showsCourses(rows, refresh, asList());
        assertEquals(View.VISIBLE, list.binding.llEmpty.getVisibility());

        // All stages drops the stage filter and leaves the grade reset, which brings back both
        // courses.
        choose(list.binding.clPeriod, PERIODS, "全部学段");
        assertEquals("全部年级", list.binding.tvGrade.getText().toString());
        showsCourses(rows, refresh, asList("青春期心理沟通", "小学生情绪管理"));
    }

    @Test
    public void aFilterWhoseListFailedFetchesItOnTheNextTap() {
        CourseListActivity list = openCourseType(1);
        RecyclerView rows = list.binding.rvContent;
        SmartRefreshLayout refresh = list.binding.smartRefresh;
        showsCourses(rows, refresh, asList("青春期心理沟通", "小学生情绪管理"));

        tapWhileItFails(list.binding.clGrade, "grade");
        // With no stage chosen, the grade popup lists every grade of every stage.
        choose(list.binding.clGrade, asList("全部年级", "小班", "中班", "大班", "一年级", "二年级", "三年级", "四年级",
                "五年级", "六年级", "七年级", "八年级", "九年级", "高一", "高二", "高三"), "九年级");
        showsCourses(rows, refresh, asList());
        tapWhileItFails(list.binding.clPeriod, "stage");
        choose(list.binding.clPeriod, PERIODS, "小学");
        showsCourses(rows, refresh, asList("小学生情绪管理"));
        tapWhileItFails(list.binding.clType, "onlineCourseType");
        choose(list.binding.clType, TYPES, "全部类型");
    }

    @Test
    public void searchFiltersByTitleAndOpensACourse() throws InterruptedException {
        CourseListActivity list = openCourseType(0);
        click(list.binding.llSearch);
        SearchCourseActivity search = next(SearchCourseActivity.class);
        showsCourses(search.binding.rvContent, search.binding.smartRefresh, ALL_PAGE_0);

        Thread.sleep(800); // the screen skips the text debounced on opening
        type(search.binding.etContent, "生");
        // Only the titles that contain the typed character remain, in list order.
        showsCourses(search.binding.rvContent, search.binding.smartRefresh, asList("高中生涯规划", "小学生情绪管理"));
        click(row(search.binding.rvContent, 1));
        // Row 1 is the second match; the detail screen receives its course id 202 in the id extra.
        assertEquals(202, next(CourseDetailActivity.class).getIntent().getIntExtra("id", 0));

        // Clearing the box brings back the unfiltered first page.
        click(search.binding.ivClear);
        showsCourses(search.binding.rvContent, search.binding.smartRefresh, ALL_PAGE_0);
    }

    @Test
    public void watchCourseReportsProgressAndCompletion() {
        CourseDetailActivity detail = openCourse(0, 1);
        assertEquals("陪伴孩子度过一年级", detail.binding.tvCourseTitle.getText().toString());
        assertEquals("主讲人 | 陈静", detail.binding.tvTeacher.getText().toString());
        assertEquals("一年级", detail.binding.tvGradeContent.getText().toString());
        assertEquals("帮助家长了解幼小衔接阶段孩子的变化，建立规律的学习和生活习惯。",
                fragment(detail, CourseIntroductionFragment.class).binding.tvContent.getText().toString());
        RecyclerView videos = fragment(detail, CourseDirectoryFragment.class).binding.rvContent;
        assertEquals(asList("第1讲 入学前的准备", "第2讲 建立作息规律", "第3讲 和老师有效沟通"), titles(videos));
        // The first video starts playing when the course opens, marked by its iv_playing icon.
        assertEquals(View.VISIBLE, row(videos, 0).findViewById(R.id.iv_playing).getVisibility());

        // After four seconds of looper time, the server records 3 seconds for video 3011.
        ShadowLooper.idleMainLooper(4, SECONDS);
        waitUntil("a report on the first video", () -> server.videoSeconds(PARENT_ID, 3011) == 3);

        // Picking the third video moves the playing mark off the first.
        click(row(videos, 2));
        assertEquals(View.GONE, row(videos, 0).findViewById(R.id.iv_playing).getVisibility());
        // Idling for the player's full duration plays the third video to its end. It must then be
        // complete with 9 seconds recorded, while the first video, left early, is not complete.
        ShadowLooper.idleMainLooper(TXVodPlayer.DURATION_MS, MILLISECONDS);
        waitUntil("the third video's reports", () -> server.videoCompleted(PARENT_ID, 3013)
                && server.videoSeconds(PARENT_ID, 3013) == 9);
        assertFalse(server.videoCompleted(PARENT_ID, 3011));
        // The play button shows again once playback has ended.
        assertEquals(View.VISIBLE, detail.binding.ivPlay.getVisibility());
    }

    @Test
    public void aFailedFirstPageOfVideosClosesItsDialogAndLoadMoreAsksForItAgain() {
        CourseListActivity list = openCourseType(0);
        settle("courses", () -> titles(list.binding.rvContent).size() > 1);
        // Only the next courseVideo request fails. Toasts are reset so that lastToast can detect
        // the one this failure raises.
        server.failNext("courseVideo", 1);
        ShadowToast.reset();
        click(row(list.binding.rvContent, 1));
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        waitUntil("the failed videos", () -> {
            // The root is laid out on each poll so the directory fragment gets attached and can be
            // found.
            layOut(detail.binding.getRoot());
            return fragment(detail, CourseDirectoryFragment.class) != null && lastToast() != null;
        });
        // No loading dialog may stay on screen after the failure.
        waitUntil("no loading dialog", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()));

        CourseDirectoryFragment directory = fragment(detail, CourseDirectoryFragment.class);
        // Load more must ask again for the first page that failed, which yields all three videos.
        directory.binding.smartRefresh.autoLoadMore();
        settle("the videos", () -> titles(directory.binding.rvContent).size() == 3);
        assertEquals(asList("第1讲 入学前的准备", "第2讲 建立作息规律", "第3讲 和老师有效沟通"), titles(directory.binding.rvContent));
    }

    @Test
    public void reportsOnlyPastThreeSecondsAndControlsActOnThePlayer() throws Exception {
        CourseDetailActivity detail = openCourse(1, 1);
        // field is used to read the detail's mVodPlayer so the test can check its state directly.
        TXVodPlayer player = (TXVodPlayer) field(detail, "mVodPlayer");
        assertTrue(player.isPlaying());
        ShadowLooper.idleMainLooper(3, SECONDS);
        // After 3 s nothing has been recorded yet; reports begin only once more than three seconds
        // have played.
        assertNoReportBeyond(3021, 0);
        ShadowLooper.idleMainLooper(1, SECONDS);
        // One more second makes four, and the server then holds 3.
        waitUntil("a report after 4 s", () -> server.videoSeconds(PARENT_ID, 3021) == 3);

        // Pausing stops the player and shows the play overlay. Five idle seconds then add nothing
        // to the recorded time.
        click(detail.binding.ivStatus);
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, detail.binding.ivPlay.getVisibility());
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertNoReportBeyond(3021, 3);
        click(detail.binding.ivPlay);
        ShadowLooper.idleMainLooper(4, SECONDS);
        // After playback resumes, a report comes 4 s later and raises the total from 3 to 6.
        waitUntil("a report 4 s after resuming", () -> server.videoSeconds(PARENT_ID, 3021) == 6);

        click(detail.binding.ivVoice);
        // The voice button sets the player's mute field.
        assertTrue((Boolean) field(player, "mute"));
        click(detail.binding.ivScreen);
        // The screen button only requests landscape. The configuration change is then delivered by
        // hand to check how the layout reacts.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        Configuration landscape = new Configuration(detail.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        detail.onConfigurationChanged(landscape);
        // In landscape the groups view is hidden.
        assertEquals(View.GONE, detail.binding.groups.getVisibility());
        click(detail.binding.ivLandscapeBack);
        // The landscape back button requests portrait again.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
    }

    // ------------------------------------------------------------------------------------------

    /** Logs in as the parent and taps the course type at the given place in the dashboard grid. */
    private static CourseListActivity openCourseType(int position) {
        FragmentActivity main = logIn(PARENT_PHONE, PASSWORD, 1);
        IndexFragment index = fragment(main, IndexFragment.class);
        // A one-element array lets the lambda hand out the nested grid it finds.
        RecyclerView[] grid = new RecyclerView[1];
        waitUntil("the course-type grid", () -> {
            // The dashboard list is laid out on each poll, because the nested rv_course exists
            // only once its row has been bound.
            layOut(index.binding.rvHome);
            grid[0] = index.binding.rvHome.findViewById(R.id.rv_course);
            if (grid[0] == null || grid[0].getAdapter() == null) {
                return false;
            }
            layOut(grid[0]);
            // Waits until the grid has a child at position, so getChildAt below finds a view.
            return grid[0].getChildCount() > position;
        });
        click(grid[0].getChildAt(position));
        return next(CourseListActivity.class);
    }

    /** Opens a course from the list of a course type, and waits for its videos. */
    private static CourseDetailActivity openCourse(int typePosition, int row) {
        CourseListActivity list = openCourseType(typePosition);
        // row counts from 0, so having more titles than row means that row exists.
        settle("courses", () -> titles(list.binding.rvContent).size() > row);
        click(row(list.binding.rvContent, row));
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        waitUntil("the course's videos", () -> {
            layOut(detail.binding.getRoot());
            CourseDirectoryFragment directory = fragment(detail, CourseDirectoryFragment.class);
            return directory != null && !titles(directory.binding.rvContent).isEmpty();
        });
        return detail;
    }

    /** Taps a filter header, checks the options the popup offers and picks one. */
    private static void choose(View header, List<String> options, String pick) {
        click(header);
        PopupWindow[] popup = new PopupWindow[1];
        // Polls until the latest popup is both present and showing; a popup that was opened
        // earlier and dismissed fails the isShowing check.
        settle("the filter popup", () -> {
            popup[0] = shadowOf(app()).getLatestPopupWindow();
            return popup[0] != null && popup[0].isShowing();
        });
        RecyclerView rv = popup[0].getContentView().findViewById(R.id.rv_content);
        List<String> shown = texts(rv, R.id.tv_content);
        // The whole option list is compared, which catches a wrong or stale list, not only a
        // missing option.
        assertEquals(options, shown);
        click(row(rv, shown.indexOf(pick)));
    }

    /** Waits until the list shows these course titles and has finished refreshing. */
    private static void showsCourses(RecyclerView rv, SmartRefreshLayout refresh, List<String> expected) {
        // A 15 s wall-clock cap lets settle finish even on a mismatch, so the assertion below
        // reports expected and actual titles rather than a timeout.
        long deadline = System.currentTimeMillis() + 15_000;
        // The refresh state must also be None, so a list caught in the middle of a load is not
        // accepted.
        settle("courses " + expected, () -> (expected.equals(titles(rv)) && refresh.getState() == RefreshState.None)
                || System.currentTimeMillis() > deadline);
        assertEquals(expected, titles(rv));
    }

    private static void assertNoReportBeyond(int videoId, int seconds) {
        // Waits 500 ms of wall time for any report still in flight, then requires the recorded
        // seconds to equal the given value exactly.
        long end = System.currentTimeMillis() + 500;
        waitUntil("time for a report to arrive", () -> System.currentTimeMillis() > end);
        assertEquals(seconds, server.videoSeconds(PARENT_ID, videoId));
    }

    private static List<String> titles(RecyclerView rv) {
        return texts(rv, R.id.tv_title);
    }

    private static List<String> texts(RecyclerView rv, int textId) {
        // Only laid-out children are read, not the adapter, so rows outside the visible area are
        // not listed. Laying out first makes the children match the current data.
        layOut(rv);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Every child must contain a TextView with the given id.
            texts.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
