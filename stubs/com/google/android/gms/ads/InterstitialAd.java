// Stand-in for the Google Mobile Ads SDK's InterstitialAd (no registry here serves the SDK, and
// there is no ad server): a loaded ad is blank and closes as soon as it opens.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * loadAd answers on the main looper: onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST) without an ad
 * unit id, else onAdLoaded, after which isLoaded() is true. show() of a loaded ad answers
 * onAdOpened, then onAdClosed, and uses the ad up.
 */
public class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest adRequest) {
        final boolean servable = !TextUtils.isEmpty(adUnitId) && adRequest != null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = servable;
                if (adListener == null)
                    return;
                if (servable)
                    adListener.onAdLoaded();
                else
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                    adListener.onAdClosed();
                }
            }
        });
    }
}
