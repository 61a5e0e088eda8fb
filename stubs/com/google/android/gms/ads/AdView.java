// Stand-in for the Google ads SDK's banner AdView: a plain, empty view. No ad network is reached,
// so a request loads nothing into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This does nothing here, while the SDK's AdView fetches a banner into the view.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
