/* Stand-in for the ad SDK, written from this project's calls; not the vendor's code. */
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
