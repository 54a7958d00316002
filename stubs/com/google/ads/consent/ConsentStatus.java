// Stand-in for the Consent SDK's ConsentStatus (no registry here serves the SDK).
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
