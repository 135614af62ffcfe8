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
 * Same flow as AppOpenManagerResume with a second ad unit id.
 */
public class AppOpenManagerResume2 implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * The second resume unit, so the two managers can hold separate ads.
     */
    private static final String AD_UNIT_ID2 = BuildConfig.AdMob_App_Open_Resume2;
    private final Activity myActivity;
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Unlike AppOpenManagerResume this flag is per instance, so an ad showing from the first
     * manager does not block this one.
     */
    private boolean isShowingAd = false;
    private AppOpenAdOnLoadListener appOpenAdOnLoadListener;




    public AppOpenManagerResume2(Activity myActivity, AppOpenAdOnLoadListener appOpenAdOnLoadListener) {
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

                            // Reload straight after dismissal so the next call can show without
                            // waiting.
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
            // True means show() was requested, not that the ad appeared.
            return  true;
        } else {
            Log.e("AdsTest453", "On test.");

            fetchAd();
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
        if (isAdAvailable() ) {
            return;
        }
        Log.e("AdsLoaded123","start2");
        // Each call that finds no cached ad starts another load; results set appOpenAd in whatever
        // order they arrive.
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
                        // The listener was given at construction and must not be null.
                        appOpenAdOnLoadListener.onAdLoaded();


                        Log.e("loadAds", "onResume2  -  onAdLoaded");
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
                        Log.e("loadAds", "onResume2  -  onAdFailedToLoad");
                    }
                };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myActivity, AD_UNIT_ID2, request,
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
        // Any cached ad counts as available regardless of how long ago it loaded.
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
