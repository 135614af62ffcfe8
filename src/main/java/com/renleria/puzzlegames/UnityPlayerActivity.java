/*
 * Hosts the game's screen and wires up the ads around it. At creation it sets the exit dialog
 * helper's callbacks, which only log, and starts the helper's loads. It also has both resume app
 * open managers fetch an ad, sharing one load listener. Leaving through onUserLeaveHint sets the
 * shared AppClass.onResumeFlag, and the next onResume clears it and tries the first manager,
 * asking the second only when the first reports false. Back presses go first to the exit dialog
 * helper, and the activity closes only when neither the helper nor its exit interstitial takes the
 * press.
 */
package com.renleria.puzzlegames;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import landarix.ads.AdMobNativeExitDialogHelper;
import landarix.ads.AppOpenAdOnLoadListener;
import landarix.ads.AppOpenManagerResume;
import landarix.ads.AppOpenManagerResume2;

/**
 * The app's launcher: hosts the game's screen, the native exit dialog and the two resume app open
 * ads. The game itself is made with Unity and is not part of this source.
 */
public class UnityPlayerActivity extends Activity {

    /**
     * Package-private, so tests in this package can read them; ExitDialogTest calls isLoading on
     * the helper.
     */
    AdMobNativeExitDialogHelper adMobNativeExitDialogHelper;
    AppOpenManagerResume appOpenManagerResume;
    AppOpenManagerResume2 appOpenManagerResume2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unity_player);

        adMobNativeExitDialogHelper = new AdMobNativeExitDialogHelper(this);
        adMobNativeExitDialogHelper.setInterstitialHelperInterface(new AdMobNativeExitDialogHelper.InterstitialHelperInterface() {
            @Override
            public void InterstitialClosed() {
                Log.e("UnityPlayerActivity", "InterstitialClosed");
            }

            @Override
            public void ImageUseInterstitialFinished() {
                Log.e("UnityPlayerActivity", "ImageUseInterstitialFinished");
            }

            @Override
            public void OnNativeOpened() {
                Log.e("UnityPlayerActivity", "OnNativeOpened");
            }

            @Override
            public void OnNativeLoaded() {
                Log.e("UnityPlayerActivity", "OnNativeLoaded");
            }
        });
        adMobNativeExitDialogHelper.LoadAllInterstititalsOnStart();

        // One listener serves both managers, so its log lines do not say which unit answered;
        // ResumeAdsTest counts two "resume ad loaded" lines after start.
        AppOpenAdOnLoadListener appOpenAdOnLoadListener = new AppOpenAdOnLoadListener() {
            @Override
            public void onAdLoaded() {
                Log.e("UnityPlayerActivity", "resume ad loaded");
            }

            @Override
            public void onAdLoadedFailed() {
                Log.e("UnityPlayerActivity", "resume ad failed to load");
            }
        };
        // ResumeAdsTest expects the process lifecycle's observer count to drop by two when this
        // activity is destroyed, matching these two managers.
        appOpenManagerResume = new AppOpenManagerResume(this, appOpenAdOnLoadListener);
        appOpenManagerResume2 = new AppOpenManagerResume2(this, appOpenAdOnLoadListener);
        appOpenManagerResume.fetchAd();
        appOpenManagerResume2.fetchAd();
    }

    /**
     * The player leaves the game (Home or another app); the next onResume is a return to it.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Set here rather than in onPause, so a plain pause followed by resume shows no ad, as
        // ResumeAdsTest checks.
        AppClass.onResumeFlag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppClass.onResumeFlag) {
            // Cleared before trying, so each leave hint allows one attempt rather than one per
            // resume.
            AppClass.onResumeFlag = false;
            // Example from ResumeAdsTest: the first return shows the Resume unit; after it closes,
            // the first manager has no ad ready, so the next return shows the Resume2 unit.
            if (!appOpenManagerResume.showAdIfAvailable()) {
                appOpenManagerResume2.showAdIfAvailable();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // True means the helper consumed the press; in ExitDialogTest a second press hides the
        // visible dialog and the activity stays.
        if (adMobNativeExitDialogHelper.onBackPressed()) {
            return;
        }
        // False from CallInterstitial, as with no network in ExitDialogTest, lets the default back
        // handling finish the activity.
        if (!adMobNativeExitDialogHelper.CallInterstitial(this, "exit")) {
            super.onBackPressed();
        }
    }
}
