/*
 * Drives the app's start-up through Robolectric against the test server from AppTestBase: a stored
 * teacher login, an update check that cannot connect, and server-published versions that make the
 * launch screen offer an update. updatePopup starts LaunchActivity and waits for the popup; the
 * tests then press its buttons, run DownAPKService themselves from the intent the app queued, and
 * check the download dialog, the install prompt and the install intent. Tests that point the base
 * URL elsewhere put back the server's URL in a finally block, so the next launch talks to the
 * server again.
 */
package com.zenvira.pellarex.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.dialog.TipsDialog;
import com.zenvira.pellarex.AppTestBase;
import com.zenvira.pellarex.common.service.DownAPKService;
import com.zenvira.pellarex.module.home.activity.MainActivity;
import com.zenvira.pellarex.module.launch.activity.LaunchActivity;
import com.zenvira.pellarex.module.launch.dialog.LoadDialog;
import com.zenvira.pellarex.module.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class StartupTest extends AppTestBase {

    @Test
    public void aStoredTeacherIsTakenStraightToTheTeacherTabs() {
        // The login is stored before MainActivity starts, so the home screen opens straight away
        // with the teacher's layout of exactly two tabs.
        logIn(TEACHER_PHONE, PASSWORD, 2);
        MainActivity main = launch(MainActivity.class);
        assertEquals(2, main.binding.tabLayout.getTabCount());
    }

    @Test
    public void whenTheUpdateCheckFailsTheAppSaysSoAndGoesOn() {
        // Port 1 on the loopback address is expected to refuse the connection, so the version
        // check fails quickly instead of reaching the server.
        System.setProperty("pellarex.baseUrl", "http://127.0.0.1:1/app/");
        try {
            // The launch runs inside try so the server URL is restored even when launching throws.
            launch(LoginActivity.class);
        } finally {
            System.setProperty("pellarex.baseUrl", server.baseUrl());
        }
        // The failure toast is read after the URL is restored; the launch still leads on rather
        // than stopping at the error.
        assertEquals("连接失败", lastToast());
    }

    @Test
    public void aNewerVersionIsOfferedAndCancelGoesOn() {
        // Newer than the installed 1.1.3, though it sorts before it as text.
        server.publishVersion("1.1.10", false);
        View popup = updatePopup();
        // The popup body holds the release notes the server published, one numbered line each.
        assertEquals("1. 新增课程搜索\n2. 优化视频播放\n3. 修复已知问题",
                ((TextView) popup.findViewById(R.id.tv_content)).getText().toString());
        // Cancelling a non-forced update dismisses the popup and the app goes on to the login
        // screen.
        click(popup.findViewById(R.id.tv_cancel));
        next(LoginActivity.class);
    }

    @Test
    public void aForcedUpdateOffersOnlyTheUpdate() {
        server.publishVersion("1.1.4", true);
        View popup = updatePopup();
        // With the forced flag the cancel button is hidden, leaving only the confirm button.
        assertEquals(View.GONE, popup.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.tv_sure).getVisibility());
    }

    @Test
    public void confirmingDownloadsTheUpdateWithProgressThenOffersToInstallIt() {
        server.publishVersion("1.1.4", false);
        // Confirming asks Android to start DownAPKService; Robolectric only records started
        // services, so the test builds and runs it itself further down.
        click(updatePopup().findViewById(R.id.tv_sure));

        // The start request may come after the click returns, so the test polls for it before
        // taking the intent.
        waitUntil("the download service", () -> shadowOf(app()).peekNextStartedService() != null);
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(DownAPKService.class.getName(), service.getComponent().getClassName());
        // The service gets the APK's address as the server's base URL plus the download path.
        assertEquals(server.baseUrl() + "download/app-release.apk", service.getStringExtra("apk_url"));
        waitUntil("the download dialog", () -> ShadowDialog.getLatestDialog() instanceof LoadDialog);
        Dialog load = ShadowDialog.getLatestDialog();
        assertTrue(load.isShowing());

        // create() then startCommand with flags 0 and start id 1 runs the download inside the
        // test.
        Robolectric.buildService(DownAPKService.class, service).create().startCommand(0, 1);
        // The install prompt is a TipsDialog; the download dialog stays reachable through load
        // after it is replaced as the latest dialog.
        waitUntil("the install prompt", () -> ShadowDialog.getLatestDialog() instanceof TipsDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The progress label ends at 100% and the download dialog closes before the prompt shows.
        assertEquals("100%", ((TextView) load.findViewById(R.id.tv_progress)).getText().toString());
        assertTrue(!load.isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("下载已完成,点击确认安装",
                ((TextView) prompt.findViewById(R.id.base_tv_content)).getText().toString());

        // Confirming fires an ACTION_VIEW intent with the APK MIME type, whose data ends in the
        // downloaded file's name.
        click(prompt.findViewById(R.id.base_tv_affirm));
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("app-release.apk", install.getData().getLastPathSegment());
        File apk = new File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app-release.apk");
        // The file in the app's external downloads folder must hold the whole body the server
        // serves, 64 × 1024 = 65,536 bytes.
        assertEquals(64 * 1024, apk.length());
    }

    @Test
    public void aFailedDownloadSaysSoAndOffersTheForcedUpdateAgain() {
        server.publishVersion("1.1.4", true);
        click(updatePopup().findViewById(R.id.tv_sure));
        waitUntil("the download dialog", () -> ShadowDialog.getLatestDialog() instanceof LoadDialog);
        // The failure is armed after the download dialog shows but before the service runs, so
        // only the APK request fails, once.
        server.failNext("download/app-release.apk", 1);
        Robolectric.buildService(DownAPKService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);

        waitUntil("the failure message", () -> "下载失败".equals(lastToast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // Because the update is forced, the update popup is showing again after the failure.
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
    }

    /** Starts the app and returns the update popup's content once it shows. */
    private static View updatePopup() {
        setUp(LaunchActivity.class, null);
        // The popup appears only after the version check answers, so the test polls for it.
        waitUntil("the update popup", () -> shadowOf(app()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }
}
