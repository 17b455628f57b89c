/*
 * Starts MainActivity from the package's launch intent, then taps each of its ten rows in turn. It
 * checks that each tap starts the expected section, and that the section then gets through create,
 * start and resume.
 */
package com.syrinex.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app the way a user does, through its launcher entry, and opens every section. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensAndEachRowStartsItsSection() {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves this intent, so the assertion also checks that MainActivity
        // is the launcher entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // Mirrors MainActivity's ROWS and SCREENS: row n must start sections[n].
        int[] rows = {R.id.r1, R.id.r2, R.id.r3, R.id.r4, R.id.r5, R.id.r6, R.id.r7, R.id.r8, R.id.r9, R.id.r10};
        Class<?>[] sections = {banking.class, car.class, flight.class, gop.class, news.class, optcl.class,
                police.class, postal.class, pr.class, zameen.class};
        for (int n = 0; n < rows.length; n++) {
            ViewGroup row = launcher.findViewById(rows[n]);
            // Casts the row's first child to TextView, so a row whose first child is some other
            // view throws ClassCastException.
            System.out.println("Row: " + ((TextView) row.getChildAt(0)).getText());
            // performClick returns true only when a click listener is set.
            assertTrue(row.performClick());
            // Removes the intent from the queue, so each pass sees only its own row's intent.
            Intent started = shadowOf(launcher).getNextStartedActivity();
            assertEquals(sections[n].getName(), started.getComponent().getClassName());
            Activity section = Robolectric.buildActivity(sections[n].asSubclass(Activity.class), started).setup().get();
            assertNotNull(section.getWindow().getDecorView());
        }
    }
}
