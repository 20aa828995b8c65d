/*
 * Checks announcements for the parent. The list is reached from the dashboard's notice icon and
 * shows unread dots. Opening an announcement marks it read on the server and loads its HTML into a
 * WebView. Other tests cover paging after a failed page, and the dashboard's unread item with its
 * badge count. The dashboard and the badge come from ParentDashboardTest's static helpers, and dot
 * reads one list row's unread flag.
 */
package com.zenvira.pellarex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.zenvira.pellarex.module.notice.activity.AnnouncementDetailActivity;
import com.zenvira.pellarex.module.notice.activity.AnnouncementListActivity;

import org.junit.Test;

public class AnnouncementsTest extends HomeTestBase {

    private static int dot(RecyclerView list, int i) {
        // In these tests, VISIBLE means the row is unread and GONE means it has been read.
        return row(list, i).findViewById(R.id.no_read_flag).getVisibility();
    }

    @Test
    public void listShowsUnreadDotsAndReadingOneClearsItsRowAndLowersTheBadge() {
        RecyclerView home = ParentDashboardTest.openDashboard(PARENT_PHONE);
        click(row(home, 0).findViewById(R.id.iv_notice));
        AnnouncementListActivity list = next(AnnouncementListActivity.class);
        RecyclerView rv = list.binding.rvContent;
        // There are four announcements, newest first, and only the first two are unread.
        settle("the announcements", () -> rows(rv) == 4);
        assertEquals("2024-05-20 09:00", ((TextView) row(rv, 0).findViewById(R.id.tv_time)).getText().toString());
        assertTrue(texts(row(rv, 0)).contains("校园防溺水安全提醒"));
        assertEquals(View.VISIBLE, dot(rv, 0));
        assertEquals(View.VISIBLE, dot(rv, 1));
        assertEquals(View.GONE, dot(rv, 2));
        assertEquals(View.GONE, dot(rv, 3));

        click(row(rv, 0).findViewById(R.id.cl_parent));
        AnnouncementDetailActivity detail = next(AnnouncementDetailActivity.class);
        // Opening the detail marks announcement 804 read on the server, and the list row left
        // behind drops its dot.
        settle("the mark on the server", () -> Boolean.TRUE.equals(server.announcementRead(804)));
        settle("the row's dot to go", () -> dot(rv, 0) == View.GONE);
        assertEquals("校园防溺水安全提醒", detail.binding.tvAnnouncementTitle.getText().toString());
        assertEquals("——惠州市教育局", detail.binding.tvOrgName.getText().toString());
        String html = shadowOf(detail.binding.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("不私自下水游泳"));
        // The HTML is wrapped with a device-width viewport meta tag.
        assertTrue(html.contains("<meta name=\"viewport\" content=\"width=device-width"));
        // Only the opened row changes; the second unread dot stays.
        assertEquals(View.VISIBLE, dot(rv, 1));
        // The badge now counts the one unread announcement that remains.
        settle("the badge to drop", () -> "1".equals(ParentDashboardTest.badge(home).getText().toString()));
        assertFalse(server.announcementRead(803));
    }

    @Test
    public void aFailedAnnouncementPageIsAskedForAgain() {
        // Seven extra announcements make the list long enough to need a second page.
        for (int i = 1; i <= 7; i++) {
            server.publishAnnouncement(1, "公告" + i);
        }
        RecyclerView home = ParentDashboardTest.openDashboard(PARENT_PHONE);
        click(row(home, 0).findViewById(R.id.iv_notice));
        AnnouncementListActivity list = next(AnnouncementListActivity.class);
        failedLoadMoreThenTheSecondPage(list.binding.smartRefresh, list.binding.rvContent,
                "announcements/list");
    }

    @Test
    public void dashboardUnreadItemOpensTheDetailThatMarksItReadAndShowsTheNextUnread() {
        // A different parent account, which starts with four unread.
        RecyclerView home = ParentDashboardTest.openDashboard("13800000002");
        assertEquals("4", ParentDashboardTest.badge(home).getText().toString());
        // Dashboard row 3 holds the nested notice list.
        RecyclerView notice = row(home, 3).findViewById(R.id.rv_notice);
        click(row(notice, 0));
        // The tap starts the detail with announcementId 5, id 824 and isRead false, and lowers the
        // badge from 4 to 3 before the server has been told.
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        assertEquals(5, intent.getIntExtra("announcementId", -1));
        assertEquals(824, intent.getIntExtra("id", -1));
        assertFalse(intent.getBooleanExtra("isRead", true));
        assertEquals("3", ParentDashboardTest.badge(home).getText().toString());
        // The dashboard row then shows the next unread title.
        assertTrue(texts(row(home, 3)).contains("家长开放日活动通知"));

        next(AnnouncementDetailActivity.class);
        settle("the mark on the server", () -> Boolean.TRUE.equals(server.announcementRead(824)));
        quiet();
        // After the server's mark lands, the badge is still 3, so the read is not subtracted a
        // second time.
        assertEquals("3", ParentDashboardTest.badge(home).getText().toString());
    }
}
