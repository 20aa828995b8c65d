/*
 * Calls the account model directly against the stub backend, and checks the string helpers that
 * the account screens rely on. Each model call reports through an Answer. Its await keeps running
 * the main looper until onSuccess or onFailed has run, because network answers arrive on that
 * looper. The log-in test stores the returned token as the current user before it asks for account
 * data, so that the second call goes out with the token.
 */
package com.zenvira.pellarex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.utils.StringUtil;
import com.zenvira.pellarex.AppTestBase;
import com.zenvira.pellarex.common.CurrentUser;
import com.zenvira.pellarex.net.dto.account.UserInfoBean;
import com.zenvira.pellarex.net.model.AccountModel;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The account models against the stand-in, and the rules the account jobs rest on. */
public class AccountModelTest extends AppTestBase {

    /** What a model call answered: its data, or the error code and message. */
    private static final class Answer<T> implements MCallback<T> {
        /**
         * Set last in both callbacks and read by the await poll; volatile, so the poll sees a
         * write made on another thread.
         */
        volatile boolean done;
        T data;
        int code;
        String msg;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailed(int errCode, String errMsg) {
            code = errCode;
            msg = errMsg;
            done = true;
        }

        Answer<T> await() {
            waitUntil("the answer", () -> done);
            return this;
        }
    }

    private static RequestBody passwordLogin(String phone, String password) {
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        o.addProperty("password", password);
        o.addProperty("loginType", 1);
        o.addProperty("accountType", 1);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), o.toString());
    }

    @Test
    public void parentLogsInAndTheTokenGoesOutOnTheNextCall() {
        Answer<String> token = new Answer<>();
        new AccountModel().login(passwordLogin(PARENT_PHONE, PASSWORD), token);
        assertFalse(StringUtil.isEmpty(token.await().data));
        // Stores the token locally as the current user, so that the next model request carries it.
        CurrentUser.updateLocalUserData(app(), token.data, new UserInfoBean(1), false);

        Answer<UserInfoBean> info = new Answer<>();
        new AccountModel().getAccountData(info);
        assertEquals(1, info.await().data.getId());
        assertEquals(Long.parseLong(PARENT_PHONE), info.data.getPhone());
    }

    @Test
    public void wrongPasswordReachesOnFailedWithTheServersCodeAndMessage() {
        Answer<String> a = new Answer<>();
        new AccountModel().login(passwordLogin(PARENT_PHONE, "wrong1"), a);
        a.await();
        // The server's own error code and message reach onFailed unchanged.
        assertEquals(1002, a.code);
        assertEquals("密码错误", a.msg);
    }

    @Test
    public void passwordRuleWantsSixToTwentyLettersAndDigitsWithOneOfEach() {
        assertTrue(StringUtil.checkPassword("abc123"));
        assertTrue(StringUtil.checkPassword("A1r4J2o8K4t5Q9q5Q4v0"));
        // Letters only and digits only fail for lacking the other kind. Five characters is one too
        // few, twenty-one is one too many, and a space is refused.
        assertFalse(StringUtil.checkPassword("abcdef"));
        assertFalse(StringUtil.checkPassword("123456"));
        assertFalse(StringUtil.checkPassword("ab12c"));
        assertFalse(StringUtil.checkPassword("A1z7J5p4S7h7O2z9R6b6q"));
        assertFalse(StringUtil.checkPassword("abc 123"));
    }

    @Test
    public void nonceDigestIsLowercaseHexMd5KeepingLeadingZeros() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtil.stringToMD5("abc"));
        // This expected digest begins with zeros, so each byte must be written as two hex digits
        // for the leading zeros to survive.
        assertEquals("0000000018e6137ac2caab16074784a6", StringUtil.stringToMD5("jk8ssl"));
    }
}
