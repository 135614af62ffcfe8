package com.renleria.puzzlegames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Helpers shared by the tests: let the stand-in's loads answer, read what is shown or logged. */
final class AdSupport {

    static void waitForLoads() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static void disconnectNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** The text of the app open ad dialog showing now, or null when none shows. */
    static String shownAdText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        ViewGroup content = dialog.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    /** Closes the showing ad dialog as the player would, and lets its dismissal be reported. */
    static void closeShownAd() {
        ShadowDialog.getLatestDialog().dismiss();
        // The dismiss listener is reached through a posted message, so the looper must idle before
        // the ad reports its close.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static long logged(String tag, String message) {
        // Counts exact matches under the tag, logged at any time during the test.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
    }
}
