/*
 * Drives the parent's home dashboard against the test server. openDashboard logs in and waits
 * until the newest article's text is laid out, which marks the end of loading, and each test then
 * reads rows of the home RecyclerView: row 0 holds the banner and the unread badge, row 1 the
 * course types and row 3 the announcements. Clicks are verified through started(), which takes the
 * next started intent and asserts its target class. The badge test writes the shared static unread
 * counter itself and rebinds row 0.
 */
package com.zenvira.pellarex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.pellarex.baselibrary.constants.Constants;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.zenvira.pellarex.module.course.activity.CourseListActivity;
import com.zenvira.pellarex.module.home.activity.CommonH5Activity;
import com.zenvira.pellarex.module.home.fragment.IndexFragment;
import com.zenvira.pellarex.module.notice.activity.AnnouncementDetailActivity;

import org.junit.Test;

public class ParentDashboardTest extends HomeTestBase {

    /** Logs the parent in and waits for the end of the dashboard's load chain, the newest article. */
    static RecyclerView openDashboard(String phone) {
        // The home list lives in the IndexFragment of the MainActivity that logIn returns.
        RecyclerView rv = fragment(logIn(phone, PASSWORD, 1), IndexFragment.class).binding.rvHome;
        settle("the newest article", () -> texts(rv).contains("全市中小学开展防溺水专题教育"));
        return rv;
    }

    static TextView badge(RecyclerView home) {
        // The view is looked up on every call, so after a rebind it reads whatever row 0 is
        // showing at that moment.
        return row(home, 0).findViewById(R.id.tv_notice_count);
    }

    static Intent started(Class<?> screen) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // start and calls must follow the order in which screens were started.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void dashboardShowsUnreadCountNewestUnreadAndOpensACourseType() {
        RecyclerView home = openDashboard(PARENT_PHONE);
        assertEquals("2", badge(home).getText().toString());
        assertEquals(View.VISIBLE, badge(home).getVisibility());
        assertTrue(texts(row(home, 3)).contains("校园防溺水安全提醒"));

        RecyclerView courses = row(home, 1).findViewById(R.id.rv_course);
        assertEquals(5, rows(courses));
        // Position 2 in the course list carries type id 3 in the server's data, and the intent
        // passes both the id and the display name.
        click(row(courses, 2));
        Intent intent = started(CourseListActivity.class);
        assertEquals(3, intent.getIntExtra("courseTypeId", -1));
        assertEquals("学科辅导", intent.getStringExtra("courseTypeName"));
    }

    @Test
    public void bannerOpensContentForType1AndViewUrlForType3AndNothingForType2() {
        RecyclerView home = openDashboard(PARENT_PHONE);
        Banner<?, ?> banner = row(home, 0).findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());
        // Drops the starts left over from login and loading, so started() and the null check below
        // see only banner taps.
        shadowOf(app()).clearNextStartedActivities();

        clickBanner(banner, 0);
        Intent intent = started(CommonH5Activity.class);
        assertEquals(401, intent.getIntExtra("id", -1));
        assertEquals(server.baseUrl() + "content/page/401", intent.getStringExtra("url"));
        // The second banner has type 2, which opens nothing, so the queue stays empty after the
        // tap.
        clickBanner(banner, 1);
        assertNull(shadowOf(app()).getNextStartedActivity());
        clickBanner(banner, 2);
        intent = started(CommonH5Activity.class);
        assertEquals(403, intent.getIntExtra("id", -1));
        assertEquals(server.baseUrl() + "content/page/403", intent.getStringExtra("url"));
    }

    @Test
    public void withNothingUnreadTheNewestAnnouncementShowsWithoutBadgeAndOpensAsRead() {
        // This parent has nothing unread, so the badge is INVISIBLE rather than GONE, and the
        // newest announcement is listed as already read.
        RecyclerView home = openDashboard("13800000003");
        assertEquals(View.INVISIBLE, badge(home).getVisibility());
        RecyclerView notice = row(home, 3).findViewById(R.id.rv_notice);
        assertTrue(texts(notice).contains("校园防溺水安全提醒"));

        click(row(notice, 0));
        Intent intent = started(AnnouncementDetailActivity.class);
        // The intent carries two different ids, the announcement's and the record's, and isRead is
        // true because nothing was unread.
        assertEquals(5, intent.getIntExtra("announcementId", -1));
        assertEquals(834, intent.getIntExtra("id", -1));
        assertTrue(intent.getBooleanExtra("isRead", false));
    }

    @Test
    public void badgeShowsTheCountUpTo99AndThen99Plus() {
        RecyclerView home = openDashboard(PARENT_PHONE);
        Constants.NO_READ_COUNT = 99;
        // The payload makes the adapter do a partial rebind of row 0. With 99 the count shows as
        // it is, and with 100 it is capped to "99+".
        home.getAdapter().notifyItemChanged(0, "刷新未读数");
        assertEquals("99", badge(home).getText().toString());
        Constants.NO_READ_COUNT = 100;
        home.getAdapter().notifyItemChanged(0, "刷新未读数");
        assertEquals("99+", badge(home).getText().toString());
    }

    /** Binds the banner page that shows the banner at realIndex and taps it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void clickBanner(Banner<?, ?> banner, int realIndex) {
        // The banner adapter can have more positions than real items, so this scans its positions
        // for the first one that maps to realIndex. It then creates a fresh holder with the banner
        // as parent, binds it and clicks it. If no position maps, the test fails.
        BannerAdapter adapter = banner.getAdapter();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            if (adapter.getRealPosition(p) == realIndex) {
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(banner, 0);
                adapter.onBindViewHolder(holder, p);
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no banner " + realIndex);
    }
}
