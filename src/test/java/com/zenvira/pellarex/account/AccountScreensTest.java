/*
 * Drives the log-in, register and password-reset screens by clicking and typing. It then checks
 * the toasts, the view states, which screens open, and the accounts stored by the stub backend.
 * getCode reads back the code the backend recorded for a phone, so the test can type the very code
 * the backend will verify. Repeated taps on one button go through clickAgain, so that the click
 * throttle has ended before the next tap. Each flow's end is checked through the next activity the
 * app starts.
 */
package com.zenvira.pellarex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.pellarex.android.R;
import com.zenvira.pellarex.AppTestBase;
import com.zenvira.pellarex.common.CurrentUser;
import com.zenvira.pellarex.module.home.activity.CommonH5Activity;
import com.zenvira.pellarex.module.home.activity.MainActivity;
import com.zenvira.pellarex.module.login.activity.ForgetPasswordActivity;
import com.zenvira.pellarex.module.login.activity.LoginActivity;
import com.zenvira.pellarex.module.login.activity.RegisterActivity;
import com.zenvira.pellarex.module.login.activity.RegisterNextActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The account jobs through the real screens against the stand-in (jobs.md J3 to J7). */
public class AccountScreensTest extends AppTestBase {

    /**
     * Expected texts come from the app's own string resources, so they follow the app's wording.
     */
    private static String text(int id) {
        return app().getString(id);
    }

    /** Taps "get code" (J4) and returns the code the stand-in would have texted. */
    private static String getCode(TextView sendButton, String phone) {
        click(sendButton);
        // The toast shows the send request succeeded, and the label change shows the countdown has
        // begun; only then is the recorded code read.
        waitUntil("the code sent", () -> text(R.string.verification_code_send_success).equals(lastToast()));
        waitUntil("the countdown", () -> sendButton.getText().toString().startsWith("重新获取("));
        String code = server.lastSmsCode(phone);
        assertNotNull(code);
        return code;
    }

    @Test
    public void teacherSwitchesRoleAndLogsInBySmsCode() {
        LoginActivity login = launch(LoginActivity.class);
        // The role popup's teacher entry hides registration and swaps the tip text.
        click(login.binding.tvChangeRole);
        click(latestPopupView().findViewById(R.id.ll_teacher));
        assertEquals(View.GONE, login.binding.tvRegister.getVisibility());
        assertEquals(text(R.string.teacher_login_tips), login.binding.tvTips.getText().toString());

        // Code log-in types the code into the password field, shows the send button and hides the
        // forgotten-password link.
        click(login.binding.tvChangeVerificationLogin);
        assertEquals(text(R.string.teacher_verification_login), login.binding.tvLoginTitle.getText().toString());
        assertEquals(View.VISIBLE, login.binding.tvSendVerificationCode.getVisibility());
        assertEquals(View.GONE, login.binding.tvForgetPassword.getVisibility());

        type(login.binding.etPhoneNumber, TEACHER_PHONE);
        type(login.binding.etPassword, getCode(login.binding.tvSendVerificationCode, TEACHER_PHONE));
        click(login.binding.ivPrivacy);
        click(login.binding.tvLogin);
        MainActivity main = next(MainActivity.class);
        // The teacher's home has two tabs, and the stored user records account type 2.
        assertEquals(2, main.binding.tabLayout.getTabCount());
        assertTrue(CurrentUser.checkLogin());
        assertEquals(2, CurrentUser.getUserInfo().getCurrentAccountType());
    }

    @Test
    public void missingInputStopsLogInAndSendingWithItsToast() throws InterruptedException {
        LoginActivity login = launch(LoginActivity.class);
        // With every field empty, the phone number is the first check to fail.
        click(login.binding.tvLogin);
        assertEquals(text(R.string.input_phone_number_hint), lastToast());
        click(login.binding.tvChangeVerificationLogin);
        // Clearing toasts means the next check can pass only on a toast raised by the send button.
        ShadowToast.reset();
        click(login.binding.tvSendVerificationCode);
        assertEquals(text(R.string.input_phone_number_hint), lastToast());

        type(login.binding.etPhoneNumber, PARENT_PHONE);
        // A tap made while the throttle from the earlier tap is still running is dropped, which
        // would leave the old toast in place.
        clickAgain(login.binding.tvLogin);
        // Code log-in is still on, so the missing second field is reported as the code; switching
        // back makes it the password.
        assertEquals(text(R.string.verification_code_hint), lastToast());
        click(login.binding.tvChangeVerificationLogin);
        clickAgain(login.binding.tvLogin);
        assertEquals(text(R.string.input_login_pwd_hint), lastToast());

        type(login.binding.etPassword, PASSWORD);
        clickAgain(login.binding.tvLogin);
        // Both fields are filled, so only the privacy tick is missing, and no user gets stored.
        assertEquals(text(R.string.privacy_check_tips), lastToast());
        assertFalse(CurrentUser.checkLogin());
    }

    @Test
    public void unknownParentPhoneOffersRegistration() {
        LoginActivity login = launch(LoginActivity.class);
        // This phone is not among the seed accounts, so the failed log-in offers a register popup,
        // found by its cancel view.
        type(login.binding.etPhoneNumber, "13700000077");
        type(login.binding.etPassword, PASSWORD);
        click(login.binding.ivPrivacy);
        click(login.binding.tvLogin);
        waitUntil("the register prompt", () -> shadowOf(app()).getLatestPopupWindow() != null
                && latestPopupView().findViewById(R.id.tv_cancel) != null);
        click(latestPopupView().findViewById(R.id.tv_register));
        next(RegisterActivity.class);
    }

    @Test
    public void parentRegistersInTwoStepsThenLogsInByPassword() throws InterruptedException {
        // A new phone for the new account, looked up later in the backend by phone and account
        // type 1.
        String phone = "13800000099";
        LoginActivity login = launch(LoginActivity.class);
        click(login.binding.tvRegister);
        RegisterActivity register = next(RegisterActivity.class);
        type(register.binding.etPhoneNumber, phone);
        type(register.binding.etVerificationCode, getCode(register.binding.tvSendVerificationCode, phone));
        click(register.binding.ivPrivacy);
        // The password watcher debounces 200 ms on the computation thread, whose timer can run late
        // on a loaded machine, and skips its first value (the empty field): give it well over that
        // time, as a person would, so the typed passwords are not taken for the first value.
        Thread.sleep(1000);
        type(register.binding.etPassword, "abcdef");
        type(register.binding.etPasswordAgain, "abcdef");
        click(register.binding.tvNextStep);
        // abcdef has no digit, so the next step is refused with the format toast.
        assertEquals(text(R.string.password_format_wrong), lastToast());

        type(register.binding.etPassword, "pass123");
        type(register.binding.etPasswordAgain, "pass123");
        // Waits for the debounced watcher to accept the valid password and hide the rule tip, then
        // taps again.
        waitUntil("the password rule tip to hide", () -> register.binding.tvPasswordTips.getVisibility() != View.VISIBLE);
        clickAgain(register.binding.tvNextStep);
        RegisterNextActivity step2 = next(RegisterNextActivity.class);
        type(step2.binding.etParentsName, "赵六");
        click(step2.binding.tvSelectArea);
        waitUntil("the district wheel", () -> shadowOf(app()).getLatestPopupWindow() != null
                && latestPopupView().findViewById(R.id.wheel_view) != null);
        View popup = latestPopupView();
        // Moves the wheel one item on from where it opens; the chosen district's name and id are
        // checked below.
        turnWheel(popup.findViewById(R.id.wheel_view), 1);
        click(popup.findViewById(R.id.tv_finish));
        assertEquals("惠阳区", step2.binding.tvSelectArea.getText().toString());
        click(step2.binding.tvRegister);
        next(MainActivity.class);
        // Finishing registration also closes the log-in screen left beneath it.
        assertTrue(login.isFinishing());
        Map<String, Object> account = server.account(Long.parseLong(phone), 1);
        assertEquals("赵六", account.get("name"));
        assertEquals(2692, account.get("districtId"));

        // Clears the stored user, so the launcher routes to log-in again for the new password.
        CurrentUser.clearLocalUserData(app());
        assertEquals(4, logIn(phone, "pass123", 1).binding.tabLayout.getTabCount());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        // A seed phone whose password is reset here; each test starts from a fresh backend, so
        // other tests still see the seed password.
        String phone = "13800000003";
        LoginActivity login = launch(LoginActivity.class);
        click(login.binding.tvForgetPassword);
        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        type(forget.binding.etPhoneNumber, phone);
        type(forget.binding.etVerificationCode, getCode(forget.binding.tvSendVerificationCode, phone));
        type(forget.binding.etPassword, "newpass1");
        type(forget.binding.etPasswordAgain, "newpass1");
        click(forget.binding.tvNextStep);
        // On success the reset screen closes itself, and the backend no longer accepts the seed
        // password.
        waitUntil("the reset screen to close", forget::isFinishing);
        assertFalse(server.passwordMatches(Long.parseLong(phone), 1, PASSWORD));

        // The log-in screen is still open underneath, so the test types into it directly.
        type(login.binding.etPhoneNumber, phone);
        type(login.binding.etPassword, "newpass1");
        click(login.binding.ivPrivacy);
        click(login.binding.tvLogin);
        next(MainActivity.class);
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheServedPages() {
        LoginActivity login = launch(LoginActivity.class);
        openLinks(login.binding.tvPrivacy);
        click(login.binding.tvRegister);
        openLinks(next(RegisterActivity.class).binding.tvPrivacy);
    }

    /** Taps the agreement link, then the privacy link, of a privacy text. */
    private static void openLinks(TextView privacy) {
        Spanned spanned = (Spanned) privacy.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // There must be exactly two links, agreement first and privacy second, matching the order
        // of the URL array below.
        assertEquals(2, links.length);
        assertEquals("用户协议", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        int[] urls = {R.string.agreement_url, R.string.privacy_url};
        for (int i = 0; i < 2; i++) {
            // Calls the span's onClick as a tap on the link would, then expects a web page screen
            // that loads that link's URL.
            links[i].onClick(privacy);
            CommonH5Activity page = next(CommonH5Activity.class);
            String url = text(urls[i]);
            assertEquals(url, shadowOf(page.binding.webView).getLastLoadedUrl());
        }
    }
}
