/*
 * These tests follow the reminder path. Turning on the settings switch must schedule exactly two
 * alarms aimed at ReminderReceiver, one for "precheck" and one for "reminder". The receiver's
 * precheck, called directly, posts an add-expense notification when the last expense is two days
 * old, and posts nothing when notification permission is denied.
 */
package com.example.spendwise.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.example.spendwise.MainActivity;
import com.example.spendwise.R;
import com.example.spendwise.TestApp;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void settingsSwitchSchedulesPrecheckAndReminderAlarms() {
        // Exact alarms are allowed before the switch is clicked, and both alarms are expected
        // under that setting.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        MainActivity activity = TestApp.start();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation))
                .setSelectedItemId(R.id.settingsFragment);
        TestApp.idle();
        activity.findViewById(R.id.switch_notifications).performClick();
        TestApp.idle();

        List<String> types = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(
                (AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // Reads the intent held by the alarm's PendingIntent.
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(ReminderReceiver.class.getName(), intent.getComponent().getClassName());
            types.add(intent.getStringExtra("reminderType"));
        }
        assertEquals(2, types.size());
        assertTrue(types.contains("precheck") && types.contains("reminder"));
    }

    @Test
    public void precheckWithOldExpensePostsAddExpenseNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The last expense is set to 2 × 86400000 ms, that is 48 hours, before now.
        app.getSharedPreferences("SpendWisePrefs", Context.MODE_PRIVATE).edit()
                .putLong("lastExpenseTimestamp", System.currentTimeMillis() - 2 * 86400000L).apply();
        new ReminderReceiver().onReceive(app, precheck());

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class))
                .getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("spendwise_reminder_channel", n.getChannelId());
        assertEquals(R.mipmap.ic_launcher, n.getSmallIcon().getResId());
        assertEquals(ContextCompat.getColor(app, R.color.primary_green), n.color);
        // The first action's icon and its PendingIntent are checked. That intent must open
        // MainActivity with showAddExpense set.
        assertEquals(R.drawable.ic_add_custom, n.actions[0].getIcon().getResId());
        Intent open = shadowOf(n.actions[0].actionIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("showAddExpense", false));
    }

    @Test
    public void withoutNotificationPermissionNothingIsPosted() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        new ReminderReceiver().onReceive(app, precheck());
        // A denied permission leaves the notification manager empty.
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    /**
     * An explicit intent to ReminderReceiver whose only extra is the reminder type.
     */
    private Intent precheck() {
        return new Intent(app, ReminderReceiver.class).putExtra("reminderType", "precheck");
    }
}
