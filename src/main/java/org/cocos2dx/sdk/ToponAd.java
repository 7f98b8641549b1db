/*
 * Drives banner, rewarded video, interstitial, interstitial-video, native and splash ads through
 * the AnyThink ad SDK from one shared instance, and runs the player's anti-addiction login.
 * initSdk starts the SDK, then initAd builds each ad object and starts its preload. The banner,
 * video and interstitial show methods store the caller's ValueCallback in an inherited listener
 * field, and the SDK listeners answer that field later with Const.RET_* codes; native requests
 * answer with a JSON string and splash with null. Ad objects sit in static fields and are rebuilt
 * when a show call finds them null. login sets up the anti-addiction kit, and verified then starts
 * it with a cached uuid.
 */
package org.cocos2dx.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.DeviceInfoCallback;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.toutiao.TTATInitManager;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.hongshu.bocun.R;
import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.cocos2dx.constant.Const;
import org.cocos2dx.javascript.ACache;
import org.cocos2dx.utils.Utils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToponAd extends SdkManager {
    /**
     * The single instance, created when the class loads; getInstance hands out this same object
     * every time.
     */
    protected final static ToponAd instance = new ToponAd();
    /**
     * Passed as the client identifier to AntiAddictionUIKit.init in login.
     */
    private static final String gameIdentifier = "YOUR_TAPTAP_CLIENT_ID";
    /**
     * Null means no banner exists; showNormalBanner rebuilds it in that case, and
     * destroyNormalBanner sets it back to null.
     */
    private static ATBannerView mBannerAd;
    /**
     * Each entry is a HashMap with keys "ad" (the NativeAd), "view" (its ATNativeAdView) and
     * "adId" (a random UUID string that the game passes back to reportAdClick).
     */
    private ArrayList<Object> nativeList = new ArrayList<>();

    /**
     * Interstitial handles for the video and normal placements; destroyInterVideo and destroyInter
     * only null these references.
     */
    private static ATInterstitial mInterVideoAd;
    private static ATInterstitial mNormalInterAd;
    private static ATRewardVideoAd mRewardVideoAd;
    private static ATSplashAd mSplashAd;
    /**
     * Set only when showVideo had to start a load. onRewardedVideoAdLoaded shows the video and
     * onRewardedVideoAdFailed reports the failure only while this is true, so background loads
     * from initVideo or after a close never pop up an ad or answer a caller again.
     */
    private boolean loadAndShow = false;

    protected ToponAd() {
    }

    public static ToponAd getInstance() {
        return instance;
    }

    @Override
    public void initSdk(Context context) {
        super.initSdk(context);

        // Turns off direct download in this network adapter's init manager; it is set, like the
        // logging options below, before ATSDK.init runs.
        TTATInitManager.getInstance().setIsOpenDirectDownload(false);
        // 仅在可调试包中开启网络日志
        ATSDK.setNetworkLogDebug(Utils.isApkDebugable(context));
        Log.i("hs_game", "TopOn SDK version: " + ATSDK.getSDKVersionName());
        // integrationChecking and testModeDeviceInfo only produce log output here; the device info
        // string is written to the "hs_game" tag.
        ATSDK.integrationChecking(context);
        ATSDK.testModeDeviceInfo(context, new DeviceInfoCallback() {
            @Override
            public void deviceInfo(String deviceInfo) {
                Log.i("hs_game", "deviceInfo: " + deviceInfo);
            }
        });


        // Starts the SDK with the app id and key from Const, after all the options above have been
        // set.
        ATSDK.init(context, Const.APP_ID, Const.APP_KEY);

    }

    @Override
    public void initAd(Context context) {
        super.initAd(context);
        // Each init method returns early when its placement id is empty or there is no context, so
        // a format without an id is skipped and its show call later reports an error.
        initNormalBanner();
        initInter();
        initInterVideo();
        initVideo();
        initFeedAd();
    }


//---------- banner

    @Override
    protected void initNormalBanner() {
        super.initNormalBanner();

        // With no id or context the method returns before destroyNormalBanner, so any existing
        // banner is left as it was.
        if (Const.AD_BANNER_ID.equals("") || mContext == null) {
            return;
        }

        // Destroying first removes the old view from mBannerContainer, so the container never
        // holds two banner views.
        destroyNormalBanner();
        mBannerAd = new ATBannerView(mContext);
        mBannerAd.setPlacementId(Const.AD_BANNER_ID);
        // The banner is a quarter as tall as the screen is wide; a 1080 px wide screen gives 1080
        // / 4.0 = 270 px.
        int height = (int) (mScreenSize.getWidth() / 4.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mScreenSize.getWidth(), height);
        mBannerAd.setLayoutParams(layoutParams);
        mBannerContainer.addView(mBannerAd);
        mBannerAd.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {

            }

            @Override
            public void onBannerFailed(AdError adError) {
                // Load failures go to whatever listener the latest showNormalBanner call stored,
                // so a failure of the preload from initAd, before any show call, reaches no one.
                Log.e("hs_game", String.format("normal banner onAdFailed code = %s, errMsg = %s", adError.getCode(), adError.getDesc()));
                if (onBannerListener != null) {
                    onBannerListener.onReceiveValue(Const.RET_ERROR);
                }
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {

            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                if (onBannerListener != null) {
                    onBannerListener.onReceiveValue(Const.RET_SHOW);
                }
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Closing tears the banner down and hides the container; the next showNormalBanner
                // finds mBannerAd null and builds a new one.
                destroyNormalBanner();
                Log.i("hs_game", "normal banner onAdClose");
                if (onBannerListener != null) {
                    onBannerListener.onReceiveValue(Const.RET_CLOSE);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                // A failed auto refresh is reported to the game the same way as a failed load.
                Log.e("hs_game", String.format("normal banner onAdFailed code = %s, errMsg = %s", adError.getCode(), adError.getDesc()));
                if (onBannerListener != null) {
                    onBannerListener.onReceiveValue(Const.RET_ERROR);
                }
            }
        });
        mBannerAd.loadAd();
    }

    @Override
    public void showNormalBanner(ValueCallback<Integer> listener) {
        Log.i("hs_game", "showNormalBanner");
        // Each call replaces the listener, so every banner callback from now on answers this
        // caller.
        onBannerListener = listener;
        if (mBannerAd == null) {
            initNormalBanner();
        }

        // Checked again because initNormalBanner returns without building anything when the id is
        // empty or the context is null.
        if (mBannerAd == null) {
            if (onBannerListener != null) {
                onBannerListener.onReceiveValue(Const.RET_ERROR);
            }
            return;
        }
        // mContext must be an Activity; visibility changes are posted to the UI thread because
        // this method may be called from another thread.
        Activity act = (Activity) mContext;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerContainer != null) {
                    mBannerContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        // A load is requested on every show call, even when initNormalBanner has just started one.
        mBannerAd.loadAd();

    }

    @Override
    public void hideNormalBanner() {
        super.hideNormalBanner();
        if (mBannerContainer != null) {
            Activity act = (Activity) mContext;
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBannerContainer.setVisibility(View.GONE);
                }
            });

        }
    }

    @Override
    public void destroyNormalBanner() {
        super.destroyNormalBanner();
        // Order matters: the view leaves the container before the SDK object is destroyed, then
        // the reference is cleared and the container hidden.
        if (mBannerAd != null) {
            mBannerContainer.removeView(mBannerAd);
            mBannerAd.destroy();
        }
        mBannerAd = null;
        hideNormalBanner();
    }

//-------- video

    @Override
    protected void initVideo() {
        super.initVideo();
        if (Const.AD_VIDEO_ID.equals("") || mContext == null) {
            return;
        }

        // Drops the previous handle before a new ATRewardVideoAd replaces it.
        destroyVideo();

        mRewardVideoAd = new ATRewardVideoAd(mContext, Const.AD_VIDEO_ID);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i("hs_game", "loadAndShow = " + loadAndShow);
                if (!loadAndShow) {
                    return;
                }
                // Readiness is checked again before showing; if the ad is still not ready, the
                // waiting caller gets RET_ERROR.
                if (mRewardVideoAd.isAdReady()) {
                    mRewardVideoAd.show((Activity) mContext);
                } else {
                    if (onVideoRewardListener != null) {
                        onVideoRewardListener.onReceiveValue(Const.RET_ERROR);
                    }
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                Log.e("hs_game", String.format("激励视频 onAdFailed，code = %s. message = %s", errorCode.getCode(), errorCode.getDesc()));
                if (loadAndShow && onVideoRewardListener != null) {
                    onVideoRewardListener.onReceiveValue(Const.RET_ERROR);
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo adInfo) {
                // Unlike a load failure, a playback failure is reported whatever the value of
                // loadAndShow.
                Log.e("hs_game", String.format("激励视频 onAdFailed，code = %s. message = %s", errorCode.getCode(), errorCode.getDesc()));
                if (onVideoRewardListener != null) {
                    onVideoRewardListener.onReceiveValue(Const.RET_ERROR);
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.i("hs_game", "reward video onAdClose");
                if (onVideoRewardListener != null) {
                    // The reward flag decides the answer: if onReward ran during this play,
                    // mRewardVerify is true and the caller gets RET_SUCC, otherwise RET_CLOSE.
                    onVideoRewardListener.onReceiveValue(mRewardVerify ? Const.RET_SUCC : Const.RET_CLOSE);
                }

                // Both flags are reset before the next preload, so its onRewardedVideoAdLoaded
                // stays silent and a later play starts unrewarded.
                loadAndShow = false;
                mRewardVerify = false;
                mRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {

            }

            @Override
            public void onReward(ATAdInfo entity) {
                Log.i("hs_game", "reward video onRewardVerify");
                mRewardVerify = true;
            }
        });
        mRewardVideoAd.load();

    }

    @Override
    public void showVideo(final ValueCallback<Integer> listener) {
        Log.i("hs_game", "showVideo" + Const.AD_VIDEO_ID.equals("-1") + "" + Const.AD_VIDEO_ID);
        // The id "-1" skips ads entirely: the caller gets RET_SUCC at once and no ad object is
        // touched.
        if (Const.AD_VIDEO_ID.equals("-1")) {
            if(listener != null){
                listener.onReceiveValue(Const.RET_SUCC);
            }
            return;
        }

        if( mRewardVideoAd == null) {
            initVideo();
        }

        // Cleared first so that a show of an ad that is already ready leaves no stale flag behind
        // from an earlier call.
        loadAndShow = false;
        onVideoRewardListener = listener;
        if (mRewardVideoAd != null) {
            if (mRewardVideoAd.isAdReady()) {
                mRewardVideoAd.show((Activity) mContext);
            } else {
                loadAndShow = true;
                mRewardVideoAd.load();
            }
        } else {
            // Reached when initVideo could not build the object, because of an empty id or no
            // context.
            if (onVideoRewardListener != null) {
                onVideoRewardListener.onReceiveValue(Const.RET_ERROR);
            }
        }
    }

    @Override
    public void destroyVideo() {
        // Only the reference is cleared; the SDK object is not destroyed here.
        super.destroyVideo();
        mRewardVideoAd = null;
    }

//-------- inter
    @Override
    protected void initInter() {
        super.initInter();
        if (Const.AD_INTER_ID.equals("") || mContext == null) {
            return;
        }


        destroyInter();

        // Passes the screen width to the SDK under "key_width" as a local extra before the load
        // starts.
        mNormalInterAd = new ATInterstitial(mContext, Const.AD_INTER_ID);
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("key_width", mScreenSize.getWidth());
        mNormalInterAd.setLocalExtra(localParams);
        mNormalInterAd.load();
    }

    @Override
    public void showInter( boolean needLoad, final ValueCallback<Integer> listener) {

        Log.i("hs_game", "showInter>>>>>>>>>>>>>>>>>>>>" + needLoad);
        // Each call discards the current interstitial and builds a new one through initInter,
        // which starts a load; the readiness check below applies to that new object.
        destroyInter();
        if (mNormalInterAd == null) {
            initInter();
        }

        onInterListener = listener;
        // When needLoad is false, or no object could be built, the else branch answers RET_ERROR
        // straight away.
        if (mNormalInterAd != null && needLoad) {
            mNormalInterAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {

                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    Log.e("hs_game", String.format("NormalInter onAdFailed, code = %s, message = %s", adError.getCode(), adError.getDesc()));

                    if (onInterListener != null) {
                        onInterListener.onReceiveValue(Const.RET_ERROR);
                    }
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    if (onInterListener != null) {
                        onInterListener.onReceiveValue(Const.RET_SHOW);
                    }
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    Log.i("hs_game", "showInter>>>>>>onInterstitialAdClose");

                    if (onInterListener != null) {
                        Log.i("hs_game", "showInter----------------onInterstitialAdClose");
                        onInterListener.onReceiveValue(Const.RET_CLOSE);
                    }

                    // After a close, the next interstitial is preloaded on the same object.
                    mNormalInterAd.load();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError errorCode) {

                }
            });

            // When no ad is ready, the caller gets RET_ERROR at once and this call never shows the
            // ad later. The load only prepares a future call, so it reports to no listener.
            if(mNormalInterAd.isAdReady()){
                mNormalInterAd.show((Activity) mContext);
            }else {
                mNormalInterAd.setAdListener(null);
                mNormalInterAd.load();
                if(onInterListener != null){
                    onInterListener.onReceiveValue(Const.RET_ERROR);
                }
            }


        }else{
            // Covers a false needLoad as well as an empty id or missing context.
            if (onInterListener != null) {
                onInterListener.onReceiveValue(Const.RET_ERROR);
            }
        }


    }

    @Override
    public void destroyInter() {
        super.destroyInter();
        mNormalInterAd = null;
    }


//-------- interVideo

    @Override
    protected void initInterVideo() {
        super.initInterVideo();
        if (Const.AD_INTER_VIDEO_ID.equals("") || mContext == null) {
            return;
        }

        destroyInterVideo();
        mInterVideoAd = new ATInterstitial(mContext, Const.AD_INTER_VIDEO_ID);
        Map<String, Object> localParams = new HashMap<>();
        // Marks this placement so that rewarded video may be used as an interstitial, set as a
        // local extra before the load starts.
        localParams.put("is_use_rewarded_video_as_interstitial", true);
        mInterVideoAd.setLocalExtra(localParams);
        mInterVideoAd.load();
    }

    @Override
    public void showInterVideo(boolean needLoad, final ValueCallback<Integer> listener) {
        Log.i("hs_game", "showInterVideo");
        // Unlike showInter, an existing object is kept and reused; one is built only when none
        // exists.
        if (mInterVideoAd == null) {
            initInterVideo();
        }

        onInterVideoListener = listener;
        if (mInterVideoAd != null && needLoad) {
            mInterVideoAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {

                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    Log.e("hs_game", String.format("InterVideo onAdFailed, code = %s, message = %s", adError.getCode(), adError.getDesc()));

                    if (onInterVideoListener != null) {
                        onInterVideoListener.onReceiveValue(Const.RET_ERROR);
                    }
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    if (onInterVideoListener != null) {
                        onInterVideoListener.onReceiveValue(Const.RET_SHOW);
                    }
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    // A close is only reported; no new load is started here.
                    if (onInterVideoListener != null) {
                        onInterVideoListener.onReceiveValue(Const.RET_CLOSE);
                    }
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError errorCode) {

                }
            });

            // Same show-or-fail rule as showInter: a ready ad is shown now, otherwise the listener
            // is cleared, a silent preload starts and the caller gets RET_ERROR.
            if(mInterVideoAd.isAdReady()){
                mInterVideoAd.show((Activity) mContext);
            }else {
                mInterVideoAd.setAdListener(null);
                mInterVideoAd.load();
                if(onInterVideoListener != null){
                    onInterVideoListener.onReceiveValue(Const.RET_ERROR);
                }
            }


        }else{
            if (onInterVideoListener != null) {
                onInterVideoListener.onReceiveValue(Const.RET_ERROR);
            }
        }
    }

    @Override
    public void destroyInterVideo() {
        super.destroyInterVideo();
        // Only the reference is cleared.
        mInterVideoAd = null;
    }

//------- native

    @Override
    public void createNativeAd(int type, ValueCallback<String> listener) {
        String adId = "";
        // Maps the type to a placement id: 0 banner, 1 inner, 2 inter, 3 icon; any other value,
        // for example 7, falls back to the inner id.
        switch (type) {
            case 0:
                //banner
                adId = Const.AD_NATIVE_BANNER_ID;
                break;
            case 1:
                //inner
                adId = Const.AD_NATIVE_INNER_ID;
                break;
            case 2:
                //inter
                adId = Const.AD_NATIVE_INTER_ID;
                break;
            case 3:
                //icon
                adId = Const.AD_NATIVE_ICON_ID;
                break;
            default:
                adId = Const.AD_NATIVE_INNER_ID;
                break;
        }

        // Errors go back as the string form of Const.RET_ERROR, because this listener takes
        // strings.
        if (adId.equals("") || mContext == null) {
            if (listener != null) {
                listener.onReceiveValue(Const.RET_ERROR.toString());
            }
            return;
        }

        // Set when this request found no cached ad; its load then runs the request once more.
        final boolean[] waiting = {false};
        ATNative atNative = new ATNative((Activity) mContext, adId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // The ad is cached now, so the repeated request renders it and sends it on.
                if (waiting[0]) {
                    waiting[0] = false;
                    // The repeated call builds its own ATNative and view, so nothing from this
                    // call's objects is reused.
                    createNativeAd(type, listener);
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.e("hs_game", String.format("createNativeAd onNoAD code = %s, errMsg = %s", adError.getCode(), adError.getDesc()));
                if (listener != null) {
                    listener.onReceiveValue(Const.RET_ERROR.toString());
                }
            }
        });

        // A fresh view is made for every request and later stored in nativeList next to its ad.
        ATNativeAdView nativeAdView = new ATNativeAdView(mContext);
        Map<String, Object> config = new HashMap<>();
        config.put("key_width", mScreenSize.getWidth());
        config.put("key_height", mScreenSize.getHeight());
        // Screen width and height are handed to the SDK as local extras before the request is
        // made.
        atNative.setLocalExtra(config);
        // The ad is fetched right after the request. If none is cached yet, nativeAd is null and
        // onNativeAdLoaded renders the ad once it is loaded; onNativeAdLoadFail reports failure.
        atNative.makeAdRequest();

        NativeAd nativeAd = atNative.getNativeAd();
        // Records whether this call must wait for onNativeAdLoaded to run the request again.
        waiting[0] = nativeAd == null;
        if (nativeAd != null) {
            nativeAdView.removeAllViews();
            // The view was created in this call and has no parent yet, so it is always added here,
            // sized to the full screen.
            if (nativeAdView.getParent() == null) {
                mNativeContainer.addView(nativeAdView, new FrameLayout.LayoutParams(mScreenSize.getWidth(), mScreenSize.getHeight()));
            }

            // These event callbacks only write logs.
            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    Log.i("hs_game", "native ad onAdImpressed:\n" + entity.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    Log.i("hs_game", "native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    Log.i("hs_game", "native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    Log.i("hs_game", "native ad onAdVideoEnd");

                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                    Log.i("hs_game", "native ad onAdVideoProgress:" + progress);

                }
            });

            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {

                    Log.i("hs_game", "native ad onAdCloseButtonClick");
                    // Closing removes the view from its parent, drops its entry from nativeList and
                    // releases the ad.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    // Breaking right after remove ends the for-each loop before its iterator
                    // advances again, so the list is never iterated after it has been changed.
                    for (Object entry : nativeList) {
                        if (((HashMap<String, Object>) entry).get("view") == view) {
                            nativeList.remove(entry);
                            break;
                        }
                    }
                    nativeAd.destory();
                }
            });

            // The renderer's renderAdView callback is where the ad is registered in nativeList and
            // its description is sent to the game.
            nativeAd.renderAdView(nativeAdView, new ATNativeAdRenderer<CustomNativeAd>() {
                @Override
                public View createView(Context context, int networkType) {
                    return null;
                }

                @Override
                public void renderAdView(View view, CustomNativeAd customNativeAd) {

                    // A random id per rendered ad; the game sends it back to reportAdClick to find
                    // this entry.
                    String nativeId = UUID.randomUUID().toString();

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("ad", nativeAd);
                    map.put("view", nativeAdView);
                    map.put("adId", nativeId);
                    // Entries stay in nativeList until reportAdClick or a dislike close removes
                    // them.
                    nativeList.add(map);


                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("adId", nativeId);
                        // Both logoUrl and icon carry the icon URL, and both imgUrlList and
                        // iconUrlList carry the same image URL array; state is always 1.
                        jsonObject.put("creativeType", customNativeAd.getAdType());

                        jsonObject.put("logoUrl", customNativeAd.getIconImageUrl());
                        jsonObject.put("type", type);
                        jsonObject.put("state", 1);

                        JSONArray jsonArrays = new JSONArray(customNativeAd.getImageUrlList());
                        jsonObject.put("imgUrlList", jsonArrays);
                        jsonObject.put("icon", customNativeAd.getIconImageUrl());
                        jsonObject.put("iconUrlList", jsonArrays);

                        jsonObject.put("title", customNativeAd.getTitle());
                        jsonObject.put("desc", customNativeAd.getDescriptionText());

                        // On success the listener receives the JSON text, for example
                        // {"adId":"…","type":3,"state":1,…} for an icon request.
                        if (listener != null) {
                            listener.onReceiveValue(jsonObject.toString());
                        }

                    } catch (JSONException e) {
                        Log.e("hs_game", "createNativeAd error: " + e.getMessage());
                        if (listener != null) {
                            listener.onReceiveValue(Const.RET_ERROR.toString());
                        }

                    }catch (Exception e){
                        Log.e("hs_game", "createNativeAd Exception: " + e.getMessage());

                    }

                }
            });
            nativeAd.prepare(nativeAdView, null, null);
        }


    }

    @Override
    public void reportAdClick(final String adId) {
        super.reportAdClick(adId);

        // The method continues unless both adId and mContext are null; a null adId still matches
        // no entry, since equals(null) is false.
        if (adId == null && mContext == null) {
            return;
        }

        Iterator<Object> iterator = nativeList.iterator();
        HashMap<String, Object> map;
        while (iterator.hasNext()) {
            // Entries are found by their "adId" value; only the first match is handled, because
            // the loop breaks after it.
            map = (HashMap<String, Object>) iterator.next();
            if (map.get("adId").equals(adId)) {
                final View native_view = (View) map.get("view");
                NativeAd nativeAd = (NativeAd) map.get("ad");
                if (native_view != null) {
                    // The click is forwarded to the ad view on the calling thread, while removing
                    // the view from the container is posted to the UI thread.
                    native_view.callOnClick();
                    Activity act = (Activity) mContext;
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            native_view.setVisibility(View.VISIBLE);
                            mNativeContainer.removeView(native_view);
                        }
                    });
                }

                // The entry leaves the list and its map is emptied before the ad is released.
                nativeList.remove(map);
                map.clear();

                if (nativeAd != null) {
                    nativeAd.destory();
                }

                break;
            }

        }
    }

    @Override
    public void showSplashAd(ValueCallback listener) {
        Log.i("hs_game", "showSplashAd");
        // Without a splash id or context the listener gets null at once, which is the same answer
        // a finished splash gives, so the game can carry on.
        if (Const.AD_SPLASH_ID.equals("") || mContext == null) {
            if(listener != null){
                listener.onReceiveValue(null);
            }
            return;
        }
        // Set by onAdLoadTimeout, which has already told the listener to continue.
        final boolean[] timedOut = {false};
        // The activity layout must contain the view with id splashContainer; the ad is shown
        // inside it.
        ViewGroup splash_container = ((Activity) mContext).findViewById(R.id.splashContainer);
        mSplashAd = new ATSplashAd(mContext, Const.AD_SPLASH_ID, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                Log.i("hs_game", "SplashAd onAdLoaded" + isTimeout);
                // A load that reports a timeout is not shown; the listener is told to continue,
                // unless onAdLoadTimeout already did.
                if (!isTimeout) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The container is made visible just before the ad is shown into it,
                            // both on the UI thread.
                            splash_container.setVisibility(View.VISIBLE);
                            mSplashAd.show((Activity) mContext, splash_container);
                        }
                    });

                } else {
                    if (listener != null && !timedOut[0]) {
                        listener.onReceiveValue(null);
                    }
                }
            }

            @Override
            public void onAdLoadTimeout() {
                Log.i("hs_game", "SplashAd onAdLoadTimeout");
                // Set before answering, so a later onAdLoaded that reports a timeout does not
                // answer the listener a second time.
                timedOut[0] = true;
                if (listener != null) {
                    listener.onReceiveValue(null);
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                // A failed load also answers null, so every path ends by letting the game
                // continue.
                Log.e("hs_game", String.format("开屏加载失败 errCode = %s, errMsg = %s", adError.getCode(), adError.getDesc()));
                if (listener != null) {
                    listener.onReceiveValue(null);
                }
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                Log.i("hs_game", "SplashAd onAdShow");
            }

            @Override
            public void onAdClick(ATAdInfo entity) {

            }

            @Override
            public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd splashEyeAd) {
                Log.i("hs_game", "SplashAd onADDismissed");
                // Dismissal after the ad was shown is the normal end of the splash.
                if (listener != null) {
                    listener.onReceiveValue(null);
                }
            }
        });
        Map<String, Object> config = new HashMap<>();
        config.put("key_width", mScreenSize.getWidth());
        config.put("key_height", mScreenSize.getHeight());
        mSplashAd.setLocalExtra(config);
        // The load uses the screen size given as local extras; showing happens in onAdLoaded.
        mSplashAd.loadAd();
    }


    @Override
    protected void verified() {
        super.verified();
        // The uuid lives in ACache; a missing or empty value makes a new random one, stored for
        // 1200 × 86400 = 103,680,000 seconds.
        ACache cache = ACache.get(mContext);
        String uuid = cache.getAsString("uuid");
        if (uuid == null || uuid.equals("")) {
            uuid = UUID.randomUUID().toString();
            // 缓存1200天（单位：秒）
            cache.put("uuid", uuid, 1200 * 86400);
        }
        // Starts the anti-addiction check for this uuid on the current activity.
        AntiAddictionUIKit.startup((Activity) mContext, false, uuid, "");
    }

    @Override
    public void logout() {
        super.logout();
        // Logs out of the anti-addiction kit and leaves the game before closeGame runs.
        AntiAddictionUIKit.logout();
        AntiAddictionUIKit.leaveGame();
        closeGame();
    }


    public void login(Context context, ValueCallback<Boolean> listener) {
        // Stores the context, which must be an Activity; verified and the ad code use it later.
        this.mContext = context;
         // 创建AntiAddiction的配置对象
         AntiAddictionFunctionConfig functionConfig = new AntiAddictionFunctionConfig.Builder()
                .enablePaymentLimit(true)  // 启用收费管理功能
                .enableOnLineTimeLimit(true)  // 启用在线时长监控功能
                .showSwitchAccount(true)  // 显示切换账号按钮
                .build();  // 构建配置对象

        // 初始化AntiAddictionUIKit
        AntiAddictionUIKit.init((Activity) context, gameIdentifier, functionConfig, new AntiAddictionUICallback() {
            @Override
            public void onCallback(int i, Map<String, Object> map) {
                Log.i("hs_game", i + "==========");
                if (listener != null) {
                    // The listener gets true only for code 500 and false for every other code.
                    listener.onReceiveValue(i == 500);
                }

                if (i == 500) {
                    AntiAddictionUIKit.enterGame();
                    // 玩家验证成功，进入进行游戏
                    Log.d("TapTap-AntiAddiction", "玩家登录后判断当前玩家可以进行游戏");
                } else if (i == 9002 || i == 1001) {
                    // Storing an empty string clears the uuid, because verified treats "" as
                    // missing; verified then makes a new uuid and starts the check again with it.
                    ACache.get(mContext).put("uuid", "", 1200 * 86400);
                    verified();
                } else if (i == 1000) {
                    // Code 1000 runs the full logout sequence, ending in closeGame.
                    logout();
                }
            }
        });
        // The check starts right after init, before any callback has come back.
        verified();
    }


}
