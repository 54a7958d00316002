/*
 * Shows one formula page from the app's bundled HTML assets in a zoomable WebView. The page is
 * picked by a group index and an item index passed in the launching Intent, and the item's title
 * goes in the toolbar. A favourite toggle writes that title with status 1 or 0 through
 * DatabaseHelper and swaps two icon buttons so one of them is visible at a time. Banner and
 * interstitial ads are both gated by a count stored in AppPref against Ad_Global.showcount. The
 * interstitial is requested in onCreate and may be shown on back press; in that case the activity
 * closes itself only after the ad is dismissed, and MainActivity.adCounter, shared across pages,
 * decides which back presses try it.
 */
package com.lannevo.mathformula.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lannevo.mathformula.DatabaseHelper;
import com.lannevo.mathformula.MainActivity;
import com.lannevo.mathformula.R;
import com.lannevo.mathformula.Utils.Ad_Global;
import com.lannevo.mathformula.Utils.AppPref;

public class WebviewActivty extends AppCompatActivity {

    WebView web;
    Toolbar toolbar;
    /**
     * Stays null when LoadAd returns early at the count gate; BackPressedAd checks for that and
     * closes the page straight away.
     */
    InterstitialAd admob_interstitial;
    AdRequest interstial_adRequest;

    /**
     * Static, so it is shared by every instance and overwritten by each onCreate; the favourite
     * handlers read it at click time, not when they are created.
     */
    public static String get_child_text;
    TextView txt_child_text;
    /**
     * imgfullFav is the filled icon shown while the page is marked favourite, imgFav the outline
     * shown otherwise; every path that shows one hides the other.
     */
    ImageButton imgfullFav,imgFav;

    DatabaseHelper db;
    /**
     * Read once in onCreate from db.getStatus(); only the value 1 selects the filled icon, any
     * other value shows the outline.
     */
    int fav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_activty);

        // Starts the interstitial request as soon as the page opens, so it has time to load before
        // the user presses back.
        LoadAd();
        // Counts this opening before any back press can happen, so the modulo test in
        // onBackPressed always includes the current page.
        MainActivity.adCounter++;

        web = findViewById(R.id.webView1);
        txt_child_text = findViewById(R.id.toolbarText);
        db = new DatabaseHelper(getApplicationContext());
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        imgfullFav = findViewById(R.id.imgfullFAv);
        imgFav = findViewById(R.id.imgfav);

        // Pinch zoom is enabled with the built-in gesture handling, but the on-screen zoom buttons
        // are hidden.
        web.getSettings().setSupportZoom(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setDisplayZoomControls(false);
        // WebView takes this scale as a percentage, so pages open at 30 percent; together with the
        // wide viewport a wide formula page can start zoomed out.
        web.setInitialScale(30);
        web.getSettings().setUseWideViewPort(true);

        // Both extras default to 0 when absent, so an Intent without them opens group 0, item 0,
        // which is Alge/eqA01.
        int getPosition = getIntent().getIntExtra("key", 0);
        int ParentPosition = getIntent().getIntExtra("key_group", 0);

        // Null when the extra is missing; the concatenations with "" below then show the text
        // "null" in the toolbar.
        get_child_text = getIntent().getStringExtra("child_text");

        fav = db.getStatus();

        if (fav == 1) {
            imgfullFav.setVisibility(View.VISIBLE);
            imgFav.setVisibility(View.GONE);
        } else {
            imgfullFav.setVisibility(View.GONE);
            imgFav.setVisibility(View.VISIBLE);
        }

        LoadAd();
        loadBannerAd();
        // Routes the toolbar arrow through onBackPressed, so it follows the same interstitial rule
        // as the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });

        // The if chain maps each (group, item) pair to one asset file; no pair appears twice, so
        // at most one branch runs. A pair not listed loads nothing and leaves the toolbar text as
        // the layout set it, because the title is set only inside a matching branch. Group 0 runs
        // items 0 to 7 onto eqA01 to eqA08 in order.
        if ((getPosition == 0) && (ParentPosition == 0)) {
            web.loadUrl("file:///android_asset/Alge/eqA01.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 1) && (ParentPosition == 0)) {
            web.loadUrl("file:///android_asset/Alge/eqA02.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 2) && (ParentPosition == 0)) {
            web.loadUrl("file:///android_asset/Alge/eqA03.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 3) && (ParentPosition == 0)) {
            web.loadUrl("file:///android_asset/Alge/eqA04.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 4) && (ParentPosition == 0)) {
            web.loadUrl("file:///android_asset/Alge/eqA05.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 5) && (ParentPosition == 0)) {
            web.loadUrl("file:///android_asset/Alge/eqA06.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 6) && (ParentPosition == 0)) {
            web.loadUrl("file:///android_asset/Alge/eqA07.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 7) && (ParentPosition == 0)) {
            web.loadUrl("file:///android_asset/Alge/eqA08.html");
            txt_child_text.setText(get_child_text + "");
        }

        // Group 1 has items 0 to 9 from the geo folder, not in file order: item 0 loads eqG08,
        // item 1 eqG10, item 2 eqG01, and item 5 eqG09.
        if ((getPosition == 0) && (ParentPosition == 1)) {
            web.loadUrl("file:///android_asset/geo/eqG08.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 1) && (ParentPosition == 1)) {
            web.loadUrl("file:///android_asset/geo/eqG10.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 2) && (ParentPosition == 1)) {
            web.loadUrl("file:///android_asset/geo/eqG01.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 3) && (ParentPosition == 1)) {
            web.loadUrl("file:///android_asset/geo/eqG02.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 4) && (ParentPosition == 1)) {
            web.loadUrl("file:///android_asset/geo/eqG03.html");
            txt_child_text.setText(get_child_text + "");
        }

        if ((getPosition == 5) && (ParentPosition == 1)) {
            web.loadUrl("file:///android_asset/geo/eqG09.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 6) && (ParentPosition == 1)) {
            web.loadUrl("file:///android_asset/geo/eqG04.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 7) && (ParentPosition == 1)) {
            web.loadUrl("file:///android_asset/geo/eqG05.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 8) && (ParentPosition == 1)) {
            web.loadUrl("file:///android_asset/geo/eqG06.html");
            txt_child_text.setText(get_child_text + "");
        }

        if ((getPosition == 9) && (ParentPosition == 1)) {
            web.loadUrl("file:///android_asset/geo/eqG07.html");
            txt_child_text.setText(get_child_text + "");
        }


        // Group 2 maps items 0 to 4 onto Anageo eqAG01 to eqAG05 in order.
        if ((getPosition == 0) && (ParentPosition == 2)) {
            web.loadUrl("file:///android_asset/Anageo/eqAG01.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 1) && (ParentPosition == 2)) {
            web.loadUrl("file:///android_asset/Anageo/eqAG02.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 2) && (ParentPosition == 2)) {
            web.loadUrl("file:///android_asset/Anageo/eqAG03.html");
            txt_child_text.setText(get_child_text + "");
        }

        if ((getPosition == 3) && (ParentPosition == 2)) {
            web.loadUrl("file:///android_asset/Anageo/eqAG04.html");
            txt_child_text.setText(get_child_text + "");
        }

        if ((getPosition == 4) && (ParentPosition == 2)) {
            web.loadUrl("file:///android_asset/Anageo/eqAG05.html");
            txt_child_text.setText(get_child_text + "");
        }


        // Group 3 has seven items, 0 to 6, mapped in order onto Deriv eqD01 to eqD07.
        if ((getPosition == 0) && (ParentPosition == 3)) {
            web.loadUrl("file:///android_asset/Deriv/eqD01.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 1) && (ParentPosition == 3)) {
            web.loadUrl("file:///android_asset/Deriv/eqD02.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 2) && (ParentPosition == 3)) {
            web.loadUrl("file:///android_asset/Deriv/eqD03.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 3) && (ParentPosition == 3)) {
            web.loadUrl("file:///android_asset/Deriv/eqD04.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 4) && (ParentPosition == 3)) {
            web.loadUrl("file:///android_asset/Deriv/eqD05.html");
            txt_child_text.setText(get_child_text + "");
        }

        if ((getPosition == 5) && (ParentPosition == 3)) {
            web.loadUrl("file:///android_asset/Deriv/eqD06.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 6) && (ParentPosition == 3)) {
            web.loadUrl("file:///android_asset/Deriv/eqD07.html");
            txt_child_text.setText(get_child_text + "");
        }


        // Group 4 maps items 0 to 4 onto Integ eqI01 to eqI05.
        if ((getPosition == 0) && (ParentPosition == 4)) {
            web.loadUrl("file:///android_asset/Integ/eqI01.html");
            txt_child_text.setText(get_child_text + "");
        }

        if ((getPosition == 1) && (ParentPosition == 4)) {
            web.loadUrl("file:///android_asset/Integ/eqI02.html");
            txt_child_text.setText(get_child_text + "");
        }


        if ((getPosition == 2) && (ParentPosition == 4)) {
            web.loadUrl("file:///android_asset/Integ/eqI03.html");
            txt_child_text.setText(get_child_text + "");
        }

        if ((getPosition == 3) && (ParentPosition == 4)) {
            web.loadUrl("file:///android_asset/Integ/eqI04.html");
            txt_child_text.setText(get_child_text + "");
        }

        if ((getPosition == 4) && (ParentPosition == 4)) {
            web.loadUrl("file:///android_asset/Integ/eqI05.html");
            txt_child_text.setText(get_child_text + "");
        }


        // Group 5 has twelve items, 0 to 11. Only the first three are out of file order: item 0
        // loads eqT08, item 1 eqT01 and item 2 eqT09. After that, items 3 to 8 take eqT02 to
        // eqT07, and items 9 to 11 take eqT10 to eqT12.
        if ((getPosition == 0) && (ParentPosition == 5)) {
            web.loadUrl("file:///android_asset/Trign/eqT08.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 1) && (ParentPosition == 5)) {
            web.loadUrl("file:///android_asset/Trign/eqT01.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 2) && (ParentPosition == 5)) {
            web.loadUrl("file:///android_asset/Trign/eqT09.html");
            txt_child_text.setText(get_child_text + "");
        }

        if ((getPosition == 3) && (ParentPosition == 5)) {
            web.loadUrl("file:///android_asset/Trign/eqT02.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 4) && (ParentPosition == 5)) {
            web.loadUrl("file:///android_asset/Trign/eqT03.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 5) && (ParentPosition == 5)) {
            web.loadUrl("file:///android_asset/Trign/eqT04.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 6) && (ParentPosition == 5)) {
            web.loadUrl("file:///android_asset/Trign/eqT05.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 7) && (ParentPosition == 5)) {
            web.loadUrl("file:///android_asset/Trign/eqT06.html");
            txt_child_text.setText(get_child_text + "");
        }

        if ((getPosition == 8) && (ParentPosition == 5)) {
            web.loadUrl("file:///android_asset/Trign/eqT07.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 9) && (ParentPosition == 5)) {
            web.loadUrl("file:///android_asset/Trign/eqT10.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 10) && (ParentPosition == 5)) {
            web.loadUrl("file:///android_asset/Trign/eqT11.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 11) && (ParentPosition == 5)) {
            web.loadUrl("file:///android_asset/Trign/eqT12.html");
            txt_child_text.setText(get_child_text + "");
        }


        // Group 6 has only items 0 and 1.
        if ((getPosition == 0) && (ParentPosition == 6)) {
            web.loadUrl("file:///android_asset/Lapla/eqL01.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 1) && (ParentPosition == 6)) {
            web.loadUrl("file:///android_asset/Lapla/eqL02.html");
            txt_child_text.setText(get_child_text + "");
        }

        // Group 7 mixes folders: item 0 comes from Series as eqS06, while items 1 and 2 come from
        // Four.
        if ((getPosition == 0) && (ParentPosition == 7)) {
            web.loadUrl("file:///android_asset/Series/eqS06.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 1) && (ParentPosition == 7)) {
            web.loadUrl("file:///android_asset/Four/eqFour01.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 2) && (ParentPosition == 7)) {
            web.loadUrl("file:///android_asset/Four/eqFour02.html");
            txt_child_text.setText(get_child_text + "");
        }


        // Group 8 covers Series eqS01 to eqS05, so eqS06 is reached only through group 7, item 0.
        if ((getPosition == 0) && (ParentPosition == 8)) {
            web.loadUrl("file:///android_asset/Series/eqS01.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 1) && (ParentPosition == 8)) {
            web.loadUrl("file:///android_asset/Series/eqS02.html");
            txt_child_text.setText(get_child_text + "");
        }


        if ((getPosition == 2) && (ParentPosition == 8)) {
            web.loadUrl("file:///android_asset/Series/eqS03.html");
            txt_child_text.setText(get_child_text + "");
        }

        if ((getPosition == 3) && (ParentPosition == 8)) {
            web.loadUrl("file:///android_asset/Series/eqS04.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 4) && (ParentPosition == 8)) {
            web.loadUrl("file:///android_asset/Series/eqS05.html");
            txt_child_text.setText(get_child_text + "");
        }

        // Group 9 maps items 0 to 3 onto Inter eqIN01 to eqIN04.
        if ((getPosition == 0) && (ParentPosition == 9)) {
            web.loadUrl("file:///android_asset/Inter/eqIN01.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 1) && (ParentPosition == 9)) {
            web.loadUrl("file:///android_asset/Inter/eqIN02.html");
            txt_child_text.setText(get_child_text + "");
        }

        if ((getPosition == 2) && (ParentPosition == 9)) {
            web.loadUrl("file:///android_asset/Inter/eqIN03.html");
            txt_child_text.setText(get_child_text + "");
        }

        if ((getPosition == 3) && (ParentPosition == 9)) {
            web.loadUrl("file:///android_asset/Inter/eqIN04.html");
            txt_child_text.setText(get_child_text + "");
        }


        // Group 10 has a single item, 0; group 11 below has six items and groups 12 and 13 have
        // three and two.
        if ((getPosition == 0) && (ParentPosition == 10)) {
            web.loadUrl("file:///android_asset/VectCal/eqVC01.html");
            txt_child_text.setText(get_child_text + "");
        }


        if ((getPosition == 0) && (ParentPosition == 11)) {
            web.loadUrl("file:///android_asset/Prob/eqP01.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 1) && (ParentPosition == 11)) {
            web.loadUrl("file:///android_asset/Prob/eqP02.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 2) && (ParentPosition == 11)) {
            web.loadUrl("file:///android_asset/Prob/eqP03.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 3) && (ParentPosition == 11)) {
            web.loadUrl("file:///android_asset/Prob/eqP04.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 4) && (ParentPosition == 11)) {
            web.loadUrl("file:///android_asset/Prob/eqP05.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 5) && (ParentPosition == 11)) {
            web.loadUrl("file:///android_asset/Prob/eqP06.html");
            txt_child_text.setText(get_child_text + "");
        }


        if ((getPosition == 0) && (ParentPosition == 12)) {
            web.loadUrl("file:///android_asset/beta/eqBeta01.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 1) && (ParentPosition == 12)) {
            web.loadUrl("file:///android_asset/beta/eqBeta02.html");
            txt_child_text.setText(get_child_text + "");
        }

        if ((getPosition == 2) && (ParentPosition == 12)) {
            web.loadUrl("file:///android_asset/beta/eqBeta03.html");
            txt_child_text.setText(get_child_text + "");
        }


        if ((getPosition == 0) && (ParentPosition == 13)) {
            web.loadUrl("file:///android_asset/zTrans/eqZT01.html");
            txt_child_text.setText(get_child_text + "");
        }
        if ((getPosition == 1) && (ParentPosition == 13)) {
            web.loadUrl("file:///android_asset/zTrans/eqZT02.html");
            txt_child_text.setText(get_child_text + "");
        }


        // Marks the page favourite by writing status 1 under the trimmed title, so leading or
        // trailing spaces in the extra do not change the key; then it swaps to the filled icon.
        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                db.update(get_child_text.trim(), 1);
                imgFav.setVisibility(View.GONE);
                imgfullFav.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "Marked Favorite", Toast.LENGTH_SHORT).show();
            }
        });

        // when favorite is enabled
        imgfullFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes status 0 under the same trimmed key used when marking, then swaps back to
                // the outline icon.
                db.update(get_child_text.trim(), 0);
                imgFav.setVisibility(View.VISIBLE);
                imgfullFav.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Removed from Favorite", Toast.LENGTH_SHORT).show();
            }
        });





    }

    /**
     * Builds a new InterstitialAd on each call and stores it in the field, replacing any earlier
     * one. Any exception during setup is printed and swallowed, so an ad problem never stops the
     * page from opening.
     */
    private void LoadAd() {
        try {
            // Ads stop once the stored count exceeds showcount. The count only grows in
            // BackPressedAd when an interstitial is actually shown. For example, with showcount 6,
            // ads stop after the count reaches 7.
            if (AppPref.getCount(this) > Ad_Global.showcount)
                return;
            admob_interstitial = new InterstitialAd(this);
            admob_interstitial.setAdUnitId(Ad_Global.AD_Full);
            // When npaflag is set, the request carries the extra npa=1 for the AdMob adapter,
            // which asks for non-personalized ads; otherwise a plain request is built.
            if (Ad_Global.npaflag) {
                Log.d("NPA", Ad_Global.npaflag + "");
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                interstial_adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                Log.d("NPA", Ad_Global.npaflag + "");
                interstial_adRequest = new AdRequest.Builder()
                        .build();
            }

            // The listener is attached before loading, so a later dismissal of this ad reaches
            // BackScreen and closes the page.
            admob_interstitial.setAdListener(new BackScreenAdListener());
            admob_interstitial.loadAd(interstial_adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Single exit point for every ad path, whether the ad was skipped or was shown and then
     * dismissed.
     */
    private void BackScreen() {
        finish();
    }

    /**
     * Has three outcomes. With no interstitial object it finishes at once; with an ad loaded it
     * counts and shows the ad, and the page closes later in BackScreenAdListener.onAdClosed; with
     * an ad still loading or failed it finishes at once.
     */
    private void BackPressedAd() {
        if (admob_interstitial == null)
            BackScreen();
        else if (admob_interstitial.isLoaded()) {
            // The stored count rises only here and before show(), so it counts interstitials
            // shown. That same count later suppresses both banners and interstitials on every page
            // once it passes showcount.
            AppPref.setCount(this, AppPref.getCount(this) + 1);
            admob_interstitial.show();
        } else
            BackScreen();


    }
    /**
     * Applies the same count gate as LoadAd, so past the limit no banner is created and the
     * container keeps its layout visibility.
     */
    private void loadBannerAd() {
        if (AppPref.getCount(this) > Ad_Global.showcount)
            return;
        final RelativeLayout layout = findViewById(R.id.adView);
        // Hidden first so an empty slot does not show while the banner loads or after it fails;
        // the listener reveals it on load.
        layout.setVisibility(View.GONE);
        final AdView admob_banner = new AdView(this);
        admob_banner.setAdUnitId(Ad_Global.AD_Banner);
        // SMART_BANNER lets the ad library pick a banner height for the screen and stretch it to
        // full width.
        admob_banner.setAdSize(AdSize.SMART_BANNER);

        AdRequest banner_adRequest;
        if (Ad_Global.npaflag){
            Log.d("NPA",Ad_Global.npaflag +"");
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            banner_adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }else {
            Log.d("NPA",Ad_Global.npaflag +"");
            banner_adRequest = new AdRequest.Builder()
                    .build();
        }


        // The banner is placed in the container before the request is sent, so it appears as soon
        // as the container is made visible.
        layout.addView(admob_banner);
        admob_banner.loadAd(banner_adRequest);
        admob_banner.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A failed load hides the container again, leaving no blank space at the bottom of
                // the page.
                layout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                // Opening the ad also forces the container visible, matching the state set in
                // onAdLoaded.
                layout.setVisibility(View.VISIBLE);
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });


    }

    /**
     * With adCounter at 3 this falls to the default handling, which finishes the activity; at 4 it
     * takes the interstitial path instead.
     */
    @Override
    public void onBackPressed() {
        // adCounter is raised once per opened page, so it is at least 1 here. Opens 4, 8, 12 and
        // so on try the interstitial, and BackPressedAd then finishes the page itself, at once or
        // when the ad closes.
        if (MainActivity.adCounter % 4 == 0){
            BackPressedAd();
        } else
            super.onBackPressed();
    }

    /**
     * Attached only to the interstitial. onAdClosed is the only callback that acts, and it
     * completes the back press that showed the ad.
     */
    class BackScreenAdListener extends AdListener {

        @Override
        public void onAdFailedToLoad(int i) {

        }

        @Override
        public void onAdLoaded() {
            //Code to be executed when an ad finishes loading.
        }

        //Code to be executed when the interstitial ad is closed.
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // Finishes only after the ad is dismissed, so the user leaves the ad and lands on the
            // previous screen rather than on this page again.
            BackScreen();
        }
    }

}
