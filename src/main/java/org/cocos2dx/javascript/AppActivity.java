/*
 * Game screen setup: records itself in app, inflates the layout that holds the ad containers, then
 * hands itself to ToponAd to set up ads and run the anti-addiction login, whose result is only
 * logged. A connectivity receiver lives from onCreate to onDestroy.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.webkit.ValueCallback;

import com.hongshu.bocun.R;

import org.cocos2dx.sdk.ToponAd;

/**
 * The game screen: holds the ad containers, starts the ads and the anti-addiction login, and shows
 * the offline notice while it lives.
 */
public class AppActivity extends Activity {
    public static AppActivity app;
    private NetworkChangeReceiver mNetworkChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        setContentView(R.layout.activity_app);
        ToponAd.getInstance().initAd(this);
        ToponAd.getInstance().login(this, new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean mayPlay) {
                Log.i("hs_game", "login mayPlay = " + mayPlay);
            }
        });
        mNetworkChangeReceiver = new NetworkChangeReceiver();
        // The same instance is unregistered in onDestroy; OfflineNoticeTest expects exactly one
        // receiver for this action.
        registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mNetworkChangeReceiver);
        super.onDestroy();
    }
}
