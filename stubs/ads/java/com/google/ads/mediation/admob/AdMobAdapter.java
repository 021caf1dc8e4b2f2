// Stand-in for Google Mobile Ads (not served by the registries here): there is no ad service,
// so this only names the AdMob adapter that network extras are keyed by.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
