package com.renleria.puzzlegames;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import landarix.ads.AppOpenManager;

/**
 * Holds process-wide ad state; appOpenManager is created once per process in onCreate and the two
 * flags are read and written by AppOpenManager.
 */
public class AppClass extends Application {

    public static AppOpenManager appOpenManager;

    public static boolean onResumeFlag = false;
    /**
     * Set once an app open ad has been shown; while true AppOpenManager.showAdIfAvailable never
     * shows another.
     */
    public static boolean onCreatedShowed = false;



    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The manager registers its lifecycle callbacks in its constructor, so it must exist
        // before any activity starts to learn the current activity.
        appOpenManager = new AppOpenManager(this);
        appOpenManager.fetchAd();

        //FLURRY ANALYTICS INIT
        new FlurryAgent.Builder()
                .withDataSaleOptOut(false) // CCPA - If true, will NOT send any session data.
                .withCaptureUncaughtExceptions(true) // If true, will capture any uncaught Exception as a crash.
                .withIncludeBackgroundSessionsInMetrics(true) // If true, will include all sessions (foreground and background) for all metrics.
                .withLogLevel(Log.ERROR) // Controls log level.
                .withPerformanceMetrics(FlurryPerformance.ALL) // Sends Flurry application performance metrics.
                .build(this, BuildConfig.Analytics);

    }

    // MultiDex setup
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context exists before secondary dex files
        // are installed.
        MultiDex.install(this);
    }
}
