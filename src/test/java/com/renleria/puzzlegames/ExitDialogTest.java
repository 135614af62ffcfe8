/*
 * Robolectric tests of the launcher's back-press handling and its native exit dialog. Each test
 * marks the launch ad as already shown and builds the activity. It then waits two seconds, so the
 * exit ad's one-second load either answers or, with the network disconnected, fails. The tests
 * then press back and click the dialog's buttons, and check visibility, isFinishing, the ad texts
 * and the activity's log lines.
 */
package com.renleria.puzzlegames;

import static com.renleria.puzzlegames.AdSupport.disconnectNetwork;
import static com.renleria.puzzlegames.AdSupport.logged;
import static com.renleria.puzzlegames.AdSupport.waitForLoads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import landarix.ads.AdMobNativeExitDialog;

/** The launcher activity and its native ad exit dialog, driven by back presses and clicks. */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

    private UnityPlayerActivity activity;
    private AdMobNativeExitDialog dialog;

    @Before
    public void startApp() {
        // As if the launch ad had already shown in this process, so it does not cover the game.
        AppClass.onCreatedShowed = true;
        // Cleared so the onResume run during setup tries no resume ad.
        AppClass.onResumeFlag = false;
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        dialog = activity.findViewById(R.id.native_exit_dialog);
    }

    @Test
    public void backPressShowsLoadedAdAndCancelDropsIt() {
        waitForLoads();
        // Loading has ended before the first press, so the press finds a loaded ad.
        assertFalse(activity.adMobNativeExitDialogHelper.isLoading());

        activity.onBackPressed();
        assertTrue(dialog.isVisible());
        assertFalse(activity.isFinishing());
        // The body text comes from the loaded NativeAd, which names the exit unit it was loaded
        // for.
        assertEquals("Test native ad for " + BuildConfig.ADMOB_EXIT_NATIVE, ((TextView) dialog.findViewById(R.id.ad_body)).getText().toString());

        // A press while the dialog is visible is consumed: it hides the dialog and does not finish
        // the activity.
        activity.onBackPressed();
        assertFalse(dialog.isVisible());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The click goes from the listener set by NativeAdView.setNativeAd to NativeAd.click,
        // which calls onAdOpened on the dialog's AdListener, and that ends in the activity's log.
        dialog.findViewById(R.id.ad_call_to_action).performClick();
        assertEquals(1, logged("UnityPlayerActivity", "OnNativeOpened"));

        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isVisible());
        activity.onBackPressed();
        // After Cancel, the next press finishes the activity instead of showing the dialog again,
        // and the helper is loading at that point.
        assertTrue(activity.isFinishing());
        assertTrue(activity.adMobNativeExitDialogHelper.isLoading());
    }

    @Test
    public void exitButtonFinishesTheActivity() {
        waitForLoads();
        activity.onBackPressed();
        dialog.findViewById(R.id.exit_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkBackPressLeavesAtOnce() {
        disconnectNetwork();
        waitForLoads();
        // A failed load is expected to end the loading state as well.
        assertFalse(activity.adMobNativeExitDialogHelper.isLoading());

        activity.onBackPressed();
        assertFalse(dialog.isVisible());
        assertTrue(activity.isFinishing());
    }
}
