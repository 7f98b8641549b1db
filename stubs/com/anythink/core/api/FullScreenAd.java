/* Stand-in for the ad SDK, written from this project's calls; not the vendor's code. */
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;

/** What the stand-in's interstitial and reward video share: a filled ad is ready until shown. */
public abstract class FullScreenAd<L> {
    private final Context context;
    protected final ATAdInfo info;
    protected L listener;
    private boolean ready;

    protected FullScreenAd(Context context, String placementId) {
        this.context = context;
        info = new ATAdInfo(placementId);
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void load() {
        AdError error = AdFill.load(context);
        ready = error == null;
        if (listener == null) return;
        if (ready) loaded();
        else failed(error);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        if (listener != null) shown();
    }

    protected abstract void loaded();

    protected abstract void failed(AdError error);

    /** Tells the listener what a viewer sees, up to the close. */
    protected abstract void shown();
}
