/*
 * Drives AlarmReceiver with broadcasts under Robolectric and checks its output: a notification
 * whose text is the "alarm_message" extra and whose tap opens UnityPlayerActivity in a new task,
 * or only a toast when extras are missing.
 */
package com.Bririnex.SchoolGirl.Makeover.DressUp.Hair.Makeup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

	Application app = RuntimeEnvironment.getApplication();
	ShadowNotificationManager nm = shadowOf(app.getSystemService(android.app.NotificationManager.class));

	String alarm(String message) {
		Intent intent = new Intent(app, AlarmReceiver.class);
		// A null message sends the intent with no extras at all, not an empty extra.
		app.sendBroadcast(message == null ? intent : intent.putExtra("alarm_message", message));
		// Runs the queued broadcast so onReceive finishes before the notification manager is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Returns null unless exactly one notification exists, so a second one under another id
		// also yields null.
		return nm.size() == 1 ? nm.getNotification(1).extras.getString(Notification.EXTRA_TEXT) : null;
	}

	@Test
	public void alarmShowsMessageAndTapOpensGame() throws Exception {
		assertEquals("Your salon client is waiting!", alarm("Your salon client is waiting!"));
		// The second alarm must replace id 1 rather than add a notification.
		assertEquals("Come back!", alarm("Come back!"));
		Notification n = nm.getNotification(1);
		assertEquals("School Girl Beauty Salon Game", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(R.drawable.notification_icon, n.getSmallIcon().getResId());
		n.contentIntent.send();
		Intent started = shadowOf(app).getNextStartedActivity();
		// Flags must match exactly, so any added flag fails.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
		assertEquals(UnityPlayerActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
	}

	@Test
	public void alarmWithoutExtrasShowsToastOnly() {
		assertNull(alarm(null));
		assertEquals("There was an error somewhere, but we still received an alarm", ShadowToast.getTextOfLatestToast());
	}
}
