// Stand-in for Google Mobile Ads, which is not served here: the events a screen overrides.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
