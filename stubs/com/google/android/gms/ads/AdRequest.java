// Stand-in for the Google ads SDK's AdRequest, which no registry here serves: an ad request that
// carries nothing, built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
