/*
 * Event payload that pairs a TAG string with an arbitrary data object. The static constants are
 * the TAG values for read marks, child changes, user info refresh, role switch, logout, downloads,
 * network change and registration.
 */
package com.pellarex.baselibrary.eventBus;

public class EventMessage {
    public static final String MARK_READ = "MARK_READ";//标记已读
    public static final String MARK_READ_POSITION = "MARK_READ_POSITION";//标记已读
    public static final String DELETE_STUDENT = "DELETE_STUDENT";//删除孩子
    public static final String ADD_STUDENT = "ADD_STUDENT";//添加孩子
    public static final String BIND_CHILD = "BIND_CHILD";//绑定孩子
    public static final String UPDATE_STUDENT_INFO = "UPDATE_STUDENT_INFO";//更新孩子信息
    public static final String REFRESH_USER_INFO = "REFRESH_USER_INFO";//刷新用户信息
    public static final String CHANGE_ROLE = "CHANGE_ROLE";//切换角色
    public static final String QUIT_LOGIN = "QUIT_LOGIN";//退出登录
    public static final String DLSuccess = "DLSuccess";//下载成功
    public static final String DLFail = "DLFail";//下载失败
    public static final String DLProgress = "DLProgress";//下载进度
    public static final String NetWorkType = "NetWorkType";//切换网络
    public static final String REGISTER_SUCCESS = "REGISTER_SUCCESS";//注册成功
    public static final String MY_FRAGMENT_REFRESH_USER_INFO = "MY_FRAGMENT_REFRESH_USER_INFO";//刷新我的页面用户信息

    /**
     * Compared against the constants above; being a String, it must be matched with equals rather
     * than ==.
     */
    public String TAG;
    /**
     * Untyped, so receivers check TAG before casting data to the type its sender used.
     */
    public Object data;

    public EventMessage(String TAG, Object data) {
        this.TAG = TAG;
        this.data = data;
    }
}
