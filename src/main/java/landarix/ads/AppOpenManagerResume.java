package landarix.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.renleria.puzzlegames.BuildConfig;

/**
 * Per-activity app open ad manager; unlike AppOpenManager it reports load results to a listener
 * and reloads after each dismissal.
 */
public class AppOpenManagerResume implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = BuildConfig.AdMob_App_Open_Resume;
    /**
     * The activity this manager belongs to, used as the context for loading.
     */
    private final Activity myActivity;
    private AppOpenAd appOpenAd = null;
    /**
     * Set by the activity lifecycle callbacks registered in the constructor.
     */
    private Activity currentActivity;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so an ad showing from any instance blocks showing from every other instance.
     */
    private static boolean isShowingAd = false;
    private AppOpenAdOnLoadListener appOpenAdOnLoadListener;




    public AppOpenManagerResume(Activity myActivity, AppOpenAdOnLoadListener appOpenAdOnLoadListener) {
        this.myActivity = myActivity;
        this.appOpenAdOnLoadListener = appOpenAdOnLoadListener;
        this.myActivity.getApplication().registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public boolean showAdIfAvailable() {


        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && isAdAvailable()) {

            Log.e("AdsTest453", "Will show ad.   resume");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            // Loads the next ad at once so one is ready for the following resume.
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            appOpenAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
            // True only means show() was called; success arrives later through the callback.
            return  true;
        } else {
            Log.e("AdsTest453", "On test.");

            fetchAd();
            // False means no ad was cached or one is showing; a load is started if none is cached.
            return  false;
        }
    }

    /**
     * LifecycleObserver method called when the app moves to foreground; only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        Log.e("TestNewAds123", "onStart");

    }

    /**
     * Request an ad.
     */
    public void fetchAd() {

        // Have unused ad, no need to fetch another.
       Log.e("AdsLoaded123","start");
        if (isAdAvailable()) {
            return;
        }
        Log.e("AdsLoaded123","start2");
        // A new callback is made per load; several loads can be in flight if fetchAd is called
        // again before one finishes.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {


                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        // Listener must be non-null; it was taken from the constructor.
                        appOpenAdOnLoadListener.onAdLoaded();


                        Log.e("loadAds", "onResume  -  onAdLoaded");
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Handle the error.

                        appOpenAdOnLoadListener.onAdLoadedFailed();
                        Log.e("loadAds", "onResume  -  onAdFailedToLoad");
                    }
                };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myActivity, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        Log.e("AdsLoaded123","end");

    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method that checks if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
        if (activity == myActivity) {
            // The activity this manager belongs to is gone: stop observing so neither is kept.
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            myActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }


}
