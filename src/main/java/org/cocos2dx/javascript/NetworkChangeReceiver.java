package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.cocos2dx.utils.Utils;

/**
 * Shows the offline notice on every broadcast that finds no network. The context must be an
 * Activity, because the settings button casts it.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        if (!Utils.checkNetWork(context)) {
            new MyDialog(context).setTitle("部分功能需要联网更新，关闭网络将影响游戏体验").setCancelListener("设置网络", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity)context).startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            }).setClickListener("无所谓", new View.OnClickListener() {
                // Left empty because MyDialog dismisses itself after any click.
                @Override
                public void onClick(View v) {}
            }).show();
        }
    }
}
