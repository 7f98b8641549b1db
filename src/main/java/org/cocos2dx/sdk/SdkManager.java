package org.cocos2dx.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Process;
import android.util.Log;
import android.util.Size;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.hongshu.bocun.R;

import org.cocos2dx.constant.Const;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SplashActivity;
import org.cocos2dx.utils.Utils;

/**
 * Base ad/SDK manager whose methods only log. Banner, interstitial and feed report Const.RET_ERROR
 * to their callbacks.
 */
public class SdkManager {
    protected Context mContext;

    protected String mAppName = "";
    protected boolean isLandScape = false;
    protected boolean isRewardVideoLoaded = false;
    protected boolean mRewardVerify = false;
    protected boolean isNormalInterLoaded = false;
    protected boolean isInterVideoLoaded = false;
    protected boolean isFeedAdLoaded = false;
    protected Size mScreenSize = null;
    protected FrameLayout mBannerContainer = null, mFeedContainer = null, mNativeContainer = null;

    protected ValueCallback<Integer> onBannerListener, onInterListener, onVideoRewardListener, onSplashListener, onInterVideoListener, onFeedListener;

    protected void initNormalBanner() {
        Log.i("hs_game", "SdkManager initNormalBanner: " + Const.AD_BANNER_ID);
    }

    public void showNormalBanner(ValueCallback<Integer> callback) {
        Log.i("hs_game", "SdkManager showNormalBanner");
        if (callback != null) callback.onReceiveValue(Const.RET_ERROR);
    }

    public void hideNormalBanner() {
        Log.i("hs_game", "SdkManager hideNormalBanner");
    }

    public void destroyNormalBanner() {
        Log.i("hs_game", "SdkManager destroyNormalBanner");
    }

    protected void initVideo() {
        Log.i("hs_game", "SdkManager initVideo adId = " + Const.AD_VIDEO_ID);
    }

    public void showVideo(ValueCallback<Integer> callback) {
        Log.i("hs_game", "SdkManager showVideo");
    }

    /**
     * Resets the reward and loaded flags, so later shows see no loaded video.
     */
    public void destroyVideo() {
        Log.i("hs_game", "SdkManager destroyVideo");
        mRewardVerify = false;
        isRewardVideoLoaded = false;
    }

    protected void initInter() {
        Log.i("hs_game", "SdkManager initInter adId = " + Const.AD_INTER_ID);
    }

    public void showInter(boolean halfScreen, ValueCallback<Integer> callback) {
        Log.i("hs_game", "SdkManager showInter");
        if (callback != null) callback.onReceiveValue(Const.RET_ERROR);
    }

    public void destroyInter() {
        Log.i("hs_game", "SdkManager destroyInter");
        isNormalInterLoaded = false;
    }

    protected void initInterVideo(){
        Log.i("hs_game", "SdkManager initInterVideo adId = " + Const.AD_INTER_VIDEO_ID);
    }

    public void showInterVideo(boolean halfScreen, ValueCallback<Integer> callback) {
        Log.i("hs_game", "SdkManager showInterVideo");
    }

    public void destroyInterVideo() {
        Log.i("hs_game", "SdkManager destroyInterVideo");
        isInterVideoLoaded = false;
    }

    public void createNativeAd(int type, ValueCallback<String> callback) {
        Log.i("hs_game", "SdkManager createNativeAd");
        // This callback takes a String, so the error code is passed as its text form.
        if (callback != null) callback.onReceiveValue(Const.RET_ERROR.toString());
    }

    public void reportAdClick(String adId) {
        Log.i("hs_game", "SdkManager reportAdClick adId = " + adId);
    }

    public void showSplashAd(ValueCallback callback) {
        Log.i("hs_game", "SdkManager showSplashAd adId = "+Const.AD_SPLASH_ID);
        // Passes null so the caller moves on as if the splash had finished.
        if (callback!=null) callback.onReceiveValue(null);
    }

    protected void initFeedAd() {
        Log.i("hs_game", "SdkManager initFeedAd adId = "+Const.AD_FEED_ID);
    }

    public void showFeedAd(ValueCallback<Integer> callback) {
        Log.i("hs_game", "SdkManager showFeedAd");
        if (callback!=null) callback.onReceiveValue(Const.RET_ERROR);
    }

    public void destroyFeedAd() {
        Log.i("hs_game", "SdkManager destroyFeedAd");
        isFeedAdLoaded= false;
    }

    protected void login() {
        Log.i("hs_game", "SdkManager login");
    }

    protected void verified() {
        Log.i("hs_game", "SdkManager verified");
    }

    /**
     * Caches app name, orientation and screen size. The context must be an Activity; a null
     * context leaves the defaults.
     */
    public void initSdk(Context context) {
        Log.i("hs_game", "SdkManager initSdk");
        mContext = context;
        if(mContext!=null){
            mAppName = Utils.getAppName(mContext);
            isLandScape = Utils.isLandScape(mContext);
            mScreenSize = Utils.getScreenSize((Activity) mContext);
        }
    }

    /**
     * The Activity's layout must hold these container ids; findViewById gives null for any that
     * are absent.
     */
    public void initAd(Context context) {
        Log.i("hs_game", "SdkManager initAd");
        mContext = context;
        if(mContext!=null){
            mBannerContainer= ((Activity)mContext).findViewById(R.id.bannerContainer);
            mFeedContainer= ((Activity)mContext).findViewById(R.id.feedContainer);
            mNativeContainer= ((Activity)mContext).findViewById(R.id.nativeContainer);
        }
    }

    public void logout() {
        Log.i("hs_game", "SdkManager logout");
    }

    public void moreGame() {
        Log.i("hs_game", "SdkManager moreGame");
    }

    /**
     * Ends the app process, then finishes whichever of the two activities is still referenced and
     * exits the JVM.
     */
    protected void closeGame() {
        Process.killProcess(Process.myPid());
        if (AppActivity.app != null) AppActivity.app.finish();
        if (SplashActivity.app != null) SplashActivity.app.finish();
        System.exit(0);
    }
}
