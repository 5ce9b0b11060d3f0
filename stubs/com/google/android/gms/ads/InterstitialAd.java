// Stand-in for the Google Mobile Ads SDK, which no registry reachable here serves: it only lets
// the app's ad calls run. It contacts no ad service and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Loaded is set at once with no request made, so isLoaded() is true right after loadAd; in
        // the SDK, loading finishes asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
    }
}
