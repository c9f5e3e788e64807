// Stand-in for AutoStarter's AutoStartPermissionHelper: vendor auto-start settings are a device
// feature not present here, so it reports no vendor screen and opens nothing.
package com.judemanutd.autostarter;

import android.content.Context;

public class AutoStartPermissionHelper {

    private static final AutoStartPermissionHelper INSTANCE = new AutoStartPermissionHelper();

    private AutoStartPermissionHelper() {
    }

    public static AutoStartPermissionHelper getInstance() {
        return INSTANCE;
    }

    public boolean isAutoStartPermissionAvailable(Context context) {
        return false;
    }

    public boolean getAutoStartPermission(Context context) {
        return false;
    }
}
