/*
 * Fires the connectivity broadcast by hand at the receiver AppActivity registered and checks the
 * dialog that follows: offline it is a MyDialog with a notice text and a settings button, and
 * online no new dialog appears. It also checks MyDialog on its own: with no texts set it keeps its
 * layout's button labels, and a click runs the listener and dismisses the dialog.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import com.hongshu.bocun.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline notice on the game screen and the dialog that carries it. */
@RunWith(RobolectricTestRunner.class)
public class OfflineNoticeTest {
    @Test
    public void goingOfflineShowsTheNoticeAndItsButtonOpensWifiSettings() {
        AppActivity game = Launcher.agreeAndPlay();
        // The intent sent below carries no extras, so only the shadow's active network can tell
        // the receiver it is offline.
        Launcher.setOnline(false);
        Dialog notice = connectivityChanged(game);
        assertTrue(notice instanceof MyDialog && notice.isShowing());
        assertEquals("部分功能需要联网更新，关闭网络将影响游戏体验", ((TextView) notice.findViewById(R.id.dialog_title)).getText().toString());
        Button settings = notice.findViewById(R.id.btn_continue);
        assertEquals("设置网络", settings.getText().toString());

        settings.performClick();
        // The settings button starts the Wi-Fi settings screen and also closes the notice.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(game).getNextStartedActivity().getAction());
        assertFalse(notice.isShowing());

        // A second change while still offline shows a new notice; its exit button only dismisses
        // it and starts nothing.
        Dialog second = connectivityChanged(game);
        Button whatever = second.findViewById(R.id.btn_exit);
        assertEquals("无所谓", whatever.getText().toString());
        whatever.performClick();
        assertFalse(second.isShowing());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void onlineShowsNothing() {
        AppActivity game = Launcher.agreeAndPlay();
        Dialog before = Launcher.latestDialog();
        // With a network, the newest dialog is still the one from before the broadcast.
        assertSame(before, connectivityChanged(game));
    }

    @Test
    public void aDialogWithoutTextsKeepsTheLayoutLabelsAndClosesAfterAClick() {
        AppActivity game = Launcher.agreeAndPlay();
        final int[] clicks = new int[1];
        // setClickListener returns the dialog itself, so it chains from the constructor.
        MyDialog dialog = new MyDialog(game).setClickListener(v -> clicks[0]++);
        dialog.show();
        assertEquals("退出", ((Button) dialog.findViewById(R.id.btn_exit)).getText().toString());
        assertEquals("继续", ((Button) dialog.findViewById(R.id.btn_continue)).getText().toString());
        // The listener runs once for the click, and the dialog closes as well.
        dialog.findViewById(R.id.btn_exit).performClick();
        assertEquals(1, clicks[0]);
        assertFalse(dialog.isShowing());
    }

    /**
     * Android hands a receiver registered by an Activity that Activity as its context; Robolectric
     * hands its base context, so the receivers registered for the action get the game here.
     */
    private static Dialog connectivityChanged(AppActivity game) {
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        List<BroadcastReceiver> receivers = shadowOf(game.getApplication()).getReceiversForIntent(intent);
        // Exactly one receiver shows that AppActivity registered once.
        assertEquals(1, receivers.size());
        receivers.get(0).onReceive(game, intent);
        return Launcher.latestDialog();
    }
}
