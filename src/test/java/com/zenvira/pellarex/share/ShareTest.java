/*
 * Tests the parents' share tab: the four type tabs kept in step with the pager, each page's list,
 * loading a further page after a failure, a share's detail, and publishing with its form checks.
 * Pages are CommonShareFragment children of ParentsShareFragment, found by their shareTypeId
 * argument (-1 for the hot page, and 1 to 3 for the type pages). openShareTab and openPublish are
 * package-visible so AlbumTest can reach the publish screen the same way. Lists are read from the
 * laid-out RecyclerView rows, and the base class's server is queried for the titles stored under
 * each type.
 */
package com.zenvira.pellarex.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pellarex.android.R;
import com.pellarex.baselibrary.callback.MCallback;
import com.zenvira.pellarex.AppTestBase;
import com.zenvira.pellarex.module.home.activity.MainActivity;
import com.zenvira.pellarex.module.home.activity.ShareDetailActivity;
import com.zenvira.pellarex.module.home.fragment.CommonShareFragment;
import com.zenvira.pellarex.module.home.fragment.ParentsShareFragment;
import com.zenvira.pellarex.module.publish.activity.PublishShareActivity;
import com.zenvira.pellarex.net.model.ParentShareModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Parents' shares (J15, J16): the tab strip and pager, each type's list, a share's detail and
 * publishing a share, from the launcher logged in as the seed parent.
 */
public class ShareTest extends AppTestBase {

    @Test
    public void tabsAndPagerStayInStepAndEachPageListsItsShares() {
        MainActivity main = logIn(PARENT_PHONE, PASSWORD, 1);
        ParentsShareFragment share = openShareTab(main);
        assertEquals(Arrays.asList("热门问题", "学习方法", "亲子沟通", "心理成长"), tabNames(share));
        assertEquals(4, share.binding.vpContent.getAdapter().getCount());
        // The hot page at tab 0 carries shareTypeId -1, while tabs 1 to 3 carry type ids 1 to 3.
        CommonShareFragment hot = page(main, -1);
        waitUntil("hot shares", () -> titles(hot).size() == 3);
        assertEquals(Arrays.asList("孩子考试焦虑怎么办", "和孩子沟通时少说“不”", "如何培养孩子的阅读习惯"), titles(hot));
        // The publish button is hidden on the hot page and becomes visible on a type page.
        assertEquals(View.INVISIBLE, share.binding.ivPublish.getVisibility());

        click(tab(share, 1));
        assertEquals(1, share.binding.vpContent.getCurrentItem());
        assertEquals(View.VISIBLE, share.binding.ivPublish.getVisibility());
        CommonShareFragment study = page(main, 1);
        waitUntil("type 1 shares", () -> titles(study).size() == 3);
        assertEquals(Arrays.asList("错题本的正确用法", "口算练习小技巧", "如何培养孩子的阅读习惯"), titles(study));

        share.binding.vpContent.setCurrentItem(2);
        // Moving the pager directly, then idling the main looper, lets the page-change callback
        // update the strip. The selected tab is the one whose circle is visible.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(false, false, true, false), selectedTabs(share));
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        MainActivity main = logIn(PARENT_PHONE, PASSWORD, 1);
        ParentsShareFragment share = openShareTab(main);
        // Type 3 holds one seed share; ten more make two pages of ten.
        for (int i = 1; i <= 10; i++) {
            // Eleven shares of type 3 make a first page of ten, newest first, so "第10条" is on top
            // and the seed share falls to the second page.
            addShare(3, "第" + i + "条");
        }
        click(tab(share, 3));
        CommonShareFragment growth = page(main, 3);
        waitUntil("first page", () -> titles(growth).size() == 10);
        assertEquals("第10条", titles(growth).get(0));
        // A failed page ends its load-more and is asked for again by the next one.
        failOneLoadMore(growth.binding.smartRefresh, "share");
        growth.binding.smartRefresh.autoLoadMore();
        waitUntil("second page", () -> titles(growth).size() == 11);
        // The seed share is the oldest, so it is the single row of the second page, at index 10.
        assertEquals("孩子考试焦虑怎么办", titles(growth).get(10));
    }

    @Test
    public void tappingARowShowsThatShare() {
        MainActivity main = logIn(PARENT_PHONE, PASSWORD, 1);
        openShareTab(main);
        CommonShareFragment hot = page(main, -1);
        waitUntil("hot shares", () -> titles(hot).size() == 3);
        // The first row is the first hot share. The detail screen is checked field by field
        // against that share's title, author, time and content.
        click(hot.binding.rvContent.getChildAt(0));
        ShareDetailActivity detail = next(ShareDetailActivity.class);
        assertEquals("孩子考试焦虑怎么办", detail.binding.tvContentTitle.getText().toString());
        assertEquals("陈刚", detail.binding.tvUserName.getText().toString());
        assertEquals("2024-03-18 20:00:00", detail.binding.tvTime.getText().toString());
        assertEquals("降低对分数的关注，多肯定孩子的努力。", detail.binding.tvContent.getText().toString());
    }

    @Test
    public void aPublishedShareIsStoredAndListedUnderItsType() {
        MainActivity main = logIn(PARENT_PHONE, PASSWORD, 1);
        ParentsShareFragment share = openShareTab(main);
        // Tab 1 is chosen because the publish button shows only on type pages.
        PublishShareActivity publish = openPublish(share, 1);
        // Wheel index 1 is the second type, which the app shows as "亲子沟通" and the server stores
        // under type id 2.
        fillAndPublish(publish, "周末一起做手工", "剪纸和折纸都很适合。", 1);
        assertEquals("亲子沟通", publish.binding.tvType.getText().toString());
        assertEquals("发布成功", lastToast());
        // A successful publish finishes the publish screen.
        assertTrue(publish.isFinishing());
        assertTrue(server.shareTitles(2).contains("周末一起做手工"));

        click(tab(share, 2));
        CommonShareFragment talk = page(main, 2);
        // The new share is the newest of type 2, so it is the first row on that page.
        waitUntil("the new share first", () -> titles(talk).size() > 0 && titles(talk).get(0).equals("周末一起做手工"));
    }

    @Test
    public void publishingStopsAtAMissingTitleThenContentThenType() {
        MainActivity main = logIn(PARENT_PHONE, PASSWORD, 1);
        PublishShareActivity publish = openPublish(openShareTab(main), 1);
        // A title made only of spaces is rejected like an empty one. The three checks run in order
        // title, content, type, and the type wheel is never opened here.
        type(publish.binding.etContentTitle, "   ");
        type(publish.binding.etContent, "内容");
        clickAgain(publish.binding.tvPublish);
        assertEquals("请输入标题", lastToast());
        type(publish.binding.etContentTitle, "标题");
        type(publish.binding.etContent, "");
        clickAgain(publish.binding.tvPublish);
        assertEquals("请输入分享内容", lastToast());
        type(publish.binding.etContent, "内容");
        clickAgain(publish.binding.tvPublish);
        assertEquals("请选择分享类型", lastToast());
        // After the three rejections, the screen is still open and no type holds the title "标题".
        assertTrue(!publish.isFinishing());
        for (int type = 1; type <= 3; type++) {
            assertTrue(!server.shareTitles(type).contains("标题"));
        }
    }

    // ------------------------------------------------------------------ helpers

    static ParentsShareFragment openShareTab(MainActivity main) {
        // Tab 2 of the parent's home is the share tab.
        main.binding.tabLayout.getTabAt(2).select();
        waitUntil("share tab", () -> fragment(main, ParentsShareFragment.class) != null);
        ParentsShareFragment share = fragment(main, ParentsShareFragment.class);
        // The four pages appear only after the share types are loaded, so this wait covers that
        // request.
        waitUntil("share types", () -> share.binding.vpContent.getAdapter().getCount() == 4);
        return share;
    }

    /** Posts a share through the app's model, as the logged-in parent. */
    private static void addShare(int shareTypeId, String title) {
        JsonObject json = new JsonObject();
        json.addProperty("title", title);
        json.addProperty("shareTypeId", shareTypeId);
        json.addProperty("content", "内容");
        // A one-element array lets the anonymous callback set a flag that the lambda can read,
        // since captured locals must be effectively final.
        boolean[] done = {false};
        // Goes through ParentShareModel as the app does, with a JSON body holding the title, type
        // id and fixed content.
        new ParentShareModel().addShare(RequestBody.create(MediaType.parse("application/json"), json.toString()),
                new MCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        done[0] = true;
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        // A failed post throws inside the callback instead of leaving the wait to
                        // run on.
                        throw new AssertionError(errMsg);
                    }
                });
        waitUntil("share " + title, () -> done[0]);
    }

    /** Opens the publish screen from the button shown on the pages of the share types. */
    static PublishShareActivity openPublish(ParentsShareFragment share, int tab) {
        click(tab(share, tab));
        click(share.binding.ivPublish);
        return next(PublishShareActivity.class);
    }

    /** Fills the form, picks the wheel's item at typeIndex (the wheel opens on the first) and publishes. */
    private static void fillAndPublish(PublishShareActivity publish, String title, String content, int typeIndex) {
        type(publish.binding.etContentTitle, title);
        type(publish.binding.etContent, content);
        click(publish.binding.tvType);
        // The type popup is shown asynchronously, so the wait lasts until the latest popup window
        // exists and is showing.
        waitUntil("type popup", () -> shadowOf(app()).getLatestPopupWindow() != null
                && shadowOf(app()).getLatestPopupWindow().isShowing());
        View popup = latestPopupView();
        // The wheel opens on the first item, so typeIndex is zero-based over the types.
        turnWheel(popup.findViewById(R.id.wheel_view), typeIndex);
        click(popup.findViewById(R.id.tv_finish));
        clickAgain(publish.binding.tvPublish);
        // Returns only once the publish screen is finishing, that is, after the server accepted
        // the share.
        waitUntil("published", publish::isFinishing);
    }

    private static CommonShareFragment page(MainActivity main, int shareTypeId) {
        // The pager creates pages as they are needed, so the wait lasts until a page with this
        // type id is attached.
        waitUntil("page " + shareTypeId, () -> pageOrNull(main, shareTypeId) != null);
        return pageOrNull(main, shareTypeId);
    }

    private static CommonShareFragment pageOrNull(MainActivity main, int shareTypeId) {
        for (Fragment f : fragment(main, ParentsShareFragment.class).getChildFragmentManager().getFragments()) {
            // Pages are told apart only by their shareTypeId argument, not by position in the
            // manager's list.
            if (f instanceof CommonShareFragment && f.getArguments().getInt("shareTypeId") == shareTypeId) {
                return (CommonShareFragment) f;
            }
        }
        return null;
    }

    private static View tab(ParentsShareFragment share, int position) {
        // Lays out the strip first, because findViewByPosition returns null for a position with no
        // attached view.
        layOut(share.binding.rvTitleBar);
        return share.binding.rvTitleBar.getLayoutManager().findViewByPosition(position);
    }

    private static List<String> tabNames(ParentsShareFragment share) {
        List<String> names = new ArrayList<>();
        // The strip is read at its four fixed positions: the hot tab and the three types.
        for (int i = 0; i < 4; i++) {
            names.add(((TextView) tab(share, i).findViewById(R.id.tv_title_bar)).getText().toString());
        }
        return names;
    }

    private static List<Boolean> selectedTabs(ParentsShareFragment share) {
        List<Boolean> selected = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // A tab counts as selected when its circle is visible.
            selected.add(tab(share, i).findViewById(R.id.circle).getVisibility() == View.VISIBLE);
        }
        return selected;
    }

    private static List<String> titles(CommonShareFragment page) {
        RecyclerView rv = page.binding.rvContent;
        layOut(rv);
        List<String> list = new ArrayList<>();
        // Only rows that have child views after layout are read, so the result reflects the
        // laid-out rows, not the adapter's full count.
        for (int i = 0; i < rv.getChildCount(); i++) {
            list.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return list;
    }
}
