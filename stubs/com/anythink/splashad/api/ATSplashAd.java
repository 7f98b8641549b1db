/* Stand-in for the ad SDK, written from this project's calls; not the vendor's code. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdFill;

import java.util.Map;

/** A splash that shows a plain blue screen in the container and is dismissed on the next turn of the main looper. */
public class ATSplashAd {
    private final Context context;
    private final ATSplashAdListener listener;
    private final ATAdInfo info;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.context = context;
        this.listener = listener;
        info = new ATAdInfo(placementId);
    }

    /** The stand-in sizes nothing, so the extras are not used. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void loadAd() {
        AdError error = AdFill.load(context);
        if (error != null) listener.onNoAdError(error);
        else listener.onAdLoaded(false);
    }

    public void show(Activity activity, final ViewGroup container) {
        final View splash = new View(activity);
        splash.setBackgroundColor(Color.rgb(33, 150, 243));
        container.addView(splash);
        listener.onAdShow(info);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                container.removeView(splash);
                listener.onAdDismiss(info, null);
            }
        });
    }
}
