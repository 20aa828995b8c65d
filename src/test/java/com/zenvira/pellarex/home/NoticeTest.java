/*
 * Starts the message screen on its own and checks that its list shows the five message kinds in
 * order, with no other visible labels between them, and that the screen's title appears somewhere
 * in the window.
 */
package com.zenvira.pellarex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvira.pellarex.module.notice.activity.NoticeActivity;

import org.junit.Test;

import java.util.Arrays;

public class NoticeTest extends HomeTestBase {

    /** Nothing in the app opens this screen, so the test starts it directly. */
    @Test
    public void myMessagesListsItsFiveKinds() {
        NoticeActivity notice = setUp(NoticeActivity.class, null).get();
        RecyclerView rv = notice.binding.rvNotice;
        assertEquals(Arrays.asList("评论/回复", "收到的赞", "通知公告", "审核通知", "调查问卷"), texts(rv));
        assertTrue(texts(notice.getWindow().getDecorView()).contains("我的消息"));
    }
}
