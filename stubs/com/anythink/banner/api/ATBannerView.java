/* Stand-in for the ad SDK, written from this project's calls; not the vendor's code. */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdFill;

/** A banner that, once filled, is a plain orange strip and reports itself shown. */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError error = AdFill.load(getContext());
        if (error == null) setBackgroundColor(Color.rgb(255, 152, 0));
        if (listener == null) return;
        if (error != null) {
            listener.onBannerFailed(error);
            return;
        }
        listener.onBannerLoaded();
        listener.onBannerShow(new ATAdInfo(placementId));
    }

    public void destroy() {
        listener = null;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
