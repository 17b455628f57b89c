package com.syrinex.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Ads through the stand-in: loading, the back press through the interstitials, and the reload timer. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void backPressShowsEachLoadedInterstitialAndLeaves() {
        police screen = Robolectric.setupActivity(police.class);
        for (int id : new int[] {R.id.adView, R.id.adView1, R.id.adView2, R.id.adViewb}) {
            assertEquals("Ad", ((TextView) screen.findViewById(id)).getText().toString());
        }
        InterstitialAd[] ads = {screen.banner, screen.banner1, screen.banner2, screen.bannerb};
        for (InterstitialAd ad : ads) {
            assertTrue(ad.isLoaded());
        }

        screen.onBackPressed();

        for (InterstitialAd ad : ads) {
            assertFalse("every loaded interstitial is shown", ad.isLoaded());
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backPressWithNoLoadedInterstitialLeavesAtOnce() {
        optcl screen = Robolectric.setupActivity(optcl.class);
        screen.bannerb = new InterstitialAd(screen);

        screen.onBackPressed();

        assertTrue(screen.isFinishing());
    }

    @Test
    public void timerReplacesTheInterstitialsWithLoadedOnesAfterTenSeconds() throws InterruptedException {
        kpkpolice screen = Robolectric.setupActivity(kpkpolice.class);
        InterstitialAd first = screen.banner;
        InterstitialAd firstb = screen.bannerb;
        long start = System.nanoTime();
        while (screen.banner == first && System.nanoTime() - start < 13_000_000_000L) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        long seconds = (System.nanoTime() - start) / 1_000_000_000L;
        assertTrue("replaced after " + seconds + " s", seconds >= 9 && seconds < 13);
        assertNotSame(first, screen.banner);
        assertNotSame(firstb, screen.bannerb);
        assertTrue(screen.banner.isLoaded() && screen.bannerb.isLoaded());

        screen.onBackPressed();

        assertFalse(screen.banner.isLoaded() || screen.bannerb.isLoaded());
        assertTrue(screen.isFinishing());
    }
}
