/*
 * Presents rows that each open the webview activity with a fixed page address, plus four banner ad
 * views and four interstitial ads. onCreate wires the rows, starts a single-thread scheduler, and
 * then loads every ad once. Every 10 seconds the scheduler posts prepareAdb to the UI thread,
 * which reloads the banners and replaces the interstitials. Back presses go to showInterstitial,
 * which shows the first loaded interstitial or finishes; closing any interstitial also finishes.
 * onDestroy stops the scheduler.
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

public class pr extends AppCompatActivity {
    /**
     * These are the interstitial slots that showInterstitial tries in this order. They are
     * reassigned to new instances on every scheduler tick.
     */
    InterstitialAd banner,banner1,banner2,bannerb;
    /**
     * Created in onCreate and shut down in onDestroy, so onDestroy relies on onCreate having
     * assigned it.
     */
    ScheduledExecutorService scheduler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pr);
        // Assumes the activity theme supplies an action bar; otherwise getSupportActionBar returns
        // null and this call throws.
        getSupportActionBar().setTitle("Pakistan Railway");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each row starts webview with its page address under the "link" key; the rows differ only
        // in that address.
        RelativeLayout rel2 = findViewById(R.id.r2);
        rel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(pr.this, webview.class);
                i.putExtra("link","https://www.pakrail.gov.pk/FreightRates.aspx");
                startActivity(i);
            }
        });
        RelativeLayout rel3 = findViewById(R.id.r3);
        rel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(pr.this, webview.class);
                i.putExtra("link","https://www.pakrail.gov.pk/TrainTiming.aspx");
                startActivity(i);
            }
        });
        RelativeLayout rel4 = findViewById(R.id.r4);
        rel4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(pr.this, webview.class);
                i.putExtra("link","https://www.pakrail.gov.pk/FreightRates.aspx");
                startActivity(i);
            }
        });
        // The scheduler is started before the ad setup below. Its first tick comes 10 seconds
        // later, by which time onCreate has finished and all four interstitials exist, so
        // prepareAdb never sees unassigned fields. It then repeats at 20 s, 30 s, and so on.
        // runOnUiThread moves each call from the worker thread onto the UI thread.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                Log.i("","");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        prepareAdb();
                    }
                });
            }
        }, 10, 10, TimeUnit.SECONDS);

        // Each banner view gets its own request here, whereas prepareAdb reuses one request for
        // all four views.
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);
        // Loading starts immediately so an ad may be ready by the first back press. The listener
        // makes dismissing it finish the activity.
        banner=new InterstitialAd(this);
        banner.setAdUnitId(getResources().getString(R.string.banner));
        banner.loadAd(new AdRequest.Builder().build());
        banner.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });


        AdView mAdView1 = findViewById(R.id.adView1);

        AdRequest adRequest1 = new AdRequest.Builder()

                .build();
        mAdView1.loadAd(adRequest1);
        banner1=new InterstitialAd(this);
        banner1.setAdUnitId(getResources().getString(R.string.banner));
        banner1.loadAd(new AdRequest.Builder().build());
        banner1.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });

        AdView mAdView2 = findViewById(R.id.adView2);

        AdRequest adRequest2 = new AdRequest.Builder()

                .build();
        mAdView2.loadAd(adRequest2);
        banner2=new InterstitialAd(this);
        banner2.setAdUnitId(getResources().getString(R.string.banner));
        banner2.loadAd(new AdRequest.Builder().build());
        banner2.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });

        AdView mAdViewb = findViewById(R.id.adViewb);

        AdRequest adRequestb = new AdRequest.Builder()

                .build();
        mAdViewb.loadAd(adRequestb);
        bannerb=new InterstitialAd(this);
        bannerb.setAdUnitId(getResources().getString(R.string.banner));
        bannerb.loadAd(new AdRequest.Builder().build());
        bannerb.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });

    }
    /**
     * Reloads the four banner views with one shared request and replaces each interstitial with a
     * new instance that starts loading. The new instances begin unloaded, so showInterstitial
     * called just after a tick may find none ready and finish with no ad.
     */
    public  void prepareAdb(){
        AdView mAdView = findViewById(R.id.adView);
        AdView mAdView1 = findViewById(R.id.adView1);
        AdView mAdView2 = findViewById(R.id.adView2);
        AdView mAdViewb = findViewById(R.id.adViewb);


        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);
        mAdView1.loadAd(adRequest);
        mAdView2.loadAd(adRequest);
        mAdViewb.loadAd(adRequest);
        banner=new InterstitialAd(this);
        banner1=new InterstitialAd(this);
        banner2=new InterstitialAd(this);
        bannerb=new InterstitialAd(this);
        banner.setAdUnitId(getResources().getString(R.string.banner));
        banner1.setAdUnitId(getResources().getString(R.string.banner));
        banner2.setAdUnitId(getResources().getString(R.string.banner));
        bannerb.setAdUnitId(getResources().getString(R.string.banner));
        banner.loadAd(new AdRequest.Builder().build());
        banner1.loadAd(new AdRequest.Builder().build());
        banner2.loadAd(new AdRequest.Builder().build());
        bannerb.loadAd(new AdRequest.Builder().build());

        // The listeners have to be set again because the previous ones were attached to the
        // replaced instances.
        banner.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });
        banner1.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });
        banner2.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });
        bannerb.setAdListener(new AdListener(){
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
        // Order decides which ad wins. For example, with only banner1 and banner2 loaded, banner1
        // is shown.
        if (banner.isLoaded()) {
            banner.show();
        }else if (banner1.isLoaded()) {
            banner1.show();
        }else if (banner2.isLoaded()) {
            banner2.show();
        }else if (bannerb.isLoaded()) {
            bannerb.show();
        }else
        {finish();}


    }

    /**
     * Replaces the default back behaviour; the activity ends either through finish() in
     * showInterstitial or when the shown interstitial is closed.
     */
    public void onBackPressed() {

        showInterstitial();
    }

    @Override
    protected void onDestroy() {
        // shutdownNow cancels the repeating task so no more prepareAdb calls are posted to the
        // destroyed activity.
        scheduler.shutdownNow();
        super.onDestroy();
    }
}
