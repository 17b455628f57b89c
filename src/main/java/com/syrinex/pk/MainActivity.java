/*
 * Wires each of the ten rows to a section screen by reading ROWS and SCREENS side by side, so
 * tapping the view at ROWS[n] starts the class at SCREENS[n] with a plain explicit intent that
 * carries no extras.
 */
package com.syrinex.pk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Launcher: one row for each section, opening that section's screen.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Must keep the same length and order as SCREENS. The loop indexes SCREENS by ROWS.length, so
     * a shorter SCREENS throws ArrayIndexOutOfBoundsException in onCreate.
     */
    private static final int[] ROWS = {R.id.r1, R.id.r2, R.id.r3, R.id.r4, R.id.r5, R.id.r6, R.id.r7,
            R.id.r8, R.id.r9, R.id.r10};
    private static final Class<?>[] SCREENS = {banking.class, car.class, flight.class, gop.class,
            news.class, optcl.class, police.class, postal.class, pr.class, zameen.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int n = 0; n < ROWS.length; n++) {
            // Held in a final local so the listener keeps this row's class and not the loop
            // counter.
            final Class<?> screen = SCREENS[n];
            RelativeLayout row = findViewById(ROWS[n]);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
        }
    }
}
