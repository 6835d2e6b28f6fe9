/*
 * First-run storage permission screen. onCreate requests read and write external storage together,
 * and the result callback records in shared preferences that the first run is over. A denial opens
 * a dialog that offers the app's settings page or quitting. The Next button starts MainActivity
 * whatever was granted, and the privacy label opens the policy page through a view intent, with a
 * toast if nothing can handle it.
 */
package com.norronex.reader.pdf.book.ebookreader.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norronex.reader.pdf.book.ebookreader.BaseActivity;
import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.norronex.reader.pdf.book.ebookreader.MainActivity;
import com.norronex.reader.pdf.book.ebookreader.R;

public class PermissionActivity extends BaseActivity {

    Button next;
    TextView privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        next = findViewById(R.id.next);
        privacy = findViewById(R.id.privacy);

        checkAndRequestPermissions();

        next.setOnClickListener(v -> startActivity(new Intent(PermissionActivity.this, MainActivity.class)));

        privacy.setOnClickListener(v -> {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/home"));
                startActivity(i);
            } catch (Exception e) {
                Toast.makeText(this, "Can't open policy", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * If both permissions are already granted, the first-time flag is cleared at once and no
     * prompt appears. Below API 23 permissions are granted at install time, so the request only
     * runs from that level up. An ungranted pre-23 case does nothing here.
     */
    protected void checkAndRequestPermissions() {
        int storagePermission = ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readstoragePermission = ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

        // This code must equal the one checked in onRequestPermissionsResult, or the result would
        // be ignored there.
        int PER_REQ_CODE = 100;
        if (storagePermission == PackageManager.PERMISSION_GRANTED && readstoragePermission == PackageManager.PERMISSION_GRANTED) {
            setFirstTimeFalse();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PER_REQ_CODE);
            }
        }
    }

    /**
     * The dialog cannot be cancelled by back or by tapping outside. Yes opens this app's details
     * page in system settings, and No closes the task's activities through finishAffinity.
     */
    private void explain() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("You need to give some mandatory permissions to continue. Do you want to go to app settings?");
        alertDialog.setPositiveButton("Yes", (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        })
                .setNegativeButton("No", (dialog, which) -> finishAffinity())
                .setCancelable(false);
        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int CAM_REQ_CODE = 100;
        if (requestCode == CAM_REQ_CODE) {
            setFirstTimeFalse();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setFirstTimeFalse();
            } else {
                explain();
            }
        }
    }

    /**
     * Stores Constants.firstTime as false with apply. The value is visible to readers of the same
     * preferences at once, while the disk write happens in the background.
     */
    private void setFirstTimeFalse() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constants.DB, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(Constants.firstTime, false).apply();
    }
}
