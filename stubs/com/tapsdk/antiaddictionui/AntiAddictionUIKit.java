/* Stand-in for the anti-addiction sign-in SDK, written from this project's calls; not the vendor's code. */
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.util.Log;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;

import java.util.HashMap;

/** Every player may play: startup answers 500; the other calls return quietly. */
public class AntiAddictionUIKit {
    private static AntiAddictionUICallback callback;

    public static void init(Activity activity, String gameIdentifier, AntiAddictionFunctionConfig config, AntiAddictionUICallback uiCallback) {
        callback = uiCallback;
    }

    public static void startup(Activity activity, boolean useTapLogin, String userIdentifier, String tapToken) {
        Log.i("AntiAddiction", "startup userIdentifier = " + userIdentifier);
        callback.onCallback(500, new HashMap<String, Object>());
    }

    public static void enterGame() {
    }

    public static void leaveGame() {
    }

    public static void logout() {
    }
}
