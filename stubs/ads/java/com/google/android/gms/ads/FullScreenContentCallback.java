// Stand-in for Google Mobile Ads (not served by the registries here): there is no ad service,
// so no full-screen ad is ever shown and these are never called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
