/*
 * Drives ToponAd's show calls on a game screen reached through the real launch and checks the
 * codes each callback receives, in arrival order. AdFill fills a load only when a network is
 * connected, so Launcher.setOnline(false) is how failures are produced. Const ids are swapped
 * inside try/finally so later tests see the originals. Native ad results arrive as JSON text, or
 * as the error code turned into text.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.hongshu.bocun.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.constant.Const;
import org.cocos2dx.sdk.ToponAd;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** What the game's scripts get back from ToponAd's calls. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private final ToponAd ads = ToponAd.getInstance();
    /**
     * Every callback is bound to results::add, so the assertions see the full sequence of values,
     * not just the last.
     */
    private final List<Object> results = new ArrayList<>();
    private AppActivity game;

    @Before
    public void play() {
        // Each test starts from the game screen after consent and splash, so AppActivity.onCreate
        // has already called initAd with it.
        game = Launcher.agreeAndPlay();
    }

    @Test
    public void bannerShowsHidesAndIsDestroyed() {
        View container = game.findViewById(R.id.bannerContainer);
        // The network starts connected, so the banner fills and RET_SHOW is the only value sent.
        ads.showNormalBanner(results::add);
        assertEquals(Arrays.asList(Const.RET_SHOW), results);
        assertEquals(View.VISIBLE, container.getVisibility());
        ads.hideNormalBanner();
        assertEquals(View.GONE, container.getVisibility());
        ads.destroyNormalBanner();
        assertEquals(View.GONE, container.getVisibility());

        // Offline the banner load fails; only the last value is checked, so any code sent before
        // the error does not matter.
        Launcher.setOnline(false);
        results.clear();
        ads.showNormalBanner(results::add);
        assertEquals(Const.RET_ERROR, results.get(results.size() - 1));
    }

    @Test
    public void rewardVideoRewardsTheViewer() {
        ads.showVideo(results::add);
        assertEquals(Arrays.asList(Const.RET_SUCC), results);

        // With AD_VIDEO_ID set to "-1" the video is skipped, yet the callback still gets RET_SUCC,
        // so a skipped video looks like a watched one to the caller.
        String videoId = Const.AD_VIDEO_ID;
        Const.AD_VIDEO_ID = "-1";
        try {
            results.clear();
            ads.showVideo(results::add);
            assertEquals(Arrays.asList(Const.RET_SUCC), results);
        } finally {
            Const.AD_VIDEO_ID = videoId;
        }
    }

    @Test
    public void rewardVideoFailsOfflineAndShowsOnceALoadFills() {
        Launcher.setOnline(false);
        // Drops any video already loaded, so the show below cannot use one loaded earlier while
        // online.
        ads.destroyVideo();
        ads.showVideo(results::add);
        assertEquals(Arrays.asList(Const.RET_ERROR), results);

        // Back online, one show call both loads and shows, and RET_SUCC is the only value sent.
        Launcher.setOnline(true);
        results.clear();
        ads.showVideo(results::add);
        assertEquals(Arrays.asList(Const.RET_SUCC), results);
    }

    @Test
    public void interstitialsShowThenClose() {
        // A shown ATInterstitial sends show and then close at once, so each call adds RET_SHOW
        // followed by RET_CLOSE.
        ads.showInter(true, results::add);
        ads.showInterVideo(true, results::add);
        assertEquals(Arrays.asList(Const.RET_SHOW, Const.RET_CLOSE, Const.RET_SHOW, Const.RET_CLOSE), results);
    }

    @Test
    public void interstitialsThatAreNotShownReportAnError() {
        // With false nothing is shown, and each call answers with one RET_ERROR.
        ads.showInter(false, results::add);
        ads.showInterVideo(false, results::add);
        assertEquals(Arrays.asList(Const.RET_ERROR, Const.RET_ERROR), results);

        // A shown interstitial video is not loaded again until the next call asks for it.
        results.clear();
        // FullScreenAd.show clears the ready flag, which is why the second call gets only
        // RET_ERROR.
        ads.showInterVideo(true, results::add);
        ads.showInterVideo(true, results::add);
        assertEquals(Arrays.asList(Const.RET_SHOW, Const.RET_CLOSE, Const.RET_ERROR), results);

        Launcher.setOnline(false);
        results.clear();
        ads.showInter(true, results::add);
        // Only the first value is checked offline.
        assertEquals(Const.RET_ERROR, results.get(0));
    }

    @Test
    public void nativeAdIsSentAsJsonAndAClickRemovesIt() throws Exception {
        ViewGroup container = game.findViewById(R.id.nativeContainer);
        // The placement has no ad cached yet: the game gets it once the load fills, and only once.
        ads.createNativeAd(2, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        // Type 2 comes back as given and state is 1; logoUrl is repeated as icon, and iconUrlList
        // repeats the one-entry imgUrlList.
        JSONObject ad = new JSONObject((String) results.get(0));
        assertEquals(2, ad.getInt("type"));
        assertEquals(1, ad.getInt("state"));
        assertEquals(ad.getString("logoUrl"), ad.getString("icon"));
        assertEquals(1, ad.getJSONArray("imgUrlList").length());
        assertEquals(ad.getJSONArray("imgUrlList").toString(), ad.getJSONArray("iconUrlList").toString());
        for (String key : new String[]{"creativeType", "title", "desc"}) assertTrue(key, !ad.getString(key).isEmpty());
        // The ad view is placed into nativeContainer as its one child.
        assertEquals(1, container.getChildCount());

        // The adId from the JSON is the handle for the click report; once the looper runs, the
        // view is gone and an onAdClicked line is logged under hs_game.
        ads.reportAdClick(ad.getString("adId"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
        assertTrue(ShadowLog.getLogsForTag("hs_game").stream().anyMatch(log -> log.msg.startsWith("native ad onAdClicked")));
    }

    @Test
    public void nativeAdErrorsAreSentAsText() {
        Launcher.setOnline(false);
        // Offline this load fails; the test then expects the type 7 call to fail while
        // AD_NATIVE_INNER_ID is empty.
        ads.createNativeAd(0, results::add);
        Launcher.setOnline(true);
        String innerId = Const.AD_NATIVE_INNER_ID;
        Const.AD_NATIVE_INNER_ID = "";
        try {
            ads.createNativeAd(7, results::add);
        } finally {
            Const.AD_NATIVE_INNER_ID = innerId;
        }
        // Both errors are checked only after the looper idles, and they are compared as text, not
        // as Integer.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Const.RET_ERROR.toString(), Const.RET_ERROR.toString()), results);
    }

    @Test
    public void feedAdKeepsTheBaseBehaviour() {
        // Even online, the feed ad call answers RET_ERROR at once.
        ads.showFeedAd(results::add);
        assertEquals(Arrays.asList(Const.RET_ERROR), results);
    }
}
