/*
 * Lists formulas from the database in a RecyclerView under a toolbar, with a banner ad that
 * appears only once it loads. onCreate wires the views and requests the banner. onResume rebuilds
 * the list and adapter from db.getformulas() each time the screen returns to the front, so changes
 * made on other screens show when the user comes back. The banner obeys the same show-count cap as
 * the interstitials in the other screens.
 */
package com.lannevo.mathformula.Activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lannevo.mathformula.Adapter.RecyclerAdapter;
import com.lannevo.mathformula.DatabaseHelper;
import com.lannevo.mathformula.Model.formula;
import com.lannevo.mathformula.R;
import com.lannevo.mathformula.Utils.Ad_Global;
import com.lannevo.mathformula.Utils.AppPref;

import java.util.List;

public class FavoriteActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView txt_toolbar_text;
    DatabaseHelper db;
    public List<formula> formulas;

    RecyclerAdapter adapter;
    // Recycler view
    RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a missing resource is caught; any other exception from this setup propagates.
        try {
            setContentView(R.layout.activity_favorite);

            loadBannerAd();

            db = new DatabaseHelper(getApplicationContext());

            txt_toolbar_text = findViewById(R.id.toolbarTextfav);
            txt_toolbar_text.setText(getApplicationContext().getResources().getString(R.string.favorite));

            mRecyclerView = findViewById(R.id.recyclerView);
            // Tells RecyclerView that item changes do not alter its own size, so it can skip
            // relayout of the view itself.
            mRecyclerView.setHasFixedSize(true);

            toolbar = findViewById(R.id.toolbarfav);
            toolbar.setNavigationIcon(R.drawable.back);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, not only at creation, so the list reflects edits made while
        // the screen was hidden.
        formulas = db.getformulas();
        adapter = new RecyclerAdapter(formulas, getApplicationContext());
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setAdapter(adapter);
    }

    private void loadBannerAd() {
        // The cap is checked against the count that the interstitial screens raise; showing this
        // banner does not raise it.
        if (AppPref.getCount(this) > Ad_Global.showcount) {
            return;
        }

        final RelativeLayout layout = findViewById(R.id.adView);
        // Hidden until the listener reports a load or an open, so a failed request leaves no empty
        // space.
        layout.setVisibility(View.GONE);

        final AdView adView = new AdView(FavoriteActivity.this);
        adView.setAdUnitId(Ad_Global.AD_Banner);
        // SMART_BANNER sizes the ad to the screen width.
        adView.setAdSize(AdSize.SMART_BANNER);

        AdRequest adRequest;
        if (Ad_Global.npaflag) {
            Log.d("NPA", "" + Ad_Global.npaflag);
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            Log.d("NPA", "" + Ad_Global.npaflag);
            adRequest = new AdRequest.Builder().build();
        }

        layout.addView(adView);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
            }

            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                layout.setVisibility(View.GONE);
            }

            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            public void onAdOpened() {
                // Opening the ad also forces the container visible.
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
}
