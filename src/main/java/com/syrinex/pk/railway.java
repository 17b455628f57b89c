/*
 * Presents rows that each open the webview activity with a fixed page address, plus two banner ad
 * views and two interstitials. onCreate wires the rows, loads both ads, and then starts a
 * scheduler that posts prepareAdb to the UI thread every 10 seconds to reload the banners and
 * replace both interstitials. Back presses show the first loaded interstitial or finish, closing
 * an interstitial finishes, and onDestroy stops the scheduler.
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

public class railway extends AppCompatActivity {
    /**
     * showInterstitial tries banner first, then bannerb. prepareAdb replaces both on every tick.
     */
    InterstitialAd  banner,bannerb;
    ScheduledExecutorService scheduler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_railway);
        // Each row starts webview with its page address under the "link" key.
        RelativeLayout rel2 = findViewById(R.id.r2);
        rel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(railway.this, webview.class);
                i.putExtra("link","https://www.pakrail.gov.pk/FreightRates.aspx");
                startActivity(i);
            }
        });
        RelativeLayout rel3 = findViewById(R.id.r3);
        rel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(railway.this, webview.class);
                i.putExtra("link","https://www.pakrail.gov.pk/TrainTiming.aspx");
                startActivity(i);
            }
        });
        RelativeLayout rel4 = findViewById(R.id.r4);
        rel4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(railway.this, webview.class);
                i.putExtra("link","https://www.pakrail.gov.pk/FreightRates.aspx");
                startActivity(i);
            }
        });

        // Each banner view is loaded here with its own request before the scheduler starts.
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);
        // Both interstitials share the same ad unit id resource, and closing either one finishes
        // the activity.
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
        // Started after both interstitials exist. The first reload runs 10 seconds later and then
        // every 10 seconds, posted to the UI thread through runOnUiThread.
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
     * Reloads the views with ids adView and adViewb using one shared request, then replaces both
     * interstitials with fresh, unloaded instances. A back press right after a tick may therefore
     * find neither ready and finish at once.
     */
    public  void prepareAdb(){
        AdView mAdView = findViewById(R.id.adView);
        AdView mAdView1 = findViewById(R.id.adViewb);



        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);
        mAdView1.loadAd(adRequest);

        banner=new InterstitialAd(this);
        bannerb=new InterstitialAd(this);

        banner.setAdUnitId(getResources().getString(R.string.banner));
        bannerb.setAdUnitId(getResources().getString(R.string.banner));

        banner.loadAd(new AdRequest.Builder().build());
        bannerb.loadAd(new AdRequest.Builder().build());

        banner.setAdListener(new AdListener(){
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
        // banner takes priority. For example, if only bannerb is loaded, bannerb is shown; if
        // neither is loaded, the activity finishes.
        if (banner.isLoaded()) {
            banner.show();
        }else if (bannerb.isLoaded()) {
            bannerb.show();
        }else
        {finish();}

    }

    /**
     * Replaces the default back behaviour, so leaving this screen goes through showInterstitial.
     */
    public void onBackPressed() {

        showInterstitial();
    }

    @Override
    protected void onDestroy() {
        // shutdownNow cancels the repeating reload so it no longer posts work to the destroyed
        // activity.
        scheduler.shutdownNow();
        super.onDestroy();
    }
}
