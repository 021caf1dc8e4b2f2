// Stand-in for Google Mobile Ads (not served by the registries here): there is no ad service,
// so this listener is never called.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
