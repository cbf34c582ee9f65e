/*
 * Turns an incoming broadcast into a status-bar notification whose text comes from the intent's
 * "alarm_message" extra and whose tap opens UnityPlayerActivity in a fresh task. Any exception
 * along the way is caught and reported with a short toast instead.
 */
package com.Bririnex.SchoolGirl.Makeover.DressUp.Hair.Makeup;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

public class AlarmReceiver extends BroadcastReceiver {

	NotificationManager nm;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.v("Unity", "USAOOOO U ALARM MANAGER!");
		
		try {
			// If the intent carries no extras, getExtras() returns null and the resulting
			// exception lands in the catch below.
			String message = intent.getExtras().getString("alarm_message");
			String title = "School Girl Beauty Salon Game"; 
			
			Intent resultIntent = new Intent(context, UnityPlayerActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, updating it in
            // place on each alarm.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			
            NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                   
            int iconID;
            // Lollipop and later get a separate notification icon, while earlier versions show the
            // app icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            	iconID = R.drawable.notification_icon;	
            } else {
            	iconID = R.drawable.app_icon;
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(iconID)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true);

            builder.setContentIntent(resultPendingIntent);
            // The fixed id 1 makes each alarm replace the previous notification instead of
            // stacking a new one.
            mNM.notify(1, builder.build());
		} catch (Exception e) {
			Toast.makeText(context, "There was an error somewhere, but we still received an alarm", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
