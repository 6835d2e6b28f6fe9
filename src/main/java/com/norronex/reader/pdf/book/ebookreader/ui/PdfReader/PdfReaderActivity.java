/*
 * Opens a PDF or EPUB and keeps the last viewed page in Realm, keyed by the book's name. The
 * intent chooses one of three modes: a "PATH" extra with a file path, a "URI" extra with a URI
 * string, or intent data from another app, which is resolved to a real path. In the first two
 * modes the saved page is read into currentPage before the first load, and the night switch
 * reloads the same source at currentPage with night mode on or off. Page-change listeners keep
 * currentPage up to date, and onBackPressed and onStop replace the book's record with the current
 * page. In intent-data mode Back shows the exit dialog, and handing an EPUB to FolioReader sets a
 * shared flag that makes onResume show the same dialog.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.PdfReader;

import static com.norronex.reader.pdf.book.ebookreader.Constants.DB;
import static com.norronex.reader.pdf.book.ebookreader.Constants.banner;
import static com.norronex.reader.pdf.book.ebookreader.Constants.banner_remote_pdf_reader;
import static com.norronex.reader.pdf.book.ebookreader.Constants.dark;
import static com.norronex.reader.pdf.book.ebookreader.Constants.fb_banner_main;
import static com.norronex.reader.pdf.book.ebookreader.Constants.my_banner_remote_pdf_reader;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norronex.reader.pdf.book.ebookreader.AdsHelper.BannerHelper;
import com.norronex.reader.pdf.book.ebookreader.AdsHelper.MyBanners;
import com.norronex.reader.pdf.book.ebookreader.BaseActivity;
import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.RealmDbClasses.CurrentReadsRealm;
import com.norronex.reader.pdf.book.ebookreader.utils.RealPathUtil;
import com.folioreader.FolioReader;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;

public class PdfReaderActivity extends BaseActivity {

    PDFView pdfView;
    /**
     * Set to true only in the intent-data branch; it makes Back show the exit dialog instead of
     * closing normally.
     */
    private boolean exitOnBackPressed = false;

    /**
     * Built once by setupAlertBuilder and shown from onBackPressed and onResume.
     */
    AlertDialog dialog;
    File file;
    String path;
    /**
     * Starts at 0 and stays there when no saved record is found; it is the page passed to
     * defaultPage and the value that is saved.
     */
    int currentPage;
    /**
     * Lookup key for CurrentReadsRealm and the primary-key value passed to createObject when
     * progress is saved.
     */
    String name;
    String fileType;
    TextView pgNo;
    Realm realm;
    int READ_WRITE_PERMISSION_CODE = 1213;
    Switch nightSwitch;
    private FirebaseAnalytics mFireBaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences pref = getSharedPreferences(DB, MODE_PRIVATE);
        if(pref.getBoolean(dark,false)){
            setTheme(R.style.DarkTheme);
        }else {
            setTheme(R.style.LightTheme);
        }

        setContentView(R.layout.activity_pdf_reader);

        mFireBaseAnalytics = FirebaseAnalytics.getInstance(this);
        pdfView = findViewById(R.id.pdfView);
        pgNo = findViewById(R.id.pg_no_tv);
        nightSwitch = findViewById(R.id.night_switch);
        LinearLayout banner_place_holder = findViewById(R.id.banner_place_holder);

        final FolioReader folioReader = FolioReader.get();

        // getDefaultInstance throws IllegalStateException when Realm has not been initialised, so
        // Realm is initialised with the application context and the call is retried.
        try {
            realm = Realm.getDefaultInstance();
        } catch (IllegalStateException e) {
            Realm.init(getApplicationContext());
            realm = Realm.getDefaultInstance();
        }

        MyBanners funsol_banner = findViewById(R.id.funsol_banner);
        funsol_banner.setCondition(my_banner_remote_pdf_reader);
        new BannerHelper(this,banner_place_holder,
                banner,fb_banner_main,banner_remote_pdf_reader,funsol_banner);

        // Built before the branches, some of which return early, so the dialog always exists by
        // the time Back or onResume shows it.
        setupAlertBuilder();

        //book path passed directly
        if (getIntent().getStringExtra("PATH") != null) {
            try {
                path = getIntent().getStringExtra("PATH");
                if (path == null){
                    finish();
                    return;
                }
                String arr[] = path.split("/");
                // The name is the last path segment. For example, "/storage/Books/a.pdf" gives
                // "a.pdf".
                name = arr[arr.length - 1];
                fileType = "direct";
            }catch (Exception e){
                // A failure here is only logged to analytics under its own key.
                Bundle b = new Bundle();
                String errMessage = e.getMessage();
                b.putString("PathIsNullError",errMessage);
                mFireBaseAnalytics.logEvent("PdfReaderErrors",b);
            }

                // The saved page is kept as text in bookWebUrl. It is read before the first load,
                // which opens at it. A value that is not a number is logged and the activity
                // finishes.
                realm.executeTransaction(realm -> {
                    try {
                        RealmResults<CurrentReadsRealm> results = realm.where(CurrentReadsRealm.class)
                                .equalTo("bookName",name).findAll();

                        if(results.size() > 0){
                            // A null stored value also makes Integer.valueOf throw
                            // NumberFormatException, so it takes the same catch.
                            currentPage = Integer.valueOf(results.get(0).getBookWebUrl());
                        }
                    }catch (NumberFormatException er){
                        Bundle b = new Bundle();
                        String errMessage = er.getMessage();
                        b.putString("NoRealmBookError",errMessage);
                        mFireBaseAnalytics.logEvent("PdfReaderErrors",b);
                        finish();
                    }
                });

                // The switch is checked before its listener is attached further down, so this
                // setChecked call does not trigger a second load.
                if (pref.getBoolean(dark, false)) {
                    nightSwitch.setChecked(true);

                    file = new File(path);
                    // defaultPage opens at the saved page, and the listener keeps currentPage in
                    // step so later saves and reloads use the last viewed page.
                    pdfView.fromFile(file)
                            .onPageChange(new OnPageChangeListener() {
                                @Override
                                public void onPageChanged(int page, int pageCount) {
                                    currentPage = page;
                                }
                            }).defaultPage(currentPage)
                            .nightMode(true)
                            .load();
                } else {
                    file = new File(path);
                    pdfView.fromFile(file)
                            .onPageChange(new OnPageChangeListener() {
                                @Override
                                public void onPageChanged(int page, int pageCount) {
                                    currentPage = page;
                                }
                            }).defaultPage(currentPage)
                            .load();

                }

                // Each toggle reloads the whole document from the same file at currentPage, so the
                // reader stays on its page; the saved dark preference is not changed.
                nightSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        pdfView.fromFile(file)
                                .onPageChange(new OnPageChangeListener() {
                                    @Override
                                    public void onPageChanged(int page, int pageCount) {
                                        currentPage = page;
                                    }
                                }).defaultPage(currentPage)
                                .nightMode(true)
                                .load();
                    } else {
                        pdfView.fromFile(file)
                                .onPageChange(new OnPageChangeListener() {
                                    @Override
                                    public void onPageChanged(int page, int pageCount) {
                                        currentPage = page;
                                    }
                                }).defaultPage(currentPage)
                                .nightMode(false)
                                .load();
                    }
                });

        }else if (getIntent().getStringExtra("URI") != null){

            Uri uri = Uri.parse(getIntent().getStringExtra("URI"));
            if(uri == null){
                finish();
                return;
            }
            // Same lookup as the path branch, before the first load, under the URI's last segment.
            name = uri.getLastPathSegment();
            // Same transaction as the path branch: a number is stored, and parsing it sets
            // currentPage.
            realm.executeTransaction(realm -> {
                try {
                    RealmResults<CurrentReadsRealm> results = realm.where(CurrentReadsRealm.class)
                            .equalTo("bookName",name).findAll();

                    if(results.size() > 0){
                        currentPage = Integer.valueOf(results.get(0).getBookWebUrl());
                    }
                }catch (NumberFormatException er){
                    Bundle b = new Bundle();
                    String errMessage = er.getMessage();
                    b.putString("NoRealmBookError",errMessage);
                    mFireBaseAnalytics.logEvent("PdfReaderErrors",b);
                    finish();
                }
            });

            if (pref.getBoolean(dark, false)) {
                // As in the path branch, the switch is checked before the listener is attached, so
                // only one load runs.
                nightSwitch.setChecked(true);

                pdfView.fromUri(uri)
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                currentPage = page;
                            }
                        }).defaultPage(currentPage)
                        .nightMode(true)
                        .load();
            } else {
                pdfView.fromUri(uri)
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                currentPage = page;
                            }
                        }).defaultPage(currentPage)
                        .load();

            }

            // Reloads from the same URI at currentPage with the chosen night mode.
            nightSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    pdfView.fromUri(uri)
                            .onPageChange(new OnPageChangeListener() {
                                @Override
                                public void onPageChanged(int page, int pageCount) {
                                    currentPage = page;
                                }
                            }).defaultPage(currentPage)
                            .nightMode(true)
                            .load();
                } else {
                    pdfView.fromUri(uri)
                            .onPageChange(new OnPageChangeListener() {
                                @Override
                                public void onPageChanged(int page, int pageCount) {
                                    currentPage = page;
                                }
                            }).defaultPage(currentPage)
                            .nightMode(false)
                            .load();
                }
            });



        } else {
            //file opened through the intent data
            exitOnBackPressed = true;
            Uri uri = getIntent().getData();
            if (uri != null) {
                // A null result means the URI could not be mapped to a file; the user is told and
                // the activity closes.
                path = RealPathUtil.getRealPath(this, uri);

                if(path == null) {
                    Toast.makeText(this, "Unsupported file path", Toast.LENGTH_SHORT).show();

                    finish();
                    return;
                }
                file = new File(path);
                // The file's name is the key its progress is saved under, as in the path branch.
                name = file.getName();

                // Toggling reloads from the resolved file at currentPage; this branch's first load
                // below passes no night-mode setting.
                nightSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        pdfView.fromFile(file)
                                .onPageChange(new OnPageChangeListener() {
                                    @Override
                                    public void onPageChanged(int page, int pageCount) {
                                        currentPage = page;
                                    }
                                }).defaultPage(currentPage)
                                .nightMode(true)
                                .load();
                    } else {
                        pdfView.fromFile(file)
                                .onPageChange(new OnPageChangeListener() {
                                    @Override
                                    public void onPageChanged(int page, int pageCount) {
                                        currentPage = page;
                                    }
                                }).defaultPage(currentPage)
                                .nightMode(false)
                                .load();
                    }
                });

                // The viewer is chosen by extension, and endsWith is case-sensitive. For example,
                // "book.pdf" opens here, while "book.PDF" reaches the unsupported branch and the
                // activity closes.
                if (path.endsWith("pdf")) {

                    pdfView.fromFile(file)
                            .onPageChange(new OnPageChangeListener() {
                                @Override
                                public void onPageChanged(int page, int pageCount) {
                                    currentPage = page;
                                }
                            }).defaultPage(currentPage)
                            .load();
                } else if(path.endsWith("epub")){

                    // This static flag makes the next onResume of this activity show the exit
                    // dialog; FolioReader shows the book in its own screen.
                    Constants.ePubControl = true;
                    folioReader.openBook(path);

                }else {
                    Toast.makeText(this, "Type not supported", Toast.LENGTH_SHORT).show();
                    finish();
                }

            }else {
                // Unlike the other failures, this branch leaves the activity open.
                Toast.makeText(this, "Failed to pick file   ", Toast.LENGTH_SHORT).show();
            }
        }

        // Runs on every branch, after loading has started; a grant then loads again.
        checkPermission();

    }

    /**
     * Progress is saved before Back is handled, so the page survives both the normal exit and the
     * exit dialog.
     */
    @Override
    public void onBackPressed() {

        realm.executeTransaction(realm -> {
            try {
                // Any earlier record for this name is deleted first, so createObject with the same
                // primary-key value does not collide.
                RealmResults<CurrentReadsRealm> results = realm.where(CurrentReadsRealm.class).equalTo("bookName",name).findAll();
                if(results.size() > 0){
                    results.deleteAllFromRealm();
                }
                CurrentReadsRealm currentReadsRealm = realm.createObject(CurrentReadsRealm.class,name);
                currentReadsRealm.setAuthorName("");
                // Every saved record gets the same fixed icon URL and an empty author.
                currentReadsRealm.setImageUrl("https://static.123apps.com/pdf/i/fav/256.png");
                currentReadsRealm.setBookUrl(path);
                // The page is stored as text. For example, page 12 becomes "12", which onCreate
                // reads back with Integer.valueOf.
                currentReadsRealm.setBookWebUrl("" + currentPage);
            }catch (Exception e){
                // A failed save is only logged to analytics; Back still proceeds.
                Bundle b = new Bundle();
                String errMessage = e.getMessage();
                b.putString("SaveProgressError",errMessage);
                mFireBaseAnalytics.logEvent("PdfReaderErrors",b);
            }
        });
        if (!exitOnBackPressed)
            super.onBackPressed();
        else {
            // In intent-data mode the dialog decides between leaving the app, staying, or opening
            // the app's launcher screen.
            dialog.show();
        }
    }

    private void setupAlertBuilder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Open Ebook reader?");
        builder.setMessage("Do you want to open ebook reader? Press Exit to close the reader.");
        // finishAffinity closes this activity and the ones below it in the same task.
        builder.setPositiveButton("Exit", (dialogInterface, which) -> finishAffinity());
        builder.setNegativeButton("no", (dialogInterface, which) -> dialogInterface.dismiss());
        builder.setNeutralButton("Open App", (dialogInterface, which) -> {
            finishAffinity();
            // getLaunchIntentForPackage returns null when the app has no launcher activity; the
            // toast then reports the failure.
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent != null) {

                startActivity(intent);
            } else {
                finishAffinity();
                Toast.makeText(PdfReaderActivity.this, "Fail to open app", Toast.LENGTH_SHORT).show();
            }
        });

        dialog = builder.create();
    }
    /**
     * Saves exactly as onBackPressed does, so progress is kept when the activity leaves the screen
     * without Back; a separate analytics key tells the two failures apart.
     */
    @Override
    protected void onStop() {
        super.onStop();

        realm.executeTransaction(realm -> {
            try {
                RealmResults<CurrentReadsRealm> results = realm.where(CurrentReadsRealm.class).equalTo("bookName",name).findAll();
                if(results.size() > 0){
                    results.deleteAllFromRealm();
                }
                CurrentReadsRealm currentReadsRealm = realm.createObject(CurrentReadsRealm.class,name);
                currentReadsRealm.setAuthorName("");
                currentReadsRealm.setImageUrl("https://static.123apps.com/pdf/i/fav/256.png");
                currentReadsRealm.setBookUrl(path);
                currentReadsRealm.setBookWebUrl("" + currentPage);
            }catch (Exception e){
                Bundle b = new Bundle();
                String errMessage = e.getMessage();
                b.putString("SaveProgressStopError",errMessage);
                mFireBaseAnalytics.logEvent("PdfReaderErrors",b);
            }
        });
    }

    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // Both permissions are requested together when either one is missing; the answer
            // arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, READ_WRITE_PERMISSION_CODE);

        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == READ_WRITE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The load in onCreate ran before the grant and failed, so it runs again.
                recreate();
            } else {

                // On denial the user is offered the settings screen or closing the reader.
                requestPermissionDialogue();

            }
        }
    }

    /**
     * The dialog cannot be cancelled: OK opens this app's system settings page and Cancel closes
     * the activity.
     */
    private void requestPermissionDialogue() {
        View dialog_layout = getLayoutInflater().inflate(R.layout.request_permission_dialog, null);
        CardView okButton = dialog_layout.findViewById(R.id.ok);
        CardView cancelButton = dialog_layout.findViewById(R.id.cancel);

        final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.CustomDialog);
        dialog.setCancelable(false);
        dialog.setView(dialog_layout);
        final AlertDialog alertDialog = dialog.create();

        okButton.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", this.getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        });

        cancelButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            finish();
        });
        alertDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before the dialog is shown, so it appears once for each EPUB handed to
        // FolioReader.
        if (Constants.ePubControl) {
            Constants.ePubControl = false;
            dialog.show();
        }
    }

}
