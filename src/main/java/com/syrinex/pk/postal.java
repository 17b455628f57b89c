/*
 * Presents a list of rows that each open the webview activity with a fixed page address, and loads
 * four banner ads and four interstitials once in onCreate. Unlike the screens that use a
 * scheduler, nothing here reloads the ads, so each interstitial gets a single load attempt for the
 * life of the activity. Back presses go to showInterstitial, which shows the first loaded
 * interstitial or finishes. Closing any interstitial also finishes the activity.
 */
package com.syrinex.pk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class postal extends AppCompatActivity {
    /**
     * showInterstitial tries banner, banner1, banner2 and bannerb in that order. All four are
     * created in onCreate with the same ad unit id resource.
     */
    InterstitialAd mInterstitialAd3,banner,banner1,banner2,bannerb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postal);
        // Assumes the activity theme supplies an action bar; otherwise getSupportActionBar returns
        // null and this call throws.
        getSupportActionBar().setTitle("Postal Services");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each row starts webview with its page address stored under the "link" key. The rows
        // differ only in that address, so adding a row means copying this block with a new view id
        // and address.
        RelativeLayout rel2 = findViewById(R.id.r2);
        rel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(postal.this, webview.class);
                i.putExtra("link","http://www.gpi.com.pk/");
                startActivity(i);
            }
        });
        RelativeLayout rel3 = findViewById(R.id.r3);
        rel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(postal.this, webview.class);
                i.putExtra("link","http://pk.afterdispatch.com/courier/ocs_courier_courier_tracking.php");
                startActivity(i);
            }
        });
        RelativeLayout rel4 = findViewById(R.id.r4);
        rel4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(postal.this, webview.class);
                i.putExtra("link","http://www.leopardscourier.com/pk/");
                startActivity(i);
            }
        });
        RelativeLayout rel5 = findViewById(R.id.r5);
        rel5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(postal.this, webview.class);
                i.putExtra("link","http://track.tcs.com.pk/");
                startActivity(i);
            }
        });
        RelativeLayout rel7 = findViewById(R.id.r7);
        rel7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(postal.this, webview.class);
                i.putExtra("link","http://dcscourier.com/");
                startActivity(i);
            }
        });
        RelativeLayout rel8 = findViewById(R.id.r8);
        rel8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(postal.this, webview.class);
                i.putExtra("link","http://www.apxintl.com.pk//");
                startActivity(i);
            }
        });
        RelativeLayout rel9 = findViewById(R.id.r9);
        rel9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(postal.this, webview.class);
                i.putExtra("link","http://www.dhl.com/en/express/tracking.html");
                startActivity(i);
            }
        });
        RelativeLayout rel1 = findViewById(R.id.r1);
        rel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(postal.this, webview.class);
                i.putExtra("link","http://www.pcnl.com.pk/");
                startActivity(i);
            }
        });


        // Each banner view is loaded once with its own request; nothing later in this class loads
        // it again.
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);
        // Loading starts here so an ad may be ready when the user backs out. There is no retry in
        // this class, so if this load fails the slot stays unloaded and showInterstitial moves on
        // to the next one.
        banner=new InterstitialAd(this);
        banner.setAdUnitId(getResources().getString(R.string.banner));
        banner.loadAd(new AdRequest.Builder().build());
        // Closing this interstitial ends the activity, so a shown ad never returns the user to
        // this list.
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
     * Checks the interstitials in order and shows only the first loaded one; its close handler
     * finishes the activity. With none loaded, the activity finishes at once.
     */
    public void showInterstitial() {
        // Order decides which ad wins. For example, if banner failed to load but banner2 loaded,
        // banner2 is shown. If all four failed, the activity finishes with no ad.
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
}
