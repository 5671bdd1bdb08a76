/*
 * Builds the settings screen. onViewCreated binds the views, restores the reminder preferences and
 * wires each option to navigation, an activity launch or a local action, while the lifecycle
 * callbacks load, resume, pause and destroy one banner ad. The reminder switch and the time picker
 * share the hour and minute fields with SharedPreferences under spendwise_prefs, and they schedule
 * or cancel reminders through NotificationHelper. The export/import option opens an activity whose
 * returned Uri is read as an Excel workbook, turned into Expense objects and written over
 * expenses.json in internal storage. The cache option deletes the app's cache directory tree and
 * reports how many bytes were freed.
 */
package com.example.spendwise.fragments;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.example.spendwise.AboutActivity;
import com.example.spendwise.ExportImportActivity;
import com.example.spendwise.PermissionsActivity;
import com.example.spendwise.R;
import com.example.spendwise.admobAds.AdManager;
import com.example.spendwise.helpers.NotificationHelper;
import com.example.spendwise.models.Expense;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class SettingsFragment extends Fragment {

    /**
     * Preference file and keys shared by loadPreferences, toggleNotifications and the time picker.
     * The two color keys hold resolved ARGB color ints, not resource ids.
     */
    private static final String PREFS_NAME = "spendwise_prefs";
    private static final String KEY_NOTIFICATIONS_ENABLED = "notifications_enabled";
    private static final String KEY_REMINDER_HOUR = "reminder_hour";
    private static final String KEY_REMINDER_MINUTE = "reminder_minute";
    private static final String KEY_THUMB_COLOR_STATE = "thumb_color_state";
    private static final String KEY_TRACK_COLOR_STATE = "track_color_state";

    private SwitchMaterial switchNotifications;
    private LinearLayout layoutNotificationTime;
    private TextView textReminderTime;

    /**
     * Current reminder time in 24-hour form. loadPreferences restores it with an 8:00 default and
     * the time picker replaces it; toggleNotifications and the picker's starting value read it.
     */
    private int hour, minute;
    private LinearLayout optionDataExportImport;
    /**
     * Registered in onViewCreated; its callback imports from the Uri carried in the returned
     * intent's data.
     */
    private ActivityResultLauncher<Intent> importLauncher;
    /**
     * Kept from onCreateView so the ad view can be looked up at the end of onViewCreated.
     */
    private View rootView;

    private AdView adView1; //Banner Ads

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AdManager.preloadBannerAdRequest();

        initViews(view);
        setAppVersion(view);
        // loadPreferences runs before the switch listener is attached two steps later. Its
        // setChecked therefore does not fire toggleNotifications, which would otherwise re-save
        // the preferences and show a toast every time the view is created.
        loadPreferences();

        switchNotifications.setOnCheckedChangeListener((buttonView, isChecked) -> toggleNotifications(isChecked));
        textReminderTime.setOnClickListener(v -> showTimePickerDialog(hour, minute));
        view.findViewById(R.id.option_achievements)
                .setOnClickListener(v -> navigateTo(R.id.action_settingsFragment_to_achievementsFragment));

        view.findViewById(R.id.option_expense_history)
                .setOnClickListener(v -> navigateTo(R.id.action_settingsFragment_to_expenseHistoryFragment));

        optionDataExportImport = view.findViewById(R.id.option_data_export_import);

        view.findViewById(R.id.option_app_permissions)
                .setOnClickListener(v -> openAppSettings());

        // The launcher field is assigned further down in this same method. The lambda reads it
        // only when the option is clicked, after onViewCreated has finished.
        optionDataExportImport.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), ExportImportActivity.class);
            importLauncher.launch(intent);
        });

        importLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only an OK result that carries a data Uri starts an import; a cancelled or
                    // empty result does nothing.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Uri uri = result.getData().getData();
                        if (uri != null) {
                            importFromUri(uri);
                        }
                    }
                }
        );

        // Banner Ads
        adView1 = rootView.findViewById(R.id.adView1);

        AdManager.loadBannerAd(
                requireContext(),
                adView1,
                "SettingsFragment",
                "adView1"
        );

    }

    @Override
    public void onResume() {
        super.onResume();
        BottomNavigationView bottomNav = requireActivity().findViewById(R.id.bottom_navigation);
        MenuItem item = bottomNav.getMenu().findItem(R.id.settingsFragment);
        // Marks the settings tab as checked in the activity's bottom navigation, so the tab
        // matches this screen each time it resumes.
        if (item != null) item.setChecked(true);

        // Banner Ads
        AdManager.resumeAd(adView1, "SettingsFragment", "adView1");

        // Auto refresh runs only between onResume and onPause, and onPause stops it before calling
        // super.onPause.
        AdManager.startAutoRefreshBanner(adView1, "SettingsFragment", "adView1");
    }

    @Override
    public void onPause() {
        // Banner Ads
        AdManager.pauseAd(adView1, "SettingsFragment", "adView1");

        AdManager.stopAutoRefreshBanner(adView1);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Banner Ads
    @Override
    public void onDestroyView() {
        // The ad is destroyed together with the view, and the field is cleared so the fragment
        // keeps no reference to a destroyed view while it outlives that view.
        AdManager.destroyAd(adView1, "SettingsFragment", "adView1");
        adView1 = null;
        super.onDestroyView();
    }

    private void importFromUri(Uri uri) {
        try (InputStream input = requireContext().getContentResolver().openInputStream(uri);
             XSSFWorkbook workbook = new XSSFWorkbook(input)) {
            // Only the first sheet is read. The loop starts at row 1, so row 0 is skipped as a
            // header.
            Sheet sheet = workbook.getSheetAt(0);

            List<Expense> imported = new ArrayList<>();

            for (int i = 1; i <= sheet.getLastRowNum(); i++) {
                Row row = sheet.getRow(i);
                // Blank rows are not stored in the sheet
                if (row == null) continue;

                // Cells 1, 3 and 0 fill the first three constructor arguments, in that order, as
                // strings, and cell 2 fills the last as an int; a missing cell becomes "" or 0.
                // The cast truncates the numeric value, so 12.9 becomes 12. A cell of the wrong
                // type throws, which lands in the catch block and saves nothing.
                Expense e = new Expense(
                        row.getCell(1) != null ? row.getCell(1).getStringCellValue() : "",
                        row.getCell(3) != null ? row.getCell(3).getStringCellValue() : "",
                        row.getCell(0) != null ? row.getCell(0).getStringCellValue() : "",
                        row.getCell(2) != null ? (int) row.getCell(2).getNumericCellValue() : 0
                );

                imported.add(e);
            }

            // Writes the imported list over expenses.json, replacing any saved expenses instead of
            // merging with them.
            saveExpensesToJson(imported);

            // The count covers only rows that became expenses; null rows skipped earlier are not
            // included.
            Toast.makeText(getContext(),
                    "Imported " + imported.size() + " items",
                    Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            // Any failure while opening, parsing or saving ends here. The try-with-resources has
            // already closed the workbook and the stream.
            Log.e("Import", "Error importing Excel", e);
            Toast.makeText(getContext(), "Import failed", Toast.LENGTH_SHORT).show();
        }
    }

    private void saveExpensesToJson(List<Expense> expenses) {
        try {
            // A new FileWriter truncates the file, and Gson writes the whole list as one JSON
            // array.
            File file = new File(requireContext().getFilesDir(), "expenses.json");

            try (FileWriter writer = new FileWriter(file)) {
                new Gson().toJson(expenses, writer);
            }

        } catch (Exception e) {
            Log.e("SaveJSON", "Failed to save", e);
            // Lets importFromUri report the failure instead of its success toast.
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads expenses.json back into a list typed through a TypeToken. It returns the empty list
     * when the file does not exist, and also when an error is thrown before fromJson returns.
     */
    private List<Expense> loadExpensesFromJson() {
        List<Expense> expenses = new ArrayList<>();

        try {
            File file = new File(requireContext().getFilesDir(), "expenses.json");

            if (!file.exists()) return expenses;

            FileReader reader = new FileReader(file);

            Type type = new TypeToken<List<Expense>>(){}.getType();

            expenses = new Gson().fromJson(reader, type);

            reader.close();

        } catch (Exception e) {
            Log.e("LoadJSON", "Failed to load", e);
        }

        return expenses;
    }

    private void initViews(@NonNull View view) {
        switchNotifications = view.findViewById(R.id.switch_notifications);
        layoutNotificationTime = view.findViewById(R.id.layout_notification_time);
        textReminderTime = view.findViewById(R.id.text_reminder_time);

        // The clear-cache and about rows need only click listeners, so they are not kept as
        // fields.
        LinearLayout clearCache = view.findViewById(R.id.option_clear_cache);
        LinearLayout about = view.findViewById(R.id.option_about);

        clearCache.setOnClickListener(v -> clearAppCache());
        about.setOnClickListener(v -> navigateToAbout());
    }

    private void setAppVersion(@NonNull View view) {
        TextView versionText = view.findViewById(R.id.text_version_value);
        try {
            String versionName = requireContext()
                    .getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName;
            // Shows "v" followed by the package's versionName; if the lookup throws, the label
            // falls back to "v1.0".
            versionText.setText("v" + versionName);
        } catch (Exception e) {
            versionText.setText("v1.0");
        }
    }

    private void loadPreferences() {
        SharedPreferences prefs = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        boolean notificationsEnabled = prefs.getBoolean(KEY_NOTIFICATIONS_ENABLED, false);
        // With nothing saved, the defaults of 8 and 0 give an 08:00 AM reminder.
        hour = prefs.getInt(KEY_REMINDER_HOUR, 8);
        minute = prefs.getInt(KEY_REMINDER_MINUTE, 0);

        switchNotifications.setChecked(notificationsEnabled);
        layoutNotificationTime.setVisibility(notificationsEnabled ? View.VISIBLE : View.GONE);
        updateTimeText(hour, minute);

        // Load saved colors or apply defaults based on ON/OFF state
        int savedThumbColor = prefs.getInt(KEY_THUMB_COLOR_STATE,
                ContextCompat.getColor(requireContext(),
                        notificationsEnabled ? R.color.primary_green : android.R.color.darker_gray));
        // For this color and the thumb color above, values saved by toggleNotifications take
        // precedence. Before the switch has ever been toggled, the fallback follows the stored
        // enabled flag: green shades when on, gray when off.
        int savedTrackColor = prefs.getInt(KEY_TRACK_COLOR_STATE,
                ContextCompat.getColor(requireContext(),
                        notificationsEnabled ? R.color.light_green : android.R.color.darker_gray));

        switchNotifications.setThumbTintList(ColorStateList.valueOf(savedThumbColor));
        switchNotifications.setTrackTintList(ColorStateList.valueOf(savedTrackColor));

        // While reminders are enabled, the reminder is scheduled again at the saved time every
        // time the view is created.
        if (notificationsEnabled) {
            NotificationHelper.scheduleReminder(requireContext(), hour, minute);
        }
    }

    /**
     * Driven by the switch listener. It shows or hides the time row, saves the flag along with the
     * matching tint colors so loadPreferences can restore them, and then schedules or cancels the
     * reminder.
     */
    private void toggleNotifications(boolean isEnabled) {
        layoutNotificationTime.setVisibility(isEnabled ? View.VISIBLE : View.GONE);

        // Set colors
        int thumbColor = ContextCompat.getColor(requireContext(),
                isEnabled ? R.color.primary_green : android.R.color.darker_gray);
        int trackColor = ContextCompat.getColor(requireContext(),
                isEnabled ? R.color.light_green : android.R.color.darker_gray);

        // Save state + colors to SharedPreferences
        requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_NOTIFICATIONS_ENABLED, isEnabled)
                .putInt(KEY_THUMB_COLOR_STATE, thumbColor)
                .putInt(KEY_TRACK_COLOR_STATE, trackColor)
                .apply();

        // Apply them to switch
        switchNotifications.setThumbTintList(ColorStateList.valueOf(thumbColor));
        switchNotifications.setTrackTintList(ColorStateList.valueOf(trackColor));

        // Schedule or cancel reminder
        if (isEnabled) {
            // Scheduling uses the current hour and minute fields, so turning reminders back on
            // keeps the last picked time.
            NotificationHelper.scheduleReminder(requireContext(), hour, minute);
            Toast.makeText(getContext(), "Reminder enabled", Toast.LENGTH_SHORT).show();
        } else {
            NotificationHelper.cancelReminder(requireContext());
            Toast.makeText(getContext(), "Reminder disabled", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a 12-hour picker (the false argument) set to the given time. On confirmation it saves
     * the new time, updates the label and schedules the reminder at that time, whatever state the
     * switch is in.
     */
    private void showTimePickerDialog(int initialHour, int initialMinute) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(),
                (view, hourOfDay, selectedMinute) -> {
                    hour = hourOfDay;
                    minute = selectedMinute;

                    SharedPreferences.Editor editor = requireContext()
                            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                            .edit();
                    editor.putInt(KEY_REMINDER_HOUR, hour);
                    editor.putInt(KEY_REMINDER_MINUTE, minute);
                    editor.apply();

                    updateTimeText(hour, minute);
                    NotificationHelper.scheduleReminder(requireContext(), hour, minute);
                    Toast.makeText(getContext(),
                            "Reminder time set to " + getFormattedTime(hour, minute),
                            Toast.LENGTH_SHORT).show();
                }, initialHour, initialMinute, false);
        timePickerDialog.show();
    }

    private void updateTimeText(int hour, int minute) {
        textReminderTime.setText(getFormattedTime(hour, minute));
    }

    /**
     * Converts 24-hour values to 12-hour text: hour 0 gives 12 AM, hour 12 gives 12 PM, and hour
     * 13 with minute 5 gives "01:05 PM".
     */
    private String getFormattedTime(int hour, int minute) {
        return String.format(Locale.getDefault(), "%02d:%02d %s",
                (hour % 12 == 0) ? 12 : hour % 12,
                minute,
                (hour < 12) ? "AM" : "PM");
    }

    private void navigateTo(int actionId) {
        try {
            // Looks up the controller through the activity's nav host. Any exception, such as an
            // action that is not defined from the current destination, shows a toast instead of
            // crashing.
            NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
            navController.navigate(actionId);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Navigation failed", Toast.LENGTH_SHORT).show();
        }
    }

    private void openAppSettings() {
        Intent intent = new Intent(requireContext(), PermissionsActivity.class);
        startActivity(intent);
    }

    private void clearAppCache() {
        try {
            // The freed amount is the size before deletion minus the size left afterwards, so
            // files that could not be deleted are not counted.
            long cacheSizeBefore = getFolderSize(requireContext().getCacheDir());
            deleteDir(requireContext().getCacheDir());
            long cacheSizeAfter = getFolderSize(requireContext().getCacheDir());
            long freedSizeBytes = cacheSizeBefore - cacheSizeAfter;

            String formattedSize = formatSize(freedSizeBytes);
            Toast.makeText(getContext(), "Cache cleared: " + formattedSize + " freed", Toast.LENGTH_SHORT).show();

            // Gives brief visual feedback by fading the whole view to 70% opacity and back, 150 ms
            // each way.
            requireView().animate().alpha(0.7f).setDuration(150)
                    .withEndAction(() -> requireView().animate().alpha(1f).setDuration(150))
                    .start();

        } catch (Exception e) {
            Toast.makeText(getContext(), "Failed to clear cache", Toast.LENGTH_SHORT).show();
            Log.e("SettingsFragment", "Cache clear error", e);
        }
    }

    /**
     * Each step divides by 1024 but moves to the next unit only at 1000. For example, 1,024,000
     * bytes is exactly 1000 KB and prints as "0.98 MB", while zero bytes prints as "0.00 KB".
     */
    private String formatSize(long bytes) {
        double kb = (double) bytes / 1024;
        if (kb < 1000) return String.format(Locale.getDefault(), "%.2f KB", kb);
        double mb = kb / 1024;
        if (mb < 1000) return String.format(Locale.getDefault(), "%.2f MB", mb);
        double gb = mb / 1024;
        return String.format(Locale.getDefault(), "%.2f GB", gb);
    }

    private void navigateToAbout() {
        Intent intent = new Intent(requireContext(), AboutActivity.class);
        startActivity(intent);
    }

    /**
     * Deletes depth-first, children before the directory itself, so the cache directory is removed
     * as well as its contents. It stops at the first entry that fails and returns false; a null
     * argument counts as success.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteDir(new File(dir, child));
                    if (!success) return false;
                }
            }
        }
        return dir == null || dir.delete();
    }

    /**
     * Adds up file lengths, recursing through subdirectories; a null or non-directory argument
     * gives 0.
     */
    private long getFolderSize(File dir) {
        long size = 0;
        if (dir != null && dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                size += file.isFile() ? file.length() : getFolderSize(file);
            }
        }
        return size;
    }
}
