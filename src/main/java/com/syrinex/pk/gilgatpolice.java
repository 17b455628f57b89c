/*
 * Shows two buttons that open the webview activity with an address in the "link" extra. It also
 * loads two banner AdViews and two interstitials that share the R.string.banner unit ID. Every 10
 * seconds, a scheduler runs prepareAdb on the UI thread, which reloads both banners and replaces
 * both interstitial fields with new instances. A back press shows the first loaded interstitial,
 * whose close handler finishes the activity, or finishes directly if neither is loaded. onDestroy
 * shuts the scheduler down.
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

public class gilgatpolice extends AppCompatActivity {
    Button btn1, btn2;

    /**
     * showInterstitial checks banner before bannerb. prepareAdb reassigns both fields on every
     * tick.
     */
    InterstitialAd banner, bannerb;
    ScheduledExecutorService scheduler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gilgatpolice);
        getSupportActionBar().setTitle("Gilgit Police");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        btn1 =findViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(gilgatpolice.this, webview.class);
                intent.putExtra("link","http://www.gilgitbaltistan.gov.pk/");
                startActivity(intent);
            }
        });
        // This button puts the same address in the "link" extra as btn1, so both buttons open the
        // same page.
        btn2 =findViewById(R.id.btn2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(gilgatpolice.this, webview.class);
                intent.putExtra("link","http://www.gilgitbaltistan.gov.pk/");
                startActivity(intent);
            }
        });

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // This load runs asynchronously. isLoaded stays false until it completes, and a back press
        // before then finishes the activity directly.
        banner = new InterstitialAd(this);
        banner.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequests =  new AdRequest.Builder().build();
        banner.loadAd(adRequests);
        // onBackPressed never calls super, so closing this ad after a back press is how the screen
        // ends.
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });


        AdView adViewb = findViewById(R.id.adViewb);
        AdRequest adRequestb = new AdRequest.Builder()
                .build();
        adViewb.loadAd(adRequestb);
        bannerb = new InterstitialAd(this);
        bannerb.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequestsb =  new AdRequest.Builder().build();
        bannerb.loadAd(adRequestsb);
        bannerb.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });


        // The first run is 10 s after onCreate, then every 10 s after that. runOnUiThread moves
        // the work onto the UI thread, where the views and ad objects are used.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new Runnable() {
            public void run() {
                Log.i("","");
                runOnUiThread(new Runnable() {
                    public void run() {
                        prepareAdb();
                    }
                });
            }
        }, 10, 10, TimeUnit.SECONDS);



    }

    /**
     * Reloads both banners and swaps in two new interstitials with fresh requests and listeners.
     * Any ad that was already loaded is dropped from the fields, so right after a tick back press
     * finds nothing loaded until the new loads finish.
     */
    public void prepareAdb(){


        AdView adView = findViewById(R.id.adView);

        AdView adView3 = findViewById(R.id.adViewb);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        AdRequest adRequest3 = new AdRequest.Builder()
                .build();
        adView3.loadAd(adRequest3);


        banner = new InterstitialAd(this);
        bannerb = new InterstitialAd(this);

        // Each unit ID is set before its loadAd call further down, because the ads library
        // requires the unit ID before loading.
        banner.setAdUnitId(getResources().getString(R.string.banner));
        bannerb.setAdUnitId(getResources().getString(R.string.banner));

        AdRequest adRequests =  new AdRequest.Builder().build();
        AdRequest adRequestsb =  new AdRequest.Builder().build();

        banner.loadAd(adRequests);
        bannerb.loadAd(adRequestsb);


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
        if (banner.isLoaded()) {
            banner.show();
        }
        else if (bannerb.isLoaded()) {
            bannerb.show();
        }
        else {
            // This branch is taken when neither interstitial has loaded yet, such as just after
            // onCreate or a refresh tick.
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced entirely. The activity ends here or when the
        // shown ad is closed.
        showInterstitial();
    }




    @Override
    protected void onDestroy() {
        // Stops the refresh loop so it does not keep posting prepareAdb once the activity is
        // destroyed.
        scheduler.shutdownNow();
        super.onDestroy();
    }
}
