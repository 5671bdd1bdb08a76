/*
 * Turns each broadcast scheduled by NotificationHelper into one reminder notification, or into
 * none. A "precheck" broadcast builds a message pool from saved spending state and posts nothing
 * when the pool is empty. Any other type, including a missing extra, gets one of five fixed
 * messages. The notification's action opens MainActivity asking it to show expense entry.
 */
package com.example.spendwise.helpers;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.example.spendwise.MainActivity;
import com.example.spendwise.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The channel is created on every broadcast before anything is posted, because the builder
        // below targets NotificationHelper.CHANNEL_ID.
        Log.d("ReminderReceiver", "onReceive triggered");

        // Ensure notification channel is created before showing notification
        NotificationHelper.createNotificationChannel(context);

        // Check permission (Android 13+ only)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {

            // On Android 13 and later, a missing permission ends the broadcast here with nothing
            // posted; older versions skip the check.
            Log.w("ReminderReceiver", "Notification permission not granted");
            return;
        }

        // Only the exact string "precheck" selects the first branch; null and "reminder" both fall
        // through to the fixed messages.
        String reminderType = intent.getStringExtra("reminderType");
        String contentText;

        if ("precheck".equals(reminderType)) {
            // ───────── Load Info from Shared Preferences ─────────
            SharedPreferences prefs = context.getSharedPreferences("SpendWisePrefs", Context.MODE_PRIVATE);
            // Each key defaults to 0 when absent. A missing timestamp makes isExpenseOld true,
            // since now minus 0 exceeds a day. A missing limit makes isNearingBudget true, since 0
            // is at least 0.9 times 0.
            long lastExpenseTimestamp = prefs.getLong("lastExpenseTimestamp", 0);
            float currentSpent = prefs.getFloat("currentSpent", 0);
            float budgetLimit = prefs.getFloat("budgetLimit", 0);
            int streakCount = prefs.getInt("streakCount", 0);

            // ───────── Check Conditions ─────────
            boolean isExpenseOld = (System.currentTimeMillis() - lastExpenseTimestamp) > (24 * 60 * 60 * 1000); // 24 hours
            // For example, with a limit of 1000, spending of 900 or more adds the budget message.
            boolean isNearingBudget = (currentSpent >= 0.9 * budgetLimit);

            // ───────── Build Dynamic Message Pool ─────────
            List<String> applicableMessages = new ArrayList<>();

            if (isExpenseOld) {
                applicableMessages.add("You haven\u2019t logged anything since yesterday \ud83d\udc40");
            }
            if (isNearingBudget) {
                applicableMessages.add("\u26a0\ufe0f You\u2019re nearing your budget limit! Log carefully.");
            }
            // A one-day streak adds nothing; 2 or more adds the streak message with the count
            // inserted.
            if (streakCount > 1) {
                applicableMessages.add("\ud83d\udd25 " + streakCount + "-day streak! Keep logging daily.");
            }

            // When no condition holds, only a log line is written and no precheck notification
            // appears.
            if (applicableMessages.isEmpty()) {
                Log.d("ReminderReceiver", "Keep tracking your expenses. Every rupee counts!");
                return; // No precheck notification needed
            }

            // ───────── Pick Random Message ─────────
            Random random = new Random();
            // Picks uniformly among the qualifying messages, so with two in the pool each has an
            // even chance.
            contentText = applicableMessages.get(random.nextInt(applicableMessages.size()));

        } else {
            String[] messages = {
                    "Track every rupee. Small habits make big savings!",
                    "Missed something? Log it now before you forget!",
                    "Your money deserves attention. SpendWise it!",
                    "\ud83d\udcb8 Spend smart. Log smarter.",
                    "You\u2019re doing great! Let\u2019s stay on track \ud83d\udcca"
            };
            Random random = new Random();
            contentText = messages[random.nextInt(messages.length)];
        }

        // ───────── Action Intent (Log Now) ─────────
        Intent logIntent = new Intent(context, MainActivity.class);
        logIntent.putExtra("showAddExpense", true);

        // Both reminder types share request code 0, so FLAG_UPDATE_CURRENT refreshes the extras of
        // that single PendingIntent each time.
        PendingIntent logPendingIntent = PendingIntent.getActivity(
                context,
                0,
                logIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        // ───────── Build Notification ─────────
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationHelper.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("\ud83d\udcb8 SpendWise Reminder")
                .setContentText(contentText)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(ContextCompat.getColor(context, R.color.primary_green))
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                .addAction(R.drawable.ic_add_custom, "Add Expense Now", logPendingIntent);

        // Send notification
        int notificationId = "precheck".equals(reminderType) ? 1002 : 1001;
        // The ids match the alarm request codes in NotificationHelper. A new notification replaces
        // an earlier one of the same type, while the two types can show side by side.
        NotificationManagerCompat.from(context).notify(notificationId, builder.build());

        Log.d("ReminderReceiver", "Notification triggered: " + reminderType);
    }
}
