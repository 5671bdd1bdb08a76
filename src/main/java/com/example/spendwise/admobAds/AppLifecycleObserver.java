/*
 * Triggers an app open ad each time the lifecycle this observer is registered with reaches its
 * started state. The availability check, loading and showing are left to AppOpenAdManager.
 */
package com.example.spendwise.admobAds;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class AppLifecycleObserver implements DefaultLifecycleObserver
{
    private final Application application;

    public AppLifecycleObserver(Application application) {
        this.application = application;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner)
    {
        // App moves to foreground
        AppOpenAdManager.showAdIfAvailable(application);
    }
}
