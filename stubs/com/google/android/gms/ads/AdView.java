// Stand-in for Google Mobile Ads, which is not served here: a banner that a layout holds and that
// shows a plain "Ad" placeholder once loaded, as no ad network is asked.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
