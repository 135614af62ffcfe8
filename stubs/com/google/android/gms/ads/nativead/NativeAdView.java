// Stand-in for Google Mobile Ads, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View callToActionView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here, while the SDK registers the view so clicks on it count.
     */
    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    /** A click on the bound call-to-action view reports the click and the opening of the ad. */
    public void setNativeAd(final NativeAd nativeAd) {
        callToActionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                nativeAd.click();
            }
        });
    }
}
