/*
 * Robolectric tests of when interstitial and banner ads appear on the splash, home and formula
 * screens. The tests drive this through Ad_Global's static ad unit ids and the count AppPref
 * keeps. Each test starts with consent given and terms accepted, and empties the ids afterwards. A
 * non-empty id lets an ad load. The InterstitialAd used here reports onAdOpened and then
 * onAdClosed right after show(), so a shown ad is seen only as the count rising and the next
 * screen or finish following.
 */
package com.lannevo.mathformula;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.lannevo.mathformula.Activity.Splash_Activity;
import com.lannevo.mathformula.Activity.WebviewActivty;
import com.lannevo.mathformula.Utils.Ad_Global;
import com.lannevo.mathformula.Utils.AppPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test. PERSONALIZED consent and accepted terms keep the splash from stopping
     * at the consent dialog or the terms screen.
     */
    @Before
    public void consentGiven() {
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
        AppPref.setIsTermsAccept(context, true);
    }

    /**
     * loadAd fails for an empty unit id, so empty ids make both ad kinds fail. Resetting these
     * static fields keeps one test's id from leaking into the next.
     */
    @After
    public void shippedAdIds() {
        Ad_Global.AD_Full = "";
        Ad_Global.AD_Banner = "";
    }

    @Test
    public void splashShowsInterstitialAndItsCloseOpensMainAtOnce() {
        // Any non-empty id is enough for the interstitial to load.
        Ad_Global.AD_Full = "unit";
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // This runs the posted load and show callbacks. After them the count is 1 and MainActivity
        // has started with no three-second wait.
        idleMainLooper();

        assertEquals(1, AppPref.getCount(context));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashMovesOnThreeSecondsAfterAFailedLoadOrPastTheCap() {
        // Two cases. With count 0 and the empty id, the load fails. With showcount + 1, the cap
        // applies. Both must wait the same three seconds.
        for (int count : new int[]{0, Ad_Global.showcount + 1}) {
            AppPref.setCount(context, count);
            Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
            // 2900 ms and then 100 ms bracket the 3000 ms delay: nothing has started just before
            // it, and MainActivity has started at it.
            idleMainLooper(2900, MILLISECONDS);
            assertNull(shadowOf(splash).getNextStartedActivity());
            idleMainLooper(100, MILLISECONDS);
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            // No ad was shown, so the count is unchanged in both cases.
            assertEquals(count, AppPref.getCount(context));
        }
    }

    @Test
    public void bannerContainerShowsOnlyWhenABannerLoads() {
        // With the empty AD_Banner the banner load fails and the container stays GONE. A non-empty
        // id makes it VISIBLE once the posted onAdLoaded runs.
        MainActivity shipped = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleMainLooper();
        assertEquals(View.GONE, shipped.findViewById(R.id.adView).getVisibility());

        Ad_Global.AD_Banner = "unit";
        MainActivity withId = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleMainLooper();
        assertEquals(View.VISIBLE, withId.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void backFromEveryFourthFormulaPageShowsAnInterstitial() {
        Ad_Global.AD_Full = "unit";
        // adCounter is a static field, so it is zeroed to make this loop's first open count as the
        // first.
        MainActivity.adCounter = 0;
        Intent page = new Intent(context, WebviewActivty.class).putExtra("child_text", "Cone").putExtra("key_group", 1);
        for (int opened = 1; opened <= 4; opened++) {
            WebviewActivty activity = Robolectric.buildActivity(WebviewActivty.class, page).setup().get();
            idleMainLooper();
            activity.onBackPressed();
            idleMainLooper();
            assertTrue(activity.isFinishing());
            // Every Back finishes the page. Only the fourth shows an ad: the count is 0 after
            // opens 1 to 3, then 1.
            assertEquals(opened == 4 ? 1 : 0, AppPref.getCount(context));
        }
    }

    @Test
    public void backFromHomeShowsAnInterstitial() {
        Ad_Global.AD_Full = "unit";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleMainLooper();

        // The assertions run without idling the looper, so the count rise and the finishing must
        // both happen inside onBackPressed.
        main.onBackPressed();

        assertEquals(1, AppPref.getCount(context));
        assertTrue(main.isFinishing());
    }

    @Test
    public void storetimeResetsTheCountOnlyOnANewDay() {
        // A stored date in the past makes storetime see a new day and zero the count. The first
        // call must also store today's date, because the second call then keeps the count at 5.
        AppPref.setStoreDate(context, "2000-01-01");
        AppPref.setCount(context, 5);
        Ad_Global.storetime(context);
        assertEquals(0, AppPref.getCount(context));

        AppPref.setCount(context, 5);
        Ad_Global.storetime(context);
        assertEquals(5, AppPref.getCount(context));
    }
}
