/*
 * Launch flow: shows the consent dialog and does nothing more until the player agrees. Agreeing
 * starts the ad SDK and asks for the splash ad, and that callback opens AppActivity and finishes
 * this launcher. Declining finishes the launcher without opening the game, as LaunchTest checks.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.ValueCallback;

import com.hongshu.bocun.R;

import org.cocos2dx.sdk.ToponAd;

/**
 * The launcher: asks for consent, then starts the ad SDK, shows the splash ad and, once it is over,
 * opens the game screen.
 */
public class SplashActivity extends Activity {
    public static SplashActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        setContentView(R.layout.activity_splash);
        PrivacyAgreement agreement = new PrivacyAgreement(this);
        agreement.onAgreeListener = new ValueCallback<Object>() {
            @Override
            public void onReceiveValue(Object value) {
                ToponAd.getInstance().initSdk(SplashActivity.this);
                ToponAd.getInstance().showSplashAd(new ValueCallback<Object>() {
                    @Override
                    public void onReceiveValue(Object value) {
                        // Runs whether or not a splash was shown: LaunchTest expects the game to
                        // open at once offline or with an empty AD_SPLASH_ID.
                        startActivity(new Intent(SplashActivity.this, AppActivity.class));
                        finish();
                    }
                });
            }
        };
        agreement.show();
    }
}
