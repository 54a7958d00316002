/*
 * Robolectric tests of the home screen's navigation drawer. choose() drives one menu item through
 * the real drawer. It checks the item's styled title, opens the drawer, fires the item, lets the
 * closing slide finish and returns the intent that was started. The tests check the screen or
 * intent each item starts. They also check the rating item's feedback mail and that it opens only
 * once.
 */
package com.lannevo.mathformula;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lannevo.mathformula.Activity.DisclosurActivity1;
import com.lannevo.mathformula.Activity.FavoriteActivity;
import com.lannevo.mathformula.Activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own MainActivity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent choose(int itemId) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView navigation = main.findViewById(R.id.nav_view);
        MenuItem item = navigation.getMenu().findItem(itemId);
        // The cast fails unless the title is styled text, and its first TextAppearanceSpan must
        // reach the title's last character.
        Spanned title = (Spanned) item.getTitle();
        TextAppearanceSpan span = title.getSpans(0, title.length(), TextAppearanceSpan.class)[0];
        assertEquals(title.length(), title.getSpanEnd(span));
        assertTrue(item.isVisible());

        // Passing false skips the opening slide, so the drawer is open as soon as the looper has
        // run.
        drawer.openDrawer(GravityCompat.START, false);
        idleMainLooper(1, SECONDS);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // This dispatches the item through the menu as a selection would. The listener must both
        // start its target and close the drawer.
        navigation.getMenu().performIdentifierAction(itemId, 0);
        idleMainLooper(1, SECONDS);
        drawer.computeScroll(); // the frame that ends the drawer's slide
        idleMainLooper();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The recorded start is removed as it is returned, so the next choose call sees only its
        // own item's intent. The result is null when nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachItemOpensItsScreenOrIntent() {
        // Home starts MainActivity again rather than only closing the drawer.
        assertEquals(MainActivity.class.getName(), choose(R.id.home).getComponent().getClassName());
        assertEquals(FavoriteActivity.class.getName(), choose(R.id.favorite).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), choose(R.id.settings).getComponent().getClassName());

        // Share wraps a plain-text ACTION_SEND in a chooser. The text must end with the store's
        // details path for this package.
        Intent chooser = choose(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/store/apps/details?id=" + main.getPackageName()));

        Intent privacy = choose(R.id.nav_privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The drawer links are checked against DisclosurActivity1's static fields, so the drawer
        // and the terms screen must open the same addresses.
        assertEquals(Uri.parse(DisclosurActivity1.strPrivacyUri), privacy.getData());
        assertEquals(Uri.parse(DisclosurActivity1.strTermsUri), choose(R.id.nav_termsofservice).getData());
    }

    @Test
    public void submittedFeedbackIsMailedAndRateThenOnlySaysAlreadySubmitted() {
        // The rating dialog's views come from the ratingdialog library, so their ids are taken
        // from that library's R class. Its title must equal MainActivity.title.
        choose(R.id.rate);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertEquals(main.title, ((TextView) rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_title)).getText().toString());

        ((RatingBar) rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_rating_bar)).setRating(2);
        ((EditText) rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback)).setText("More examples");
        // A rating of 2 with feedback text is submitted, and the submission must start a mail
        // intent.
        rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_button_feedback_submit).performClick();

        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("mailto:feedback@app.example"), mail.getData());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The mail body is the typed text, a blank line, and then lines for the device
        // manufacturer, model and Android version.
        assertTrue(text.startsWith("More examples\n\nDevice Manufacturer : "));
        assertTrue(text.contains("\nDevice Model : ") && text.contains("\nAndroid Version : "));

        rating.dismiss();
        // After a submission, a second open shows only a toast. The latest dialog is still the
        // first one, so no new dialog was made.
        choose(R.id.rate);
        assertEquals("Already Submitted", ShadowToast.getTextOfLatestToast());
        assertEquals(rating, ShadowDialog.getLatestDialog());
    }
}
