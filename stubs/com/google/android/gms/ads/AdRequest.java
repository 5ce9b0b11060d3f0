// Stand-in for the Google Mobile Ads SDK, which no registry reachable here serves: it only lets
// the app's ad calls run. It contacts no ad service.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * Only build() exists here and it sets nothing; the SDK's Builder also takes keywords and
         * other targeting.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
