/*
 * Lists government service websites as rows that open the webview activity with their address in
 * the "link" extra. It also runs four banner AdViews and four interstitials on the R.string.banner
 * unit ID. A scheduler posts prepareAdb to the UI thread every 10 seconds, which reloads the
 * banners and replaces all four interstitial fields with new instances. On back, showInterstitial
 * shows the first loaded interstitial, whose close listener finishes the activity, or finishes at
 * once if none is loaded. onDestroy stops the scheduler.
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

public class gop extends AppCompatActivity {
    /**
     * These fields are read only by showInterstitial. prepareAdb overwrites all four on each tick,
     * so earlier instances stop being shown.
     */
    InterstitialAd banner, banner1, banner2, bannerb;
    /**
     * Started in onCreate and shut down in onDestroy. Its thread only posts work to the UI thread.
     */
    ScheduledExecutorService scheduler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gop);
        getSupportActionBar().setTitle("Government Services");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Rows r2, r3, r5, r7, r8 and r9 each start the webview activity. They differ only in the
        // address passed under the "link" key.
        RelativeLayout r2 = findViewById(R.id.r2);
        r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(gop.this, webview.class);
                intent.putExtra("link","http://id.nadra.gov.pk/verify-id/");
                startActivity(intent);
            }
        });
        RelativeLayout r3 = findViewById(R.id.r3);
        r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(gop.this, webview.class);
                intent.putExtra("link","http://tracking.dgip.gov.pk/");
                startActivity(intent);
            }
        });
        RelativeLayout r5 = findViewById(R.id.r5);
        r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(gop.this, webview.class);
                intent.putExtra("link","http://www.dlims.punjab.gov.pk/track/");
                startActivity(intent);
            }
        });
        RelativeLayout r7 = findViewById(R.id.r7);
        r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(gop.this, webview.class);
                intent.putExtra("link","http://domicile.punjab.gov.pk/");
                startActivity(intent);
            }
        });

        RelativeLayout r8 = findViewById(R.id.r8);
        r8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(gop.this, webview.class);
                intent.putExtra("link","https://e.fbr.gov.pk/registration/onlinesearchtaxpayer.aspx?rand=2");
                startActivity(intent);
            }
        });

        RelativeLayout r9 = findViewById(R.id.r9);
        r9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(gop.this, webview.class);
                intent.putExtra("link","https://e.fbr.gov.pk/AuthLogin.aspx?cmd=logout");
                startActivity(intent);
            }
        });


        // The loop starts before the ad fields below are assigned, and that order is harmless.
        // runOnUiThread queues prepareAdb on the UI thread, which is still busy running onCreate,
        // and the first run also waits 10 s. The runs then repeat at 20, 30 s and so on.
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


        // The local names are crossed with the layout IDs: adView1 holds R.id.adView, and adView
        // below holds R.id.adView1. Go by the ID when editing.
        AdView adView1 = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();
        adView1.loadAd(adRequest1);
        // The load completes asynchronously, so isLoaded is false for a while. A back press during
        // that time skips this ad.
        banner = new InterstitialAd(this);
        banner.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequests =  new AdRequest.Builder().build();
        banner.loadAd(adRequests);
        // onBackPressed does not call super, so closing a shown ad is what ends the screen after
        // back.
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });


        AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        banner1 = new InterstitialAd(this);
        banner1.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequests2 =  new AdRequest.Builder().build();
        banner1.loadAd(adRequests2);
        banner1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });


        AdView adView2 = findViewById(R.id.adView2);
        AdRequest adRequest3 = new AdRequest.Builder()
                .build();
        adView2.loadAd(adRequest3);
        banner2 = new InterstitialAd(this);
        banner2.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequests3 =  new AdRequest.Builder().build();
        banner2.loadAd(adRequests3);
        banner2.setAdListener(new AdListener() {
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
        // bannerb is the last one showInterstitial tries before it falls back to finishing
        // directly.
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

    }

    /**
     * Reloads the four banners and builds four new interstitials with fresh requests and close
     * listeners. The old instances are dropped even if they were loaded, so right after a tick
     * every isLoaded check starts out false.
     */
    public void prepareAdb(){


        AdView adView = findViewById(R.id.adView);
        AdView adView1 = findViewById(R.id.adView1);
        AdView adView2 = findViewById(R.id.adView2);
        AdView adView3 = findViewById(R.id.adViewb);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        AdRequest adRequest1 = new AdRequest.Builder()
                .build();
        adView1.loadAd(adRequest1);

        AdRequest adRequest2 = new AdRequest.Builder()
                .build();
        adView2.loadAd(adRequest2);

        AdRequest adRequest3 = new AdRequest.Builder()
                .build();
        adView3.loadAd(adRequest3);


        // The fields are replaced first. Each unit ID is then set before its loadAd call, because
        // the ads library needs the unit ID before a load.
        banner = new InterstitialAd(this);
        banner1 = new InterstitialAd(this);
        banner2 = new InterstitialAd(this);
        bannerb = new InterstitialAd(this);

        banner.setAdUnitId(getResources().getString(R.string.banner));
        banner1.setAdUnitId(getResources().getString(R.string.banner));
        banner2.setAdUnitId(getResources().getString(R.string.banner));
        bannerb.setAdUnitId(getResources().getString(R.string.banner));

        AdRequest adRequests =  new AdRequest.Builder().build();
        AdRequest adRequests2 =  new AdRequest.Builder().build();
        AdRequest adRequests3 =  new AdRequest.Builder().build();
        AdRequest adRequestsb =  new AdRequest.Builder().build();

        banner.loadAd(adRequests);
        banner1.loadAd(adRequests2);
        banner2.loadAd(adRequests3);
        bannerb.loadAd(adRequestsb);


        // These listeners are attached after loadAd. That is enough, because onAdClosed fires only
        // after show.
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });


        banner1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });


        banner2.setAdListener(new AdListener() {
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
        else if (banner1.isLoaded()) {
            banner1.show();
        }
        else if (banner2.isLoaded()) {
            banner2.show();
        }
        else if (bannerb.isLoaded()) {
            bannerb.show();
        }
        else {
            // This branch is reached when none of the four interstitials has finished loading, for
            // example just after onCreate or a refresh tick.
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced. The activity finishes either here or when the
        // shown interstitial is closed.
        showInterstitial();
    }




    @Override
    protected void onDestroy() {
        // Stops the 10 s loop. Without this, the scheduler thread would keep posting prepareAdb to
        // an activity that is already destroyed.
        scheduler.shutdownNow();
        super.onDestroy();
    }
}
