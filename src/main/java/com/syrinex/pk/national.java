/*
 * Shows a screen with two tappable rows that each open a fixed web address in the webview
 * activity, alongside three banner ads and three interstitials. The reload task is scheduled
 * before the ads are built. This order holds because its first run comes 10 seconds later on the
 * UI thread, after onCreate has returned and the fields are set. Each run of prepareAdb reloads
 * the banners and replaces all three interstitial fields with new objects that are still loading.
 * Back presses go to showInterstitial, and every interstitial's close listener calls finish, so
 * leaving always ends in finish.
 */
package com.syrinex.pk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class national extends AppCompatActivity {
    /**
     * showInterstitial checks these in the order banner1, banner2, bannerb. All three share one ad
     * unit string resource.
     */
    InterstitialAd banner1,banner2,bannerb;
    ScheduledExecutorService scheduleTaskExecutor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_national);
        getSupportActionBar().setTitle("National Bank");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The rows are RelativeLayouts, so the whole row area receives the tap.
        RelativeLayout r=findViewById(R.id.r2);
        r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(national.this, webview.class);
                intent.putExtra("link", "http://savings.gov.pk/draw-search/");
                startActivity(intent);
            }
        });
        RelativeLayout r3=findViewById(R.id.r3);
        r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(national.this, webview.class);
                intent.putExtra("link", "https://www.nbp.com.pk/");
                startActivity(intent);
            }
        });


        // Reload all ads every 10 seconds on the UI thread
        scheduleTaskExecutor = Executors.newSingleThreadScheduledExecutor();
        // Fixed rate means runs are planned at 10 s, 20 s, 30 s after creation, whatever each run
        // takes; prepareAdb itself runs on the UI thread.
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

        // In onCreate each banner gets its own request; later reloads in prepareAdb pass one
        // shared request to all banners.
        AdView ad1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        ad1.loadAd(adRequest1);
        banner1 = new InterstitialAd(national.this);
        banner1.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        banner1.loadAd(adRequest2);
        banner1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                national.this.finish();
            }
        });


        AdView ad2 = findViewById(R.id.adView2);
        AdRequest adRequest21 = new AdRequest.Builder().build();
        ad2.loadAd(adRequest21);
        banner2 = new InterstitialAd(national.this);
        banner2.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequest22 = new AdRequest.Builder().build();
        banner2.loadAd(adRequest22);
        banner2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                national.this.finish();
            }
        });


        // The third slot repeats the same setup as the first two; its close listener also finishes
        // the activity.
        AdView adb = findViewById(R.id.adViewb);
        AdRequest adRequestb = new AdRequest.Builder().build();
        adb.loadAd(adRequestb);
        bannerb = new InterstitialAd(national.this);
        bannerb.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequest2b = new AdRequest.Builder().build();
        bannerb.loadAd(adRequest2b);
        bannerb.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                national.this.finish();
            }
        });


    }
    public void prepareAdb(){
        AdView ad1 = findViewById(R.id.adView1);
        AdView ad2 = findViewById(R.id.adView2);
        AdView adb = findViewById(R.id.adViewb);

        // One built request is handed to all three banners, while each interstitial below gets a
        // request of its own.
        AdRequest adRequest = new AdRequest.Builder().build();
        ad1.loadAd(adRequest);
        ad2.loadAd(adRequest);
        adb.loadAd(adRequest);

        // Replacing the fields discards any interstitial that had loaded. Right after a tick,
        // showInterstitial can therefore find none loaded and finish the activity directly, until
        // one of the new loads completes.
        banner1 = new InterstitialAd(national.this);
        banner2 = new InterstitialAd(national.this);
        bannerb = new InterstitialAd(national.this);

        banner1.setAdUnitId(getResources().getString(R.string.banner));
        banner2.setAdUnitId(getResources().getString(R.string.banner));
        bannerb.setAdUnitId(getResources().getString(R.string.banner));

        banner1.loadAd(new AdRequest.Builder().build());
        banner2.loadAd(new AdRequest.Builder().build());
        bannerb.loadAd(new AdRequest.Builder().build());

        // Each replacement needs its listener again, so that closing its ad still finishes the
        // activity.
        banner1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                national.this.finish();
            }
        });
        banner2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                national.this.finish();
            }
        });
        bannerb.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                national.this.finish();
            }
        });
    }
    /**
     * Checks the interstitials in order and shows only the first loaded one; its close handler
     * finishes the activity. With none loaded, the activity finishes at once.
     */
    public void showInterstitial() {
        if (banner1.isLoaded()) {
            banner1.show();
        } else if (banner2.isLoaded()) {
            banner2.show();
        } else if (bannerb.isLoaded()) {
            bannerb.show();
        } else {
            this.finish();
        }
    }

    /**
     * super is not called, so the activity closes only through finish, called in showInterstitial
     * or in an ad's close listener.
     */
    public void onBackPressed(){
        showInterstitial();
    }


    @Override
    protected void onDestroy() {
        // Stops the 10-second ticks so that prepareAdb is not posted again after the activity is
        // gone.
        scheduleTaskExecutor.shutdownNow();
        super.onDestroy();
    }
}
