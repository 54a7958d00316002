/*
 * Walks the app from the manifest's launcher activity, one screen at a time. Each screen is built
 * with the intent that started it, and its main looper runs for 20 simulated seconds. Any intent
 * it started becomes the next screen. Once no explicit intent follows, the last screen's visible
 * texts are printed, followed by those of a dialog that is still showing.
 */
package com.lannevo.mathformula;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (not one of the tests): launches the manifest's launcher activity, lets the
 * clock run as a user would wait, follows the screens the app opens and prints where it lands.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the launcher activity declared in the manifest.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // A started intent with no component, such as a browser view, ends the walk, because there
        // is no class to build.
        while (intent != null && intent.getComponent() != null) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // 20 seconds is well past the splash's three-second hand-off measured in AdsTest and
            // the 16 seconds LaunchTest waits.
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(20));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // isFinishing marks a screen that closed itself. An example is the splash after consent is
        // cancelled, which starts nothing.
        System.out.println("Screen: " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (closed)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        // getLatestDialog returns the last dialog created in this run, so the isShowing check
        // skips one that was already dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Open dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private static void print(View view, String indent) {
        // isShown is false when this view or any ancestor is hidden or detached, so hidden
        // subtrees are skipped whole.
        if (!view.isShown())
            return;
        // Only non-empty texts are printed, button labels included, since buttons are TextViews.
        // Every level passes the same indent, so the output is one flat list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent);
    }
}
