// Stand-in for the Google Mobile Ads SDK's AdMob adapter (no registry here serves the SDK): it
// only names the network whose extras bundle (such as "npa") a request carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
