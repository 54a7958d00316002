// Stand-in for the Consent SDK's ConsentInfoUpdateListener (no registry here serves the SDK).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
