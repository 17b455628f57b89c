/*
 * Shows a screen of five buttons, each opening a fixed web address in the webview activity, with a
 * single banner ad and one interstitial. Both start loading in onCreate. A single-thread scheduler
 * then posts prepareAdb to the UI thread every 15 seconds to reload the banner and replace the
 * interstitial. A back press shows the interstitial if it has loaded and otherwise finishes at
 * once. The interstitial's close listener calls finish, so either way the screen ends.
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

public class optcl extends AppCompatActivity {
    /**
     * Replaced on every tick by prepareAdb and read by showInterstitial; it uses the shared ad
     * unit string resource.
     */
    InterstitialAd bannerb;
    ScheduledExecutorService scheduleTaskExecutor;
    /**
     * Each button opens its own fixed address; the field names match the view ids they are looked
     * up by.
     */
    Button bb,bill,hs,evo,tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optcl);
        getSupportActionBar().setTitle("PTCL ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bill=findViewById(R.id.bill);
        bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(optcl.this, webview.class);
                // The address reaches the webview activity in the "link" extra, the same key the
                // other buttons use.
                intent.putExtra("link", "https://www.ptcl.com.pk/customer/publicbill_payment");
                startActivity(intent);
            }
        });
        bb=findViewById(R.id.bb);
        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(optcl.this, webview.class);
                intent.putExtra("link", "https://ptcl.com.pk/Shop/Category/Internet/broadband");
                startActivity(intent);
            }
        });
        hs=findViewById(R.id.hs);
        hs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(optcl.this, webview.class);
                intent.putExtra("link", "https://ptcl.com.pk/Home/PageDetail?ItemId=122&linkId=176");
                startActivity(intent);
            }
        });

        evo=findViewById(R.id.evo);
        evo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(optcl.this, webview.class);
                intent.putExtra("link", "https://ptcl.com.pk/Shop/Category/Internet/Evo");
                startActivity(intent);
            }
        });

        tv=findViewById(R.id.tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(optcl.this, webview.class);
                intent.putExtra("link", "https://ptcl.com.pk/Shop/Category/SMART-TV");
                startActivity(intent);
            }
        });


        AdView adb = findViewById(R.id.adViewb);
        AdRequest adRequestb = new AdRequest.Builder().build();
        adb.loadAd(adRequestb);
        bannerb = new InterstitialAd(optcl.this);
        bannerb.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequest2b = new AdRequest.Builder().build();
        bannerb.loadAd(adRequest2b);
        // Closing this ad finishes the activity, which completes a back press that showed it.
        bannerb.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                optcl.this.finish();
            }
        });

        // Reload the ads every 15 seconds on the UI thread
        scheduleTaskExecutor = Executors.newSingleThreadScheduledExecutor();
        // Runs are planned at 15 s, 30 s, 45 s after onCreate. The background thread only posts
        // prepareAdb to the UI thread, where the views and ads are used.
        scheduleTaskExecutor.scheduleAtFixedRate(new Runnable() {
            public void run() {
                Log.i("", "");
                runOnUiThread(new Runnable() {
                    public void run() {
                        prepareAdb();

                    }
                });
            }
        }, 15, 15, TimeUnit.SECONDS);
    }
    /**
     * Called on the UI thread by the scheduled task. It repeats the onCreate ad setup for the
     * single banner and interstitial.
     */
    public void prepareAdb(){
        AdView adb = findViewById(R.id.adViewb);
        AdRequest adRequestb = new AdRequest.Builder().build();
        adb.loadAd(adRequestb);
        // The new object replaces any interstitial that had finished loading, so isLoaded reads
        // false until this request completes.
        bannerb = new InterstitialAd(optcl.this);
        bannerb.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequest2b = new AdRequest.Builder().build();
        bannerb.loadAd(adRequest2b);
        // The listener must be attached to each new object; without it, closing the ad would not
        // finish the activity.
        bannerb.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                optcl.this.finish();
            }
        });
    }
    /**
     * With one interstitial there is no fallback. If it has loaded, it is shown and its close
     * listener finishes later; if not, for example just after a 15-second tick, the activity
     * finishes at once.
     */
    public void showInterstitial() {
        if (bannerb.isLoaded()) {
            bannerb.show();
        } else {
            this.finish();
        }
    }

    /**
     * super is not called, so showInterstitial is the only path back takes out of this screen.
     */
    public void onBackPressed(){
        showInterstitial();
    }

    @Override
    protected void onDestroy() {
        // Cancels the 15-second task before teardown, so prepareAdb is not posted again for this
        // activity.
        scheduleTaskExecutor.shutdownNow();
        super.onDestroy();
    }
}
