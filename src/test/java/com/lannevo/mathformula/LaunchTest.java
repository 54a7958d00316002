/*
 * Robolectric tests of the first-run path: splash, consent dialog, terms screen, then
 * MainActivity. launch() builds the splash and runs the work already posted, so the consent lookup
 * has answered. waitForNextScreen lets 16 simulated seconds pass and returns whatever screen was
 * started. Robolectric gives each test fresh preferences, so consent is UNKNOWN and the terms are
 * not accepted unless a test sets them.
 */
package com.lannevo.mathformula;

import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.lannevo.mathformula.Activity.DisclosurActivity1;
import com.lannevo.mathformula.Activity.Splash_Activity;
import com.lannevo.mathformula.Utils.Ad_Global;
import com.lannevo.mathformula.Utils.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    static Splash_Activity launch() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // idle runs only tasks already due, such as the posted consent answer, not the splash's
        // delayed hand-off.
        shadowOf(splash.getMainLooper()).idle();
        return splash;
    }

    static Intent waitForNextScreen(Splash_Activity splash) {
        // 16 seconds is well past the three-second hand-off that AdsTest measures.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(16));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchSeedsFormulasAsksConsentThenOpensTerms() {
        Splash_Activity splash = launch();

        // On first launch the splash has already seeded all 73 formula rows by the time launch()
        // returns.
        assertEquals(73, DatabaseUtils.queryNumEntries(new DatabaseHelper(splash).getReadableDatabase(), "formula_master"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Choosing non-personalised and then OK must store NON_PERSONALIZED and set
        // Ad_Global.npaflag.
        dialog.findViewById(R.id.radioNonPersonalized).performClick();
        dialog.findViewById(R.id.btnOk).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(splash).getConsentStatus());
        assertTrue(Ad_Global.npaflag);
        assertEquals(DisclosurActivity1.class.getName(), waitForNextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void answeringConsentPastTheAdCapStillMovesOn() {
        // storetime runs first so today's date is stored and the count set next is not zeroed as a
        // new day. A count above showcount then rules out an interstitial.
        Ad_Global.storetime(RuntimeEnvironment.getApplication());
        AppPref.setCount(RuntimeEnvironment.getApplication(), Ad_Global.showcount + 1);
        Splash_Activity splash = launch();

        // OK is pressed with no radio choice made. The splash must still move on to the terms
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();

        assertEquals(DisclosurActivity1.class.getName(), waitForNextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void cancellingConsentClosesTheApp() {
        Splash_Activity splash = launch();

        // Cancel must finish the splash, and nothing may start even after 16 seconds.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();

        assertTrue(splash.isFinishing());
        assertNull(waitForNextScreen(splash));
    }

    @Test
    public void acceptingTermsOpensMainAndLaterLaunchesSkipThem() {
        DisclosurActivity1 terms = Robolectric.buildActivity(DisclosurActivity1.class).setup().get();

        terms.findViewById(R.id.btnAccept).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertTrue(terms.isFinishing());
        assertTrue(AppPref.IsTermsAccept(terms));

        // With the terms accepted and consent known, a new splash shows no dialog and goes
        // straight to MainActivity.
        ConsentInformation.getInstance(terms).setConsentStatus(ConsentStatus.PERSONALIZED);
        Splash_Activity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), waitForNextScreen(splash).getComponent().getClassName());
    }
}
