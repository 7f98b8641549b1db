/*
 * Walks the real launch under Robolectric: the consent dialog from SplashActivity, its two
 * buttons, its two policy links, and the way the splash ad leads to AppActivity.
 * Launcher.latestDialog idles the main looper before it reads the newest dialog, so each step sees
 * dialogs posted by the click before it.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.hongshu.bocun.R;

import org.cocos2dx.constant.Const;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Consent, splash ad and the way to the game screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void agreeingShowsTheSplashThenOpensTheGame() {
        SplashActivity splash = Launcher.launch();
        Dialog consent = Launcher.latestDialog();
        assertTrue(consent instanceof PrivacyAgreement && consent.isShowing());

        // Agreeing closes the consent and puts one splash view into a visible container, but the
        // launcher waits for the splash to end before it finishes.
        consent.findViewById(R.id.btn_continue).performClick();
        ViewGroup container = splash.findViewById(R.id.splashContainer);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertFalse(consent.isShowing());
        assertFalse(splash.isFinishing());

        // The splash ends from work on the main looper; after idling, the launcher is finishing
        // and the activity it started is AppActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutASplashTheGameOpensAtOnce() {
        // Two ways to have no splash: offline the load fails, and an emptied AD_SPLASH_ID skips
        // the ad and leaves the container INVISIBLE; in both the launcher is finishing right after
        // the click.
        Launcher.setOnline(false);
        Launcher.launch();
        Launcher.latestDialog().findViewById(R.id.btn_continue).performClick();
        // SplashActivity.app is the activity launched just above, since each onCreate replaces it.
        assertTrue(SplashActivity.app.isFinishing());

        Launcher.setOnline(true);
        String splashId = Const.AD_SPLASH_ID;
        Const.AD_SPLASH_ID = "";
        try {
            Launcher.launch();
            Launcher.latestDialog().findViewById(R.id.btn_continue).performClick();
            assertTrue(SplashActivity.app.isFinishing());
            assertEquals(View.INVISIBLE, SplashActivity.app.findViewById(R.id.splashContainer).getVisibility());
        } finally {
            Const.AD_SPLASH_ID = splashId;
        }
    }

    @Test
    public void decliningFinishesTheLauncher() {
        SplashActivity splash = Launcher.launch();
        // Declining finishes the launcher and starts no activity.
        Launcher.latestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theLinksOpenTheirPages() {
        Launcher.launch();
        TextView text = Launcher.latestDialog().findViewById(R.id.dialog_title);
        // The dialog_title text carries the two policy links as ClickableSpans; each one is
        // expected to open a WebViewDialog.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("http://game.studio.example/private.html", openedUrl(links[0], text));
        assertEquals("http://game.studio.example/private/terms.html", openedUrl(links[1], text));
    }

    private static String openedUrl(ClickableSpan link, TextView text) {
        // Clicking the span shows a WebViewDialog; the first child of its content view is the
        // WebView it set, and the shadow gives that view's last loaded URL.
        link.onClick(text);
        Dialog page = Launcher.latestDialog();
        assertTrue(page instanceof WebViewDialog && page.isShowing());
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }
}
