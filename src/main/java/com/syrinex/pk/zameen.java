/*
 * Builds a screen with two tappable panels, each opening the `webview` activity with a fixed
 * address passed in the "link" extra, plus three banner ads and three interstitials that all use
 * the same ad unit string. A single-thread scheduler posts `prepareAdb` to the UI thread on a
 * timer, and each run replaces the interstitial fields with fresh instances. Pressing back goes
 * through `showInterstitial`, and closing any shown interstitial finishes the activity.
 * `onDestroy` stops the scheduler so no further timed runs occur.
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

public class zameen extends AppCompatActivity {
    /**
     * These fields are reassigned on every `prepareAdb` run, so `showInterstitial` always checks
     * whichever set was created most recently.
     */
    InterstitialAd banner1, banner2, bannerb;
    /**
     * Created in `onCreate` and shut down in `onDestroy`; the activity owns its lifetime.
     */
    ScheduledExecutorService scheduler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zameen);


        getSupportActionBar().setTitle("Zameen Online");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // Both panels start the same activity and differ only in the address stored under the
        // "link" key.
        RelativeLayout r2 = findViewById(R.id.r2);
        r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(zameen.this,webview.class);
                i.putExtra("link","https://www.punjab-zameen.gov.pk/");
                startActivity(i);
            }
        });

        RelativeLayout r3 = findViewById(R.id.r3);
        r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(zameen.this,webview.class);
                i.putExtra("link","https://www.zameen.com/");
                startActivity(i);

            }
        });

        // Reload all ads on the UI thread every 10 seconds
        scheduler =
                Executors.newSingleThreadScheduledExecutor();
        // The first run comes 10 seconds after creation and then repeats every 10 seconds; with a
        // single thread, runs never overlap, and they continue until `shutdownNow`.
        scheduler.scheduleAtFixedRate
                (new Runnable() {
                    public void run() {
                        Log.i("","");
                        // The ad calls in `prepareAdb` touch views and the Mobile Ads SDK, which
                        // must run on the main thread, so the work is posted there rather than run
                        // on the scheduler thread.
                        zameen.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                prepareAdb();
                            }
                        });

                    }
                }, 10, 10, TimeUnit.SECONDS);

        // This local `AdView` shares its name with the interstitial field, which is why the field
        // is written through `this.` below.
        AdView banner1 = findViewById(R.id.adView1);
        banner1.loadAd(new AdRequest.Builder().build());
        this.banner1 = new InterstitialAd(this);
        this.banner1.setAdUnitId(getResources().getString(R.string.banner));
        this.banner1.loadAd(new AdRequest.Builder().build());
        // Closing this interstitial ends the activity, so a back press that shows an ad leaves the
        // screen once the ad is dismissed.
        this.banner1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });
        AdView banner2 = findViewById(R.id.adView2);
        banner2.loadAd(new AdRequest.Builder().build());
        this.banner2 = new InterstitialAd(this);
        this.banner2.setAdUnitId(getResources().getString(R.string.banner));
        this.banner2.loadAd(new AdRequest.Builder().build());
        this.banner2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });

        AdView bannerb = findViewById(R.id.adViewb);
        bannerb.loadAd(new AdRequest.Builder().build());
        this.bannerb= new InterstitialAd(this);
        this.bannerb.setAdUnitId(getResources().getString(R.string.banner));
        this.bannerb.loadAd(new AdRequest.Builder().build());
        this.bannerb.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });
    }

    /**
     * Reloads the three banners in place and discards the previous interstitials for new ones. An
     * interstitial that finished loading on an earlier run is replaced by one that starts loading
     * again, so `isLoaded` reflects only the latest instances.
     */
    public void prepareAdb() {


        AdView b1 = findViewById(R.id.adView1);
        AdView b2 = findViewById(R.id.adView2);
        AdView bb = findViewById(R.id.adViewb);




        // One request object is reused for all three banner loads.
        AdRequest adr = new AdRequest.Builder().build();

        b1.loadAd(adr);
        b2.loadAd(adr);
        bb.loadAd(adr);



        banner1 = new InterstitialAd(this);
        banner2 = new InterstitialAd(this);
        bannerb= new InterstitialAd(this);

        banner1.setAdUnitId(getResources().getString(R.string.banner));
        banner2.setAdUnitId(getResources().getString(R.string.banner));
        bannerb.setAdUnitId(getResources().getString(R.string.banner));

        banner1.loadAd(new AdRequest.Builder().build());
        banner2.loadAd(new AdRequest.Builder().build());
        bannerb.loadAd(new AdRequest.Builder().build());


        // Listeners must be attached again because the objects are new; without them, closing an
        // ad would not finish the activity.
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
        // For example, if `banner1` is not loaded but `banner2` is, `banner2` is shown and
        // `bannerb` is never checked.
        if (banner1.isLoaded()) {
            banner1.show();
        } else if (banner2.isLoaded()) {
            banner2.show();
        } else if (bannerb.isLoaded()) {
            bannerb.show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // `super` is not called, so back never finishes the activity directly; it ends only
        // through `finish` here or in a close handler.
        showInterstitial();

    }

    @Override
    protected void onDestroy() {
        // Stopping the scheduler before `super.onDestroy` prevents later ticks from posting
        // `prepareAdb` against a destroyed activity.
        scheduler.shutdownNow();
        super.onDestroy();
    }
}
