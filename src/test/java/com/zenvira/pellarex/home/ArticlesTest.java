/*
 * Checks the article feeds and the reading timer of the article page. The education news list is
 * opened from the dashboard's more link, and the focus tab of MainActivity shows its first article
 * as a header. Both feeds, like the news list, are paged after a failed page. The article page
 * reports reading time in 4 s steps and is created from the launched intent through an
 * ActivityController, so the test can close it at a chosen moment. advance moves time forward and
 * waitUntil awaits each report on the server.
 */
package com.zenvira.pellarex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenvira.pellarex.module.home.activity.CommonH5Activity;
import com.zenvira.pellarex.module.home.activity.EduDynamicActivity;
import com.zenvira.pellarex.module.home.activity.MainActivity;
import com.zenvira.pellarex.module.home.fragment.ParentsFocusFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class ArticlesTest extends HomeTestBase {

    @Test
    public void eduNewsListOpensAnArticleThatReportsReadingEvery4SecondsWhileOpen() {
        RecyclerView home = ParentDashboardTest.openDashboard(PARENT_PHONE);
        click(row(home, 5).findViewById(R.id.ll_more));
        EduDynamicActivity news = next(EduDynamicActivity.class);
        RecyclerView rv = news.binding.rvContent;
        // The news list shows five items.
        settle("the news", () -> rows(rv) == 5);
        assertTrue(texts(row(rv, 0)).contains("全市中小学开展防溺水专题教育"));
        assertTrue(texts(row(rv, 4)).contains("家校共育经验交流会举行"));

        click(row(rv, 0));
        // started returns the intent that the tap launched, and the page is then created by hand
        // from that intent.
        Intent intent = ParentDashboardTest.started(CommonH5Activity.class);
        assertEquals(422, intent.getIntExtra("id", -1));
        ActivityController<CommonH5Activity> h5 = setUp(CommonH5Activity.class, intent);
        // The page loads content/page/ followed by the article id, under the server's base URL.
        assertEquals(server.baseUrl() + "content/page/422", shadowOf(h5.get().binding.webView).getLastLoadedUrl());
        // Nothing is reported when the page opens; each 4 s of advanced time adds 4 seconds on the
        // server.
        assertEquals(0, server.articleSeconds(1, 422));
        advance(4000);
        waitUntil("the first report", () -> server.articleSeconds(1, 422) == 4);
        quiet();
        advance(4000);
        waitUntil("the second report", () -> server.articleSeconds(1, 422) == 8);
        quiet();

        // The page closes while the third report is on its way; its answer schedules no more.
        advance(4000);
        // The page closes after the third report has been sent. The next eight seconds add
        // nothing, so the total stays at 12.
        h5.pause().stop().destroy();
        quiet();
        advance(4000);
        advance(4000);
        quiet();
        assertEquals(12, server.articleSeconds(1, 422));
    }

    @Test
    public void aFailedNewsPageIsAskedForAgain() {
        // Six extra news items make the list long enough to need a second page.
        for (int i = 1; i <= 6; i++) {
            server.publishContent(3, "动态" + i);
        }
        RecyclerView home = ParentDashboardTest.openDashboard(PARENT_PHONE);
        click(row(home, 5).findViewById(R.id.ll_more));
        EduDynamicActivity news = next(EduDynamicActivity.class);
        failedLoadMoreThenTheSecondPage(news.binding.smartRefresh, news.binding.rvContent, "content/list");
    }

    @Test
    public void focusTabShowsTheFirstArticleAsHeaderAndKeepsRowsOnLoadMoreAndRefresh() {
        MainActivity main = logIn(PARENT_PHONE, PASSWORD, 1);
        main.binding.tabLayout.getTabAt(1).select();
        // Idling the main looper lets the selected tab's fragment attach before it is looked up.
        ShadowLooper.idleMainLooper();
        ParentsFocusFragment focus = fragment(main, ParentsFocusFragment.class);
        RecyclerView rv = focus.binding.rvContent;
        settle("the focus feed", () -> rows(rv) == 4);
        // Row 0 uses the top-article layout, so the first article becomes the header rather than a
        // plain row.
        assertEquals(R.layout.item_top_edu_dynamic, rv.getAdapter().getItemViewType(0));
        assertTrue(texts(row(rv, 0)).contains("孩子写作业拖拉怎么办"));
        assertTrue(texts(row(rv, 3)).contains("睡眠与学习"));

        settle("the refresh to end", () -> focus.binding.smartRefresh.getState() == RefreshState.None);
        // A load more that finds nothing further, followed by a refresh, must both leave four
        // rows, neither duplicating nor dropping the header.
        focus.binding.smartRefresh.autoLoadMore();
        settle("the load-more to end", () -> focus.binding.smartRefresh.getState() == RefreshState.None);
        quiet();
        assertEquals(4, rows(rv));
        focus.binding.smartRefresh.autoRefresh();
        settle("the refresh to end", () -> focus.binding.smartRefresh.getState() == RefreshState.None);
        quiet();
        assertEquals(4, rows(rv));
        assertEquals(R.layout.item_top_edu_dynamic, rv.getAdapter().getItemViewType(0));

        click(row(rv, 2));
        Intent intent = ParentDashboardTest.started(CommonH5Activity.class);
        assertEquals(412, intent.getIntExtra("id", -1));
        // The url extra carries the article URL, built from the base URL and id 412.
        assertEquals(server.baseUrl() + "content/page/412", intent.getStringExtra("url"));
    }

    @Test
    public void aFailedFocusPageIsAskedForAgain() {
        for (int i = 1; i <= 7; i++) {
            // Seven extra focus items make the feed long enough to need a second page.
            server.publishContent(2, "关注" + i);
        }
        MainActivity main = logIn(PARENT_PHONE, PASSWORD, 1);
        main.binding.tabLayout.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        ParentsFocusFragment focus = fragment(main, ParentsFocusFragment.class);
        failedLoadMoreThenTheSecondPage(focus.binding.smartRefresh, focus.binding.rvContent, "content/list");
    }
}
