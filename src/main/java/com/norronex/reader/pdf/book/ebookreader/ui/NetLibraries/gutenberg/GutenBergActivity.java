/*
 * Shows the Gutenberg mobile site inside a WebView and saves files the site offers through the
 * system DownloadManager. onCreate applies the saved theme before inflating the layout, asks for
 * storage permissions, installs the WebView client and the download listener, and then observes
 * the ViewModel's HTML. An empty string means the ViewModel could not fetch the page, so the live
 * site is loaded; otherwise the stripped HTML is rendered with the site as its base. Links to the
 * Gutenberg mobile host stay in the WebView, links to other hosts go to other apps, and Back walks
 * the WebView history before leaving.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.NetLibraries.gutenberg;

import static com.norronex.reader.pdf.book.ebookreader.Constants.DB;
import static com.norronex.reader.pdf.book.ebookreader.Constants.dark;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.norronex.reader.pdf.book.ebookreader.BaseActivity;
import com.norronex.reader.pdf.book.ebookreader.R;

public class GutenBergActivity extends BaseActivity {
    WebView gutenBrowser;
    ProgressBar pb;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult, so only
     * the answer to this activity's storage request is handled there.
     */
    int READ_WRITE_PERMISSION_CODE = 1213;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences pref = getSharedPreferences(DB, MODE_PRIVATE);
        // The theme has to be set before setContentView so the inflated views pick it up; the dark
        // flag comes from the preferences file named by DB and defaults to the light theme.
        if(pref.getBoolean(dark,false)){
            setTheme(R.style.DarkTheme);
        }else {
            setTheme(R.style.LightTheme);
        }

        setContentView(R.layout.activity_guten_berg);
        pb = findViewById(R.id.pb);

        gutenBrowser = findViewById(R.id.guten_browser);
        //get all permissions
        checkPermission();

        // JavaScript is on so the site's scripts run in the page.
        gutenBrowser.getSettings().setJavaScriptEnabled(true);
        // Without this client, link clicks could leave the app; it also hides the progress bar
        // once a page has finished loading.
        gutenBrowser.setWebViewClient(new MyWebViewClient());

        // The listener is installed before any page loads, so downloads started from the first
        // page are already caught.
        webViewDownloader();

        // The ViewModel outlives configuration changes, so the page is fetched once per ViewModel;
        // after a rotation the observer gets the cached HTML again and reloads it.
        ViewModelProviders.of(this).get(GutenBergViewModel.class).getHtml().observe(this,
                html -> {
                    Log.i("HTML YM", "onCreate: "+html);
                    // The empty string is the ViewModel's failure signal. For example, a failed
                    // fetch leaves its document null, so it publishes "" and the live site is
                    // loaded instead of the parsed copy.
                    if(html.equals("")){
                        gutenBrowser.loadUrl("https://m.gutenberg.org/");
                    }else {
                        // The base URL lets relative links and images in the fetched HTML resolve
                        // against the site; the last argument is the history URL.
                        gutenBrowser.loadDataWithBaseURL("https://m.gutenberg.org/", html, "text/html", "UTF-8", "");
                    }
                });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the WebView has history; on the first page the default
        // handling runs and the activity closes.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && gutenBrowser.canGoBack()) {
            gutenBrowser.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // getHost can be null, for example for a mailto link, and the equals check is then
            // false, so such links also go to the ACTION_VIEW branch.
            String host = Uri.parse(url).getHost();
            // Returns false if host is GutenBerg, true otherwise
            if ("m.gutenberg.org".equals(host)) {
                // This is GutenBerg host so do not override;
                return false;
            }
            // otherwise look for working app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link, so it is not opened.
                Log.w("GutenBergActivity", "No app for link: " + url, e);
            }
            // Returning true means the WebView does not load the URL itself, so it stays on the
            // current page whether or not another app opened the link.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Nothing in this class makes the bar visible again, so it shows only until the first
            // page finishes.
            pb.setVisibility(View.GONE);
        }

    }


    /**
     * Each download the page offers becomes a DownloadManager request built from the WebView's own
     * data.
     */
    public void webViewDownloader() {
        gutenBrowser.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimetype);
            // The page's cookies and user agent are passed on so the server sees the same session
            // as the WebView; getCookie returns null when there are none.
            String cookies = CookieManager.getInstance().getCookie(url);
            request.addRequestHeader("cookie", cookies);
            request.addRequestHeader("User-Agent", userAgent);
            request.setDescription("Downloading file...");
            // The name is guessed from the URL, Content-Disposition and MIME type, and the same
            // guess is used for the destination below. For example, a URL ending in "/pg123.epub"
            // gives "pg123.epub".
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            // From Android 10 the file goes under the app's own external files directory, which
            // needs no storage permission; older versions write the same subfolder in shared
            // public storage.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                request.setDestinationInExternalFilesDir(this, "/FunsolBooks/", URLUtil.guessFileName(url, contentDisposition, mimetype));
            }else {
                request.setDestinationInExternalPublicDir("/FunsolBooks/", URLUtil.guessFileName(url, contentDisposition, mimetype));
            }
            DownloadManager dm=(DownloadManager)getSystemService(DOWNLOAD_SERVICE);
            // When the service is null nothing is queued, yet the toast below still shows.
            if (dm != null) {
                dm.enqueue(request);
            }
            Toast.makeText(getApplicationContext(), "Downloading File.", Toast.LENGTH_LONG).show();
        });
    }

    private void checkPermission() {
        // Both permissions are requested together when either one is missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, READ_WRITE_PERMISSION_CODE);

        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == READ_WRITE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {

                // On denial the user is offered the settings screen or leaving the activity.
                requestPermissionDialogue();

            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose one of its two buttons.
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
            // Opens this app's system details page, where permissions can be granted by hand; the
            // dialog stays open behind it.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", this.getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        });

        cancelButton.setOnClickListener(v -> {
            // Cancel dismisses the dialog and closes the activity.
            alertDialog.dismiss();
            finish();
        });
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
}
