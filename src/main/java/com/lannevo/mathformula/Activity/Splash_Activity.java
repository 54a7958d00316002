/*
 * Full-screen launch screen that resolves the user's ad-consent status, may show one interstitial,
 * and then opens MainActivity or the disclosure screen depending on whether terms were accepted.
 * onCreate posts a 15 s fallback and calls fornpa. fornpa sets Ad_Global.npaflag from the consent
 * result and calls afternpa, or shows the personalize dialog when the status is unknown. afternpa
 * either loads the ad or schedules a 3 s move-on. The Ad_Show flag gates the way out: the delayed
 * tasks leave only while it is true, and showing the ad or leaving clears it.
 */
package com.lannevo.mathformula.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lannevo.mathformula.MainActivity;
import com.lannevo.mathformula.R;
import com.lannevo.mathformula.TwoButtonDialogListener;
import com.lannevo.mathformula.Utils.Ad_Global;
import com.lannevo.mathformula.Utils.AppPref;

import java.lang.ref.WeakReference;

public class Splash_Activity extends AppCompatActivity {
    private WeakReference<Splash_Activity> splash_activityWeakReference;
    private InterstitialAd interstitialAd;
    boolean Ad_Show = true;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            // Window features must be requested before content is set, which is why this precedes
            // setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash);

            Ad_Global.storetime(this);

            // Sets the first-launch flag only when it is not already set; later launches leave it
            // alone.
            if (!AppPref.isFirstLaunch(this))
                AppPref.setFirstLaunch(this, true);

            // Lets the consent callback check that this activity still exists and is not finishing
            // before it shows the dialog.
            splash_activityWeakReference = new WeakReference<Splash_Activity>(this);

            // Fallback: if consent or the ad never resolves, the screen leaves after 15 s,
            // provided Ad_Show is still true at that moment.
            new Handler().postDelayed(new SplashTimeoutTask(), 15000);

            context = this;

            fornpa();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fornpa() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        consentInformation.requestConsentInfoUpdate(Ad_Global.publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d("consentStatus", consentStatus.toString());
                Log.d("conse", ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown() + "");
                // Inside the EEA, or where location is unknown, the stored consent status decides;
                // elsewhere personalized ads are used.
                if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                    if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED) {
                        Ad_Global.npaflag = false;
                        afternpa();
                    }
                    if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
                        Ad_Global.npaflag = true;
                        afternpa();
                    }
                    if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.UNKNOWN) {
                        // Closing the gate keeps the 15 s fallback from leaving while the dialog
                        // waits for an answer. If the answer comes later, only the ad callbacks or
                        // afternpa's 3 s task move on.
                        Ad_Show = false;
                        try {
                            if (splash_activityWeakReference.get() != null && !splash_activityWeakReference.get().isFinishing()) {
                                showDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Ad_Global.npaflag = false;
                    afternpa();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String s) {
                // When consent info cannot be fetched, Ad_Global.setnpa picks the flag and the
                // flow continues without asking.
                Ad_Global.setnpa(Splash_Activity.this);
                afternpa();
            }
        });
    }

    public void afternpa() {

        // Past the cap there is no interstitial, and the screen moves on after 3 s. The gate is
        // re-opened here too, since the consent dialog may have closed it.
        if (AppPref.getCount(this) > Ad_Global.showcount) {
            Ad_Show = true;
            new Handler().postDelayed(new SplashTimeoutTask(), 3000);
        } else {
            interstitialAd = new InterstitialAd(this);

            AdRequest adRequest;
            if (Ad_Global.npaflag) {
                Log.d("NPA", "" + Ad_Global.npaflag);
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

            } else {
                Log.d("NPA", "" + Ad_Global.npaflag);
                adRequest = new AdRequest.Builder()
                        .build();
            }

            interstitialAd.setAdUnitId(Ad_Global.AD_Full);

            interstitialAd.setAdListener(new SplashAdListener());
            interstitialAd.loadAd(adRequest);
            // Reopened here because the consent dialog may have closed the gate; the ad callbacks
            // and pending timers rely on it.
            Ad_Show = true;
        }
    }

    class SplashTimeoutTask implements Runnable {
        @Override
        public void run() {
            if (Ad_Show)
                GoToMainScreen();
        }
    }

    class SplashAdListener extends AdListener {
        @Override
        public void onAdLoaded() {
            // A false gate means the screen has already left or an ad is already shown, so a late
            // load is ignored.
            if (interstitialAd.isLoaded() && Ad_Show) {
                Ad_Show = false;
                // Raised before show; once the count passes Ad_Global.showcount, later launches
                // take the 3 s path with no ad.
                AppPref.setCount(Splash_Activity.this, AppPref.getCount(Splash_Activity.this) + 1);
                interstitialAd.show();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // A failed load waits 3 s, then leaves only if nothing else has already done so.
            new Handler().postDelayed(new SplashAdFailedTask(), 3000);
        }

        @Override
        public void onAdClosed() {
            // No gate check is needed: the ad was shown only after onAdLoaded cleared Ad_Show.
            GoToMainScreen();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }

        class SplashAdFailedTask implements Runnable {
            @Override
            public void run() {
                if (Ad_Show)
                    GoToMainScreen();
            }
        }
    }

    private void GoToMainScreen() {
        try {
            // Clearing the gate first stops pending delayed tasks from starting a second activity.
            Ad_Show = false;
            if (AppPref.IsTermsAccept(this))
                startActivity(new Intent(this, MainActivity.class));
            else
                startActivity(new Intent(this, DisclosurActivity1.class));

            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialog() {
        Ad_Global.showPersonalizeDialog(true, this, getString(R.string.app_name), getString(R.string.app_description1),
                getString(R.string.app_description2), getString(R.string.app_description3), new TwoButtonDialogListener() {
                    @Override
                    public void onCancel() {
                        // Declining closes the splash without opening any other screen.
                        finish();
                    }

                    @Override
                    public void onOk(boolean ispersonalized) {
                        if (ispersonalized) {
                            // The choice is saved with the consent SDK; Ad_Global.setnpa then
                            // updates the flag that afternpa reads when building the request.
                            ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
                        } else {
                            ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        }
                        Ad_Global.setnpa(Splash_Activity.this);
                        afternpa();
                    }
                });
    }
}
