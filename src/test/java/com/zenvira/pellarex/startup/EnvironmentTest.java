package com.zenvira.pellarex.startup;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.pellarex.network.PellaRexApi;
import com.zenvira.PellaRexApplication;
import com.zenvira.pellarex.AppTestBase;
import com.zenvira.pellarex.module.home.activity.EnvironmentActivity;
import com.zenvira.pellarex.module.login.activity.LoginActivity;
import com.zenvira.pellarex.net.api.AccountApi;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class EnvironmentTest extends AppTestBase {

    @Test
    public void theChosenEnvironmentIsStoredAndUsedFromTheNextStart() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.binding.tvChangeEnvironment);
        EnvironmentActivity environment = next(EnvironmentActivity.class);

        // Without the stand-in's setting the app talks to the stored environment; no request is
        // sent, the base URL is only read.
        System.clearProperty("pellarex.baseUrl");
        try {
            assertEquals(new PellaRexApi().getFormal(), new BaseUrlProbe().baseUrl());

            click(environment.binding.btnDev);
            assertEquals("关闭app后台并重启app", lastToast());
            assertEquals(1, app().getSharedPreferences("share_data", Context.MODE_PRIVATE)
                    .getInt("ENVIRONMENT", -1));

            restartApp();
            assertEquals(new PellaRexApi().getDev(), new BaseUrlProbe().baseUrl());
        } finally {
            System.setProperty("pellarex.baseUrl", server.baseUrl());
        }
    }

    /** Starts a new Application on the same storage, as a new process would. */
    private static void restartApp() {
        PellaRexApplication restarted = new PellaRexApplication();
        ReflectionHelpers.callInstanceMethod(restarted, "attach",
                ClassParameter.from(Context.class, app().getBaseContext()));
        restarted.onCreate();
    }

    /** Reads the base URL the app's network layer gives its services. */
    private static final class BaseUrlProbe extends PellaRexApi {
        String baseUrl() {
            return getRetrofit(AccountApi.class).baseUrl().toString();
        }
    }
}
