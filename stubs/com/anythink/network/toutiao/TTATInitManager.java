/* Stand-in for the ad SDK, written from this project's calls; not the vendor's code. */
package com.anythink.network.toutiao;

public class TTATInitManager {
    private static final TTATInitManager instance = new TTATInitManager();

    public static TTATInitManager getInstance() {
        return instance;
    }

    /** The stand-in downloads no apps, so there is nothing to switch. */
    public void setIsOpenDirectDownload(boolean open) {
    }
}
