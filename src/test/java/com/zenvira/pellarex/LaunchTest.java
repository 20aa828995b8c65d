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
        LoginActivity login = launch(LoginActivity.class);
        type(login.binding.etPhoneNumber, "13800000001");
        type(login.binding.etPassword, "abc123");
        click(login.binding.ivPrivacy);
        click(login.binding.tvLogin);
        MainActivity main = next(MainActivity.class);
        assertEquals(4, main.binding.tabLayout.getTabCount());
    }
}
