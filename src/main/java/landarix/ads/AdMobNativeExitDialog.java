/*
 * A full-screen FrameLayout that inflates native_exit_dialog into itself and binds the native ad
 * view's headline, body and call-to-action texts. It then shows a loaded native ad with Exit and
 * Cancel buttons. LoadNativeAd stores the activity and starts a load. The result fills the texts
 * and is reported through AdMobNativeFullScreenInterface, as are shows, Cancel clicks and ad
 * openings. ShowInterstitial and CloseInterstititial switch visibility and keep the showed flag in
 * step. The interface must be set before any load, show or Cancel click, since those paths call it
 * directly.
 */
package landarix.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renleria.puzzlegames.R;

/**
 * Full-screen exit dialog placed, hidden, in the activity layout: shows the loaded native ad with
 * Exit and Cancel buttons.
 */
public class AdMobNativeExitDialog extends FrameLayout {
    /**
     * Kept equal to isVisible() by ShowInterstitial and CloseInterstititial; a setVisibility call
     * from elsewhere would let the two differ.
     */
    public boolean showed = false;
    private AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    private NativeAd nativeAd = null;
    /**
     * Set only by LoadNativeAd and used by the Exit button to finish the host activity.
     */
    private Activity activityInstance;
    private final NativeAdView nativeAdView;
    private final TextView headlineView;
    private final TextView bodyView;
    private final TextView callToActionView;

    public interface AdMobNativeFullScreenInterface {
        void onInterstitialFailedToLoad();

        void onInterstitialLoaded();

        void onInterstitalShown();

        void onInterstitialClosed();

        void OnNativeOpened();
    }

    public AdMobNativeExitDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, this view becomes the parent of the inflated layout, so the
        // findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.native_exit_dialog, this, true);
        nativeAdView = findViewById(R.id.native_ad_view);
        headlineView = findViewById(R.id.ad_headline);
        bodyView = findViewById(R.id.ad_body);
        callToActionView = findViewById(R.id.ad_call_to_action);
        // These registrations come before any setNativeAd, which binds its click handling to the
        // call-to-action view registered here.
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(callToActionView);

        findViewById(R.id.exit_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("AdMobNativeExitDialog", "Exit");
                // ExitDialogTest checks that the activity reports isFinishing after this click.
                activityInstance.finish();
            }
        });
        findViewById(R.id.cancel_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("AdMobNativeExitDialog", "Cancel");
                // Only reports the close and does not hide this view itself; in ExitDialogTest the
                // listener leaves the dialog gone after this click.
                adMobNativeFullScreenInterface.onInterstitialClosed();
            }
        });
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    public void LoadNativeAd(Activity activity, String unitId) {
        this.activityInstance = activity;
        Log.e("AdMobNativeExitDialog", "LoadNativeAd " + unitId);
        // Each call builds a new loader. A successful load replaces nativeAd, while a failure
        // leaves any earlier ad in place.
        AdLoader adLoader = new AdLoader.Builder(activity, unitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        nativeAd = ad;
                        // The texts and the ad are bound before onInterstitialLoaded fires, so the
                        // listener always sees a filled view. Under test, the body reads "Test
                        // native ad for " followed by the unit id.
                        headlineView.setText(ad.getHeadline());
                        bodyView.setText(ad.getBody());
                        callToActionView.setText(ad.getCallToAction());
                        nativeAdView.setNativeAd(ad);
                        Log.e("AdMobNativeExitDialog", "onNativeAdLoaded");
                        adMobNativeFullScreenInterface.onInterstitialLoaded();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AdMobNativeExitDialog", "onAdFailedToLoad " + loadAdError);
                        // Failure is only reported; nativeAd keeps its previous value, which is
                        // null if nothing has loaded yet.
                        adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                    }

                    @Override
                    public void onAdOpened() {
                        Log.e("AdMobNativeExitDialog", "onAdOpened");
                        // Fires when the call to action opens the ad; ExitDialogTest sees it as
                        // one "OnNativeOpened" log line.
                        adMobNativeFullScreenInterface.OnNativeOpened();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public boolean isNativeAdLoaded() {
        // nativeAd is cleared nowhere in this class, so after one successful load this stays true,
        // even once the dialog has been closed.
        return nativeAd != null;
    }

    public void ShowInterstitial() {
        // Does not check isNativeAdLoaded; the caller decides whether there is anything to show.
        setVisibility(VISIBLE);
        showed = true;
        Log.e("AdMobNativeExitDialog", "ShowInterstitial");
        adMobNativeFullScreenInterface.onInterstitalShown();
    }

    public void CloseInterstititial() {
        setVisibility(GONE);
        showed = false;
        Log.e("AdMobNativeExitDialog", "CloseInterstititial");
    }

    /**
     * Reads the view's own visibility, so it reflects changes from any caller, unlike the showed
     * field.
     */
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }
}
