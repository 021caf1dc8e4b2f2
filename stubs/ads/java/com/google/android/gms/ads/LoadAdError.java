// Stand-in for Google Mobile Ads (not served by the registries here): there is no ad service,
// the error that every ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
