/*
 * Keeps app-wide state on the Application object. The start activity writes the screen-size,
 * layout and ad flags; the store name and ad identifiers are fixed in onCreate. Since the platform
 * runs this onCreate before any activity starts, readers always find store and bannerAdUnitId
 * assigned.
 */
package mwave.thermal_pcb;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public class global_var extends Application {

    private boolean xLargeScreen = false;
    private boolean largeScreen = false;
    private boolean phoneLayout = true;

    private String bannerAdUnitId;

    private String adMobAppId;

    private boolean adsInitialized;

    private String store;

    private boolean unusedFlag = false;

    private boolean adsEnabled = true;

    private float scale = 1;

    public void setAdsEnabled(boolean state) {
        adsEnabled = state;
    }

    public boolean getAdsEnabled() {
        return adsEnabled;
    }

    public void setXLargeScreen(boolean state) {
        xLargeScreen = state;
    }

    public boolean getXLargeScreen() {
        return xLargeScreen;
    }

    public void setLargeScreen(boolean state) {
        largeScreen = state;
    }

    public boolean getLargeScreen() {
        return largeScreen;
    }

    public String getStore() {
        return store;
    }

    public void setPhoneLayout(boolean state) {
        phoneLayout = state;
    }

    public String getBannerAdUnitId() {
        return bannerAdUnitId;
    }

    /**
     * The primitive field is boxed on return, so callers get a non-null Boolean.
     */
    public Boolean getAdsInitialized() {
        return adsInitialized;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // STORE SWITCH (GOOGLE, AMAZON, SAMSUNG, NOKIAX)
        store="GOOGLE";

        bannerAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

        adMobAppId = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";

        adsInitialized = true;
        // Started once per process with the app id assigned just above; the flag is set true
        // before the call returns.
        MobileAds.initialize(this, adMobAppId);
    }
}
