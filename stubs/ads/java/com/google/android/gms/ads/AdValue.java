// Stand-in for Google Mobile Ads (not served by the registries here): there is no ad service,
// so no ad is ever paid for; this only types the paid-event callback.
package com.google.android.gms.ads;

/**
 * Unlike the real AdValue, this stub has no value, currency or precision getters.
 */
public final class AdValue {
}
