/*
 * Opens a book's EPUB with FolioReader and downloads it first when needed. onCreate reads the
 * "DownloadLinks" list and "BookInfo" from the intent, picks the first link containing ".epub",
 * and takes the file name from its last path segment. If that file exists in the ReaderLibrary
 * folder and a CurrentReadsRealm record has the same name, the recorded path opens at once.
 * Otherwise stale records are deleted, and DownloadFileFromURL fetches the file behind a progress
 * dialog, opens it and stores a new record. The fields bookName, path, index, realm and bookInfo
 * are set in onCreate or during the download and read later by the task's callbacks.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.BookRead;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norronex.reader.pdf.book.ebookreader.BaseActivity;
import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.RealmDbClasses.CurrentReadsRealm;
import com.norronex.reader.pdf.book.ebookreader.models.AudioNameLinkModel;
import com.norronex.reader.pdf.book.ebookreader.models.BookModel;
import com.folioreader.FolioReader;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Objects;

public class BookReadingActivity extends BaseActivity {

    ConstraintLayout constraint_layout;

    FolioReader folioReader;


    /**
     * bookName is the downloaded file's name and the key of its CurrentReadsRealm record; path is
     * the local file written by the download and read in onPostExecute.
     */
    String path,bookName;
    Realm realm;
    BookModel bookInfo;

    ArrayList<AudioNameLinkModel> allDownloads = new ArrayList<>();

    private ProgressDialog pDialog;


    /**
     * Position of the first EPUB link in allDownloads; -1 means none was found and only audio
     * exists.
     */
    int index = -1;

    private FirebaseAnalytics mFireBaseAnalytics;


    /**
     * Request code that onRequestPermissionsResult matches to recognize this screen's storage
     * request.
     */
    int READ_WRITE_PERMISSION_CODE = 1213;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean dark = getSharedPreferences(Constants.DB,MODE_PRIVATE).getBoolean(Constants.dark,false);
        if(dark){
            setTheme(R.style.DarkTheme);
        }else{
            setTheme(R.style.LightTheme);
        }

        setContentView(R.layout.activity_book_reading);

        mFireBaseAnalytics = FirebaseAnalytics.getInstance(BookReadingActivity.this);

        constraint_layout = findViewById(R.id.constraint_layout);

        //Requesting Permissions
        checkPermission();


        try{
            // A wrong type in either extra throws ClassCastException, which is logged and closes
            // the screen; a missing extra gives null, a toast and then closing.
            allDownloads = (ArrayList<AudioNameLinkModel>) getIntent().getSerializableExtra("DownloadLinks");
            bookInfo = (BookModel) getIntent().getSerializableExtra("BookInfo");

            if (allDownloads == null || bookInfo == null){
                Toast.makeText(this, "Book not Available at the moment!", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }catch (Exception e){
            Bundle b = new Bundle();
            b.putString("NoDataInIntentError",e.getMessage());
            mFireBaseAnalytics.logEvent("BookReadingErrors",b);

            finish();
            return;
        }

        try{
            // getDefaultInstance throws IllegalStateException when Realm has not been initialized
            // in this process, so Realm is initialized with the application context and the call
            // is retried.
            realm = Realm.getDefaultInstance();
        }catch (IllegalStateException e){
            Realm.init(getApplicationContext());
            realm = Realm.getDefaultInstance();
        }



        folioReader = FolioReader.get();

        // Only the first link containing ".epub" is used; e.g. the links "/x/a.mp3" and
        // "/x/a.epub" give index 1.
        for(int i=0;i<allDownloads.size();i++){
            if(allDownloads.get(i).getLink().contains(".epub")){
                index = i;
                break;
            }
        }


        if(index != -1){

            // The file name is the text after the last slash, e.g. "/x/a.epub" gives "a.epub". It
            // names both the local file and the Realm record.
            String [] pearts = allDownloads.get(index).getLink().split("/");
            bookName = pearts[pearts.length-1];

            File file = new File(Environment.getExternalStorageDirectory().toString() + "/ReaderLibrary");
            if (file.exists()){
                File inFile = new File(file + "/" + bookName);

                if (inFile.exists()){
                    // The file is on disk. A matching record means the book was opened before, so
                    // its stored path opens and the screen closes. Without a record the file is
                    // downloaded again, overwriting it, so the record can be created afterwards.
                    realm.executeTransaction(realm -> {

                        try{
                            RealmResults<CurrentReadsRealm> results = realm
                                    .where(CurrentReadsRealm.class)
                                    .equalTo("bookName",bookName)
                                    .findAll();

                            if(results.size() > 0){
                                folioReader.openBook(Objects.requireNonNull(results.get(0)).getBookUrl());
                                finish();
                            }else{
                                DownloadFileFromURL downloadAndOpen = new DownloadFileFromURL();
                                // The stored links are relative, so a fixed site prefix is put in
                                // front before downloading.
                                downloadAndOpen.execute("https://www.loyalbooks.com" + allDownloads.get(index).getLink());
                            }
                        }catch (Exception e){

                            Bundle b = new Bundle();
                            b.putString("RealmReadError",e.getMessage());
                            mFireBaseAnalytics.logEvent("BookReadingErrors",b);

                        }


                    });
                }else{

                    // The file is missing, so any record with this name points at nothing and is
                    // deleted first. createObject in onPostExecute uses bookName as the primary
                    // key and would throw if a row with that key were still present.
                    Toast.makeText(this, "Downloading", Toast.LENGTH_SHORT).show();

                    try{
                        realm.beginTransaction();

                        RealmResults<CurrentReadsRealm> results = realm
                                .where(CurrentReadsRealm.class)
                                .equalTo("bookName",bookName)
                                .findAll();

                        results.deleteAllFromRealm();

                        realm.commitTransaction();
                    }catch (Exception e){
                        Bundle b = new Bundle();
                        b.putString("RealmDeleteAndReDownloadError",e.getMessage());
                        mFireBaseAnalytics.logEvent("BookReadingErrors",b);
                    }

                    try{
                        DownloadFileFromURL downloadAndOpen = new DownloadFileFromURL();
                        downloadAndOpen.execute("https://www.loyalbooks.com" + allDownloads.get(index).getLink());
                    }catch (Exception e){
                        Bundle b = new Bundle();
                        b.putString("DownloadFileFromURLError",e.getMessage());
                        mFireBaseAnalytics.logEvent("BookReadingErrors",b);
                    }

                }


            }else{

                // The library folder itself is missing; the same cleanup and download run, and the
                // task creates the folder.
                Toast.makeText(this, "Downloading", Toast.LENGTH_SHORT).show();

                try{
                    realm.beginTransaction();
                    RealmResults<CurrentReadsRealm> results = realm
                            .where(CurrentReadsRealm.class)
                            .equalTo("bookName",bookName)
                            .findAll();

                    results.deleteAllFromRealm();

                    realm.commitTransaction();
                }catch (Exception e){
                    Bundle b = new Bundle();
                    b.putString("RealmDeleteAndReDownloadError",e.getMessage());
                    mFireBaseAnalytics.logEvent("BookReadingErrors",b);
                }


                try{
                    DownloadFileFromURL downloadAndOpen = new DownloadFileFromURL();
                    downloadAndOpen.execute("https://www.loyalbooks.com" + allDownloads.get(index).getLink());
                }catch (Exception e){
                    Bundle b = new Bundle();
                    b.putString("DownloadFileFromURLError",e.getMessage());
                    mFireBaseAnalytics.logEvent("BookReadingErrors",b);
                }

            }

        }else{
            // No EPUB link means the book can only be listened to, so this screen closes.
            Toast.makeText(this, "Only Sound Available.", Toast.LENGTH_SHORT).show();
            finish();
        }

    }


    /**
     * Requests read and write together when either is missing. The answer arrives later in
     * onRequestPermissionsResult while onCreate carries on.
     */
    private void checkPermission(){
        if(ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){

            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE},READ_WRITE_PERMISSION_CODE);
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == READ_WRITE_PERMISSION_CODE){

            // An empty result array (an interrupted request) or a refused first permission, the
            // read one, brings up the explanation dialog.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
                requestPermissionDialogue();
            }
        }
    }

    /**
     * Asks the user to grant the storage permission from the app settings, or closes this screen on cancel
     */
    private void requestPermissionDialogue() {
        LayoutInflater inflater = getLayoutInflater();

        View dView = inflater.inflate(R.layout.request_permission_dialog,null);

        CardView ok = dView.findViewById(R.id.ok);

        CardView cancel = dView.findViewById(R.id.cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);

        // The dialog cannot be cancelled, so only its buttons close it. OK opens this app's
        // settings page and leaves the dialog up; Cancel closes the dialog and the screen.
        builder.setCancelable(false);

        builder.setView(dView);

        AlertDialog alertDialog = builder.create();

        ok.setOnClickListener(v->{
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null));
            BookReadingActivity.this.startActivity(intent);
        });
        cancel.setOnClickListener(v->{
            alertDialog.dismiss();
            finish();
        });


        alertDialog.show();

    }

    /**
     * Downloads the EPUB to ReaderLibrary/bookName on a background thread and reports the outcome
     * as a string: "saved", "Fail to create folder" or "Fail to download book". Only "saved" leads
     * to opening the book.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(BookReadingActivity.this,R.style.progressDialogTheme);
            pDialog.setMessage("Downloading file. Please wait...");
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(true);

            // Cancelling the dialog runs onBackPressed, which leaves this screen.
            pDialog.setOnCancelListener(dialog -> {
                onBackPressed();
            });


            pDialog.show();
        }

        /**
         * Downloading file in background thread
         * */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                URL url = new URL(f_url[0]);
                // This first connection only supplies the content length; the bytes come from a
                // second connection that url.openStream opens.
                URLConnection connection = url.openConnection();
                connection.connect();

                // lenghth of file is used for calculating download progress
                int lenghtOfFile = connection.getContentLength();

                // this is where the file will be seen after the download
                File bookFolder = new File(Environment.getExternalStorageDirectory().toString() + "/ReaderLibrary/");
                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // If the folder is absent it is created with mkdirs; both branches then write the
                // file the same way.
                if (bookFolder.exists()){
                    // Output stream
                    File inFile = new File(bookFolder + "/" + bookName);

                    OutputStream output = new FileOutputStream(inFile);

                    // Set on the background thread and read by onPostExecute once the task
                    // returns.
                    path = inFile.getPath();

                    byte data[] = new byte[1024];

                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        // Progress is the whole-percent share of bytes read, computed in long
                        // arithmetic; e.g. 512000 of 2048000 bytes gives 25.
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    input.close();
                }else{
                    // If mkdirs returns false, nothing is downloaded and the failure text is
                    // returned.
                    if(bookFolder.mkdirs()){
                        // Output stream
                        File inFile = new File(bookFolder + "/" + bookName);

                        OutputStream output = new FileOutputStream(inFile);

                        path = inFile.getPath();

                        byte data[] = new byte[1024];

                        long total = 0;

                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // publishing the progress....
                            // After this onProgressUpdate will be called
                            publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                            // writing data to file
                            output.write(data, 0, count);
                        }

                        // flushing output
                        output.flush();

                        // closing streams
                        output.close();
                        input.close();
                    }else{
                        return "Fail to create folder";
                    }
                }


            } catch (Exception e) {

                // An error while connecting, reading or writing is logged with its message.
                Bundle b = new Bundle();
                b.putString("FailedToDownloadError",e.getMessage());
                mFireBaseAnalytics.logEvent("BookReadingErrors",b);
                // The failure is shown instead of opening a missing or partial file.
                return "Fail to download book";
            }

            return "saved";
        }

        /**
         * Updating progress bar
         * */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }


        /**
         * After completing background task
         * Dismiss the progress dialog
         * **/
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            if (!isFinishing()){
                // The dialog is dismissed only while the activity is not already finishing.
                pDialog.dismiss();
            }

            if(file_url.equals("saved")){

                Toast.makeText(BookReadingActivity.this, "Opening Book", Toast.LENGTH_SHORT).show();

                // Opens the saved file, then records it asynchronously so a later visit, with the
                // file still present, opens it straight from the stored path.
                folioReader.openBook(path);


                realm.executeTransactionAsync(realm -> {

                    // bookName is the primary key; the row holds author, cover image, local path
                    // and web link from bookInfo, and a failed write shows its message in a toast.
                    CurrentReadsRealm model = realm.createObject(CurrentReadsRealm.class,bookName);
                    model.setAuthorName(bookInfo.getbookAuthor());
                    model.setImageUrl(bookInfo.getBookImage());
                    model.setBookUrl(path);
                    model.setBookWebUrl(bookInfo.getBookLink());


                }, e -> Toast.makeText(BookReadingActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show());

                // The screen closes without waiting for the asynchronous Realm write to finish.
                finish();

            }else{
                // Failure strings are shown to the user as they are, then the screen closes.
                Toast.makeText(BookReadingActivity.this, file_url, Toast.LENGTH_SHORT).show();
                finish();
            }


        }

    }
}
