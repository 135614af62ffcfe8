// Stand-in for Google Mobile Ads, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

/** A loaded test ad: plain texts naming its unit. */
public class NativeAd {
    private final String adUnitId;
    private final AdListener adListener;

    public NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "Test native ad for " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    void click() {
        adListener.onAdClicked();
        adListener.onAdOpened();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
