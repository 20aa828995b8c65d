/*
 * Covers the My tab and the screens it opens, for parent and teacher accounts, against the test
 * server. myTab selects the tab and waits until the user name has arrived, and profile() taps the
 * avatar and takes the profile screen that starts. Flows that change an account check the server's
 * record, the locally stored user and the screens already open, then clear local data and log in
 * again with the new credentials. The points tests first post progress through CourseModel,
 * waiting for each callback, and only then open the points screens.
 */
package com.zenvira.pellarex.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import com.google.gson.JsonObject;
import com.pellarex.android.R;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.constants.Constants;
import com.pellarex.baselibrary.utils.SharedPreferencesUtils;
import com.zenvira.pellarex.AppTestBase;
import com.zenvira.pellarex.common.CurrentUser;
import com.zenvira.pellarex.module.home.activity.ChangeRoleActivity;
import com.zenvira.pellarex.module.home.activity.CommonH5Activity;
import com.zenvira.pellarex.module.home.activity.ContactActivity;
import com.zenvira.pellarex.module.home.activity.IntegralDetailActivity;
import com.zenvira.pellarex.module.home.activity.MainActivity;
import com.zenvira.pellarex.module.home.activity.MyIntegralActivity;
import com.zenvira.pellarex.module.home.activity.SettingActivity;
import com.zenvira.pellarex.module.login.activity.LoginActivity;
import com.zenvira.pellarex.module.my.activity.ChangeNameActivity;
import com.zenvira.pellarex.module.my.activity.ChangeNewPhoneActivity;
import com.zenvira.pellarex.module.my.activity.ChangePasswordActivity;
import com.zenvira.pellarex.module.my.activity.ChangePhoneActivity;
import com.zenvira.pellarex.module.my.activity.UserInfoActivity;
import com.zenvira.pellarex.module.my.fragment.MyFragment;
import com.zenvira.pellarex.module.student.activity.MyClassActivity;
import com.zenvira.pellarex.net.dto.account.UserInfoBean;
import com.zenvira.pellarex.net.model.CourseModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;

/**
 * The "My" tab and the screens it opens. Tests that change an account use one that no other test
 * here reads: 王芳 (13800000002) for the name, 陈刚 (13800000003) for the password, 周老师
 * (13900000002) for the phone.
 */
public class MyTabTest extends AppTestBase {

    /** Selects the last tab and waits until the account info has arrived. */
    private static MyFragment myTab(MainActivity main, String name) {
        MyFragment my = openMyTab(main);
        // contentEquals compares the CharSequence directly. The wait is needed because the name
        // only appears once the account info has arrived.
        waitUntil("the account info", () -> name.contentEquals(my.binding.tvUserName.getText()));
        return my;
    }

    private static UserInfoActivity profile(MyFragment my) {
        click(my.binding.ivUserHead);
        return next(UserInfoActivity.class);
    }

    @Test
    public void parentMyPageShowsAccountChildrenAndUnreadBadge() {
        MainActivity main = logIn(PARENT_PHONE, PASSWORD, 1);
        // The home tab counts the parent's two unread announcements.
        waitUntil("the unread count", () -> Constants.NO_READ_COUNT == 2);
        MyFragment my = myTab(main, "张三");
        // The shown number masks the middle four digits.
        assertEquals("138****0001", my.binding.tvPhoneNumber.getText().toString());
        // The badge shows the count the home tab already stored, which the wait above guarantees
        // before the tab binds.
        assertEquals(View.VISIBLE, my.binding.tvMessage.getVisibility());
        assertEquals("2", my.binding.tvMessage.getText().toString());
        // A parent sees the children heading with the binding row visible, while a teacher, in the
        // next test, sees the classes heading with that row invisible.
        assertEquals(app().getString(R.string.my_child), my.binding.tvInfoType.getText().toString());
        assertEquals(View.VISIBLE, my.binding.llBinding.getVisibility());
        waitUntil("the bound child", () -> my.binding.recyclerView.getAdapter().getItemCount() == 1);
        View child = row(my.binding.recyclerView, 0);
        assertEquals("张小宇", text(child, R.id.tv_name));
        assertEquals("惠州市第一小学一年级一年级(1)班", text(child, R.id.tv_class_name));
        assertEquals("性别：男", text(child, R.id.tv_sex));
    }

    @Test
    public void teacherMyPageListsClassesAndOpensTheRoster() {
        MainActivity main = logIn(TEACHER_PHONE, PASSWORD, 2);
        MyFragment my = myTab(main, "李老师");
        assertEquals(app().getString(R.string.my_classes_2), my.binding.tvInfoType.getText().toString());
        assertEquals(View.INVISIBLE, my.binding.llBinding.getVisibility());
        waitUntil("the classes", () -> my.binding.recyclerView.getAdapter().getItemCount() == 2);
        View head = row(my.binding.recyclerView, 0);
        View other = row(my.binding.recyclerView, 1);
        assertEquals("一年级(1)班", text(head, R.id.tv_class_name));
        // Only the first class shows the leader marker.
        assertEquals(View.VISIBLE, head.findViewById(R.id.tv_leader).getVisibility());
        assertEquals(View.INVISIBLE, other.findViewById(R.id.tv_leader).getVisibility());
        click(head);
        MyClassActivity roster = next(MyClassActivity.class);
        // Tapping a class opens its roster with that class's id.
        assertEquals(1001, roster.getIntent().getIntExtra("classId", 0));
    }

    @Test
    public void profileShowsTheStoredUser() {
        UserInfoActivity info = profile(myTab(logIn(PARENT_PHONE, PASSWORD, 1), "张三"));
        assertEquals("小张", info.binding.tvNickName.getText().toString());
        assertEquals("张三", info.binding.tvName.getText().toString());
        assertEquals(PARENT_PHONE, info.binding.tvPhoneNumber.getText().toString());
        assertEquals(View.VISIBLE, info.binding.llNickname.getVisibility());
    }

    @Test
    public void changedNameIsStoredAndShownOnProfileAndMyPage() {
        MyFragment my = myTab(logIn("13800000002", PASSWORD, 1), "王芳");
        UserInfoActivity info = profile(my);
        click(info.binding.llUserName);
        ChangeNameActivity change = next(ChangeNameActivity.class);
        assertEquals("王芳", change.binding.etContent.getText().toString());

        type(change.binding.etContent, "  ");
        click(change.binding.tvSave);
        // A name of only spaces is refused with the input prompt and sends nothing.
        assertEquals(app().getString(R.string.input_your_name), lastToast());

        type(change.binding.etContent, "王小芳");
        click(change.binding.tvSave);
        // The screen finishes once the server accepts. The next checks show that the server, the
        // open profile and the My tab all hold the new name without being reopened.
        waitUntil("the change to finish", change::isFinishing);
        assertEquals("王小芳", server.account(13800000002L, 1).get("name"));
        assertEquals("王小芳", info.binding.tvName.getText().toString());
        assertEquals("王小芳", my.binding.tvUserName.getText().toString());
    }

    @Test
    public void changePasswordChecksItsFieldsInOrderThenTheNewOneLogsIn() throws Exception {
        UserInfoActivity info = profile(myTab(logIn("13800000003", PASSWORD, 1), "陈刚"));
        click(info.binding.llPassword);
        ChangePasswordActivity change = next(ChangePasswordActivity.class);

        // Each press reports the first check that fails, in this order: old password, new
        // password, repeat, the password rule, and finally that both new fields match.
        click(change.binding.tvConfirmChange);
        assertEquals(app().getString(R.string.input_old_password_hint), lastToast());
        type(change.binding.etOldPassword, "wrong1");
        clickAgain(change.binding.tvConfirmChange);
        assertEquals(app().getString(R.string.input_new_password_hint), lastToast());
        type(change.binding.etNewPassword, "abcdef");
        clickAgain(change.binding.tvConfirmChange);
        assertEquals(app().getString(R.string.input_new_password_again_hint), lastToast());
        type(change.binding.etNewPasswordAgain, "abcdef");
        clickAgain(change.binding.tvConfirmChange);
        // "abcdef" breaks the password rule, whose tip is shown after a prefix. "abc456" passes,
        // and the repeat field still holds "abcdef", so the next failure is the mismatch.
        assertEquals("请输入" + app().getString(R.string.register_password_tips), lastToast());
        type(change.binding.etNewPassword, "abc456");
        clickAgain(change.binding.tvConfirmChange);
        assertEquals(app().getString(R.string.password_wrong), lastToast());

        // The stand-in refuses a wrong old password, and the screen stays.
        type(change.binding.etNewPasswordAgain, "abc456");
        clickAgain(change.binding.tvConfirmChange);
        waitUntil("the refusal", () -> "原密码错误".equals(lastToast()));
        assertFalse(change.isFinishing());

        // With the right old password the change goes through. The server then accepts "abc456",
        // and the stored user JSON must not contain the new password.
        type(change.binding.etOldPassword, PASSWORD);
        clickAgain(change.binding.tvConfirmChange);
        waitUntil("the change to finish", change::isFinishing);
        assertEquals(app().getString(R.string.change_success), lastToast());
        assertTrue(server.passwordMatches(13800000003L, 1, "abc456"));
        assertFalse(((String) SharedPreferencesUtils.get(app(), "USER_INFO_BEAN", "")).contains("abc456"));

        CurrentUser.clearLocalUserData(app());
        // Logging in again through the app with the new password is the final check of the change.
        logIn("13800000003", "abc456", 1);
    }

    @Test
    public void changePhoneChecksTheNumberThenTheNewOneLogsIn() throws Exception {
        UserInfoActivity info = profile(myTab(logIn("13900000002", PASSWORD, 2), "周老师"));
        click(info.binding.llPhoneNumber);
        ChangePhoneActivity old = next(ChangePhoneActivity.class);
        assertEquals("13900000002", old.binding.tvPhoneNumber.getText().toString());
        click(old.binding.tvChangePhone);
        ChangeNewPhoneActivity change = next(ChangeNewPhoneActivity.class);

        click(change.binding.tvChangePhone);
        // An empty number and a ten-digit number are each refused with their own toast.
        assertEquals("手机号码不能为空", lastToast());
        type(change.binding.etPhoneNumber, "1390000000");
        click(change.binding.tvChangePhone);
        assertEquals("手机号码格式不正确，请重新输入！", lastToast());

        String newPhone = "13700000009";
        type(change.binding.etPhoneNumber, newPhone);
        click(change.binding.tvSendVerificationCode);
        String sent = app().getString(R.string.verification_code_send_success);
        waitUntil("the code", () -> sent.equals(lastToast()));
        // A wrong code is refused by the stand-in.
        type(change.binding.etVerificationCode, "000000".equals(server.lastSmsCode(newPhone)) ? "111111" : "000000");
        click(change.binding.tvChangePhone);
        // Only the prefix of the refusal is matched; the code from the server follows it.
        waitUntil("the refusal", () -> lastToast().startsWith("修改失败！(CODE="));

        type(change.binding.etVerificationCode, server.lastSmsCode(newPhone));
        click(change.binding.tvChangePhone);
        waitUntil("the change to finish", change::isFinishing);
        assertEquals("修改成功", lastToast());
        // The stored bean keeps the phone as a long, hence the L literal.
        assertEquals(13700000009L, SharedPreferencesUtils.getBean(app(), "USER_INFO_BEAN", UserInfoBean.class).getPhone());
        assertEquals(newPhone, info.binding.tvPhoneNumber.getText().toString());

        CurrentUser.clearLocalUserData(app());
        // The new number logs in with the unchanged password.
        logIn(newPhone, PASSWORD, 2);
    }

    @Test
    public void switchingRoleLogsOutAndOpensLoginForTheOtherRole() {
        MainActivity main = logIn(PARENT_PHONE, PASSWORD, 1);
        click(myTab(main, "张三").binding.tvChangeRole);
        ChangeRoleActivity role = next(ChangeRoleActivity.class);
        assertEquals(View.VISIBLE, role.binding.tvParentsUse.getVisibility());
        // Choosing the teacher card starts login with roleType 2, finishes both the role screen
        // and the main screen, and drops both the login state and the stored user.
        click(role.binding.clTeacher);
        LoginActivity login = next(LoginActivity.class);
        assertEquals(2, login.getIntent().getIntExtra("roleType", 0));
        assertTrue(role.isFinishing());
        assertTrue(main.isFinishing());
        assertFalse(CurrentUser.checkLogin());
        assertNull(SharedPreferencesUtils.getBean(app(), "USER_INFO_BEAN", UserInfoBean.class));
    }

    @Test
    public void settingsShowTheVersionLegalPagesPopupAndRoleSwitch() throws Exception {
        click(myTab(logIn(PARENT_PHONE, PASSWORD, 1), "张三").binding.llSystemSetting);
        SettingActivity settings = next(SettingActivity.class);
        String version = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        // A non-empty version keeps a bare "v" from passing the next check.
        assertFalse(version.isEmpty());
        assertEquals("v" + version, settings.binding.tvAppVersion.getText().toString());

        click(settings.binding.llPrivacy);
        CommonH5Activity privacy = next(CommonH5Activity.class);
        // Each legal page opens CommonH5Activity, whose WebView must have loaded the URL string
        // from resources.
        assertEquals(app().getString(R.string.privacy_url), shadowOf(privacy.binding.webView).getLastLoadedUrl());
        click(settings.binding.llUserAgreement);
        CommonH5Activity agreement = next(CommonH5Activity.class);
        assertEquals(app().getString(R.string.agreement_url), shadowOf(agreement.binding.webView).getLastLoadedUrl());

        click(settings.binding.llCancelAuthorization);
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
        // The sure button of the cancel-authorization popup closes it.
        click(latestPopupView().findViewById(R.id.tv_sure));
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());

        click(settings.binding.llChangeRole);
        // A role switch started from settings also finishes the settings screen.
        click(next(ChangeRoleActivity.class).binding.clTeacher);
        next(LoginActivity.class);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cancelAccountRowShowsItsPopupThatCancelCloses() {
        click(myTab(logIn(PARENT_PHONE, PASSWORD, 1), "张三").binding.llSystemSetting);
        SettingActivity settings = next(SettingActivity.class);
        click(settings.binding.llCancelAccount);
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
        assertTrue(latestPopupView().findViewById(R.id.tv_confirm) != null);
        // The cancel-account popup has a confirm button, but only cancel is pressed, and that
        // closes it.
        click(latestPopupView().findViewById(R.id.tv_cancel));
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void logOutClearsTheStoredUserAndReturnsToLogin() {
        MainActivity main = logIn(PARENT_PHONE, PASSWORD, 1);
        click(myTab(main, "张三").binding.llSystemSetting);
        SettingActivity settings = next(SettingActivity.class);
        // Logging out returns to login, finishes the main screen and clears the token and the
        // stored user.
        click(settings.binding.tvQuitLogin);
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(CurrentUser.checkLogin());
        assertEquals("", SharedPreferencesUtils.get(app(), "USER_TOKEN", ""));
        assertNull(SharedPreferencesUtils.getBean(app(), "USER_INFO_BEAN", UserInfoBean.class));
    }

    /** Reports progress as the course and article screens do. */
    private static void report(boolean video, JsonObject json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        // A one-element array lets the anonymous callback set a flag that the waitUntil lambda
        // reads. The method blocks until onSuccess has run.
        boolean[] done = {false};
        MCallback<String> callback = new MCallback<String>() {
            @Override
            public void onSuccess(String s) {
                done[0] = true;
            }

            @Override
            public void onFailed(int code, String msg) {
                throw new AssertionError(msg);
            }
        };
        if (video) {
            new CourseModel().videoStudyProgressReport(body, callback);
        } else {
            new CourseModel().articleReadProgressReport(body, callback);
        }
        waitUntil("the report", () -> done[0]);
    }

    /**
     * One video report for course 201 and video 3011, three seconds long; completed chooses which
     * kind of report it is.
     */
    private static JsonObject video(boolean completed) {
        JsonObject json = new JsonObject();
        json.addProperty("onlineCourseId", 201);
        json.addProperty("videoId", 3011);
        json.addProperty("studySecond", 3);
        json.addProperty("completed", completed);
        return json;
    }

    @Test
    public void pointsComeFromLoginsVideosAndArticles() {
        MainActivity main = logIn(PARENT_PHONE, PASSWORD, 1);
        // Worked total: login 1, the first completed video 1, the second report 0.5, and the
        // article 1, giving 3.5.
        report(true, video(true));
        report(true, video(false));
        JsonObject article = new JsonObject();
        article.addProperty("articleId", 411);
        article.addProperty("readSecond", 4);
        report(false, article);

        click(myTab(main, "张三").binding.llMyIntegral);
        MyIntegralActivity points = next(MyIntegralActivity.class);
        waitUntil("the totals", () -> points.binding.tvIntegral2.getText().toString().equals("总积分：3.5"));
        assertEquals("学年积分：3.5", points.binding.tvIntegral.getText().toString());
        assertEquals("1.5", points.binding.tvContent2.getText().toString());
        assertTrue(points.binding.tvYear.getText().toString().endsWith("学年"));

        click(points.binding.llRule);
        // peek leaves the intent in the queue, so next() can still take the same start afterwards.
        Intent rule = shadowOf(app()).peekNextStartedActivity();
        assertEquals("积分规则", rule.getStringExtra("title"));
        next(CommonH5Activity.class);

        click(points.binding.tvDetail);
        IntegralDetailActivity detail = next(IntegralDetailActivity.class);
        waitUntil("the records", () -> detail.binding.recyclerView.getAdapter().getItemCount() == 4);
        // The records are listed newest first, so the login, earned first, comes last.
        String[][] expected = {{"阅读文章", "+1"}, {"重复观看音视频", "+0.5"}, {"观看音视频", "+1"}, {"登录", "+1"}};
        for (int i = 0; i < expected.length; i++) {
            View record = row(detail.binding.recyclerView, i);
            assertEquals(expected[i][0], text(record, R.id.tv_title));
            assertEquals(expected[i][1], text(record, R.id.tv_integral));
        }
        assertEquals(View.VISIBLE, detail.binding.tvEmpty.getVisibility());
    }

    @Test
    public void pointRecordsLoadTwentyAPage() {
        MainActivity main = logIn(TEACHER_PHONE, PASSWORD, 2);
        // 21 video reports plus the login make 22 records. With twenty to a page, the second page
        // holds 2, and the oldest record, the login, lands at index 21.
        for (int i = 0; i < 21; i++) {
            report(true, video(true));
        }
        click(myTab(main, "李老师").binding.llMyIntegral);
        click(next(MyIntegralActivity.class).binding.tvDetail);
        IntegralDetailActivity detail = next(IntegralDetailActivity.class);
        waitUntil("the first page", () -> detail.binding.recyclerView.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, detail.binding.tvEmpty.getVisibility());
        // A failed page ends its load-more and is asked for again by the next one.
        failOneLoadMore(detail.binding.smartRefresh, "integral");
        detail.binding.smartRefresh.autoLoadMore();
        waitUntil("the second page", () -> detail.binding.recyclerView.getAdapter().getItemCount() == 22);
        assertEquals("登录", text(row(detail.binding.recyclerView, 21), R.id.tv_title));
    }

    @Test
    public void contactPageOpensAndCloses() {
        click(myTab(logIn(PARENT_PHONE, PASSWORD, 1), "张三").binding.llCustomerService);
        ContactActivity contact = next(ContactActivity.class);
        click(contact.binding.ivBack);
        // The back icon finishes the contact screen.
        assertTrue(contact.isFinishing());
    }
}
