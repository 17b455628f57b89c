/*
 * Shows a screen of seven tappable rows, each opening a fixed web address in the webview activity,
 * with four banner ads and four interstitials. After the ads are set up in onCreate, a
 * single-thread scheduler posts prepareAdb to the UI thread every 10 seconds. Each run reloads
 * every banner and replaces all four interstitial fields with new objects that are still loading.
 * Pressing back calls showInterstitial, which shows the first loaded interstitial or finishes at
 * once. Every interstitial's close listener calls finish, so a shown ad ends the activity when it
 * is dismissed.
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

public class news extends AppCompatActivity {
    /**
     * The declaration order banner, banner1, banner2, bannerb is the order in which
     * showInterstitial tries them. All four use the same ad unit string resource.
     */
    InterstitialAd banner,banner1,banner2,bannerb;
    /**
     * Owned by this activity; it is created at the end of onCreate and shut down in onDestroy.
     */
    ScheduledExecutorService scheduleTaskExecutor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        getSupportActionBar().setTitle("News");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each row works the same way: a tap puts its address in the "link" extra and starts the
        // webview activity, and this screen stays underneath.
        RelativeLayout r=findViewById(R.id.r2);
        r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(news.this, webview.class);
                intent.putExtra("link", "https://www.express.com.pk/");
                startActivity(intent);
            }
        });

        RelativeLayout r3=findViewById(R.id.r3);
        r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(news.this, webview.class);
                intent.putExtra("link", "https://e.jang.com.pk/");
                startActivity(intent);
            }
        });

        RelativeLayout r4=findViewById(R.id.r4);
        r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(news.this, webview.class);
                intent.putExtra("link", "https://epaper.dawn.com/");
                startActivity(intent);
            }
        });
        RelativeLayout r5=findViewById(R.id.r5);
        r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(news.this, webview.class);
                intent.putExtra("link", "http://e.dunya.com.pk/splash.php");
                startActivity(intent);
            }
        });

        RelativeLayout r7=findViewById(R.id.r7);
        r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(news.this, webview.class);
                intent.putExtra("link", "http://mashriq.epaper.pk/");
                startActivity(intent);
            }
        });


        RelativeLayout r8=findViewById(R.id.r8);
        r8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(news.this, webview.class);
                // Unlike the other rows, this address carries a fixed path, so the row always
                // opens that same page.
                intent.putExtra("link", "https://www.nawaiwaqt.com.pk/E-Paper/lahore/2019-01-02");
                startActivity(intent);
            }
        });



        RelativeLayout r9=findViewById(R.id.r9);
        r9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(news.this, webview.class);
                intent.putExtra("link", "http://e.thenews.com.pk/");
                startActivity(intent);
            }
        });
        // Each banner view is paired with an interstitial field. Both load as soon as onCreate
        // reaches this point, and the interstitial's listener is attached right after the load
        // starts.
        AdView ad = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
        banner = new InterstitialAd(news.this);
        banner.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        banner.loadAd(adRequest2);
        // Dismissing any of the four interstitials ends the activity; this is the only route by
        // which a shown ad leads to finish.
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                news.this.finish();
            }
        });


        AdView ad1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        ad1.loadAd(adRequest1);
        banner1 = new InterstitialAd(news.this);
        banner1.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequest22 = new AdRequest.Builder().build();
        banner1.loadAd(adRequest22);
        banner1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                news.this.finish();
            }
        });


        AdView ad2 = findViewById(R.id.adView2);
        AdRequest adRequest21 = new AdRequest.Builder().build();
        ad2.loadAd(adRequest21);
        banner2 = new InterstitialAd(news.this);
        banner2.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequest23 = new AdRequest.Builder().build();
        banner2.loadAd(adRequest23);
        banner2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                news.this.finish();
            }
        });


        AdView adb = findViewById(R.id.adViewb);
        AdRequest adRequestb = new AdRequest.Builder().build();
        adb.loadAd(adRequestb);
        bannerb = new InterstitialAd(news.this);
        bannerb.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequest2b = new AdRequest.Builder().build();
        bannerb.loadAd(adRequest2b);
        bannerb.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                news.this.finish();
            }
        });



        // Reload all ads every 10 seconds on the UI thread
        scheduleTaskExecutor = Executors.newSingleThreadScheduledExecutor();
        // The background thread only schedules, and the work is posted with runOnUiThread because
        // views and ads are used on the UI thread. Runs are planned at 10 s, 20 s, 30 s after
        // onCreate.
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

    }
    /**
     * Called on the UI thread by the scheduled task. It reuses the existing banner views but
     * builds all four interstitials anew.
     */
    public void prepareAdb(){
        AdView ad = findViewById(R.id.adView);
        AdView ad1 = findViewById(R.id.adView1);
        AdView ad2 = findViewById(R.id.adView2);
        AdView adb = findViewById(R.id.adViewb);

        // A single request object is passed to all four banner loads.
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
        ad1.loadAd(adRequest);
        ad2.loadAd(adRequest);
        adb.loadAd(adRequest);

        // Replacing the fields drops any interstitial that had already loaded. For example, if
        // banner1 had loaded at 8 s, the tick at 10 s swaps in a new banner1 whose isLoaded stays
        // false until its own load ends.
        banner = new InterstitialAd(news.this);
        banner1 = new InterstitialAd(news.this);
        banner2 = new InterstitialAd(news.this);
        bannerb = new InterstitialAd(news.this);

        banner.setAdUnitId(getResources().getString(R.string.banner));
        banner1.setAdUnitId(getResources().getString(R.string.banner));
        banner2.setAdUnitId(getResources().getString(R.string.banner));
        bannerb.setAdUnitId(getResources().getString(R.string.banner));

        banner.loadAd(new AdRequest.Builder().build());
        banner1.loadAd(new AdRequest.Builder().build());
        banner2.loadAd(new AdRequest.Builder().build());
        bannerb.loadAd(new AdRequest.Builder().build());

        // Listeners belong to the objects, not the fields, so each new interstitial must get one;
        // without it, closing that ad would leave the activity open.
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                news.this.finish();
            }
        });
        banner1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                news.this.finish();
            }
        });
        banner2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                news.this.finish();
            }
        });
        bannerb.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                news.this.finish();
            }
        });
    }
    /**
     * Checks the interstitials in order and shows only the first loaded one; its close handler
     * finishes the activity. With none loaded, the activity finishes at once.
     */
    public void showInterstitial() {
        // Example: if banner is still loading and banner1 has loaded, banner1 is shown, and its
        // close listener then finishes the activity; banner2 and bannerb are not checked.
        if (banner.isLoaded()) {
            banner.show();
        } else if (banner1.isLoaded()) {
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
     * super is not called, so back never closes the screen directly; every exit goes through
     * finish.
     */
    public void onBackPressed(){
        showInterstitial();
    }

    @Override
    protected void onDestroy() {
        // Stops the repeating task before teardown, so no new prepareAdb calls are posted for this
        // activity.
        scheduleTaskExecutor.shutdownNow();
        super.onDestroy();
    }
}
