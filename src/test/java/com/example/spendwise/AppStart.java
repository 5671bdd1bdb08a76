/*
 * A Robolectric test that starts the app's launcher activity and prints its visible view tree.
 * start registers the androidx startup InitializationProvider, asks the package manager for the
 * launch intent, resolves its component to an Activity class, drives it through setup and idles
 * the main looper before printing. print walks the tree depth first and indents two spaces per
 * level.
 */
package com.example.spendwise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here (README: mvn -B test -Dtest=AppStart):
 * launches the activity that the manifest names as launcher, through the manifest's Application
 * class, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Registering the provider under its authority runs the startup initializers before the
        // activity is built.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.example.spendwise.androidx-startup");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.spendwise");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the tasks posted to the main thread during setup, so the printed views reflect
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(RuntimeEnvironment.getApplication().getClass().getName() + " started "
                + launcher.getName());
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // A view with no assigned id has an id of 0 or below and prints without one.
        String id = view.getId() > 0 ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        // A bottom navigation bar's menu items are not child views, so they are printed from its
        // menu with their checked state, and the walk stops there.
        if (view instanceof BottomNavigationView) {
            Menu menu = ((BottomNavigationView) view).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                System.out.println(indent + "  tab \"" + menu.getItem(i).getTitle() + "\""
                        + (menu.getItem(i).isChecked() ? " (checked)" : ""));
            }
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
