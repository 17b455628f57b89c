/*
 * Follows two police rows to their screens and on to webview. For each one it checks the screen's
 * title, its Up parent, and the link its btn1 hands to webview.
 */
package com.syrinex.pk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The police list's Punjab and Sindh rows open their screens, whose button opens the force's site. */
@RunWith(RobolectricTestRunner.class)
public class PoliceTest {

    @Test
    public void punjabAndSindhRowsOpenScreensThatOpenTheirSites() throws Exception {
        // Each entry holds the row id on the police list, the expected action bar title and the
        // expected link.
        Object[][] forces = {
                {R.id.r2, "Punjab Police", "https://www.punjabpolice.gov.pk/"},
                {R.id.r9, "Sindh Police", "https://www.sindhpolice.gov.pk/"},
        };
        for (Object[] force : forces) {
            // A fresh list for each force keeps the started-activity queue down to this row's
            // intent.
            police list = Robolectric.setupActivity(police.class);
            list.findViewById((Integer) force[0]).performClick();
            Intent opened = shadowOf(list).getNextStartedActivity();
            // The class comes from the started intent, so the row alone decides what opens.
            // asSubclass throws if the intent names something other than an Activity.
            AppCompatActivity screen = (AppCompatActivity) Robolectric.buildActivity(
                    Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
            assertEquals(force[1], screen.getSupportActionBar().getTitle());
            // getSupportParentActivityIntent names where Up leads. Both screens must lead back to
            // the police list.
            assertEquals(police.class.getName(), screen.getSupportParentActivityIntent().getComponent().getClassName());

            screen.findViewById(R.id.btn1).performClick();
            Intent page = shadowOf(screen).getNextStartedActivity();
            assertEquals(webview.class.getName(), page.getComponent().getClassName());
            assertEquals(force[2], page.getStringExtra("link"));
        }
    }
}
