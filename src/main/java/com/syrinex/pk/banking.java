/*
 * Lists banking sites as tappable rows; every row but one opens its page in the webview activity,
 * and the remaining row opens the national activity instead. onCreate also fills seven banner
 * slots and creates seven interstitials on the same ad unit. Each interstitial is requested once
 * and finishes the activity when it is closed. Pressing back runs showInterstitial, which shows
 * the first loaded interstitial in a fixed order or finishes straight away. Nothing on this screen
 * requests ads again after onCreate, so a failed request is not retried while the activity lives.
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

public class banking extends AppCompatActivity {
    /**
     * Created in onCreate in the same order that showInterstitial checks them: banner, banner1
     * through banner5, then bannerb.
     */
    InterstitialAd banner1,banner2,banner3,banner4,banner5,banner,bannerb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banking);


        // Requires a theme with an action bar, because getSupportActionBar returns null otherwise
        // and these calls would throw.
        getSupportActionBar().setTitle("Online Banking");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Every row id looked up here must exist in activity_banking, or findViewById returns null
        // and setOnClickListener throws.
        RelativeLayout r0 = findViewById(R.id.r0);
        r0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each webview row builds a new explicit intent and passes the page address as the
                // "link" string extra.
                Intent i = new Intent(banking.this, webview.class);
                i.putExtra("link","http://www.sbp.org.pk/");
                startActivity(i);

            }
        });


        RelativeLayout r2 = findViewById(R.id.r2);
        r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(banking.this, webview.class);
                // Rows differ only in the address placed in the "link" extra; the target activity
                // is the same.
                intent.putExtra("link","http://www.ubldirect.com/Corporate/index.aspx");
                startActivity(intent);

            }
        });


        RelativeLayout r3 = findViewById(R.id.r3);
        r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(banking.this,webview.class);
                intent.putExtra("link","https://www.hbl.com/");
                startActivity(intent);

            }
        });

        RelativeLayout r4 = findViewById(R.id.r4);
        r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this row starts the national activity, and it passes no "link" extra.
                Intent intent = new Intent(banking.this,national.class);

                startActivity(intent);

            }
        });


        RelativeLayout r5 = findViewById(R.id.r5);
        r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(banking.this,webview.class);
                intent.putExtra("link","https://www.mcb.com.pk/");
                startActivity(intent);

            }
        });


        RelativeLayout r6 = findViewById(R.id.r6);
        r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(banking.this,webview.class);
                intent.putExtra("link","https://www.abl.com/");
                startActivity(intent);
            }
        });


        RelativeLayout r7 = findViewById(R.id.r7);
        r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(banking.this, webview.class);
                intent.putExtra("link","https://www.bankalhabib.com/");
                startActivity(intent);

            }
        });


        RelativeLayout r8 = findViewById(R.id.r8);
        r8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(banking.this, webview.class);
                intent.putExtra("link","https://www.bop.com.pk/BoP");
                startActivity(intent);

            }
        });


        RelativeLayout r9 = findViewById(R.id.r9);
        r9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(banking.this, webview.class);
                intent.putExtra("link","https://www.faysalbank.com/");
                startActivity(intent);

            }
        });


        // r1 is wired after r9; the order does not matter because each listener is independent and
        // runs only on its own row's click.
        RelativeLayout r1 = findViewById(R.id.r1);
        r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(banking.this, webview.class);
                intent.putExtra("link","http://akbl.com.pk/");
                startActivity(intent);

            }
        });


        RelativeLayout r11 = findViewById(R.id.r11);
        r11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(banking.this, webview.class);
                intent.putExtra("link","https://www.sindhbankltd.com/");
                startActivity(intent);

            }
        });


        RelativeLayout r12 = findViewById(R.id.r12);
        r12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(banking.this, webview.class);
                intent.putExtra("link","https://www.bok.com.pk/");
                startActivity(intent);
            }
        });



        RelativeLayout r13 = findViewById(R.id.r13);
        r13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(banking.this, webview.class);
                intent.putExtra("link","https://www.bankalfalah.com/islamic-banking/");
                startActivity(intent);
            }
        });


        RelativeLayout r14 = findViewById(R.id.r14);
        r14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(banking.this, webview.class);
                intent.putExtra("link","https://www.meezanbank.com/");
                startActivity(intent);
            }
        });



        RelativeLayout r15 = findViewById(R.id.r15);
        r15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(banking.this, webview.class);
                intent.putExtra("link","https://www.sc.com/pk/");
                startActivity(intent);
            }
        });



        RelativeLayout r16 = findViewById(R.id.r16);
        r16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(banking.this, webview.class);
                intent.putExtra("link","http://www.habibmetro.com/");
                startActivity(intent);
            }
        });


        RelativeLayout r17 = findViewById(R.id.r17);
        r17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(banking.this, webview.class);
                intent.putExtra("link","https://www.silkbank.com.pk/");
                startActivity(intent);
            }
        });


        RelativeLayout r18 = findViewById(R.id.r18);
        r18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(banking.this, webview.class);
                intent.putExtra("link","http://www.fwbl.com.pk/");
                startActivity(intent);
            }
        });



        // The banner request is asynchronous; the slot fills whenever the response arrives.
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // First interstitial in the check order; requesting it during onCreate gives it time to
        // load before back is pressed.
        banner = new InterstitialAd(this);

        banner.setAdUnitId(getResources().getString(R.string.banner));

        AdRequest adRequest1 = new AdRequest.Builder().build();
        banner.loadAd(adRequest1);

        // Closing this interstitial calls finish, which completes the back navigation started in
        // showInterstitial.
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                finish();
            }
        });


        //ad 2

        AdView mAdView1 = findViewById(R.id.adView1);

        // Same pattern as the first pair: a banner slot load followed by an interstitial whose
        // close ends the activity.
        AdRequest adRequests1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequests1);


        // Checked second by showInterstitial, only when banner has not loaded.
        banner1 = new InterstitialAd(this);

        banner1.setAdUnitId(getResources().getString(R.string.banner));

        AdRequest adRequest11 = new AdRequest.Builder().build();
        banner1.loadAd(adRequest11);

        banner1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                finish();
            }
        });




        //ad 3

        AdView mAdView2 = findViewById(R.id.adView2);

        // Fills the adView2 slot, independent of the other banner requests.
        AdRequest adRequests2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequests2);


        // Third in the check order.
        banner2 = new InterstitialAd(this);

        banner2.setAdUnitId(getResources().getString(R.string.banner));

        AdRequest adRequest12 = new AdRequest.Builder().build();
        banner2.loadAd(adRequest12);

        banner2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                finish();
            }
        });



        //ad 4

        AdView mAdView3 = findViewById(R.id.adView3);

        // Fills the adView3 slot.
        AdRequest adRequests3 = new AdRequest.Builder().build();
        mAdView3.loadAd(adRequests3);


        // Fourth in the check order.
        banner3 = new InterstitialAd(this);

        banner3.setAdUnitId(getResources().getString(R.string.banner));

        AdRequest adRequest13 = new AdRequest.Builder().build();
        banner3.loadAd(adRequest13);

        banner3.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                finish();
            }
        });



        //ad 5

        AdView mAdView4 = findViewById(R.id.adView4);

        // Fills the adView4 slot.
        AdRequest adRequests4 = new AdRequest.Builder().build();
        mAdView4.loadAd(adRequests4);


        // Fifth in the check order.
        banner4 = new InterstitialAd(this);

        banner4.setAdUnitId(getResources().getString(R.string.banner));

        AdRequest adRequest14 = new AdRequest.Builder().build();
        banner4.loadAd(adRequest14);

        banner4.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                finish();
            }
        });


        //ad 6

        AdView mAdView5 = findViewById(R.id.adView5);

        // Fills the adView5 slot.
        AdRequest adRequests5 = new AdRequest.Builder().build();
        mAdView5.loadAd(adRequests5);


        // Sixth in the check order.
        banner5 = new InterstitialAd(this);

        banner5.setAdUnitId(getResources().getString(R.string.banner));

        AdRequest adRequest15 = new AdRequest.Builder().build();
        banner5.loadAd(adRequest15);

        banner5.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                finish();
            }
        });


        // Fills the adViewb slot.
        AdView mAdViewb = findViewById(R.id.adViewb);

        AdRequest adRequestsb = new AdRequest.Builder().build();
        mAdViewb.loadAd(adRequestsb);


        // Checked last, so it is shown only when all six others are still unloaded.
        bannerb = new InterstitialAd(this);

        bannerb.setAdUnitId(getResources().getString(R.string.banner));

        AdRequest adRequestb = new AdRequest.Builder().build();
        bannerb.loadAd(adRequestb);

        // Every one of the seven interstitials has the same close behaviour, so whichever is
        // shown, closing it ends the screen.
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


        // Example: if banner and banner1 are still loading but banner2 has loaded, banner2 is
        // shown and the remaining four are never checked.
        if( banner.isLoaded()){
            banner.show();
        }else if( banner1.isLoaded()){
            banner1.show();

        }else if( banner2.isLoaded()){
            banner2.show();

        }else if( banner3.isLoaded()){
            banner3.show();

        }else if( banner4.isLoaded()){
            banner4.show();

        }else if( banner5.isLoaded()){
            banner5.show();

        }else if( bannerb.isLoaded()){
            bannerb.show();

        }else{
            // When none of the seven has loaded, for instance with no network, the back press ends
            // the screen without showing an ad.
            finish();
        }



    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is skipped, so the activity ends only through showInterstitial's
        // finish call or an interstitial's close listener.
        showInterstitial();
    }
}
