/*
 * Checks how each ad-bearing screen handles its interstitials on back press and how its reload
 * timers end. Fields are found through fieldsOf by type, so the first two tests hold whatever the
 * fields are called; the police, optcl and kpkpolice cases then use named fields. The
 * InterstitialAd the tests build against loads at once, and show() unloads it, so an ad that was
 * loaded and is now not loaded has been shown.
 */
package com.syrinex.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/** Ads through the stand-in: loading, the back press through the interstitials, and the reload timer. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The timer test's expected total of 14 depends on this list holding these sixteen screens.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            banking.class, national.class, car.class, flight.class, gop.class, news.class, optcl.class,
            police.class, kpkpolice.class, karachipolice.class, gilgatpolice.class,
            balochistanpolice.class, postal.class, pr.class, railway.class, zameen.class);

    /**
     * Reads only fields declared on the screen's own class, not on its superclasses, whose
     * declared type is exactly type, so a field declared as a subtype or supertype is skipped.
     * Null values are kept. Reflection gives no fixed field order, so callers count the results
     * and don't rely on position.
     */
    private static List<Object> fieldsOf(Activity screen, Class<?> type) throws IllegalAccessException {
        List<Object> values = new ArrayList<>();
        for (Field field : screen.getClass().getDeclaredFields()) {
            if (field.getType() == type) {
                // Lets private fields be read. Without it, field.get throws
                // IllegalAccessException.
                field.setAccessible(true);
                values.add(field.get(screen));
            }
        }
        return values;
    }

    @Test
    public void backPressShowsOnlyTheFirstLoadedInterstitialAndLeaves() throws IllegalAccessException {
        for (Class<? extends Activity> type : SCREENS) {
            // setup() runs create, start and resume before the back press.
            Activity screen = Robolectric.buildActivity(type).setup().get();
            List<Object> ads = fieldsOf(screen, InterstitialAd.class);
            screen.onBackPressed();
            int shown = 0;
            for (Object ad : ads) {
                // Counts the non-null interstitials that are now unloaded, meaning the shown ones.
                // For example, three loaded ads with only the first shown give 1. An ad that never
                // loaded would count too.
                shown += ad != null && !((InterstitialAd) ad).isLoaded() ? 1 : 0;
            }
            assertEquals(type.getSimpleName(), 1, shown);
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }

        // Its four banners must show the text the test AdView sets on loadAd.
        police screen = Robolectric.setupActivity(police.class);
        for (int id : new int[] {R.id.adView, R.id.adView1, R.id.adView2, R.id.adViewb}) {
            assertEquals("Ad", ((TextView) screen.findViewById(id)).getText().toString());
        }
        // A fresh, never-loaded interstitial in banner makes the screen skip to banner1 and leave
        // banner2 and bannerb loaded.
        screen.banner = new InterstitialAd(screen);

        screen.onBackPressed();

        assertFalse("the next loaded one is shown", screen.banner1.isLoaded());
        assertTrue(screen.banner2.isLoaded() && screen.bannerb.isLoaded());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingAScreenStopsItsReloadTimer() throws IllegalAccessException {
        int stopped = 0;
        for (Class<? extends Activity> type : SCREENS) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            List<Object> timers = fieldsOf(controller.get(), ScheduledExecutorService.class);
            // Runs the screen's teardown. Each timer read before this call must then report
            // isShutdown.
            controller.destroy();
            for (Object timer : timers) {
                assertTrue(type.getSimpleName(), ((ScheduledExecutorService) timer).isShutdown());
                stopped++;
            }
        }
        // Sixteen screens less the two named gives 14. The count is of fields found, so an extra
        // or absent timer on any screen changes it.
        assertEquals("every screen but banking and postal has a timer", 14, stopped);
    }

    @Test
    public void backPressWithNoLoadedInterstitialLeavesAtOnce() {
        optcl screen = Robolectric.setupActivity(optcl.class);
        // Only bannerb is swapped for an unloaded one here, and the screen must still finish on
        // back press.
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
        // Polls in real time because the timer's delay runs on the wall clock. Idling the main
        // looper runs any task posted to it. The loop ends once banner is a new object or 13
        // seconds have passed.
        while (screen.banner == first && System.nanoTime() - start < 13_000_000_000L) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Whole seconds, rounded down: 10,400,000,000 ns gives 10, which is inside the accepted
        // range of 9 to 12.
        long seconds = (System.nanoTime() - start) / 1_000_000_000L;
        assertTrue("replaced after " + seconds + " s", seconds >= 9 && seconds < 13);
        assertNotSame(first, screen.banner);
        assertNotSame(firstb, screen.bannerb);
        assertTrue(screen.banner.isLoaded() && screen.bannerb.isLoaded());

        // Both new ads are loaded, so only banner is shown before the screen finishes.
        screen.onBackPressed();

        assertFalse(screen.banner.isLoaded());
        assertTrue(screen.bannerb.isLoaded());
        assertTrue(screen.isFinishing());
    }
}
