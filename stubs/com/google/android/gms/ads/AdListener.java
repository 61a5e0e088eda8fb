// Stand-in for the Google ads SDK's AdListener: told when an interstitial is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
