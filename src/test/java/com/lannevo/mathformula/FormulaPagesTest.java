/*
 * Robolectric tests of the formula content path. Tapping a topic in the home expandable list opens
 * WebviewActivty, which shows the topic's name and loads an HTML asset. asset() turns the loaded
 * URL back into an asset path and reads it as UTF-8, so the tests inspect the page that was
 * actually requested. Favourites are followed from a page's star, through FavoriteActivity's list
 * and Fav_webview, and back. Every URL stored in the formula database must name an HTML asset.
 */
package com.lannevo.mathformula;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lannevo.mathformula.Activity.Fav_webview;
import com.lannevo.mathformula.Activity.FavoriteActivity;
import com.lannevo.mathformula.Activity.WebviewActivty;
import com.lannevo.mathformula.Utils.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FormulaPagesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private String asset(String url) throws IOException {
        // The asset URL prefix is stripped. If no such asset exists, open throws IOException and
        // the test fails.
        try (InputStream in = app.getAssets().open(url.replace("file:///android_asset/", ""))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps a topic on the home list and returns the formula page it opens. */
    private WebviewActivty openTopic(int group, String topic) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView list = main.findViewById(R.id.simple_expandable_listview);
        // Expanding a group does not attach its child rows by itself. They appear only after the
        // measure and layout below.
        list.expandGroup(group);
        // A screen tall enough to show every row of the expanded category.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Only attached rows are walked. A row is clicked only if its text equals topic exactly;
        // otherwise nothing starts and the next call gets a null intent.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView child = list.getChildAt(i).findViewById(R.id.child);
            if (child != null && child.getText().toString().equals(topic))
                child.performClick();
        }
        Intent started = shadowOf(main).getNextStartedActivity();
        // The page is built from the very intent the tap started, so it sees the same extras a
        // real launch would.
        return Robolectric.buildActivity(WebviewActivty.class, started).setup().get();
    }

    private static String loadedUrl(WebView web) {
        // Robolectric records the last URL passed to loadUrl; no page is rendered.
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void tappingATopicShowsItsPageAndName() throws IOException {
        // Each pair is a group index and a topic as on the home list: group 1 holds Cylinder, and
        // group 5 holds General.
        String[][] topics = {{"1", "Cylinder"}, {"5", "General"}};
        for (String[] topic : topics) {
            WebviewActivty page = openTopic(Integer.parseInt(topic[0]), topic[1]);

            assertEquals(topic[1], ((TextView) page.findViewById(R.id.toolbarText)).getText().toString());
            // The loaded asset must contain the topic as an h2 heading, which ties the URL to the
            // right page.
            assertTrue(asset(loadedUrl(page.findViewById(R.id.webView1))).contains("<h2>" + topic[1] + "</h2>"));
        }
    }

    @Test
    public void markedTopicIsTheOnlyFavouriteAndUnmarksFromItsPage() throws IOException {
        AppPref.setFirstLaunch(app, true);
        WebviewActivty page = openTopic(5, "General");
        // Tapping the empty star marks the topic, and the filled star imgfullFAv takes its place.
        page.findViewById(R.id.imgfav).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgfullFAv).getVisibility());

        ActivityController<FavoriteActivity> favourites = Robolectric.buildActivity(FavoriteActivity.class).setup();
        RecyclerView rows = favourites.get().findViewById(R.id.recyclerView);
        // The list must hold exactly one row: the topic just marked.
        assertEquals(1, rows.getAdapter().getItemCount());
        TextView row = rows.getChildAt(0).findViewById(R.id.txt);
        assertEquals("General", row.getText().toString());

        row.performClick();
        // The tapped favourite must open Fav_webview on the same General page.
        Fav_webview favourite = Robolectric.buildActivity(Fav_webview.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(asset(loadedUrl(favourite.findViewById(R.id.webView1_fav))).contains("<h2>General</h2>"));
        favourite.findViewById(R.id.imgfullFAv).performClick();
        // The filled star unmarks the topic, and the empty star comes back.
        assertEquals(View.VISIBLE, favourite.findViewById(R.id.imgfav).getVisibility());

        // Pausing and resuming is what makes FavoriteActivity reread its favourites, so the count
        // drops to 0 for the unmarked topic.
        favourites.pause().resume();
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void everyStoredPageExists() throws IOException {
        AppPref.setFirstLaunch(app, true);
        List<String> urls = new ArrayList<>();
        // The loop is do-while, so the cursor from getData must already sit on its first row.
        // Column 0 of each row is the page URL, and try-with-resources closes the cursor.
        try (Cursor rows = new DatabaseHelper(app).getData()) {
            do
                urls.add(rows.getString(0));
            while (rows.moveToNext());
        }
        // 73 is the same row count LaunchTest finds in formula_master after the first launch.
        assertEquals(73, urls.size());
        for (String url : urls)
            assertTrue(url, asset(url).startsWith("<!DOCTYPE html>"));
    }
}
