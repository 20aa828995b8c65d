/*
 * Holds string keys for user info, token, privacy-consent and environment entries, plus a mutable
 * static counter of unread messages shared process-wide.
 */
package com.pellarex.baselibrary.constants;

public class Constants {
    public static final String IS_FORMAL_ENVIRONMENT = "IS_FORMAL_ENVIRONMENT";//当前正式、测试网络
    public static final String USER_INFO_BEAN = "USER_INFO_BEAN";//用户信息
    public static final String USER_TOKEN = "USER_TOKEN";
    public static final String FIRST_PRIVACY = "FIRST_PRIVACY";//是否第一次隐私授权
    public static final String ENVIRONMENT = "ENVIRONMENT";//当前是否正式环境

    public static int NO_READ_COUNT = 0;//消息未读条数(用于处理通知信息)
}
