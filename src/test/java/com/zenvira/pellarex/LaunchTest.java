/*
 * Checks both launcher routes against the stub backend: with no stored user it opens log-in, and a
 * parent's password log-in reaches the home screen.
 */
package com.zenvira.pellarex;

import static org.junit.Assert.assertEquals;

import com.zenvira.pellarex.module.home.activity.MainActivity;
import com.zenvira.pellarex.module.login.activity.LoginActivity;

import org.junit.Test;

public class LaunchTest extends AppTestBase {

    @Test
    public void withNobodyStoredTheLauncherOpensLogin() {
        launch(LoginActivity.class);
    }

    @Test
    public void parentLogsInByPassword() {
        MainActivity main = logIn(PARENT_PHONE, PASSWORD, 1);
        // A parent's home screen has four tabs; a teacher's has two.
        assertEquals(4, main.binding.tabLayout.getTabCount());
    }
}
