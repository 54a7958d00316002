// Stand-in for the Google Mobile Ads SDK's AdSize (no registry here serves the SDK).
package com.google.android.gms.ads;

/** A banner size; SMART_BANNER spans the screen's width at an automatic height. */
public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
