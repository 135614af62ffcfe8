/*
 * Drives an AdMobNativeExitDialog view taken from the activity's layout, loading a native ad into
 * it with the exit-dialog unit id and showing it on request. Callers build it with an activity,
 * set the listener, then call LoadAllInterstititalsOnStart. CallInterstitial shows the ad only
 * when one is already loaded; otherwise it starts another load and returns false. Load results
 * update isLoading and are passed to the listener. When the dialog reports it closed, the view
 * reference is dropped, so the next load looks the view up and wires it again.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.renleria.puzzlegames.BuildConfig;
import com.renleria.puzzlegames.R;

public class AdMobNativeExitDialogHelper {
    /**
     * Null until the first load finds the view, and set back to null when the dialog reports it
     * closed.
     */
    AdMobNativeExitDialog adMobNativeFullScreenInterstitial;
    /**
     * Set by CallInterstitial when a show starts and cleared by closeAdmobNative; isShowed reads
     * the dialog's own flag instead of this one.
     */
    public boolean showed = false;
    public Activity activityInstance = null;
    public boolean isLoading = false;
    InterstitialHelperInterface interstitialHelperInterface;

    public AdMobNativeExitDialogHelper(Activity activity) {
        this.activityInstance = activity;


    }

    public boolean isLoading(){
        return isLoading;
    }

    public void closeAd() {

    }

    public interface InterstitialHelperInterface {
        void InterstitialClosed();

        void ImageUseInterstitialFinished();
        void OnNativeOpened();
        void OnNativeLoaded();




    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }


    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }

    /**
     * Returns true, setting showed, only when a loaded ad was just shown; a false result means a
     * new load has begun instead.
     */
    public boolean CallInterstitial(Activity activity, String frequency) {
        if (CustomNativeInterstitialReadyAnPlayed()) {
            showed = true;
            return true;
        }
        return false;
    }

    public void closeAdmobNative() {
        if (adMobNativeFullScreenInterstitial != null) {
            showed = false;
            adMobNativeFullScreenInterstitial.CloseInterstititial();
        }
    }

    /**
     * Reports the dialog's own showed state, or false when no view is held.
     */
    public boolean isShowed() {
        if (adMobNativeFullScreenInterstitial != null) return adMobNativeFullScreenInterstitial.showed;
        return false;
    }

    private void loadNativeFullScreenInterstitial() {
        if (this.activityInstance != null) {
            // The view lookup and the listener are set up once per held view; later calls reuse
            // them and only request a new ad.
            if (adMobNativeFullScreenInterstitial == null) {
                this.adMobNativeFullScreenInterstitial = this.activityInstance.findViewById(R.id.native_exit_dialog);
                this.adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeExitDialog.AdMobNativeFullScreenInterface() {
                    public void onInterstitialFailedToLoad() {
                        isLoading = false;
                        Log.e("!!!!!", "onInterstitialFailedToLoad: ");
                    }

                    public void onInterstitialLoaded() {
                        isLoading = false;
                        // The helper's listener must be set before a load completes, because this
                        // line calls it without a null check.
                        AdMobNativeExitDialogHelper.this.interstitialHelperInterface.OnNativeLoaded();
                    }

                    public void onInterstitalShown() {
                    }

                    public void onInterstitialClosed() {
                        // Dropping the reference makes the next load call findViewById again and
                        // attach a fresh listener.
                        AdMobNativeExitDialogHelper.this.adMobNativeFullScreenInterstitial.CloseInterstititial();
                        AdMobNativeExitDialogHelper.this.adMobNativeFullScreenInterstitial = null;
                    }

                    public void OnNativeOpened() {
                        AdMobNativeExitDialogHelper.this.interstitialHelperInterface.OnNativeOpened();
                    }
                });
            }
            // Stays true until one of the load callbacks above clears it.
            isLoading = true;
            adMobNativeFullScreenInterstitial.LoadNativeAd(this.activityInstance, BuildConfig.ADMOB_EXIT_NATIVE);
        }
    }

    /**
     * A call that arrives before loading finishes does not wait; it starts another load request
     * and reports false.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (this.adMobNativeFullScreenInterstitial != null && this.adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {
            this.adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        }
        loadNativeFullScreenInterstitial();
        return false;
    }

    /**
     * True means the back press was used up by closing a visible dialog, so the caller should skip
     * its own back handling. False means there is no dialog or it is hidden.
     */
    public boolean onBackPressed() {
        if (this.adMobNativeFullScreenInterstitial == null || !this.adMobNativeFullScreenInterstitial.isVisible()) return false;
        this.adMobNativeFullScreenInterstitial.CloseInterstititial();
        return true;
    }
}
