/*
 * Robolectric tests of the two resume app open ads that UnityPlayerActivity tries when the player
 * returns. Setup marks the launch ad as shown, so only resume ads can appear, then builds the
 * activity, which starts both managers' loads. leaveAndComeBack drives the lifecycle through
 * userLeaving, so the resume flag is set before onResume reads it. The tests count log lines and
 * read the showing dialog to tell which unit appeared.
 */
package com.renleria.puzzlegames;

import static com.renleria.puzzlegames.AdSupport.closeShownAd;
import static com.renleria.puzzlegames.AdSupport.disconnectNetwork;
import static com.renleria.puzzlegames.AdSupport.logged;
import static com.renleria.puzzlegames.AdSupport.shownAdText;
import static com.renleria.puzzlegames.AdSupport.waitForLoads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The resume app open ads, shown when the player comes back to the game. */
@RunWith(RobolectricTestRunner.class)
public class ResumeAdsTest {

    private ActivityController<UnityPlayerActivity> controller;

    @Before
    public void startApp() {
        // As if the launch ad had already shown in this process, so only resume ads show.
        AppClass.onCreatedShowed = true;
        AppClass.onResumeFlag = false;
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    }

    private void leaveAndComeBack() {
        // userLeaving() triggers onUserLeaveHint; the rest walks the activity back to resumed, so
        // onResume runs with the flag set.
        controller.userLeaving().pause().stop().restart().start().resume();
    }

    @Test
    public void comingBackShowsFirstUnitThenSecondWhileFirstReloads() {
        waitForLoads();
        assertEquals(2, logged("UnityPlayerActivity", "resume ad loaded"));
        // A pause and resume without a leave hint must not show an ad.
        controller.pause().resume();
        assertNull(shownAdText());

        leaveAndComeBack();
        assertEquals("Test ad\n" + BuildConfig.AdMob_App_Open_Resume, shownAdText());

        closeShownAd();
        leaveAndComeBack();
        // The first manager's ad was used and its reload has not answered yet, so the activity
        // falls back to the second unit.
        assertEquals("Test ad\n" + BuildConfig.AdMob_App_Open_Resume2, shownAdText());

        // The first manager reloaded after its ad closed, and again when it had none to show.
        waitForLoads();
        // Worked counts: "loadAds" lines come from the first manager alone, 1 at start plus 2
        // reloads making 3; the shared listener also hears the second manager's start load, making
        // 4.
        assertEquals(3, logged("loadAds", "onResume  -  onAdLoaded"));
        assertEquals(4, logged("UnityPlayerActivity", "resume ad loaded"));
    }

    @Test
    public void withoutNetworkLoadsFailAndNoAdShows() {
        disconnectNetwork();
        waitForLoads();
        // Each manager reports its failure once through the shared listener.
        assertEquals(2, logged("UnityPlayerActivity", "resume ad failed to load"));

        leaveAndComeBack();
        // With nothing loaded in either manager, returning shows no dialog.
        assertNull(shownAdText());
    }

    @Test
    public void destroyedActivityReleasesItsResumeManagers() {
        // The cast relies on the process lifecycle being a LifecycleRegistry, which provides
        // getObserverCount.
        LifecycleRegistry processLifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        int observers = processLifecycle.getObserverCount();
        controller.pause().stop().destroy();

        // The count is expected to drop by two, matching the two resume managers.
        assertEquals(observers - 2, processLifecycle.getObserverCount());
    }
}
