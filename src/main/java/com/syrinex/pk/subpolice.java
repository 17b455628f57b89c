/*
 * Shows the Punjab police screen with an Up arrow. Its one button starts webview with the force's
 * site under "link", which is the key webview reads to choose the page it loads.
 */
package com.syrinex.pk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Punjab police screen, the first row of the police list. Its button opens the force's site in webview.
 */
public class subpolice extends AppCompatActivity {
    Button btn1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subpolice);
        // Both calls need a theme with an action bar, because getSupportActionBar returns null
        // otherwise. PoliceTest checks this title and expects Up to return to the police list.
        getSupportActionBar().setTitle("Punjab Police");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        btn1 =findViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(subpolice.this, webview.class);
                intent.putExtra("link","https://www.punjabpolice.gov.pk/");
                startActivity(intent);
            }
        });
    }
}
