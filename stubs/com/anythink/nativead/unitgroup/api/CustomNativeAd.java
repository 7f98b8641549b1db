/* Stand-in for the ad SDK, written from this project's calls; not the vendor's code. */
package com.anythink.nativead.unitgroup.api;

import java.util.Arrays;
import java.util.List;

/** Plain content; the URLs are under a reserved name that never resolves. */
public class CustomNativeAd {
    public String getAdType() {
        return "image";
    }

    public String getTitle() {
        return "Stand-in ad";
    }

    public String getDescriptionText() {
        return "Plain content from the ad stand-in";
    }

    public String getIconImageUrl() {
        return "https://ad.invalid/icon.png";
    }

    public List<String> getImageUrlList() {
        return Arrays.asList("https://ad.invalid/image.png");
    }
}
