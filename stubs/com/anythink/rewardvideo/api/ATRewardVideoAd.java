/* Stand-in for the ad SDK, written from this project's calls; not the vendor's code. */
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.api.FullScreenAd;

/** Showing a filled video plays it to the end, rewards, then closes. */
public class ATRewardVideoAd extends FullScreenAd<ATRewardVideoListener> {
    public ATRewardVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    protected void loaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void failed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    @Override
    protected void shown() {
        listener.onRewardedVideoAdPlayStart(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onReward(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
