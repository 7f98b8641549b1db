/* Stand-in for the ad SDK, written from this project's calls; not the vendor's code. */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.api.AdFill;

import java.util.Map;

/** A request fills at once when there is a network; getNativeAd then hands the ad over. */
public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The stand-in sizes nothing, so the extras are not used. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        AdError error = AdFill.load(context);
        if (error != null) {
            listener.onNativeAdLoadFail(error);
            return;
        }
        nativeAd = new NativeAd(placementId);
        listener.onNativeAdLoaded();
    }

    /** The filled ad, once; null when none is filled. */
    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
