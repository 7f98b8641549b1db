package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Strings kept in files under the app's cache folder, so they last across restarts. Each file holds
 * the expiry time in milliseconds, a newline, then the value.
 */
public class ACache {
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    /**
     * Keeps the value for saveTime seconds.
     */
    public void put(String key, String value, int saveTime) {
        long deadline = System.currentTimeMillis() + saveTime * 1000L;
        try {
            Files.write(file(key).toPath(), (deadline + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("hs_game", "ACache put " + key + ": " + e.getMessage());
        }
    }

    /**
     * The value, or null when the key is missing or its time is up.
     */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int split = text.indexOf('\n');
            if (System.currentTimeMillis() >= Long.parseLong(text.substring(0, split))) {
                file.delete();
                return null;
            }
            return text.substring(split + 1);
        } catch (IOException e) {
            Log.e("hs_game", "ACache get " + key + ": " + e.getMessage());
            return null;
        }
    }

    private File file(String key) {
        return new File(mDir, String.valueOf(key.hashCode()));
    }
}
