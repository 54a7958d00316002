/*
 * Shows one formula page in a WebView, using the title, URL and favorite flag passed in the
 * launching intent, and lets the user set or clear that formula's favorite flag in the database
 * with two swapping buttons. onCreate starts loading an interstitial and raises the counter shared
 * with MainActivity. onBackPressed reads that counter to decide whether to try the ad. If the ad
 * is shown, the listener set in LoadAd finishes the screen when it closes; otherwise BackPressedAd
 * finishes it at once.
 */
package com.lannevo.mathformula.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lannevo.mathformula.DatabaseHelper;
import com.lannevo.mathformula.MainActivity;
import com.lannevo.mathformula.R;
import com.lannevo.mathformula.Utils.Ad_Global;
import com.lannevo.mathformula.Utils.AppPref;

public class Fav_webview extends AppCompatActivity {

    Toolbar toolbar;
    WebView web;
    TextView txt_child_text;
    String get_fav_text, get_url;
    DatabaseHelper db;
    ImageButton imgFav, imgfullFav;
    int fav;
    InterstitialAd admob_interstitial;
    AdRequest interstial_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_webview);

        LoadAd();

        // Counts this screen's opening in the static counter owned by MainActivity; onBackPressed
        // tests it modulo 4.
        MainActivity.adCounter++;

        txt_child_text = findViewById(R.id.toolbarText);
        web = findViewById(R.id.webView1_fav);

        db = new DatabaseHelper(getApplicationContext());

        toolbar = findViewById(R.id.toolbar);

        imgfullFav = findViewById(R.id.imgfullFAv);
        imgFav = findViewById(R.id.imgfav);

        toolbar.setNavigationIcon(R.drawable.back);

        get_fav_text = getIntent().getStringExtra("formula");
        get_url = getIntent().getStringExtra("formula_url");
        fav = getIntent().getIntExtra("formula_isfav", 0);

        // Starts in the marked state, so the first tap on the filled button clears the flag.
        imgfullFav.setVisibility(View.VISIBLE);
        imgFav.setVisibility(View.GONE);

        web.getSettings().setSupportZoom(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setDisplayZoomControls(false);
        // Initial scale is in percent, so the page opens zoomed out to 30% together with the wide
        // viewport.
        web.setInitialScale(30);
        web.getSettings().setUseWideViewPort(true);

        txt_child_text.setText(get_fav_text + "");
        // Concatenation turns a missing extra into the literal text null instead of passing null
        // to loadUrl.
        web.loadUrl(get_url + "");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        imgFav.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The trimmed title is the key for the update; 1 marks the formula and the other
                // button writes 0 to clear it. A missing title extra makes trim throw here.
                db.update(get_fav_text.trim(), 1);
                imgFav.setVisibility(View.GONE);
                imgfullFav.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "Marked Favorite", Toast.LENGTH_SHORT).show();
            }
        });

        imgfullFav.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                db.update(get_fav_text.trim(), 0);
                imgFav.setVisibility(View.VISIBLE);
                imgfullFav.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Removed from Favorite", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Also reached from the toolbar arrow. With the counter at 8, 8 % 4 == 0, so an ad is tried;
     * at 9 the screen closes normally.
     */
    @Override
    public void onBackPressed() {

        // BackPressedAd finishes the screen itself, at once or when the shown ad closes.
        if (MainActivity.adCounter % 4 == 0)
            BackPressedAd();
        else
            super.onBackPressed();
    }

    private void LoadAd() {
        try {
            // Once the persisted show count passes the cap, no interstitial is created, and the
            // field stays null; BackPressedAd then just finishes.
            if (AppPref.getCount(this) > Ad_Global.showcount) {
                return;
            }

            admob_interstitial = new InterstitialAd(this);
            admob_interstitial.setAdUnitId(Ad_Global.AD_Full);

            // The npa extra of "1" asks AdMob for non-personalized ads.
            if (Ad_Global.npaflag) {
                Log.d("NPA", "" + Ad_Global.npaflag);
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                interstial_adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                Log.d("NPA", "" + Ad_Global.npaflag);
                interstial_adRequest = new AdRequest.Builder().build();
            }

            admob_interstitial.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Closing the ad is the only way the ad path ends this screen.
                    BackScreen();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                }
            });
            admob_interstitial.loadAd(interstial_adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void BackScreen() {
        finish();
    }

    private void BackPressedAd() {
        if (admob_interstitial == null)
            BackScreen();
        else if (admob_interstitial.isLoaded()) {
            // The count is raised before show, so each shown interstitial moves future screens
            // toward the cap.
            AppPref.setCount(this, AppPref.getCount(this) + 1);
            admob_interstitial.show();
        } else
            BackScreen();
    }
}
