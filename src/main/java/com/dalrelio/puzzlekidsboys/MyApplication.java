/*
 * Keeps the app-wide singleton and loads the click, "chpok" and win sound effects at start-up. It
 * also builds ad requests capped at G-rated content, adding the non-personalized "npa" flag after
 * setNPA(true).
 */
package com.dalrelio.puzzlekidsboys;

import android.app.Application;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.dalrelio.puzzlekidsboys.utils.Sound;

public class MyApplication extends Application {

    private boolean showAds = true;
    private boolean NPA = false;
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so activities can reach the application through getInstance.
        instance = this;
        initSound();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public AdRequest getAdRequest() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        if (NPA) extras.putString("npa", "1");
        AdRequest.Builder b = new AdRequest.Builder();
        b.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return b.build();
    }

    private void initSound() {
        Sound.enableSoundPool();
        // Sounds are stored under the names later passed to Sound.playSound; if the map is null,
        // none are loaded.
        if (Sound.getMap() != null) {
            Sound.getMap().put("click", Sound.loadSound(R.raw.click, this));
            Sound.getMap().put("chpok", Sound.loadSound(R.raw.chpok, this));
            Sound.getMap().put("win", Sound.loadSound(R.raw.win, this));
        }
    }

    public boolean getShowAds() {
        return showAds;
    }

    public void setNPA(boolean NPA) {
        this.NPA = NPA;
    }
}
