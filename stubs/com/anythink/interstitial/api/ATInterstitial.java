/* Stand-in for the ad SDK, written from this project's calls; not the vendor's code. */
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.api.FullScreenAd;

import java.util.Map;

/** Showing a filled interstitial shows it, then closes it at once. */
public class ATInterstitial extends FullScreenAd<ATInterstitialListener> {
    public ATInterstitial(Context context, String placementId) {
        super(context, placementId);
    }

    /** The stand-in sizes nothing, so the extras are not used. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    @Override
    protected void loaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void failed(AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }

    @Override
    protected void shown() {
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdClose(info);
    }
}
