/*
 * Shows a screen whose two buttons each open a fixed web address in the webview activity, with two
 * banner ads and two interstitials that all start loading in onCreate. A single-thread scheduler
 * posts prepareAdb to the UI thread every 10 seconds. Each run reloads both banners and swaps in
 * two new interstitials that are still loading. A back press goes through showInterstitial, and
 * every interstitial close listener calls finish, so the screen closes either at once or when a
 * shown ad is dismissed. onDestroy shuts the scheduler down.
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

public class kpkpolice extends AppCompatActivity {
    Button btn1,btn2;
    /**
     * Both interstitials use the same ad unit string resource. prepareAdb reassigns these fields
     * on every tick, so showInterstitial reads the most recent pair.
     */
    InterstitialAd banner, bannerb;
    /**
     * Assigned in onCreate and shut down in onDestroy, so onDestroy relies on onCreate having run.
     */
    ScheduledExecutorService scheduleTaskExecutor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kpkpolice);

        getSupportActionBar().setTitle("KPK Police");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        btn1=findViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(kpkpolice.this, webview.class);
                // The address reaches the webview activity in the "link" extra; the second button
                // uses the same key.
                intent.putExtra("link", "http://kppolice.gov.pk/online/fir.php");
                startActivity(intent);

            }
        });

        btn2=findViewById(R.id.btn2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(kpkpolice.this, webview.class);
                intent.putExtra("link", "http://kppolice.gov.pk/");
                startActivity(intent);

            }
        });
        AdView ad = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
        banner = new InterstitialAd(kpkpolice.this);
        banner.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        banner.loadAd(adRequest2);
        // Closing this ad ends the activity, which is how a back press completes once an
        // interstitial has been shown.
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                kpkpolice.this.finish();
            }
        });

        AdView adb = findViewById(R.id.adViewb);
        AdRequest adRequestb = new AdRequest.Builder().build();
        adb.loadAd(adRequestb);
        bannerb = new InterstitialAd(kpkpolice.this);
        bannerb.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequest2b = new AdRequest.Builder().build();
        bannerb.loadAd(adRequest2b);
        bannerb.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                kpkpolice.this.finish();
            }
        });

        // Reload all ads every 10 seconds on the UI thread
        scheduleTaskExecutor = Executors.newSingleThreadScheduledExecutor();
        // The task runs on the scheduler's background thread, so it only posts prepareAdb to the
        // UI thread, where views and ads are used. Runs start at 10 s, then 20 s, 30 s and so on.
        scheduleTaskExecutor.scheduleAtFixedRate(new Runnable() {
            public void run() {
                Log.i("", "");
                runOnUiThread(new Runnable() {
                    public void run() {
                        prepareAdb();

                    }
                });
            }
        }, 10, 10, TimeUnit.SECONDS);
    }
    public void prepareAdb(){
        AdView ad = findViewById(R.id.adView);
        AdView adb = findViewById(R.id.adViewb);

        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
        adb.loadAd(adRequest);
        // New objects replace the old ones, so an interstitial that had finished loading is
        // dropped, and isLoaded stays false until the new request completes.
        banner = new InterstitialAd(kpkpolice.this);
        bannerb = new InterstitialAd(kpkpolice.this);

        banner.setAdUnitId(getResources().getString(R.string.banner));
        bannerb.setAdUnitId(getResources().getString(R.string.banner));

        banner.loadAd(new AdRequest.Builder().build());
        bannerb.loadAd(new AdRequest.Builder().build());

        // Each new object needs its listener set again; otherwise closing its ad would not finish
        // the activity.
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                kpkpolice.this.finish();
            }
        });
        bannerb.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                kpkpolice.this.finish();
            }
        });
    }
    /**
     * Checks the interstitials in order and shows only the first loaded one; its close handler
     * finishes the activity. With none loaded, the activity finishes at once.
     */
    public void showInterstitial() {
        if (banner.isLoaded()) {
            banner.show();
        } else if (bannerb.isLoaded()) {
            bannerb.show();
        } else {
            this.finish();
        }
    }

    /**
     * super is not called, so back never closes the screen directly; showInterstitial decides how
     * it ends.
     */
    public void onBackPressed(){
        showInterstitial();
    }



    @Override
    protected void onDestroy() {
        // Cancels the repeating task before teardown, so no further reloads are posted for this
        // activity.
        scheduleTaskExecutor.shutdownNow();
        super.onDestroy();
    }
}
