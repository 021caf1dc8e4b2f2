/*
 * Puts an activity's window into sticky immersive full screen and keeps it there. hideUI applies
 * the flags once; hideUIAgain only installs a listener that reapplies them, so a caller needs both
 * to start hidden and stay hidden.
 */
package com.dalrelio.puzzlekidsboys.utils;

import android.app.Activity;
import android.view.View;

public class HideSystemUI {

    // Full-screen immersive mode: no status and navigation bars until the user swipes them in
    public static void hideUI(Activity activity) {
        // The LAYOUT flags lay content out as if the bars were gone, so it does not shift when
        // they show.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    // Hides the system bars again whenever they come back
    public static void hideUIAgain(final Activity activity) {
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // A reported visibility of 0 has this bit clear, meaning the bars are
                        // showing.
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            hideUI(activity);
                        }
                    }
                });
    }
}
