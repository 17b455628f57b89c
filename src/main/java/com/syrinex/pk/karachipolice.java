/*
 * Shows two buttons that open the webview activity, each with a different address in the "link"
 * extra. It also loads two banner AdViews and two interstitials that share the R.string.banner
 * unit ID. Every 10 seconds, a scheduler runs prepareAdb on the UI thread to reload the banners
 * and replace both interstitial fields. A back press shows the first loaded interstitial, whose
 * close handler finishes the activity, or finishes at once if neither is ready. onDestroy stops
 * the scheduler.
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

public class karachipolice extends AppCompatActivity {
    Button btn1, btn2;

    /**
     * showInterstitial checks banner before bannerb. Both fields are reassigned on every refresh
     * tick.
     */
    InterstitialAd banner, bannerb;
    /**
     * Created in onCreate and shut down in onDestroy. It only posts prepareAdb to the UI thread.
     */
    ScheduledExecutorService scheduler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_karachipolice);
        getSupportActionBar().setTitle("Karachi Police");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each button sends its own address under the "link" key to the webview activity.
        btn1 =findViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(karachipolice.this, webview.class);
                intent.putExtra("link","http://www.karachipolice.gov.pk/submit-online-fir/");
                startActivity(intent);
            }
        });
        btn2 =findViewById(R.id.btn2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(karachipolice.this, webview.class);
                intent.putExtra("link","http://www.karachipolice.gov.pk/");
                startActivity(intent);
            }
        });

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // The load is asynchronous. Until it completes, isLoaded is false and back finishes the
        // screen directly.
        banner = new InterstitialAd(this);
        banner.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequests =  new AdRequest.Builder().build();
        banner.loadAd(adRequests);
        // onBackPressed never calls super, so closing this ad is how back ends the screen.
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


        // The first run is at 10 s, then every 10 s after that. runOnUiThread is needed because
        // prepareAdb touches views and ad objects that belong to the UI thread.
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
     * Reloads both banners and replaces both interstitials with new ones. An already loaded ad is
     * dropped, so a back press right after a tick finds nothing loaded and finishes directly.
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

        // Each unit ID is set before its loadAd call below, as the ads library requires.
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
            // This branch is reached when neither interstitial has finished loading, such as just
            // after onCreate or a refresh tick.
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is skipped. The activity ends here or when the shown ad is closed.
        showInterstitial();
    }




    @Override
    protected void onDestroy() {
        // Stops the loop so no prepareAdb call is posted after the activity is destroyed.
        scheduler.shutdownNow();
        super.onDestroy();
    }
}
