/*
 * Lists air-travel websites as tappable rows, each opening the webview activity with its address
 * in the "link" extra, and fills four banner AdViews and four interstitials that all use the
 * R.string.banner unit ID. A single-thread scheduler calls prepareAdb on the UI thread every 10
 * seconds. Each call reloads the banners and replaces all four interstitial fields with new,
 * unloaded instances. A back press goes to showInterstitial, which either shows the first loaded
 * interstitial or finishes at once. When a shown ad is closed, its listener calls finish, so back
 * navigation ends the screen one way or the other. onDestroy stops the scheduler.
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

public class flight extends AppCompatActivity {
    /**
     * All four use the same unit ID and the same close-to-finish listener. showInterstitial reads
     * these fields, so it only sees the instances assigned by the latest onCreate or prepareAdb
     * run.
     */
    InterstitialAd banner, banner1, banner2, bannerb;
    /**
     * Created in onCreate and shut down in onDestroy. Its one thread does no ad work itself; it
     * only posts prepareAdb to the UI thread.
     */
    ScheduledExecutorService scheduler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight);
        getSupportActionBar().setTitle("Air Lines");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Every row below follows this same shape, and only the address under the "link" key
        // differs. Adding a row needs a layout ID and one more listener like this one.
        RelativeLayout r2 = findViewById(R.id.r2);
        r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(flight.this, webview.class);
                intent.putExtra("link","https://planefinder.net/");
                startActivity(intent);
            }
        });
        RelativeLayout r3 = findViewById(R.id.r3);
        r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(flight.this, webview.class);
                intent.putExtra("link","https://www.piac.com.pk/");
                startActivity(intent);
            }
        });
        RelativeLayout r4 = findViewById(R.id.r4);
        r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(flight.this, webview.class);
                intent.putExtra("link","https://www.shaheenair.com/");
                startActivity(intent);
            }
        });

        RelativeLayout r5 = findViewById(R.id.r5);
        r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(flight.this, webview.class);
                intent.putExtra("link","https://www.airblue.com/");
                startActivity(intent);
            }
        });

        RelativeLayout r7 = findViewById(R.id.r7);
        r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(flight.this, webview.class);
                intent.putExtra("link","https://www.qatarairways.com/en-pk/homepage.html");
                startActivity(intent);
            }
        });

        RelativeLayout r8 = findViewById(R.id.r8);
        r8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(flight.this, webview.class);
                intent.putExtra("link","http://www.turkishairlines.com/en-int/");
                startActivity(intent);
            }
        });


        RelativeLayout r9 = findViewById(R.id.r9);
        r9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(flight.this, webview.class);
                intent.putExtra("link","https://www.flydubai.com/en/");
                startActivity(intent);
            }
        });

        // The local names are crossed with the layout IDs here: adView1 holds R.id.adView, and
        // adView further down holds R.id.adView1. Check the ID, not the variable name, when
        // editing.
        AdView adView1 = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();
        adView1.loadAd(adRequest1);
        // The load starts right away but finishes asynchronously. Until it completes, isLoaded is
        // false, so a back press in the first moments skips this ad.
        banner = new InterstitialAd(this);
        banner.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequests =  new AdRequest.Builder().build();
        banner.loadAd(adRequests);
        // Closing a shown interstitial is what ends the screen after a back press. onBackPressed
        // never calls super, so this call or the one in showInterstitial is the only way the
        // activity is finished on back.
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


        // The first run comes 10 s after onCreate, then again at 20, 30, 40 s and so on. The
        // executor thread cannot touch views or ad objects, so it hands prepareAdb to the UI
        // thread with runOnUiThread.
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
     * Reloads the four banners with fresh requests, then builds four new interstitials and assigns
     * them to the fields. Earlier instances, loaded or not, are no longer reachable, so just after
     * each tick showInterstitial sees four unloaded ads until the new loads finish.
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


        // The fields are replaced before setup, and each unit ID is set before its loadAd call,
        // because the ads library needs the unit ID before loading.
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


        // The listeners are attached after loadAd. onAdClosed can only fire after show, so
        // attaching them late still catches every close.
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
            // This branch is reached when none of the four has finished loading. That happens, for
            // example, on a back press within moments of onCreate or of a refresh tick.
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. The screen closes either right away inside
        // showInterstitial or later, when the shown ad is closed.
        showInterstitial();
    }



    @Override
    protected void onDestroy() {
        // Stops the 10 s loop before teardown. If it were left running, the scheduler thread would
        // keep posting prepareAdb for an activity that is already destroyed.
        scheduler.shutdownNow();
        super.onDestroy();
    }
}
