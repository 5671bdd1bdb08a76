/*
 * Launches MainActivity after running the androidx.startup provider and keeps its controller in a
 * static field, which controller() and screen() read. The other helpers format dates, flush the
 * main looper, bind one list row and gather a view's text.
 */
package com.example.spendwise;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Starts the app as the launcher does: androidx.startup's provider, then MainActivity. */
public final class TestApp {

    /**
     * Replaced on each start() and null before the first one, so screen() and controller() need a
     * start first.
     */
    private static ActivityController<MainActivity> controller;

    private TestApp() {}

    public static MainActivity start() {
        return start(null);
    }

    public static MainActivity start(Intent intent) {
        // Runs before the activity is built so the startup initializers are in place when
        // MainActivity is created.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.example.spendwise.androidx-startup");
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    public static ActivityController<MainActivity> controller() {
        return controller;
    }

    /** The screen the navigation host shows now. */
    public static Fragment screen() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A day in the app's "dd-MM-yyyy" form. */
    public static String fmt(Calendar c) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(c.getTime());
    }

    /**
     * Calendar rolls over month and year, so one day before the first of a month gives the last
     * day of the previous month.
     */
    public static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return fmt(c);
    }

    public static void idle() {
        // Runs every task already queued on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row position of a list, bound as the list would show it (edit and delete icons wired). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a holder outside the list, so no layout pass is needed; the returned
        // view is not attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The texts a view shows, in layout order, joined by spaces. */
    public static String text(View view) {
        // A group recurses depth-first and skips empty results, so a row holding Food, an empty
        // label and 120 gives "Food 120"; any other view yields an empty string.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) out.append(out.length() > 0 ? " " : "").append(child);
            }
        }
        return out.toString();
    }
}
