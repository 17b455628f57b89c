/*
 * Offers four vehicle lookup pages, each opened in the webview activity, and shows three banner
 * slots and three interstitials on one ad unit. onCreate wires the rows, makes the first ad
 * requests and starts a timer whose ticks run prepareAdb on the UI thread. prepareAdb reloads all
 * three banners and replaces the three interstitials with newly requested ones. Back presses go to
 * showInterstitial, which shows the first loaded interstitial or finishes at once. onDestroy shuts
 * the timer down.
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

public class car extends AppCompatActivity {
    /**
     * Reassigned on every refresh; showInterstitial checks them in the order banner, banner1,
     * bannerb.
     */
    InterstitialAd banner,banner1,bannerb;
    /**
     * Started at the end of onCreate and stopped in onDestroy.
     */
    ScheduledExecutorService scheduler;

    RelativeLayout r2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);

        // Requires a theme with an action bar, since getSupportActionBar returns null otherwise.
        getSupportActionBar().setTitle("Car Information");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This local hides the field of the same name; only the local gets a listener.
        RelativeLayout r2 = findViewById(R.id.r2);
        r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address is passed to webview as the "link" string extra.
                Intent i = new Intent(car.this,webview.class);
                i.putExtra("link","https://www.incpak.com/national/islamabad/islamabad-vehicle-verification-online/");
                startActivity(i);
            }
        });


        // Rows r3, r5 and r7 follow the same pattern, each with its own address.
        RelativeLayout r3 = findViewById(R.id.r3);
        r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(car.this,webview.class);
                i.putExtra("link","http://www.mtmis.excise-punjab.gov.pk/");
                startActivity(i);
            }
        });


        RelativeLayout r5 = findViewById(R.id.r5);
        r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(car.this,webview.class);
                i.putExtra("link","http://www.kpexcise.gov.pk/mvrecords/");
                startActivity(i);
            }
        });


        RelativeLayout r7 = findViewById(R.id.r7);
        r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(car.this,webview.class);
                i.putExtra("link","http://www.excise.gos.pk/vehicle/vehicle_search");
                startActivity(i);
            }
        });


        // First banner slot; loadAd returns at once and fills the view when the response arrives.
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        banner = new InterstitialAd(this);

        banner.setAdUnitId(getResources().getString(R.string.banner));

        AdRequest adRequest1 = new AdRequest.Builder().build();
        banner.loadAd(adRequest1);

        // Closing this interstitial calls finish, completing the back navigation.
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                finish();
            }
        });




        //ad 1

        AdView mAdView1 = findViewById(R.id.adView1);

        AdRequest adRequests1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequests1);


        banner1 = new InterstitialAd(this);

        banner1.setAdUnitId(getResources().getString(R.string.banner));

        AdRequest adRequest11 = new AdRequest.Builder().build();
        // Second in the check order.
        banner1.loadAd(adRequest11);

        banner1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                finish();
            }
        });


        //ad b

        AdView mAdViewb = findViewById(R.id.adViewb);

        AdRequest adRequestsb = new AdRequest.Builder().build();
        mAdViewb.loadAd(adRequestsb);


        bannerb = new InterstitialAd(this);

        bannerb.setAdUnitId(getResources().getString(R.string.banner));

        AdRequest adRequestb = new AdRequest.Builder().build();
        // Checked last, only when banner and banner1 have both not loaded.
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
        // First tick about 10 s after onCreate, then every 10 s; each tick only posts work to the
        // UI thread.
        scheduler.scheduleAtFixedRate
                (
                        new Runnable() {
                            public void run()
                            {
                                Log.i("","");
                                // Views and ads are handled on the main thread, so the refresh is
                                // posted there from the executor thread.
                                car.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        prepareAdb();
                                    }
                                });
                            }
                        }, 10, 10, TimeUnit.SECONDS);
    }

    /**
     * One AdRequest is shared by all three banner views. The three interstitials are replaced by
     * new instances with the same unit and close listener. Until a new request completes,
     * showInterstitial finds none loaded and finishes directly.
     */
    public void prepareAdb() {

        AdView mAdView = findViewById(R.id.adView);
        AdView mAdView1 = findViewById(R.id.adView1);
        AdView mAdViewb = findViewById(R.id.adViewb);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView1.loadAd(adRequest);

        mAdViewb.loadAd(adRequest);



        banner = new InterstitialAd(this);
        banner1 = new InterstitialAd(this);

        bannerb = new InterstitialAd(this);

        banner.setAdUnitId(getResources().getString(R.string.banner));

        banner1.setAdUnitId(getResources().getString(R.string.banner));

        bannerb.setAdUnitId(getResources().getString(R.string.banner));

        banner.loadAd(new AdRequest.Builder().build());
        banner1.loadAd(new AdRequest.Builder().build());
        bannerb.loadAd(new AdRequest.Builder().build());

        // Each new InterstitialAd starts without a listener, so the close-to-finish handler is
        // attached again.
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


        // Example: with banner and banner1 unloaded and bannerb loaded, bannerb is shown; closing
        // it finishes the activity.
        if( banner.isLoaded()){
            banner.show();
        }else if( banner1.isLoaded()){
            banner1.show();

        }else if( bannerb.isLoaded()){
            bannerb.show();

        }else{
            finish();
        }



    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called; exit happens through showInterstitial.
        showInterstitial();
    }


    @Override
    protected void onDestroy() {
        // Cancels the periodic task so no more refreshes start once the activity is destroyed.
        scheduler.shutdownNow();
        super.onDestroy();
    }
}
