/*
 * Presents a menu of tappable rows that each open a separate screen, and keeps four banner ad
 * views and four interstitial ads loaded around it. onCreate wires the rows and loads every banner
 * and interstitial once. It then starts a single-thread scheduler that calls prepareAdb on the UI
 * thread every 10 seconds, which reloads the banners and replaces all four interstitials. Back
 * presses go to showInterstitial, which either shows the first loaded interstitial or finishes;
 * closing any interstitial also finishes the activity. onDestroy stops the scheduler so no reload
 * is posted after the activity is gone.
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

public class police extends AppCompatActivity {

    /**
     * These are the four interstitial slots that showInterstitial tries in this order. All of them
     * use the same ad unit id resource, and prepareAdb swaps each one for a new instance on every
     * tick.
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
        setContentView(R.layout.activity_police);
        // Assumes the activity theme supplies an action bar; otherwise getSupportActionBar returns
        // null and this call throws.
        getSupportActionBar().setTitle("Police");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each row starts its own activity with a plain intent that carries no extras.
        RelativeLayout rel2 = findViewById(R.id.r2);
        rel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(police.this, subpolice.class);
                startActivity(i);
            }
        });

        RelativeLayout rel3 = findViewById(R.id.r3);
        rel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(police.this, kpkpolice.class);
                startActivity(i);
            }
        });


        RelativeLayout rel5 = findViewById(R.id.r5);
        rel5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(police.this, karachipolice.class);
                startActivity(i);
            }
        });

        RelativeLayout rel7 = findViewById(R.id.r7);
        rel7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(police.this, gilgatpolice.class);
                startActivity(i);
            }
        });

        RelativeLayout rel8 = findViewById(R.id.r8);
        rel8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(police.this, balochistanpolice.class);
                startActivity(i);
            }
        });

        RelativeLayout rel9 = findViewById(R.id.r9);
        rel9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(police.this, sindhpolice.class);
                startActivity(i);
            }
        });


        // Each banner view gets its own request here, while prepareAdb later reuses one request
        // for all four views.
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);
        // Loading starts right away so an ad may be ready by the first back press. The close
        // listener makes dismissing the ad end the activity instead of returning to this screen.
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


        // The first reload fires 10 seconds after onCreate and then repeats every 10 seconds (10
        // s, 20 s, 30 s, and so on). The task runs on the scheduler's worker thread, so it uses
        // runOnUiThread to post prepareAdb to the UI thread before any view or ad is touched.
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

    }
    /**
     * Reloads all four banner views with one shared request, and replaces every interstitial with
     * a fresh instance that starts a new load. The fresh instances begin unloaded, so a back press
     * shortly after a tick can find none ready and finish without showing an ad.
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

        // The listeners are attached again because the old ones belonged to the discarded
        // instances; as before, closing any interstitial finishes the activity.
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
        // Order decides which ad wins. For example, if only banner1 and bannerb are loaded,
        // banner1 is shown and bannerb stays unused.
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
     * Replaces the default back behaviour, so the activity ends either through finish() in
     * showInterstitial or when the shown interstitial is closed.
     */
    public void onBackPressed() {

        showInterstitial();
    }



    @Override
    protected void onDestroy() {
        // shutdownNow cancels the repeating task; without it, the worker thread would keep posting
        // prepareAdb to a destroyed activity.
        scheduler.shutdownNow();
        super.onDestroy();
    }
}
