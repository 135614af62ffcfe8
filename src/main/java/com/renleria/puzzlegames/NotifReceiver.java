/*
 * On each broadcast it picks one of three message strings at random and posts a notification with
 * that text. Tapping the notification opens UnityPlayerActivity, and the chosen index travels with
 * it. It then logs an analytics event. The only field, mContext, is reassigned on each call and
 * holds just the context of the current broadcast.
 */
package com.renleria.puzzlegames;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.flurry.android.FlurryAgent;

import java.util.Random;

public class NotifReceiver extends BroadcastReceiver {

    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;

        Log.e("ALARM - NotifReceiver", "OK!");

        // nextInt(3) yields 0 to 2, so adding 1 gives 1 to 3, one value per case below; a draw of
        // 0 becomes 1 and selects not1.
        int typeNotif=new Random().nextInt(3)+1;
        String notif=mContext.getResources().getString(R.string.not1);

        switch(typeNotif){
            case 1:
                notif = mContext.getResources().getString(R.string.not1);
                break;
            case 2:
                notif = mContext.getResources().getString(R.string.not2);
                break;
            case 3:
                notif = mContext.getResources().getString(R.string.not3);
                break;
            default:
                notif = mContext.getResources().getString(R.string.not1);
                break;
        }
        Log.e("ALARM - NotifReceiver", notif);
        int icon = R.drawable.app_icon;

        // The same 1 to 3 index goes to the activity as the "not_id" extra. CLEAR_TOP with
        // SINGLE_TOP makes an instance already on top receive the intent instead of a new instance
        // being stacked.
        Intent i = new Intent(context, UnityPlayerActivity.class);
        i.putExtra("not_id",typeNotif);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_SINGLE_TOP);

        //PUTEXTRA PENDING_INTENT new extra in the intent
        PendingIntent pi = PendingIntent.getActivity(context,0, i, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        // The pending intent above uses request code 0 with FLAG_UPDATE_CURRENT, so a later
        // broadcast overwrites its extras, and FLAG_ONE_SHOT lets it fire once. The builder
        // cancels the notification on tap and blinks red lights 500 ms on, 500 ms off.
        NotificationCompat.Builder  mBuilder = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setSmallIcon(icon)
                .setTicker(notif)
                .setContentTitle(mContext.getResources().getString(R.string.app_name))
                .setContentText(notif)
                .setContentIntent(pi)
                .setLights(Color.RED, 500, 500);
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id makes each new post replace the previous notification from this receiver
        // rather than adding another.
        mNotificationManager.notify(102311, mBuilder.build());

        // Records the event and then ends the analytics session for this receiver's context.
        FlurryAgent.logEvent("not:1");
        FlurryAgent.onEndSession(context);
    }


}
