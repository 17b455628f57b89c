/*
 * Shows two buttons that each open a web page in the webview activity, fills two banner slots and
 * prepares two interstitials that gate leaving the screen. onCreate wires the buttons and makes
 * the first ad requests, then starts a background timer. Each timer tick hops to the UI thread and
 * calls prepareAdb, which replaces banner and bannerb with newly requested instances. Back presses
 * go to showInterstitial, so the activity finishes when a shown interstitial is closed, or at once
 * when neither has loaded. onDestroy stops the timer that drives the refresh.
 */
package com.syrinex.pk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class balochistanpolice extends AppCompatActivity {
    Button btn1,btn2;
/**
 * Both interstitials use the same ad unit string resource; prepareAdb reassigns them, so after
 * each refresh the fields point to the newest instances.
 */
InterstitialAd banner,bannerb;
/**
 * Assigned at the end of onCreate and shut down in onDestroy, so onDestroy relies on onCreate
 * having reached that point.
 */
ScheduledExecutorService scheduler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balochistanpolice);

            // Requires a theme that provides an action bar, since getSupportActionBar returns null
            // otherwise and these calls would throw.
            getSupportActionBar().setTitle("Balochistan Police");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        btn1 = findViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address travels as the "link" string extra of an explicit intent to
                // webview.
                Intent i = new Intent(balochistanpolice.this,webview.class);
                i.putExtra("link","https://balochistanpolice.gov.pk/");
                startActivity(i);
            }
        });

        btn2 = findViewById(R.id.btn2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds its own intent the same way as the first button, so the two handlers
                // share no state.
                Intent i = new Intent(balochistanpolice.this,webview.class);
                i.putExtra("link","https://balochistanpolice.gov.pk/");
                startActivity(i);
            }
        });


        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd is asynchronous; the banner fills its slot in the layout whenever the response
        // arrives.
        mAdView.loadAd(adRequest);


        banner = new InterstitialAd(this);

        banner.setAdUnitId(getResources().getString(R.string.banner));

        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Requesting right away gives the interstitial time to load before the user presses back.
        banner.loadAd(adRequest1);

        // Closing this interstitial calls finish, completing the back navigation that
        // showInterstitial started.
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                finish();
            }
        });


        AdView mAdViewb = findViewById(R.id.adViewb);

        AdRequest adRequestsb = new AdRequest.Builder().build();
        mAdViewb.loadAd(adRequestsb);


        bannerb = new InterstitialAd(this);

        bannerb.setAdUnitId(getResources().getString(R.string.banner));

        AdRequest adRequestb = new AdRequest.Builder().build();
        // Second interstitial on the same unit, checked only when banner has not loaded.
        bannerb.loadAd(adRequestb);

        bannerb.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                finish();
            }
        });

        // reload all ads every 10 seconds on the UI thread
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // With an initial delay and period of 10 seconds each, the first refresh runs about 10 s
        // after onCreate, then at about 20 s, 30 s and so on until the executor is shut down.
        scheduler.scheduleAtFixedRate
                (
                        new Runnable() {
                            public void run()
                            {
                                Log.i("","");
                                // The executor thread must not touch views, so the refresh is
                                // posted to the main thread, where findViewById and the ad loads
                                // run.
                                balochistanpolice.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        prepareAdb();
                                    }
                                });
                            }
                        }, 10, 10, TimeUnit.SECONDS);
    }
    /**
     * Reloads both banner views with one shared request and swaps in fresh interstitials with the
     * same unit and close-to-finish listeners. Previously loaded instances are dropped, so until
     * one of the new requests completes, showInterstitial finds neither loaded and finishes
     * directly.
     */
    public void prepareAdb() {


            AdView mAdView = findViewById(R.id.adView);
            AdView mAdView1 = findViewById(R.id.adViewb);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            mAdView1.loadAd(adRequest);

            banner = new InterstitialAd(this);
        bannerb = new InterstitialAd(this);
            banner.setAdUnitId(getResources().getString(R.string.banner));
           bannerb.setAdUnitId(getResources().getString(R.string.banner));

            banner.loadAd(new AdRequest.Builder().build());
            bannerb.loadAd(new AdRequest.Builder().build());

            // Listeners are attached again because each new InterstitialAd starts without one.
            banner.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    finish();
                }
            });
        bannerb.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                finish();
            }
        });
        }

    /**
     * Checks the interstitials in order and shows only the first loaded one; its close handler
     * finishes the activity. With none loaded, the activity finishes at once.
     */
    public void showInterstitial() {


        // Example: if banner is still loading but bannerb has loaded, bannerb is shown and its
        // close handler ends the screen.
        if( banner.isLoaded()){
            banner.show();
        }else if( bannerb.isLoaded()){
            bannerb.show();

        }else{
            finish();
        }




    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so leaving depends on showInterstitial, through
        // either a closed interstitial's listener or its else branch.
        showInterstitial();
    }

    @Override
    protected void onDestroy() {
        // shutdownNow cancels the periodic task so no further ticks start; a refresh already
        // posted to the UI thread can still run after this.
        scheduler.shutdownNow();
        super.onDestroy();
    }
}
