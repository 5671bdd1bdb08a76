/*
 * Builds a settings-style screen that lists a fixed set of permissions, marks each as granted or
 * not, and sends the user to the app's system settings page to change them. onCreate inflates one
 * row per entry in permissionItems, wires the back controls and starts native ad loading and
 * refresh through AdManager. onResume re-checks each permission and updates rows by position, so
 * the row order must match the list order. onPause and onDestroy stop the ad refresh and release
 * cached ads.
 */
package com.example.spendwise;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.spendwise.admobAds.AdManager;
import com.example.spendwise.models.PermissionItem;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Arrays;
import java.util.List;

public class PermissionsActivity extends AppCompatActivity {

    private AdView adView1;
    private FrameLayout adContainer;
    private View rootView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Order matters: onResume maps entry i to child i of permissions_list, so that container must
     * hold only these rows, added in this order.
     */
    private List<PermissionItem> permissionItems = Arrays.asList(
            new PermissionItem(Manifest.permission.POST_NOTIFICATIONS, "Notifications"),
            new PermissionItem(Manifest.permission.VIBRATE, "Vibration"),
            new PermissionItem(Manifest.permission.INTERNET, "Internet Access")
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions);

        AdManager.preloadBannerAdRequest();

        rootView = findViewById(android.R.id.content);

        LinearLayout listLayout = findViewById(R.id.permissions_list);
        LayoutInflater inflater = LayoutInflater.from(this);

        ImageView backIcon = findViewById(R.id.button_back);
        TextView backText = findViewById(R.id.go_back_text);

        // Both back controls go through the back dispatcher, so any registered back callbacks run
        // just as they would for the system back action.
        View.OnClickListener backListener = v -> getOnBackPressedDispatcher().onBackPressed();
        backIcon.setOnClickListener(backListener);
        backText.setOnClickListener(backListener);

        for (PermissionItem item : permissionItems) {
            // Passing false gives the row the parent's layout params without attaching it; it is
            // attached once, explicitly, after being filled in.
            View itemView = inflater.inflate(R.layout.item_permission, listLayout, false);

            TextView permissionName = itemView.findViewById(R.id.permission_name);
            ImageView tickIcon = itemView.findViewById(R.id.permission_status);
            Button buttonRequest = itemView.findViewById(R.id.button_request_permission);

            permissionName.setText(item.label);

            // Status is read here, at creation; onResume marks rows granted since then, e.g. in
            // the settings page that the row's button opens.
            boolean isGranted = ContextCompat.checkSelfPermission(this, item.permission) == PackageManager.PERMISSION_GRANTED;

            // The INTERNET row is shown as granted whatever the check returns. For example, with
            // POST_NOTIFICATIONS denied, that row shows the not-granted icon and a visible button,
            // while INTERNET shows the tick and no button.
            if (isGranted || item.permission.equals(Manifest.permission.INTERNET)) {
                tickIcon.setImageResource(R.drawable.ic_permission_granted);
                buttonRequest.setVisibility(View.GONE);
            } else {
                tickIcon.setImageResource(R.drawable.ic_permission_not_granted);
                buttonRequest.setVisibility(View.VISIBLE);

                // The button does not make a runtime request; it opens this app's details page in
                // system settings, and returning from it runs onResume, which refreshes the rows.
                buttonRequest.setOnClickListener(v -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Builds a "package:" URI from this app's package name so the settings page
                    // opens for this app.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                });
            }

            listLayout.addView(itemView);
        }

        adContainer = findViewById(R.id.ad_container1);

        // When the native ad finishes loading, the listener shows it in adContainer; a load
        // failure is only logged and leaves the container as it is.
        AdManager.preloadNativeAd(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                "PermissionsActivity",
                new AdManager.NativeAdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        if (adContainer != null) {
                            AdManager.showPreloadedNativeAd(PermissionsActivity.this, adContainer, "PermissionsActivity");
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.e("PermissionsActivity", "Native Ad failed to load: " + error.getMessage());
                    }
                }
        );

        // Start auto-refresh
        AdManager.startNativeAdAutoRefresh(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                "PermissionsActivity"
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        LinearLayout listLayout = findViewById(R.id.permissions_list);
        // A row is only ever switched to granted here, never back; a permission revoked while the
        // screen is open keeps its earlier status. For example, enabling notifications in settings
        // and returning flips row 0 to the tick and hides its button.
        for (int i = 0; i < permissionItems.size(); i++) {
            if (ContextCompat.checkSelfPermission(this, permissionItems.get(i).permission) == PackageManager.PERMISSION_GRANTED) {
                View itemView = listLayout.getChildAt(i);
                ((ImageView) itemView.findViewById(R.id.permission_status)).setImageResource(R.drawable.ic_permission_granted);
                itemView.findViewById(R.id.button_request_permission).setVisibility(View.GONE);
            }
        }
        if (adView1 != null) {
            AdManager.resumeAd(adView1, "PermissionsActivity", "adView1");
            AdManager.startAutoRefreshBanner(adView1, "PermissionsActivity", "adView1");
        }
    }

    @Override
    protected void onPause() {
        if (adView1 != null) {
            AdManager.pauseAd(adView1, "PermissionsActivity", "adView1");
            AdManager.stopAutoRefreshBanner(adView1);
        }

        // onDestroy repeats these two native ad calls after releasing the banner.
        AdManager.stopNativeAdAutoRefresh();

        AdManager.destroyCachedNativeAd();

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        AdManager.destroyAd(adView1, "PermissionsActivity", "adView1");

        AdManager.stopNativeAdAutoRefresh();

        AdManager.destroyCachedNativeAd();

        // The listener is removed only when both references are set; both fields are then cleared
        // so the activity drops its hold on the view tree.
        if (rootView != null && layoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = null;
        rootView = null;

        super.onDestroy();
    }
}
