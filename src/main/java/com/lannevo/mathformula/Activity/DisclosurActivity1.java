/*
 * Builds the terms screen from its layout and wires three taps. Two of them hand the policy or
 * terms address to the system as a view intent. The third records acceptance in AppPref, starts
 * MainActivity and finishes this screen. DrawerTest compares the drawer's links with the two
 * address fields here.
 */
package com.lannevo.mathformula.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lannevo.mathformula.MainActivity;
import com.lannevo.mathformula.R;
import com.lannevo.mathformula.Utils.AppPref;

/**
 * Shown at launch until the terms are accepted: links the privacy policy and terms of service,
 * and accepting stores it and opens MainActivity.
 */
public class DisclosurActivity1 extends AppCompatActivity {

    /**
     * These fields are public, static and not final, and each listener reads them when tapped. A
     * change made before a tap therefore alters the address that opens. DrawerTest parses these
     * same values to check the drawer's links.
     */
    public static String strPrivacyUri = "https://app.example/privacy-policy";
    public static String strTermsUri = "https://app.example/terms-of-service";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclosur1);

        findViewById(R.id.txtPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with a parsed URI names no component, so the system picks the app
                // that shows the page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strPrivacyUri)));
            }
        });
        findViewById(R.id.txtTerms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strTermsUri)));
            }
        });
        findViewById(R.id.btnAccept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acceptance is saved before leaving, which lets later launches skip this screen,
                // as LaunchTest checks. finish() then drops this screen from the back stack, so
                // Back from MainActivity does not return here.
                AppPref.setIsTermsAccept(DisclosurActivity1.this, true);
                startActivity(new Intent(DisclosurActivity1.this, MainActivity.class));
                finish();
            }
        });
    }
}
