/*
 * Reaches each screen the way the app does: launch builds SplashActivity through its full
 * lifecycle, latestDialog flushes the main looper first, and agreeAndPlay follows the consent and
 * splash to the intent the launcher started. setOnline swaps the shadow's active network, which
 * both Utils.checkNetWork and AdFill read.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.hongshu.bocun.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Test helper: the program's own start, from the launcher to the game screen. */
final class Launcher {
    static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Agrees to the consent, lets the splash end and starts the activity the launcher opens. */
    static AppActivity agreeAndPlay() {
        SplashActivity splash = launch();
        latestDialog().findViewById(R.id.btn_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Builds AppActivity from the intent the launcher sent rather than a new one, so the game
        // screen starts as the launcher opened it.
        return Robolectric.buildActivity(AppActivity.class, next).setup().get();
    }

    static void setOnline(boolean online) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Null means no active network, which both network checks treat as offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
