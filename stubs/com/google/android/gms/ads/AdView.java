// Stand-in for the Google Mobile Ads SDK's banner AdView (no registry here serves the SDK, and
// there is no ad server): a plain view that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/**
 * loadAd answers on the main looper: onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST) when the ad
 * unit id or the ad size was not set, else onAdLoaded with a blank ad.
 */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final boolean servable = !TextUtils.isEmpty(adUnitId) && adSize != null && adRequest != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null)
                    return;
                if (servable)
                    adListener.onAdLoaded();
                else
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }
}
