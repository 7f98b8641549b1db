/* Stand-in for the ad SDK, written from this project's calls; not the vendor's code. */
package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

/** Renders plain content into the ad view; a click on the prepared view is reported as a click. */
public class NativeAd {
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;

    NativeAd(String placementId) {
        info = new ATAdInfo(placementId);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    /** The stand-in's ad view has no close button, so this listener is never called. */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View content = renderer.createView(view.getContext(), 0);
        if (content != null) view.addView(content);
        renderer.renderAdView(content, new CustomNativeAd());
    }

    /** Shows the ad view as a plain green block; the whole view takes clicks. */
    public void prepare(final ATNativeAdView view, List<View> clickViews, ViewGroup.LayoutParams layoutParams) {
        view.setBackgroundColor(Color.rgb(76, 175, 80));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) eventListener.onAdClicked(view, info);
            }
        });
        if (eventListener != null) eventListener.onAdImpressed(view, info);
    }

    public void destory() {
        eventListener = null;
    }
}
