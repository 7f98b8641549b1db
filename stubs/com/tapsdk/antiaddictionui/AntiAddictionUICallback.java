/* Stand-in for the anti-addiction sign-in SDK, written from this project's calls; not the vendor's code. */
package com.tapsdk.antiaddictionui;

import java.util.Map;

public interface AntiAddictionUICallback {
    void onCallback(int code, Map<String, Object> extras);
}
