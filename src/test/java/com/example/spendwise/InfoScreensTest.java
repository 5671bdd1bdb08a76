package com.example.spendwise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Test
    public void permissionsScreenShowsEachPermissionAndOpensAppSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // Notifications denied and vibration granted, so only the first row should offer a request
        // button.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app).grantPermissions(Manifest.permission.VIBRATE);
        ActivityController<PermissionsActivity> controller = Robolectric.buildActivity(PermissionsActivity.class).setup();
        PermissionsActivity activity = controller.get();
        TestApp.idle();

        ViewGroup rows = activity.findViewById(R.id.permissions_list);
        assertEquals(3, rows.getChildCount());
        String[] labels = {"Notifications", "Vibration", "Internet Access"};
        // Expected visibility per row in list order; the third row, Internet Access, shows no
        // button either.
        int[] buttons = {View.VISIBLE, View.GONE, View.GONE};
        for (int i = 0; i < 3; i++) {
            View row = rows.getChildAt(i);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.permission_name)).getText().toString());
            assertEquals(buttons[i], row.findViewById(R.id.button_request_permission).getVisibility());
        }

        // The button opens this app's details page in system settings rather than asking for the
        // permission in place.
        rows.getChildAt(0).findViewById(R.id.button_request_permission).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.spendwise", settings.getData().toString());

        // The native ad fills its container once the stand-in's load answers.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_container1)).getChildCount());

        // Granted in that settings page, then back on this screen.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Walking the lifecycle back to resumed makes the screen read permissions again, so the
        // now-granted notifications row loses its button.
        controller.pause().stop().restart().resume();
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.button_request_permission).getVisibility());
    }

    @Test
    public void aboutScreenShowsVersionAndCopyright() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version: 1.0", ((TextView) activity.findViewById(R.id.text_version)).getText().toString());
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String copyright = ((TextView) activity.findViewById(R.id.text_legal_info3_copyright)).getText().toString();
        assertTrue(copyright, copyright.contains("\u00a9 2024 \u2014 " + year + " SpendWise. All rights reserved."));
    }
}
