/*
 * Keeps one interstitial ad for the whole app, lazily created on first use. It starts loading as
 * soon as it is built and loads again after each dismissal, each failure to show and each paid
 * event. All callbacks share mInterstitialAd: a successful load sets it, while a load failure or a
 * failed show clears it. showInterstitial either shows the current ad or, when there is none, only
 * starts a load.
 */
package com.dalrelio.puzzlekidsboys.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dalrelio.puzzlekidsboys.MyApplication;
import com.dalrelio.puzzlekidsboys.R;

public class InterstitialManager {
    /**
     * Created by the first getInstance call. Later calls return it unchanged.
     */
    private static InterstitialManager singleton;

    private String INTERSTITIAL_AD_UNIT_ID;
    private InterstitialAd mInterstitialAd;

    /**
     * The context from the first getInstance call, used for every later load.
     */
    protected Context context;
    private int failedCounter;


    private InterstitialManager(Context context) {
        super();
        createInterstitial(context);
    }

    /**
     * The context argument matters only on the first call.
     */
    public static InterstitialManager getInstance(Context context) {
        if (singleton == null) {
            singleton = new InterstitialManager(context);
        }
        return singleton;
    }


    /**
     * Does nothing while no ad is loaded. Each override calls super first, so the default reload
     * behaviour runs before the caller's code. Every successful load installs a fresh default
     * callback, so this must be called again after each load to keep getting events.
     */
    public void setListeners(final FullScreenUserCallback fullScreenUserCallback) {

        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenCallbackListener(){
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    fullScreenUserCallback.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    fullScreenUserCallback.onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    fullScreenUserCallback.onAdShowedFullScreenContent();
                }
            });
        }
    }


    /**
     * With no ad ready this shows nothing and only starts a load, so the caller has to try again
     * later.
     */
    public void showInterstitial(Activity activity) {

        if (mInterstitialAd != null) {
            Log.i("ADS", "showInterstitial");
            mInterstitialAd.show(activity);
        } else {
            loadInterstitial();
        }
    }

    public InterstitialAd getInterstitial() {
        return mInterstitialAd;
    }

    /**
     * Runs once from the constructor. It reads the ad unit id from the string resource and then
     * starts the first load.
     */
    private void createInterstitial(Context context) {

        this.context = context;

        INTERSTITIAL_AD_UNIT_ID = context.getString(R.string.INTERSTITIAL_AD_UNIT_ID);
        loadInterstitial();
    }

    /**
     * The load is asynchronous. On success it installs the default full-screen callback and the
     * paid listener, replacing any callbacks set through setListeners.
     */
    private void loadInterstitial() {
        AdRequest adRequest = MyApplication.getInstance().getAdRequest();

        InterstitialAd.load(context, INTERSTITIAL_AD_UNIT_ID , adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        Log.i("ADS", "onAdLoaded");
                        mInterstitialAd = interstitialAd;

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenCallbackListener());
                        mInterstitialAd.setOnPaidEventListener(new OnPaidListener());
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Clearing the ad makes the next showInterstitial start a new load,
                        // because there is no automatic retry here.
                        mInterstitialAd = null;
                        failedCounter++;

                        Log.i("ADS", "onAdFailedToLoad");
                    }

                });
    }

    /**
     * Default callbacks: a failed show clears the ad and loads again, and a dismissal loads the
     * next ad.
     */
    protected class FullScreenCallbackListener extends FullScreenContentCallback{

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.i("ADS", "onAdFailedToShowFullScreenContent");
            mInterstitialAd = null;
            loadInterstitial();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.i("ADS", "onAdDismissedFullScreenContent");
            loadInterstitial();
        }
    }

    /**
     * A paid event starts a load for the next ad.
     */
    protected class OnPaidListener implements OnPaidEventListener{

        @Override
        public void onPaidEvent(AdValue adValue) {
            Log.i("ADS", "onPaidEvent");
            loadInterstitial();
        }
    }

    /**
     * A concrete class with empty methods, so callers override only the events they need.
     */
    public static class FullScreenUserCallback {

        public void onAdShowedFullScreenContent() { // показали
        }

        public void onAdFailedToShowFullScreenContent(AdError adError) { // не удалось показать
        }

        public void onAdDismissedFullScreenContent() { // закрыли нажав на кнопку
        }
    }
}
