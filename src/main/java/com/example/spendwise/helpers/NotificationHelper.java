package com.example.spendwise.helpers;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.util.Calendar;

public class NotificationHelper {

    /**
     * ReminderReceiver builds its notifications on this channel, the one created below.
     */
    public static final String CHANNEL_ID = "spendwise_reminder_channel";

    // Create notification channel
    public static void createNotificationChannel(Context context) {
        // Re-creating an existing channel only updates its name and description. That is why
        // ReminderReceiver can call this on every alarm.
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                "SpendWise Reminders",
                NotificationManager.IMPORTANCE_HIGH
        );

        channel.setDescription("Daily reminder to log your expenses");

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
    }

    // Schedule reminder at a specific hour and minute
    public static void scheduleReminder(Context context, int hour, int minute) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Set time for the main reminder
        Calendar mainCal = Calendar.getInstance();
        mainCal.set(Calendar.HOUR_OF_DAY, hour);
        mainCal.set(Calendar.MINUTE, minute);
        mainCal.set(Calendar.SECOND, 0);

        // Set time for precheck (1 minute before main reminder)
        Calendar precheckCal = (Calendar) mainCal.clone();
        // Example: 09:00 gives a precheck at 08:59. 00:00 gives a precheck at 23:59 on the
        // previous day.
        precheckCal.add(Calendar.MINUTE, -1); // Subtract 1 minute for precheck

        // If this exact time is already past today -> set for tomorrow
        if (mainCal.getTimeInMillis() < System.currentTimeMillis()) {
            mainCal.add(Calendar.DAY_OF_YEAR, 1);
            precheckCal.add(Calendar.DAY_OF_YEAR, 1);
        }

        // Intent for the precheck notification
        Intent preIntent = new Intent(context, ReminderReceiver.class);
        preIntent.putExtra("reminderType", "precheck");
        // The two intents differ only in extras, which PendingIntent matching ignores. Separate
        // request codes stop FLAG_UPDATE_CURRENT from merging them into one and overwriting
        // reminderType.
        PendingIntent prePendingIntent = PendingIntent.getBroadcast(
                context,
                1002, // unique requestCode for precheck
                preIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Intent for the main reminder notification
        Intent mainIntent = new Intent(context, ReminderReceiver.class);
        mainIntent.putExtra("reminderType", "reminder");
        PendingIntent mainPendingIntent = PendingIntent.getBroadcast(
                context,
                1001, // unique requestCode for reminder
                mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Each setExact alarm fires once. Nothing in this method schedules the next day. Without
        // exact-alarm permission, neither alarm is set.
        try {
            // Check for exact alarm permission (Android 12+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    !alarmManager.canScheduleExactAlarms()) {
                Toast.makeText(context, "Exact alarm not permitted", Toast.LENGTH_SHORT).show();
                return;
            }

            // Schedule the precheck alarm
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    precheckCal.getTimeInMillis(),
                    prePendingIntent
            );

            // Schedule the main reminder alarm
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    mainCal.getTimeInMillis(),
                    mainPendingIntent
            );

            // Log scheduled times
            Log.d("NotificationHelper", "Scheduled Precheck at " + precheckCal.getTime());
            Log.d("NotificationHelper", "Scheduled Reminder at " + mainCal.getTime());

        } catch (SecurityException e) {
            Log.e("NotificationHelper", "Scheduling failed: " + e.getMessage());
            Toast.makeText(context, "Cannot schedule: permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    // Cancel the reminder and precheck alarms
    public static void cancelReminder(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Cancelling works by matching request code and component; extras are not needed. These
        // codes must match those used in scheduleReminder.
        for (int requestCode : new int[]{1001, 1002}) {
            Intent intent = new Intent(context, ReminderReceiver.class);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            alarmManager.cancel(pendingIntent);
        }

        Log.d("NotificationHelper", "Reminder cancelled");
    }
}
