/* Stand-in for the ad SDK, written from this project's calls; not the vendor's code. */
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;
import com.anythink.core.api.AdFill;

import java.util.HashMap;
import java.util.Map;

/**
 * A request fills when there is a network and answers on the next turn of the main looper; the ad
 * waits in its placement's cache, shared by every ATNative of that placement, until getNativeAd
 * takes it.
 */
public class ATNative {
    private static final Map<String, NativeAd> cache = new HashMap<>();
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The stand-in sizes nothing, so the extras are not used. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        final AdError error = AdFill.load(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onNativeAdLoadFail(error);
                    return;
                }
                cache.put(placementId, new NativeAd(placementId));
                listener.onNativeAdLoaded();
            }
        });
    }

    /** The placement's cached ad, once; null when none is cached. */
    public NativeAd getNativeAd() {
        return cache.remove(placementId);
    }
}
