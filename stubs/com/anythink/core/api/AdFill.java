/* Stand-in for the ad SDK, written from this project's calls; not the vendor's code. */
package com.anythink.core.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** How the stand-in fills a load: with a network it fills, without one it fails. */
public class AdFill {
    /** Null when the load fills, else the error to report. */
    public static AdError load(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? null : new AdError("2001", "network error: no connection");
    }
}
