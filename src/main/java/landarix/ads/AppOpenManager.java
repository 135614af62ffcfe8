/*
 * Loads and shows one AdMob app open ad for the whole application. The constructor registers this
 * object for activity lifecycle callbacks, which keep currentActivity pointing at the activity to
 * show over, and for process lifecycle events. fetchAd requests an ad only when none is held. When
 * the load finishes, the ad is stored and showAdIfAvailable runs unless createAppShowed is set.
 * showAdIfAvailable displays the ad only if none is already showing, the stored no-ads preference
 * is false and AppClass.onCreatedShowed is false. It then sets that flag, and further shows stay
 * blocked while it remains true. Dismissing the ad clears the held ad.
 */
package landarix.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.renleria.puzzlegames.AppClass;
import com.renleria.puzzlegames.BuildConfig;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = BuildConfig.AdMob_App_Open;
    private final AppClass myApplication;
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so it is shared by every instance. It becomes true when the ad content appears and
     * false when it is dismissed.
     */
    private static boolean isShowingAd = false;
    /**
     * Checked on each load; while false, a newly loaded ad goes straight to showAdIfAvailable.
     */
    private boolean createAppShowed = false;

    SharedPreferences sharedpreferences;

    /**
     * Registration happens here, so currentActivity is tracked only for activities started after
     * construction.
     */
    public AppOpenManager(AppClass myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {


        // The preference is read on every call, so a true value stored under "NoAdsAS" blocks the
        // next attempt; a missing key counts as false.
        sharedpreferences = myApplication.getApplicationContext().getSharedPreferences("AdsPreferences", Context.MODE_PRIVATE);
        boolean NoAdsBought = sharedpreferences.getBoolean("NoAdsAS", false);
        Log.e("NoAdsBought", "NoAdsBought  " + NoAdsBought);


        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && isAdAvailable() && !NoAdsBought && !AppClass.onCreatedShowed) {

            Log.e("AdsTest453", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // The ad appears over the most recently started or resumed activity, as tracked by the
            // callbacks below.
            appOpenAd.show(currentActivity);


            // The flag is set right after show is called, not when the content appears, so an ad
            // loaded later is not shown even if this show fails.
            AppClass.onCreatedShowed = true;
            AppClass.onResumeFlag = false;

        } else {
            Log.e("AdsTest453", "On test.");

            // fetchAd returns at once while an ad is held, so when only onCreatedShowed blocks the
            // show, no new request is made and the load callback does not call back into this
            // method.
            fetchAd();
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
        if (isAdAvailable()) {
            return;

        }

        // Each request installs a new callback and replaces the stored one.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        if (!createAppShowed) {
                            showAdIfAvailable();
                        }

                        Log.e("AdsLoaded123", "ggggg");
                    }
                };
        // The request uses the application as its context and fixes the ad to portrait
        // orientation.
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myApplication, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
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
        // Only the reference is checked: a loaded ad counts as available until dismissal sets it
        // to null.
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
        // Only clears the reference when the destroyed activity is the one being tracked, so a
        // background activity's destruction does not drop the foreground one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }


}
