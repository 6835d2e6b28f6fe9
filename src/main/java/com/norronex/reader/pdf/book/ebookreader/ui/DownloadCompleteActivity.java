/*
 * Prompt shown after a download finishes, offering to open the book now or later. The file path
 * arrives in the "downloadedBook" intent extra and is kept in a field. The OK button passes it to
 * openFile, which hands EPUB files to FolioReader and PDF files to PdfReaderActivity based on how
 * the path ends. The screen closes after each outcome except a failed EPUB open.
 */
package com.norronex.reader.pdf.book.ebookreader.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.norronex.reader.pdf.book.ebookreader.BaseActivity;
import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.ui.PdfReader.PdfReaderActivity;
import com.folioreader.FolioReader;

public class DownloadCompleteActivity extends BaseActivity {
    FolioReader folioReader;
    String path;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = getSharedPreferences(Constants.DB, Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean(Constants.dark, false)) {
            setTheme(R.style.DarkTheme);
        } else {
            setTheme(R.style.LightTheme);
        }
        setContentView(R.layout.activity_download_complete);
        folioReader = FolioReader.get();

        // Without this extra, path stays null, and openFile then shows the corrupt-file toast and
        // closes.
        if (getIntent().getStringExtra("downloadedBook") != null) {
            path = getIntent().getStringExtra("downloadedBook");
        }

        Button btnLater = findViewById(R.id.btn_later);
        btnLater.setOnClickListener(v -> finish());

        Button btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(v -> openFile(path));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The suffix test has no dot. So "/books/novel.epub" goes to FolioReader, and "/books/a.pdf"
     * starts PdfReaderActivity with the path under "PATH". Any other ending shows a format toast
     * and closes.
     */
    void openFile(String path) {
        if (path != null) {
            if (path.endsWith("epub")) {
                try {
                    folioReader.openBook(path);
                    DownloadCompleteActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(DownloadCompleteActivity.this, "File Might be corrupt.", Toast.LENGTH_SHORT).show();
                }
            } else if (path.endsWith("pdf")) {
                Intent intent = new Intent(DownloadCompleteActivity.this, PdfReaderActivity.class);
                intent.putExtra("PATH", path);
                startActivity(intent);
                DownloadCompleteActivity.this.finish();
            } else {
                Toast.makeText(DownloadCompleteActivity.this, "Wrong file format.", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(DownloadCompleteActivity.this, "File Might be corrupt.", Toast.LENGTH_SHORT).show();
            DownloadCompleteActivity.this.finish();
        }
    }
}
