// Stand-in for the Consent SDK's ConsentInformation (no registry here serves the SDK, and there
// is no server to locate the user): the location is always reported as unknown.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/** Keeps the consent status in the app's SharedPreferences; it is UNKNOWN until set. */
public class ConsentInformation {
    private static final String PREFS = "consent_information";
    private static final String KEY_STATUS = "consent_status";

    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs.getString(KEY_STATUS, ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        prefs.edit().putString(KEY_STATUS, consentStatus.name()).commit();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    /** Answers onConsentInfoUpdated with the stored status on the main looper. */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentInfoUpdated(getConsentStatus());
            }
        });
    }
}
