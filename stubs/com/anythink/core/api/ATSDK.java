/* Stand-in for the ad SDK, written from this project's calls; not the vendor's code. */
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class ATSDK {
    private static boolean networkLogDebug;

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void integrationChecking(Context context) {
        Log.i("ATSDK", "integration check: stand-in SDK, no ad networks");
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo(Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
    }

    /**
     * Only logs here; the real SDK initializes itself for the app id and key.
     */
    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init appId = " + appId + ", network log " + networkLogDebug);
    }
}
