// Stand-in for the Google Mobile Ads SDK's AdSize (no registry here serves the SDK).
package com.google.android.gms.ads;

/** A banner size; SMART_BANNER spans the screen's width (-1) at an automatic height (-2). */
public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
