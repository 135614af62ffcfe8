/*
 * Robolectric tests of the launch app open ad, checking that it shows once over the launcher while
 * AppClass.onCreatedShowed is false. Each test resets the two static AppClass flags, starts one or
 * two launcher activities, and lets AdRequest's one-second loads answer. It then reads the text of
 * the dialog showing at that moment.
 */
package com.renleria.puzzlegames;

import static com.renleria.puzzlegames.AdSupport.closeShownAd;
import static com.renleria.puzzlegames.AdSupport.shownAdText;
import static com.renleria.puzzlegames.AdSupport.waitForLoads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** App start and its launch app open ad, with the app started as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Before
    public void resetFlags() {
        // Building a new activity does not reset static AppClass state, so each test clears both
        // flags here.
        AppClass.onCreatedShowed = false;
        AppClass.onResumeFlag = false;
    }

    @Test
    public void launchAdShowsOnceOverTheLauncher() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Two seconds covers the one-second answer delay of every load started at launch.
        waitForLoads();

        assertEquals("Test ad\n" + BuildConfig.AdMob_App_Open, shownAdText());
        assertTrue(AppClass.onCreatedShowed);

        closeShownAd();
        // Closing the ad uses it up; the manager holds none until fetchAd runs and its load
        // answers.
        assertFalse(AppClass.appOpenManager.isAdAvailable());
        AppClass.appOpenManager.fetchAd();
        waitForLoads();
        assertTrue(AppClass.appOpenManager.isAdAvailable());
        // The reloaded ad must not show by itself: only one dialog is shown in the whole test.
        assertNull(shownAdText());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void launchAdShowsOverTheNextActivityWhenTheFirstFinishesLate() {
        ActivityController<UnityPlayerActivity> first = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // The first activity is destroyed only after the second exists, and the ad is still
        // expected to appear over an activity.
        first.pause().stop().destroy();
        waitForLoads();

        assertEquals("Test ad\n" + BuildConfig.AdMob_App_Open, shownAdText());
    }

    @Test
    public void noAdsPurchaseBlocksTheLaunchAd() {
        // commit() writes synchronously, so the flag is stored before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("AdsPreferences", Context.MODE_PRIVATE)
                .edit().putBoolean("NoAdsAS", true).commit();
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        waitForLoads();

        assertNull(shownAdText());
        assertFalse(AppClass.onCreatedShowed);
    }
}
