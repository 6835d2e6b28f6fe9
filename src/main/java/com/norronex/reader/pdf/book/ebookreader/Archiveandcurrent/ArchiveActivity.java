/*
 * Hosts the archive screen. It applies the dark or light theme from the saved preference, then
 * places an ArchiveFragment in the layout's frame. On back it closes itself and passes this
 * activity to Constants.HomeIntertitial.showInterstitial.
 */
package com.norronex.reader.pdf.book.ebookreader.Archiveandcurrent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.ui.gallery.archive.ArchiveFragment;

public class ArchiveActivity extends AppCompatActivity {
    public FrameLayout framlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set after super.onCreate and before setContentView because inflated views
        // take the theme active at that moment. A missing preference reads as false, which gives
        // the light theme.
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getSharedPreferences(Constants.DB, Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean(Constants.dark, false)) {
            setTheme(R.style.DarkTheme);
        } else {
            setTheme(R.style.LightTheme);
        }
        setContentView(R.layout.activity_archive);

        framlayout = findViewById(R.id.frame_layout_Archive);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout_Archive, new ArchiveFragment());
        // This adds a back-stack entry, but onBackPressed never pops it.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes outright instead of popping the fragment. Popping would leave an
        // empty frame on screen before the activity could close.
        finish();
        Constants.HomeIntertitial.showInterstitial(this, "from Home frag");
    }
}
