/*
 * Sends one broadcast to NotifReceiver and checks the reminder it posts under id 102311. The
 * reminder must have the app name as its title and app_icon as its small icon. Its content intent
 * must start UnityPlayerActivity, and that intent's not_id extra picks which of not1 to not3 the
 * text must be.
 */
package com.renleria.puzzlegames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotifReceiverTest {

    @Test
    public void broadcastPostsReminderThatOpensTheGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, NotifReceiver.class));
        // Broadcasts are delivered on the main looper, so idle() runs the receiver before the
        // notification is read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(102311);
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        assertEquals(R.drawable.app_icon, notification.getSmallIcon().getResId());

        notification.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        // not_id is counted from 1: 1 selects not1 at index 0 and 3 selects not3; a missing extra
        // gives 0, and index -1 throws.
        int notId = started.getIntExtra("not_id", 0);
        int[] texts = {R.string.not1, R.string.not2, R.string.not3};
        assertEquals(app.getString(texts[notId - 1]), shadowOf(notification).getContentText().toString());
    }
}
