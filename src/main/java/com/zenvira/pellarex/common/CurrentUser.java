package com.zenvira.pellarex.common;

import android.content.Context;

import com.pellarex.baselibrary.utils.SharedPreferencesUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.zenvira.pellarex.net.dto.account.UserInfoBean;

/**
 * The signed-in user: the token under "USER_TOKEN" and the user bean under "USER_INFO_BEAN", kept
 * in memory after loadLocalUserData or updateLocalUserData.
 */
public class CurrentUser {

    private static String token;
    private static UserInfoBean userInfo;

    public static void loadLocalUserData(Context context) {
        token = (String) SharedPreferencesUtils.get(context, "USER_TOKEN", "");
        userInfo = SharedPreferencesUtils.getBean(context, "USER_INFO_BEAN", UserInfoBean.class);
    }

    /**
     * True while a token is stored.
     */
    public static boolean checkLogin() {
        return !StringUtil.isEmpty(token);
    }

    public static UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Stores the user bean, and the token too unless keepToken is set.
     */
    public static void updateLocalUserData(Context context, String newToken, UserInfoBean user, boolean keepToken) {
        if (!keepToken) {
            token = newToken;
            SharedPreferencesUtils.put(context, "USER_TOKEN", newToken);
        }
        userInfo = user;
        SharedPreferencesUtils.putBean(context, "USER_INFO_BEAN", user);
    }

    public static void clearLocalUserData(Context context) {
        token = null;
        userInfo = null;
        SharedPreferencesUtils.remove(context, "USER_TOKEN");
        SharedPreferencesUtils.remove(context, "USER_INFO_BEAN");
    }
}
