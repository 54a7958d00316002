// Stand-in for the Google Mobile Ads SDK's AdListener (no registry here serves the SDK).
package com.google.android.gms.ads;

/** Callbacks of an ad; each does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
