package org.cocos2dx.constant;

/**
 * Ad placement ids and the result codes sent to the game. The ids are placeholders to be replaced
 * with the real ones; "" turns an ad type off and AD_VIDEO_ID "-1" skips the reward video.
 */
public class Const {
    public static String APP_ID = "YOUR_APP_ID";
    public static String APP_KEY = "YOUR_APP_KEY";

    public static String AD_BANNER_ID = "YOUR_BANNER_ID";
    public static String AD_VIDEO_ID = "YOUR_VIDEO_ID";
    public static String AD_INTER_ID = "YOUR_INTER_ID";
    public static String AD_INTER_VIDEO_ID = "YOUR_INTER_VIDEO_ID";
    public static String AD_SPLASH_ID = "YOUR_SPLASH_ID";
    public static String AD_FEED_ID = "YOUR_FEED_ID";
    public static String AD_NATIVE_BANNER_ID = "YOUR_NATIVE_BANNER_ID";
    public static String AD_NATIVE_INNER_ID = "YOUR_NATIVE_INNER_ID";
    public static String AD_NATIVE_INTER_ID = "YOUR_NATIVE_INTER_ID";
    public static String AD_NATIVE_ICON_ID = "YOUR_NATIVE_ICON_ID";

    public static final Integer RET_SUCC = 0;
    public static final Integer RET_ERROR = -1;
    public static final Integer RET_SHOW = 1;
    public static final Integer RET_CLOSE = 2;
}
