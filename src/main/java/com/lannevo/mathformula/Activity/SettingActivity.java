/*
 * Settings screen whose row reopens the ad personalisation dialog through
 * Ad_Global.showPersonalizeDialog, and whose toolbar arrow acts as Back. OK writes the chosen
 * status to ConsentInformation as PERSONALIZED or NON_PERSONALIZED, then calls Ad_Global.setnpa.
 * Cancel changes nothing. SettingActivityTest expects Ad_Global.npaflag to follow the newly stored
 * status.
 */
package com.lannevo.mathformula.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.lannevo.mathformula.R;
import com.lannevo.mathformula.TwoButtonDialogListener;
import com.lannevo.mathformula.Utils.Ad_Global;

/**
 * Lets the user change ad personalisation with the same dialog the splash shows, preselected with
 * the stored consent status.
 */
public class SettingActivity extends AppCompatActivity {

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        toolbar = findViewById(R.id.toolbarsetting);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow goes through onBackPressed, so it behaves exactly like the device Back
                // key.
                onBackPressed();
            }
        });

        findViewById(R.id.txtPersonalize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    private void showDialog() {
        // The four texts are read from resources on each call, so they follow the current locale.
        Ad_Global.showPersonalizeDialog(false, this, getString(R.string.app_name), getString(R.string.app_description1),
                getString(R.string.app_description2), getString(R.string.app_description3), new TwoButtonDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onOk(boolean ispersonalized) {
                        // ispersonalized carries the dialog's radio choice. For example, picking
                        // Personalized and then OK stores PERSONALIZED.
                        if (ispersonalized) {
                            ConsentInformation.getInstance(SettingActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        } else {
                            ConsentInformation.getInstance(SettingActivity.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        }
                        // This runs after the status is written. SettingActivityTest expects
                        // Ad_Global.npaflag to agree with that status afterwards, false for
                        // PERSONALIZED.
                        Ad_Global.setnpa(SettingActivity.this);
                    }
                });
    }
}
