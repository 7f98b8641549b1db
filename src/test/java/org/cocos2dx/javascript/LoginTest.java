/*
 * Checks the anti-addiction login against ACache: after the real launch a player id is cached
 * under uuid, later logins allow play and leave that id as it was, and cached strings expire.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.sdk.ToponAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The anti-addiction login with the player id kept in ACache. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void theGameLogsInWithTheSameCachedPlayerEveryTime() {
        AppActivity game = Launcher.agreeAndPlay();
        String player = ACache.get(game).getAsString("uuid");
        assertNotNull(player);

        List<Boolean> mayPlay = new ArrayList<>();
        ToponAd.getInstance().login(game, mayPlay::add);
        ToponAd.getInstance().login(game, mayPlay::add);
        assertEquals(Arrays.asList(true, true), mayPlay);
        // Still equal after two more logins, so the cached id is not replaced.
        assertEquals(player, ACache.get(game).getAsString("uuid"));
    }

    @Test
    public void cachedStringsExpire() {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        assertNull(cache.getAsString("missing"));
        cache.put("kept", "value", 60);
        // A new ACache on the same context reads the same folder, so the value comes from the
        // file, not from the object.
        assertEquals("value", ACache.get(RuntimeEnvironment.getApplication()).getAsString("kept"));
        // With saveTime 0 the deadline is the current time, and getAsString treats now >= deadline
        // as expired, deletes the file and returns null.
        cache.put("kept", "value", 0);
        assertNull(cache.getAsString("kept"));
    }
}
