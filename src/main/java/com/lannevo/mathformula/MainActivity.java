/*
 * Builds the app's home screen: a navigation drawer and an expandable list of 14 formula
 * categories, each mapped to its list of topic names, plus AdMob interstitial and banner ads. Both
 * ad loaders stop once a count stored through AppPref exceeds Ad_Global.showcount, and the count
 * rises by one each time an interstitial is shown on back press. So ads stop after a set number of
 * displays across launches. The drawer opens favorites, a new home screen, settings, a share
 * chooser, external privacy and terms pages, and a rating dialog whose feedback form leads to a
 * pre-filled email.
 */
package com.lannevo.mathformula;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lannevo.mathformula.Activity.DisclosurActivity1;
import com.lannevo.mathformula.Activity.FavoriteActivity;
import com.lannevo.mathformula.Activity.SettingActivity;
import com.lannevo.mathformula.Adapter.ExpandableListAdapter;
import com.lannevo.mathformula.Utils.Ad_Global;
import com.lannevo.mathformula.Utils.AppPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Stays null when LoadAd returns early or throws; BackPressedAd checks for null before using
     * it.
     */
    InterstitialAd admob_interstitial;
    AdRequest interstial_adRequest;
    DrawerLayout drawer;
    NavigationView navigationView;
    TextView txt_main_text;
    /**
     * These are static, so they always refer to the list and adapter of the most recently created
     * MainActivity; each onCreate overwrites them.
     */
    public static ExpandableListView expandableListView;
    public static ExpandableListAdapter adapter;
    ArrayList<String> Formulaheader;
    HashMap<String, List<String>> hashMap;
    ArrayList<String> Maths;
    public static int adCounter=0;
    Toolbar toolbar;
    /**
     * Title text for the rating dialog built in showDialog.
     */
    String title = "If you enjoy using All Math Formula App, would you mind taking a moment to rate it? It won\u2019t take more than a minute.";
    String playStoreUrl = "https://play.google.com/store/apps/details?id=com."+"lannevo.mathformula";
    public static boolean default_fav ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        expandableListView = findViewById(R.id.simple_expandable_listview);

        toolbar =findViewById(R.id.toolbarmain);
        txt_main_text=findViewById(R.id.toolbarTextmain);
        txt_main_text.setText(getApplicationContext().getResources().getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.menu);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer; both accessibility
        // strings reuse R.string.loading_content.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer,toolbar, R.string.loading_content, R.string.loading_content);
        drawer.addDrawerListener(toggle);
        // Must run before the adapter is built, because it creates Formulaheader and hashMap;
        // skipping it would hand the adapter null data.
        setItems();
        adapter = new ExpandableListAdapter(this, Formulaheader, hashMap);
        expandableListView.setAdapter(adapter);

        // Each loader checks the stored ad count itself, so neither needs a guard here.
        LoadAd();
        loadBannerAd();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        Menu menu = navigationView.getMenu();
        MenuItem home = menu.findItem(R.id.home);
        MenuItem favorite = menu.findItem(R.id.favorite);
        MenuItem rate = menu.findItem(R.id.rate);
        MenuItem share = menu.findItem(R.id.share);
        MenuItem setting = menu.findItem(R.id.settings);
        MenuItem privacy = menu.findItem(R.id.nav_privacy);
        MenuItem termservic=menu.findItem(R.id.nav_termsofservice);
        // Each drawer title is wrapped in a SpannableString styled with TextAppearance44 across
        // its full length and then set back on its item, so all seven items share one text style.
        SpannableString s1 = new SpannableString(home.getTitle());
        SpannableString s2 = new SpannableString(favorite.getTitle());
        SpannableString s3 = new SpannableString(rate.getTitle());
        SpannableString s4 = new SpannableString(share.getTitle());
        SpannableString s5 = new SpannableString(setting.getTitle());
        SpannableString s6 = new SpannableString(privacy.getTitle());
        SpannableString s7 = new SpannableString(termservic.getTitle());
        s1.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, s1.length(), 0);
        s2.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, s2.length(), 0);
        s3.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, s3.length(), 0);
        s4.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, s4.length(), 0);
        s5.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, s5.length(), 0);
        s6.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, s6.length(), 0);
        s7.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, s7.length(), 0);
        favorite.setTitle(s2);
        home.setTitle(s1);
        rate.setTitle(s3);
        share.setTitle(s4);
        setting.setTitle(s5);
        privacy.setTitle(s6);
        termservic.setTitle(s7);
        // Settings is shown only when the consent library reports the request location as inside
        // the EEA or unknown; everywhere else it is hidden.
        if(ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown() == false){
            setting.setVisible(false);
        }

        // Returning false lets the list handle expanding and collapsing the group itself.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                return false;
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });
        // Returning false means the click is not consumed here.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                return false;
            }
        });
    }
    /**
     * Does nothing once the stored count exceeds Ad_Global.showcount. With showcount 6, setup
     * still runs at a count of 6 and stops at 7. Exceptions are only printed, which can leave
     * admob_interstitial null.
     */
    private void LoadAd(){
        try{
            if (AppPref.getCount(this) > Ad_Global.showcount)
                return;

            // Each call builds a fresh InterstitialAd and replaces any earlier one, including one
            // still loading.
            admob_interstitial = new InterstitialAd(MainActivity.this);
            admob_interstitial.setAdUnitId(Ad_Global.AD_Full);

            // When Ad_Global.npaflag is set, the request carries an "npa" extra of "1" through
            // AdMobAdapter; otherwise it is a plain request.
            if(Ad_Global.npaflag) {
                Log.d("NPA",""+Ad_Global.npaflag);
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                interstial_adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

            }
            else
            {
                Log.d("NPA",""+Ad_Global.npaflag);
                interstial_adRequest = new AdRequest.Builder().build();
            }
            // The listener reloads after the ad is closed, so the next back press can find a fresh
            // ad.
            admob_interstitial.setAdListener(new BackScreenAdListener());
            admob_interstitial.loadAd(interstial_adRequest);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }
    /**
     * Shared entry point for reloading the interstitial, used both on back press and when an ad
     * closes.
     */
    private void BackScreen()
    {
        LoadAd();
    }

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed, so any interstitial is shown before the activity's
        // default back handling.
        BackPressedAd();
        super.onBackPressed();
    }
    private void BackPressedAd(){

        // Three cases: no ad object means start loading; a loaded ad is counted and shown; an ad
        // still loading is replaced by a new load through LoadAd. Example with showcount 6 and a
        // stored count of 6: the ad is shown, the count becomes 7, and every later LoadAd returns
        // early.
        if (admob_interstitial == null)
            BackScreen();
        else if (admob_interstitial.isLoaded()) {
            // The count is raised before show, so it increases even if showing fails.
            AppPref.setCount(this, AppPref.getCount(this) + 1);
            admob_interstitial.show();
        }
        else{
            BackScreen();
        }
    }
    private void loadBannerAd()
    {

        // Same cap as LoadAd: once the count exceeds showcount, no banner is created and the
        // container keeps its layout visibility.
        if (AppPref.getCount(this) > Ad_Global.showcount)
            return;

        final RelativeLayout layout=findViewById(R.id.adView);
        // The container stays hidden until an ad loads or opens, and goes back to hidden when a
        // load fails.
        layout.setVisibility(View.GONE);
        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(Ad_Global.AD_Banner);
        // SMART_BANNER lets the ad size itself to the screen width.
        mAdView.setAdSize(AdSize.SMART_BANNER);
        AdRequest adRequest;
        if(Ad_Global.npaflag) {
            Log.d("NPA",""+Ad_Global.npaflag);
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
        else
        {
            Log.d("NPA",""+Ad_Global.npaflag);
            adRequest = new AdRequest.Builder().build();
        }


        layout.addView(mAdView);
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                layout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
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
     * Builds the headers and the header-to-topics map that the adapter reads. Each for loop runs
     * exactly once (i from 1 to 1), so each list is filled one time per call.
     */
    void setItems() {
        Formulaheader = new ArrayList<String>();
        List<String> Factoringfunction = new ArrayList<String>();
        List<String> Geometryfunction = new ArrayList<String>();
        List<String> analytgeometryfunction = new ArrayList<String>();
        List<String> derivativefunction=new ArrayList<String>();
        List<String> integrationfunction=new ArrayList<String>();
        List<String> trigonometryfunction = new ArrayList<String>();
        List<String> laplacefunction = new ArrayList<String>();
        List<String> fourierfunction=new ArrayList<String>();
        List<String> seriesfunction=new ArrayList<String>();
        List<String> numoricalmethodfunction = new ArrayList<String>();
        List<String> vectorcalculas = new ArrayList<String>();
        List<String> probabilityfunction = new ArrayList<String>();
        List<String> beatagammafunction = new ArrayList<String>();
        List<String> Ztransformfunction = new ArrayList<String>();

        // Keys are header strings. The puts below pair headers to topic lists by index, so the
        // order of Formulaheader.add calls must match the order of the puts; inserting a header
        // would shift every later pairing.
        hashMap = new HashMap<String, List<String>>();
        for (int i = 1; i <= 1; i++) {

            // Fourteen headers, indexes 0 to 13, used as the map keys below.
            Formulaheader.add("Algebra");
            Formulaheader.add("Geometry");
            Formulaheader.add("Analytical Geometry");
            Formulaheader.add("Derivative");
            Formulaheader.add("Integration");
            Formulaheader.add("Trigonometry");
            Formulaheader.add("Laplace");
            Formulaheader.add("Fourier");
            Formulaheader.add("Series");
            Formulaheader.add("Numerical Methods");
            Formulaheader.add("Vector Calculas");
            Formulaheader.add("Probability");
            Formulaheader.add("Beta gamma");
            Formulaheader.add("Z - Transform");
        }
        for (int i = 1; i <= 1; i++) {

            Factoringfunction.add("Factoring Formulas");
            Factoringfunction.add("Product Formulas");
            Factoringfunction.add("Roots Formulas");
            Factoringfunction.add("Powers Formulas");
            Factoringfunction.add("logarithm Formulas");
            Factoringfunction.add("Useful equations");
           Factoringfunction.add("Complex numbers");
            Factoringfunction.add("Binomial theorem");


        }
        for (int i = 1; i <= 1; i++) {

            Geometryfunction.add("Cone");
            Geometryfunction.add("Cylinder");
            Geometryfunction.add("Isosceles Triangle");
            Geometryfunction.add("Equilateral Triangle");
            Geometryfunction.add("Square");
            Geometryfunction.add("Sphere");
            Geometryfunction.add("Rectangle");
            Geometryfunction.add("Rhombus");
            Geometryfunction.add("Parallelogram");
            Geometryfunction.add("trapezoid");

        }
        for (int i = 1; i <= 1; i++) {

            analytgeometryfunction.add("2-D coordinate system");
            analytgeometryfunction.add("Circle");
            analytgeometryfunction.add("Hyperbola");
            analytgeometryfunction.add("Ellipse");
            analytgeometryfunction.add("Parabola");
        }
        for (int i = 1; i <= 1; i++) {

            derivativefunction.add("Limits Formulas");
            derivativefunction.add("Properties of Derivative");
            derivativefunction.add("General Derivative Formulas");
            derivativefunction.add("Trigonometric functions");
            derivativefunction.add("Inverse Trigonometric functions");
            derivativefunction.add("Hyperbolic functions");
            derivativefunction.add("Inverse Hyperbolic funtions");
        }
        for (int i = 1; i <= 1; i++) {

            integrationfunction.add("Properties of integration");
            integrationfunction.add("Integration of Rational Functions");
            integrationfunction.add("Integration of Trigonometric Functions");
            integrationfunction.add("Integration of Hyperbolic Functions");
            integrationfunction.add("Integration of Exponential and log functions");
        }
        for (int i = 1; i <= 1; i++) {

            trigonometryfunction.add("Basics");
            trigonometryfunction.add("General");
            trigonometryfunction.add("Sine rule Cosine rule");
            trigonometryfunction.add("Table of angle");
            trigonometryfunction.add("Angle transformation");
            trigonometryfunction.add("Half/Double/Multiple angle");
            trigonometryfunction.add("Sum of functions");
            trigonometryfunction.add("Product of functions");
            trigonometryfunction.add("Powers of functions");
            trigonometryfunction.add("Eulers formula");
            trigonometryfunction.add("Allied angle table");
            trigonometryfunction.add("Negative angle identities");
        }
        for (int i = 1; i <= 1; i++) {
            laplacefunction.add("Properties of Laplace Transform");
            laplacefunction.add("Functions of Laplace Transform");
        }
        for (int i = 1; i <= 1; i++) {
            fourierfunction.add("Fourier series");
            fourierfunction.add("Fourier transform operations");
            fourierfunction.add("Table of Fourier transform");
        }
        for (int i = 1; i <= 1; i++) {

            seriesfunction.add("Arithmetic series");
            seriesfunction.add("Geometric series");
            seriesfunction.add("Finite series");
            seriesfunction.add("Binomial series");
            seriesfunction.add("Power series expansions");

        }
        for (int i = 1; i <= 1; i++) {
            numoricalmethodfunction.add("Lagrange Newtons Interpolation");
            numoricalmethodfunction.add("Newtons forward/backward difference");
            numoricalmethodfunction.add("Numerical integration");
            numoricalmethodfunction.add("Roots of equation");
        }
        for (int i = 1; i <= 1; i++) {
            vectorcalculas.add("Vector identities");
        }
        for (int i = 1; i <= 1; i++) {
            // "Basics" also appears under Trigonometry; that is harmless because map keys are
            // headers, not topic names.
            probabilityfunction.add("Basics");
            probabilityfunction.add("Expectation");
            probabilityfunction.add("Variance");
            probabilityfunction.add("Distributions");
            probabilityfunction.add("Permutations");
            probabilityfunction.add("Combinations");
        }
        for (int i = 1; i <= 1; i++) {
            beatagammafunction.add("Beta functions");
            beatagammafunction.add("Gamma functions");
            beatagammafunction.add("Beta-Gamma relation");
        }
        for (int i = 1; i <= 1; i++) {
            Ztransformfunction.add("Properties of z-transform");
            Ztransformfunction.add("Common pairs");
        }
        // Index 0 is "Algebra", so it maps to the factoring topics; each later put follows the
        // same index order.
        hashMap.put(Formulaheader.get(0), Factoringfunction);
        hashMap.put(Formulaheader.get(1), Geometryfunction);
        hashMap.put(Formulaheader.get(2), analytgeometryfunction);
        hashMap.put(Formulaheader.get(3), derivativefunction);
        hashMap.put(Formulaheader.get(4), integrationfunction);
        hashMap.put(Formulaheader.get(5), trigonometryfunction);
        hashMap.put(Formulaheader.get(6), laplacefunction);
        hashMap.put(Formulaheader.get(7), fourierfunction);
        hashMap.put(Formulaheader.get(8), seriesfunction);
        hashMap.put(Formulaheader.get(9), numoricalmethodfunction);
        hashMap.put(Formulaheader.get(10), vectorcalculas);
        hashMap.put(Formulaheader.get(11), probabilityfunction);
        hashMap.put(Formulaheader.get(12), beatagammafunction);
        hashMap.put(Formulaheader.get(13), Ztransformfunction);

    }


    /**
     * Only onAdClosed does work: it reloads the interstitial through BackScreen. The loaded and
     * failed callbacks are empty overrides.
     */
    class BackScreenAdListener extends AdListener {
        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFailedToLoad(int i) {
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            BackScreen();
        }
    }
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Every branch falls through to closeDrawers, and returning false leaves the tapped item
        // unmarked as selected.
        switch (item.getItemId()){
            case R.id.favorite:
         Intent starfav = new Intent(this,FavoriteActivity.class);
         startActivity(starfav);
                break;
            case R.id.home:
                // Starts a new MainActivity on top instead of returning to this one; its onCreate
                // loads ads again and replaces the static list and adapter.
                Intent strthome = new Intent(this,MainActivity.class);
                startActivity(strthome);
                break;
            case R.id.rate:
                // Either shows the rating dialog or, if feedback was already submitted, only a
                // toast.
                showDialog();
            break;
            case R.id.share: {
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The share text ends with a store link built from getPackageName, so it
                    // follows the installed package name.
                    String text_share = "All Math Formulas\n" + "All important Maths formulas app for all android users. Offline content. You don't need internet to read formulas.\n" + "- Useful Maths Formulas for Board Exams (11th 12th Board Formula)\n" +
                            "- Math Formulas and equations arranged in most useful way.\n" +
                            "- Great app for Quick Revision of math formulas\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, text_share);
                    // Launched with request code 9, the same code EmailUs uses.
                    startActivityForResult(Intent.createChooser(sharingIntent, "Share via"), 9);
                } catch (Exception e) {
                    // Any failure building or starting the share chooser is only logged, with an
                    // empty tag.
                    Log.d("", "" + e);

                }
            }
                break;
            case  R.id.settings:
                Intent intent =new Intent(this,SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_privacy:
                // Both legal pages open through uriparse, using URLs held in static fields of
                // DisclosurActivity1.
                uriparse(DisclosurActivity1.strPrivacyUri);
                break;
            case R.id.nav_termsofservice:
                uriparse(DisclosurActivity1.strTermsUri);
                break;
        }
        drawer.closeDrawers();
        return false;
    }
    /**
     * The page opens as a separate document in its own task and is kept out of history. If no app
     * can view the URL, a fixed store page opens instead, and when nothing can view that either,
     * nothing opens.
     */
    public void uriparse(String url){
        Uri webIntent=Uri.parse(url);
        Intent i =new Intent(Intent.ACTION_VIEW,webIntent);
        // NO_HISTORY keeps the page out of the back stack; NEW_DOCUMENT with MULTIPLE_TASK opens
        // it in a new task each time.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |Intent.FLAG_ACTIVITY_NEW_DOCUMENT|Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException ex) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
}
        private void showDialog() {
        // The "shownever" flag in this preference file decides whether the dialog appears at all.
        final SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("com.lannevo.mathformula", Context.MODE_PRIVATE);
        // The dialog is built on every call, even when the flag below causes only a toast to show.
        final RatingDialog ratingDialog = new RatingDialog.Builder(this)
                .session(1)
                .threshold(4)
                .title(title)
                .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.black)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.colorPrimary)
                .negativeButtonTextColor(R.color.colorPrimary)
                .feedbackTextColor(R.color.colorPrimary)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.colorAccent)
                .playstoreUrl(playStoreUrl)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        // After the form is submitted, a feedback email is started and "shownever"
                        // is set true. commit writes it synchronously, so the next rate tap shows
                        // the "Already Submitted" toast.
                        EmailUs(feedback);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putBoolean("shownever", true);
                        editor.commit();
                    }
                }).build();
        // The check uses a default of false, so the dialog appears on first use and stops only
        // after a form submission.
        if (sharedpreferences.getBoolean("shownever",false))
            Toast.makeText(this, "Already Submitted", Toast.LENGTH_SHORT).show();
        else
        ratingDialog.show();
    }

    public void EmailUs(String suggestion) {
        try {
            // Device model, manufacturer and Android release are appended to the feedback text for
            // context.
            String deviceemailname = Build.MODEL;
            String phonemanufacturer = Build.MANUFACTURER;
            String subject = "Your Suggestion - " + this.getString(R.string.app_name) + "(" + getApplicationContext().getPackageName() + ")";
            // A mailto URI with ACTION_VIEW carries the address; subject and body are passed as
            // extras.
            Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:feedback@app.example"));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, suggestion + "\n\n" + "Device Manufacturer : " + phonemanufacturer
                    + "\nDevice Model : " + deviceemailname
                    +"\nAndroid Version : "+ Build.VERSION.RELEASE);
            // If no app can handle the intent, the exception is only logged and no email opens.
            startActivityForResult(emailIntent, 9);
        } catch (
                Exception e)
        {
            Log.d("", "" + e);
        }
    }
}
