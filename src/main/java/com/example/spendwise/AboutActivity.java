package com.example.spendwise;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

public class AboutActivity extends AppCompatActivity {

    private static final int START_YEAR = 2024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or the findViewById lookups below find no views.
        setContentView(R.layout.activity_about);

        TextView textVersion = findViewById(R.id.text_version);
        TextView textCopyright = findViewById(R.id.text_legal_info3_copyright);

        /* Get Version dynamically */
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            textVersion.setText("Version: " + version);
        } catch (Exception e) {
            textVersion.setText("Version: N/A");
        }

        /* Build the copyright line */
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // A later current year yields a range, with the start and current years joined by a spaced
        // em dash.
        String yearString = (START_YEAR == currentYear)
                ? String.valueOf(START_YEAR)
                : START_YEAR + " \u2014 " + currentYear;
        String copyrightText =
                "\n" //add a line for spacing
                        + "\u00A9 " // Unicode for copyright symbol
                        + yearString + " SpendWise. All rights reserved."
                        + "\n"; //add a line for spacing
        textCopyright.setText(copyrightText);
    }
}
