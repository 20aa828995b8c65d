package com.pellarex.baselibrary.utils;

/**
 * Runtime permission request, handed on to utilcode's PermissionUtils, which expands permission
 * groups and asks Android from its own transparent activity.
 */
public class PermissionUtils {

    private final String[] permissions;
    private SimpleCallback callback;

    /** Prefix of Android's permission-group names; utilcode names its groups by what follows it. */
    private static final String GROUP = "android.permission-group.";

    private PermissionUtils(String... permissions) {
        this.permissions = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            this.permissions[i] = permissions[i].startsWith(GROUP) ? permissions[i].substring(GROUP.length()) : permissions[i];
        }
    }

    /**
     * Takes permission names or permission-group names such as "android.permission-group.CAMERA".
     */
    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        com.blankj.utilcode.util.PermissionUtils.permission(permissions).callback(callback).request();
    }

    public interface SimpleCallback extends com.blankj.utilcode.util.PermissionUtils.SimpleCallback {
    }
}
