/*
 * Runs the app's main screen: a side drawer menu, three bottom tabs that swap fragments into one
 * container, a banner, a spinning premium button and a one-time spotlight tour. onCreate applies
 * the saved theme before inflating the layout, wires every view and listener, and loads the home
 * fragment. When launched with a downloaded-book extra, it passes the path to openFile, which
 * routes by file extension and closes this screen. The tabs share prePos to avoid reloading the
 * visible tab, and the download and library views call checkPermission, whose answer comes back
 * through onRequestPermissionsResult. Preferences under Constants.DB hold the dark flag, the
 * language index and the intro flags, and several methods read them.
 */
package com.norronex.reader.pdf.book.ebookreader;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.norronex.reader.pdf.book.ebookreader.AdsHelper.BannerHelper;
import com.norronex.reader.pdf.book.ebookreader.AdsHelper.MyBanners;
import com.norronex.reader.pdf.book.ebookreader.ui.ExitActivity;
import com.norronex.reader.pdf.book.ebookreader.ui.PdfReader.PdfReaderActivity;
import com.norronex.reader.pdf.book.ebookreader.ui.PurchasesActivity;
import com.norronex.reader.pdf.book.ebookreader.ui.RateUsActivity;
import com.norronex.reader.pdf.book.ebookreader.ui.SplashActivity;
import com.norronex.reader.pdf.book.ebookreader.ui.TranslateBook.BookTranslation;
import com.norronex.reader.pdf.book.ebookreader.ui.downloads.PhoneDownloadsFragment;
import com.norronex.reader.pdf.book.ebookreader.ui.epubPdfBooks.PdfEbupBookFragment;
import com.norronex.reader.pdf.book.ebookreader.ui.home.HomeFragment;
import com.norronex.reader.pdf.book.ebookreader.utils.InternetUtils;
import com.folioreader.FolioReader;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.Target;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the navigation listener so drawer menu taps arrive in onNavigationItemSelected, which
 * is registered on the NavigationView in onCreate.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Packed color int resolved from the theme attribute R.attr.primary in onCreate, after
     * setTheme, so it matches the dark or light theme in force.
     */
    int tabIconColor;
    DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    ImageView homeSrc, downloadSrc, readerSrc;
    RelativeLayout homeTab, downloadTab, readerTab;
    NavigationView navigationView;
    /**
     * Request code passed to requestPermissions in checkPermission; onRequestPermissionsResult
     * ignores any result that does not carry this value.
     */
    private final int READ_WRITE_PERMISSION_CODE = 1212;
    private FirebaseAnalytics mFireBaseAnalytics;
    /**
     * Null until the first onResume, which builds a new animator each time; the lifecycle
     * callbacks below null-check it before cancelling.
     */
    ObjectAnimator animation;
    /**
     * Stays false until the spinner's first onItemSelected callback. After that it is true, so
     * only later selections ask the user to restart.
     */
    boolean langSelection = false;
    FrameLayout frameLoader;
    ImageButton premium;
    FolioReader folioReader;
    ConstraintLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Initialization errors are caught so the screen still opens; the getApps check below
            // keeps messaging from running without an app.
            FirebaseApp.initializeApp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The theme must be set before setContentView, or the inflated views would not use it; a
        // missing flag defaults to false, which gives the light theme.
        if (getSharedPreferences(Constants.DB, MODE_PRIVATE).getBoolean(Constants.dark, false)) {
            setTheme(R.style.DarkTheme);
        } else {
            setTheme(R.style.LightTheme);
        }
        setContentView(R.layout.activity_main);

        try {
            if (!FirebaseApp.getApps(this).isEmpty()) {
                // Subscribes to a topic named after the package, only when at least one Firebase
                // app exists; an IllegalStateException is logged instead of crashing.
                FirebaseMessaging.getInstance().subscribeToTopic(this.getPackageName());
            }
        } catch (IllegalStateException e) {
            Log.i("TAG", "onCreate: " + e.getMessage());
        }

        // Call INIT of All Buttons
        tabLayout = findViewById(R.id.tabLayout);


        frameLoader = findViewById(R.id.frameLoader);
        premium = findViewById(R.id.btn_premium);
        drawerLayout = findViewById(R.id.drawer);
        homeTab = findViewById(R.id.home_tab);
        downloadTab = findViewById(R.id.download_tab);
        readerTab = findViewById(R.id.reader_tab);
        homeSrc = findViewById(R.id.src_home);
        downloadSrc = findViewById(R.id.src_download);
        readerSrc = findViewById(R.id.src_reader);
        navigationView = findViewById(R.id.nv);
        ImageButton segmentDrawer = findViewById(R.id.image_drawer);
        // The drawer opens from this custom button, which toggles it through drawerOpenClose
        // rather than the action bar.
        segmentDrawer.setOnClickListener(view -> drawerOpenClose());
        navigationView.setNavigationItemSelectedListener(this);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState aligns the toggle's indicator with the drawer's current open or closed state;
        // onOptionsItemSelected later hands clicks to this toggle.
        drawerToggle.syncState();
        // A null tint list keeps each menu icon's own colors instead of a single tint.
        navigationView.setItemIconTintList(null);
        mFireBaseAnalytics = FirebaseAnalytics.getInstance(this);

        navigationView.getHeaderView(0);
        folioReader = FolioReader.get();

        LinearLayout banner_place = findViewById(R.id.banner_place_holder);
        MyBanners myBanners = findViewById(R.id.funsol_banner);
        myBanners.setCondition(Constants.my_banner_main_remote);
        // Only the constructor is called here and the instance is not kept in a field.
        new BannerHelper(this, banner_place, Constants.banner, Constants.fb_banner_main, Constants.banner_main_remote, myBanners);

        setupLanguageDropDown();
        // post waits until the drawer has been laid out, then a further 1500 ms passes before
        // introSetup, so the tour's anchor views have sizes and positions.
        drawerLayout.post(() -> {
            new Handler().postDelayed(this::introSetup, 1500);
        });

        try {
            // Opening and closing the default Realm instance checks that the database can be used;
            // any failure is sent as an analytics "Errors" event with its message instead of being
            // thrown.
            Realm.init(this);
            Realm.getDefaultInstance().close();
        } catch (Exception ex) {
            Bundle bundle = new Bundle();
            bundle.putString("RealmInitiationError", ex.getMessage());
            mFireBaseAnalytics.logEvent("Errors", bundle);
        }
        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.primary, typedValue, true);
        tabIconColor = typedValue.data;

        // prePos starts at 0, which matches this home fragment, so a tap on the home tab right
        // after launch does nothing.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLoader, new HomeFragment()).commit();

        homeTab.setOnClickListener(view -> {
            // Each tab ignores taps on the tab already shown; prePos holds 0 for home, 1 for
            // downloads and 2 for the library.
            if (!(prePos == 0)) {
                prePos = 0;
                // All three icons are reset to their unselected images first, then only the tapped
                // tab is marked selected.
                setIcons();
                homeSrc.setImageResource(R.drawable.ic_home_selected);
                HomeFragment homeFragment = new HomeFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLoader, homeFragment).commitAllowingStateLoss();
            }
        });

        downloadTab.setOnClickListener(view -> {
            if (!(prePos == 1)) {
                prePos = 1;
                setIcons();
                downloadSrc.setImageResource(R.drawable.ic_download_selected);
                PhoneDownloadsFragment downloadFragment = new PhoneDownloadsFragment();
                // The permission request is sent before the swap, but the fragment is committed
                // whatever the user answers.
                checkPermission();
                // commitAllowingStateLoss lets the swap go ahead even if the activity state has
                // already been saved, where a plain commit would throw.
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLoader, downloadFragment).commitAllowingStateLoss();
            }
        });
        readerTab.setOnClickListener(view -> {
            if (!(prePos == 2)) {
                prePos = 2;
                setIcons();
                readerSrc.setImageResource(R.drawable.ic_library_selected);
                PdfEbupBookFragment readerFragment = new PdfEbupBookFragment();
                checkPermission();
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLoader, readerFragment).commitAllowingStateLoss();
            }
        });
        premium.setOnClickListener(view -> {
            startActivity(new Intent(this, PurchasesActivity.class));
        });
        // A non-null extra is a file path from a download notification; openFile then finishes
        // this activity in every case except when an epub fails to open.
        if (getIntent().getStringExtra("downloadedBookNotification") != null) {
            openFile(getIntent().getStringExtra("downloadedBookNotification"));
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, then pops a fragment back-stack entry, and otherwise
        // finishes and shows ExitActivity. None of the transactions in this class add to the back
        // stack.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            } else {
                finish();
                // Starting an activity right after finish still works because the context stays
                // valid until the activity is destroyed.
                startActivity(new Intent(MainActivity.this, ExitActivity.class));
            }
        }
    }
    /**
     * Index of the tab whose fragment is shown, shared by the three tab listeners to skip
     * reloading the same tab.
     */
    private int prePos = 0;

    private void setIcons() {
        homeSrc.setImageResource(R.drawable.ic_home);
        downloadSrc.setImageResource(R.drawable.ic_download);
        readerSrc.setImageResource(R.drawable.ic_library);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true marks the tapped item as selected; lang_select returns false because its
        // row holds a spinner that takes the user's input.
        switch (item.getItemId()) {
            case R.id.no_ads: {
                drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(this, PurchasesActivity.class));
                break;
            }
            case R.id.dark_mode: {
                drawerLayout.closeDrawer(GravityCompat.START);
                // The stored flag is toggled and recreate reruns onCreate, which reads the new
                // value and sets the matching theme before inflating. apply updates the in-memory
                // preferences at once, so the rebuilt activity already sees the change.
                if (!getSharedPreferences(Constants.DB, MODE_PRIVATE).getBoolean(Constants.dark, false)) {
                    setTheme(R.style.DarkTheme);
                    item.setChecked(true);
                    getSharedPreferences(Constants.DB, MODE_PRIVATE).edit().putBoolean(Constants.dark, true).apply();
                } else {
                    setTheme(R.style.LightTheme);
                    getSharedPreferences(Constants.DB, MODE_PRIVATE).edit().putBoolean(Constants.dark, false).apply();
                }

                this.recreate();
                break;
            }
            case R.id.lang_select: {
                return false;
            }
            case R.id.rate: {
                drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(this, RateUsActivity.class));
                break;
            }
            case R.id.more: {
                drawerLayout.closeDrawer(GravityCompat.START);
                // Starting a view intent throws if no app can handle it; the error is logged to
                // analytics instead of crashing.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                    startActivity(intent);
                } catch (Exception e) {
                    Bundle bundle = new Bundle();
                    bundle.putString("MoreAppsError", e.getMessage());
                    mFireBaseAnalytics.logEvent("Errors", bundle);
                }
                break;
            }
            case R.id.intro: {
                drawerLayout.closeDrawer(GravityCompat.START);
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("App Intro")
                        .setMessage("This option will reopen App walk through tutorial to help you how to use Application features.")
                        .setPositiveButton("Turn ON", (dialogInterface, i) -> {
                            // Both intro flags are set back to true. introSetup then reads
                            // MAIN_INTRO, runs the tour at once and clears it again. DETAIL_INTRO
                            // is not read in this class.
                            getSharedPreferences(Constants.DB, MODE_PRIVATE).edit().putBoolean(Constants.MAIN_INTRO, true).apply();
                            getSharedPreferences(Constants.DB, MODE_PRIVATE).edit().putBoolean(Constants.DETAIL_INTRO, true).apply();
                            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                                drawerLayout.closeDrawer(GravityCompat.START);
                            }
                            MainActivity.this.introSetup();
                        })
                        .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                        .create()
                        .show();
                break;
            }
            case R.id.reader: {
                drawerLayout.closeDrawer(GravityCompat.START);
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                PdfEbupBookFragment readerFragment = new PdfEbupBookFragment();
                checkPermission();
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLoader, readerFragment).commitAllowingStateLoss();
                break;
            }
            case R.id.share: {
                drawerLayout.closeDrawer(GravityCompat.START);
                // Builds a plain-text share message whose store link uses this app's package name,
                // and always shows the system chooser.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                String shareBody = "eBook Reader" +
                        " \nhttps://play.google.com/store/apps/details?id=" +
                        getPackageName();
                share.putExtra(Intent.EXTRA_SUBJECT, "Share eBook Reader");
                share.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(share, "Share eBook Reader using"));
                break;
            }
            case R.id.translator: {
                drawerLayout.closeDrawer(GravityCompat.START);
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Document Translator")
                        .setMessage("Document translator is powered by Google. You will be redirected to Google Document Translator within the App. Click OK to proceed")
                        .setPositiveButton("OK", (dialogInterface, i) -> {
                            // The translation screen opens only after the user confirms the
                            // dialog; Cancel just dismisses it.
                            startActivity(new Intent(MainActivity.this, BookTranslation.class));
                        })
                        .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                        .create()
                        .show();
                break;
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle handle the home button first; any other item falls through to the
        // default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void drawerOpenClose() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isRunning skips cancel when no animation is active; the same check repeats in onStop and
        // onDestroy.
        if (animation != null && animation.isRunning()) {
            animation.cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (animation != null && animation.isRunning()) {
            animation.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animation != null && animation.isRunning()) {
            animation.cancel();
        }
    }

    /**
     * Routes by the raw, case-sensitive path suffix. "/a/b.epub" goes to FolioReader, "/a/b.pdf"
     * starts PdfReaderActivity with a PATH extra, and "/a/b.PDF" or "/a/b.txt" shows the
     * wrong-format toast. A null path gets the corrupt-file toast. Each branch finishes this
     * activity.
     */
    void openFile(String path) {
        if (path != null) {
            if (path.endsWith("epub")) {
                try {
                    // finish runs only when openBook returns normally; if it throws, the stack
                    // trace is printed and the main screen stays open.
                    folioReader.openBook(path);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (path.endsWith("pdf")) {
                Intent intent = new Intent(MainActivity.this, PdfReaderActivity.class);
                intent.putExtra("PATH", path);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(this, "Wrong file format.", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this, "File Might be corrupt.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void checkPermission() {
        int ext_store_perms = ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int write_store_perms = ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both permissions are requested together when either one is missing; when both are
        // granted, nothing happens.
        if ((ext_store_perms != PackageManager.PERMISSION_GRANTED)
                || (write_store_perms != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, READ_WRITE_PERMISSION_CODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With a single value, the animator rotates the premium button around its Y axis from its
        // current angle to 360 degrees. It repeats every 5000 ms without end, and RESTART jumps
        // each cycle back to the start value.
        animation = ObjectAnimator.ofFloat(premium, "RotationY", 360.0f);
        animation.setDuration(5000);
        animation.setRepeatMode(ValueAnimator.RESTART);
        animation.setRepeatCount(ValueAnimator.INFINITE);
        // setAutoCancel(false) keeps this animator from cancelling other animators on the same
        // target and property. A new one is built on every resume after the previous one was
        // cancelled in onPause.
        animation.setAutoCancel(false);
        animation.start();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == READ_WRITE_PERMISSION_CODE) {
            // Only the first result is checked, which matches the read permission in
            // checkPermission's array. A denial opens the explanation dialog, and an empty result
            // array, as from an interrupted request, does nothing.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissionDialogue();
            }
        }
    }

    private void requestPermissionDialogue() {
        View view = getLayoutInflater().inflate(R.layout.request_permission_dialog, null);
        CardView ok = view.findViewById(R.id.ok);
        CardView cancel = view.findViewById(R.id.cancel);
        AlertDialog.Builder diabuilder = new AlertDialog.Builder(this, R.style.CustomDialog);
        // The dialog cannot be dismissed by back or an outside tap, so the user must pick one of
        // its two cards.
        diabuilder.setCancelable(false);
        diabuilder.setView(view);
        AlertDialog alertDialog = diabuilder.create();

        // Opens this app's system settings page so the user can grant storage access. The dialog
        // is not dismissed here, so it is still showing when the user comes back.
        ok.setOnClickListener(view1 -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", this.getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        });
        cancel.setOnClickListener(view12 -> {
            alertDialog.dismiss();
            // Cancel drops the user back on the home fragment in place of the view that needed
            // storage access.
            HomeFragment homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLoader, homeFragment).commitAllowingStateLoss();
        });
        alertDialog.show();
    }

    void setupLanguageDropDown() {
        MenuItem item = navigationView.getMenu().findItem(R.id.lang_select);
        // The spinner is the action view of the lang_select menu item; its starting position is
        // the saved language index, with 0 when none is stored.
        Spinner mySpinner = (Spinner) item.getActionView();
        mySpinner.setSelection(getSharedPreferences(Constants.DB, MODE_PRIVATE).getInt(Constants.lang, 0));
        mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The first callback comes from the initial selection, not from the user
                if (langSelection) {
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("Change Language")
                            .setMessage("Changing of language required app to Restart, Do you want to continue?")
                            .setPositiveButton("Yes", (dialogInterface, i1) -> {
                                // i is the spinner position chosen by the user and is saved as the
                                // language index only on Yes. The splash screen then starts in a
                                // new task that clears the top, and finishAffinity closes this
                                // task's activities so the app restarts.
                                getSharedPreferences(Constants.DB, MODE_PRIVATE).edit().putInt(Constants.lang, i).apply();
                                Intent intent = new Intent(MainActivity.this, SplashActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finishAffinity();
                            })
                            .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                            .setCancelable(false)
                            .create()
                            .show();
                }
                // Set after every callback, including when the user cancels the dialog. Cancel
                // leaves the spinner on the new position without saving it.
                langSelection = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Runs only while MAIN_INTRO is true, which is the default on first launch. It builds five
     * spotlight targets, each with its own overlay inflated from the same layout, and clears the
     * flag once the tour has started.
     */
    void introSetup() {
        if (getSharedPreferences(Constants.DB, MODE_PRIVATE).getBoolean(
                Constants.MAIN_INTRO, true)) {
            List<Target> targets = new ArrayList<>();

            FrameLayout frameLayout = new FrameLayout(this);
            // inflate with a non-null root attaches the layout to that root and returns the root,
            // so viewGroup is the new FrameLayout.
            View viewGroup = getLayoutInflater().inflate(R.layout.intro_overlay, frameLayout);

            TextView textView = viewGroup.findViewById(R.id.custom_text);
            textView.setText(this.getString(R.string.drawer_intro));
            // The interpolator lambda always returns 1, so each circle of radius 80 appears at
            // full size at once instead of growing over its 100 ms.
            Target target = new Target.Builder()
                    .setAnchor(findViewById(R.id.image_drawer))
                    .setShape(new com.takusemba.spotlight.shape.Circle(80f, 100L, progress -> 1f))
                    .setOverlay(viewGroup)
                    .build();


            FrameLayout frameLayout1 = new FrameLayout(this);
            View viewGroup1 = getLayoutInflater().inflate(R.layout.intro_overlay, frameLayout1);
            TextView textView1 = viewGroup1.findViewById(R.id.custom_text);
            textView1.setText(this.getString(R.string.premium_intro));
            Target target1 = new Target.Builder()
                    .setAnchor(findViewById(R.id.btn_illu))
                    .setShape(new com.takusemba.spotlight.shape.Circle(80f, 100L, progress -> 1f))
                    .setOverlay(viewGroup1)
                    .build();


            FrameLayout frameLayout2 = new FrameLayout(this);
            View viewGroup2 = getLayoutInflater().inflate(R.layout.intro_overlay, frameLayout2);
            TextView textView2 = viewGroup2.findViewById(R.id.custom_text);
            textView2.setText(this.getString(R.string.home_intro));
            Target target2 = new Target.Builder()
                    .setAnchor(homeTab)
                    .setShape(new com.takusemba.spotlight.shape.Circle(80f, 100L, progress -> 1f))
                    .setOverlay(viewGroup2)
                    .build();


            FrameLayout frameLayout3 = new FrameLayout(this);
            View viewGroup3 = getLayoutInflater().inflate(R.layout.intro_overlay, frameLayout3);
            TextView textView3 = viewGroup3.findViewById(R.id.custom_text);
            textView3.setText(this.getString(R.string.recent_intro));
            Target target3 = new Target.Builder()
                    .setAnchor(downloadTab)
                    .setShape(new com.takusemba.spotlight.shape.Circle(80f, 100L, progress -> 1f))
                    .setOverlay(viewGroup3)
                    .build();


            FrameLayout frameLayout4 = new FrameLayout(this);
            View viewGroup4 = getLayoutInflater().inflate(R.layout.intro_overlay, frameLayout4);
            TextView textView4 = viewGroup4.findViewById(R.id.custom_text);
            textView4.setText(this.getString(R.string.downloads_intro));
            Target target4 = new Target.Builder()
                    .setAnchor(readerTab)
                    .setShape(new com.takusemba.spotlight.shape.Circle(80f, 100L, progress -> 1f))
                    .setOverlay(viewGroup4)
                    .build();


            // The order of this list sets the tour's order: home tab, downloads tab, library tab,
            // drawer button, then btn_illu.
            targets.add(target2);
            targets.add(target3);
            targets.add(target4);
            targets.add(target);
            targets.add(target1);
            Spotlight spotlight = new Spotlight.Builder(this)
                    .setTargets(targets)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.black80))
                    .setDuration(100L)
                    .setAnimation(new DecelerateInterpolator(2f))
                    .build();

            // The buttons are wired after start; they live in the overlay views held by the
            // targets, so the listeners still reach the running tour.
            spotlight.start();

            // close_target on any overlay moves to the next target, and after the last one the
            // tour ends.
            viewGroup.findViewById(R.id.close_target).setOnClickListener(view -> spotlight.next());
            viewGroup1.findViewById(R.id.close_target).setOnClickListener(view -> spotlight.next());
            viewGroup2.findViewById(R.id.close_target).setOnClickListener(view -> spotlight.next());
            viewGroup3.findViewById(R.id.close_target).setOnClickListener(view -> spotlight.next());
            viewGroup4.findViewById(R.id.close_target).setOnClickListener(view -> spotlight.next());

            // close_spotlight ends the whole tour from whichever target is showing.
            viewGroup.findViewById(R.id.close_spotlight).setOnClickListener(view -> spotlight.finish());
            viewGroup1.findViewById(R.id.close_spotlight).setOnClickListener(view -> spotlight.finish());
            viewGroup2.findViewById(R.id.close_spotlight).setOnClickListener(view -> spotlight.finish());
            viewGroup3.findViewById(R.id.close_spotlight).setOnClickListener(view -> spotlight.finish());
            viewGroup4.findViewById(R.id.close_spotlight).setOnClickListener(view -> spotlight.finish());

            // Cleared right after start, so leaving the tour early or rotating the screen does not
            // replay it on later launches.
            getSharedPreferences(Constants.DB, MODE_PRIVATE).edit().putBoolean(
                    Constants.MAIN_INTRO, false).apply();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // onPostResume runs after onResume and after fragments have resumed, so this connectivity
        // check repeats each time the screen comes back to the foreground.
        new InternetUtils().checkInternet(this);
    }
}
