package com.garreLor.helper.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solvaNix.GarreLor.R;

/**
 * Class that is used for handling ad related operations, including loading and hiding the advertisement bar for google ads.
 */
public class AdHelper {

    /**
     * Loads up google ads on the given ad View
     * @param callingActivity The activity that view the ads
     */
    public static void loadAdView(final Activity callingActivity){
        // The activity layout must contain a view with id adView; every helper here looks it up by
        // that id.
        final AdView adView = callingActivity.findViewById(R.id.adView);
        // Visibility then follows the load result: hidden when a request fails, shown once an ad
        // arrives.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                hideAdView(adView);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                showAdView(adView);
            }
        });

        if (adsEnabled(callingActivity)){
            adView.loadAd(new AdRequest.Builder().build());
            // Shown right away, before the request finishes; a later failure hides it again.
            showAdView(adView);
        } else {
            hideAdView(adView);
        }
    }

    /**
     * @param callingActivity The activity that holds the ad view
     * @return The ad view
     */
    private static AdView getAdView(Activity callingActivity){
        return callingActivity.findViewById(R.id.adView);
    }

    /**
     * Called by the calling activity onResume method
     * @param callingActivity The calling activity
     */
    public static void onResume(Activity callingActivity) {
        AdView adView = getAdView(callingActivity);
        // Rechecked on every resume, so a removal made elsewhere also hides the bar here.
        if (adsEnabled(callingActivity)) {
            showAdView(adView);
            adView.resume();
        } else {
            hideAdView(adView);
        }
    }

    /**
     * Called by the calling activity onPause method
     * @param callingActivity The calling activity
     */
    public static void onPause(Activity callingActivity){
        getAdView(callingActivity).pause();
    }

    public static boolean adsEnabled(Activity callingActivity){
        SharedPreferences adCache = callingActivity.getSharedPreferences("ads", Context.MODE_PRIVATE);
        // Ads stay on until disableAds stores false; a missing key counts as enabled.
        return adCache.getBoolean("adsEnabled", true);
    }

    private static void hideAdView(AdView adView){
        adView.setVisibility(View.GONE);
    }

    private static void showAdView(AdView adView){
        adView.setVisibility(View.VISIBLE);
    }

    public static void removeAds(Activity callingActivity){
        disableAds(callingActivity);
        hideAdView(getAdView(callingActivity));
    }

    private static void disableAds(Activity activity){
        SharedPreferences.Editor adCache = activity.getSharedPreferences("ads", Context.MODE_PRIVATE).edit();
        adCache.putBoolean("adsEnabled", false);
        // apply writes to disk in the background, but the in-memory value changes at once, so
        // adsEnabled returns false immediately.
        adCache.apply();
    }
}
