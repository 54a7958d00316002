/*
 * Checks the settings path for changing consent. With NON_PERSONALIZED stored and
 * Ad_Global.npaflag set, the dialog opened from the settings row must start on the
 * non-personalised choice. Picking personalised and pressing OK must store PERSONALIZED, clear the
 * flag and close the dialog.
 */
package com.lannevo.mathformula;

import android.app.Dialog;
import android.widget.RadioButton;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.lannevo.mathformula.Activity.SettingActivity;
import com.lannevo.mathformula.Utils.Ad_Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void dialogPreselectsStoredStatusAndOkStoresTheNewChoice() {
        ConsentInformation consent = ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
        consent.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        // The static flag is set explicitly so it agrees with the stored status before the dialog
        // opens. The later assertFalse then shows that OK changed it.
        Ad_Global.npaflag = true;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.txtPersonalize).performClick();
        // The latest dialog is the one the tap on the settings row just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioNonPersonalized)).isChecked());
        assertFalse(((RadioButton) dialog.findViewById(R.id.radioPersonalized)).isChecked());

        dialog.findViewById(R.id.radioPersonalized).performClick();
        dialog.findViewById(R.id.btnOk).performClick();

        assertEquals(ConsentStatus.PERSONALIZED, consent.getConsentStatus());
        assertFalse(Ad_Global.npaflag);
        assertFalse(dialog.isShowing());
    }
}
