/*
 * Shows one book's details screen and gathers its audio tracks, download links and description by
 * loading the book's web page in an off-screen-style WebView and scraping the page's HTML.
 * countdown gives each load five seconds, then injects JavaScript that hands the page HTML to
 * MyJavaScriptInterface.showHTML, which parses it with Jsoup and fills the shared lists on the
 * main thread. It retries until three attempts are spent. The isDataRetrieved flag gates the read,
 * listen, favourite and share buttons until then. Favourites and the currently-listened book are
 * stored in Realm, and a one-time spotlight tour points at the progress bar and both buttons.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.BookDetails;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.norronex.reader.pdf.book.ebookreader.AdsHelper.BannerHelper;
import com.norronex.reader.pdf.book.ebookreader.AdsHelper.MyBanners;
import com.norronex.reader.pdf.book.ebookreader.BaseActivity;
import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.RealmDbClasses.CurrentListenRealm;
import com.norronex.reader.pdf.book.ebookreader.RealmDbClasses.FavBooksRealm;
import com.norronex.reader.pdf.book.ebookreader.models.AudioNameLinkModel;
import com.norronex.reader.pdf.book.ebookreader.models.BookModel;
import com.norronex.reader.pdf.book.ebookreader.ui.BookListen.BookListenActivity;
import com.norronex.reader.pdf.book.ebookreader.ui.BookRead.BookReadingActivity;
import com.norronex.reader.pdf.book.ebookreader.utils.InternetUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.takusemba.spotlight.OnSpotlightListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.shape.Circle;
import com.takusemba.spotlight.shape.RoundedRectangle;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BookDetailActivity extends BaseActivity {

    Realm realm;
    BookModel bookInfo;
    WebView webView;
    private TextView d_book_desc;
    Button btn_read, btn_listen;
    /**
     * isDataRetrieved stays false until showHTML's UI-thread update runs; every button and the
     * retry loop check it.
     */
    Boolean isDataRetrieved = false, isBackPressed = false;
    /**
     * Filled by showHTML and sent as intent extras: audioListen to the listen screen, allDownloads
     * to the reading screen.
     */
    ArrayList<AudioNameLinkModel> audioListen = new ArrayList<>(), allDownloads = new ArrayList<>();
    private Button favourite;
    boolean inFavs = false;
    ProgressBar pb;
    /**
     * Number of load attempts started by countdown; the fourth call gives up and closes the
     * screen.
     */
    int countDown = 0;
    private FirebaseAnalytics mFireBaseAnalytics;
    private CountDownTimer timer;
    /**
     * Created during activity construction, so it posts to the main thread; onDestroy clears it so
     * no retry or UI update runs afterwards.
     */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be chosen before super.onCreate and setContentView so that the inflated
        // views pick it up.
        SharedPreferences prefs = getSharedPreferences(Constants.DB, MODE_PRIVATE);
        if (prefs.getBoolean(Constants.dark, false))
            setTheme(R.style.DarkTheme);
        else
            setTheme(R.style.LightTheme);
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_book_detail);

        } catch (Exception e) {
            // If the layout cannot be inflated, the screen closes at once and the rest of setup is
            // skipped.
            super.onBackPressed();
            return;
        }
        // bookInfo comes only from the launching intent; everything below reads its title, author,
        // image and link.
        if (getIntent().getSerializableExtra("bookInfo") != null) {
            this.bookInfo = (BookModel) getIntent().getSerializableExtra("bookInfo");
        }
        // Views
        ImageView b_image = findViewById(R.id.d_book_image);
        TextView b_name = findViewById(R.id.d_bookName);
        btn_read = findViewById(R.id.btn_read);
        btn_listen = findViewById(R.id.btn_listen);
        webView = findViewById(R.id.browser);
        d_book_desc = findViewById(R.id.d_book_desc);
        pb = findViewById(R.id.pb);
        favourite = findViewById(R.id.favs);
        Button btnShareBook = findViewById(R.id.share_book);

        //banner Layout
        LinearLayout bannerLayout = findViewById(R.id.banner_place_holder);
        // For Admob Native Ads
        FrameLayout frameLayoutAdmobNative = findViewById(R.id.admob_native_container);

        //Firebase Analytics obj
        mFireBaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Realm Database
        try {
            // getDefaultInstance throws IllegalStateException when Realm was never initialised, so
            // Realm is initialised here and the call is retried.
            realm = Realm.getDefaultInstance();
        } catch (IllegalStateException IS) {
            Realm.init(getApplicationContext());
            realm = Realm.getDefaultInstance();
        }


        // Posted so the tour runs after layout; introSetup needs the measured button sizes for its
        // cut-out shapes.
        findViewById(R.id.detail_layout).post(this::introSetup);

        // Loading banner
        MyBanners myBanners = findViewById(R.id.funsol_banner);
        myBanners.setCondition(Constants.my_banner_book_detail_remote);
        new BannerHelper(this, bannerLayout, Constants.banner, Constants.fb_banner_main,
                Constants.banner_book_detail_remote, myBanners);

        // make the book description scrollable
        d_book_desc.setMovementMethod(new ScrollingMovementMethod());

        //Loading book name and author
        String name = getResources().getString(R.string.book_name_from_server, bookInfo.getBookTitle(),
                bookInfo.getbookAuthor());
        b_name.setText(name);

        //if book is already in favourite list
        // change the fav icon
        if (checkInFavs()) {
            // The filled heart marks a book already saved; otherwise the layout's default icon
            // stays.
            favourite.setBackgroundResource(R.drawable.ic_favorite_black_24dp);
        }
        // set the book cover image
        Glide.with(this).load("http:" + bookInfo.getBookImage()).into(b_image);
        //set up the webview and fetch data from server
        setUpwebViewAndFetchData();

        // Listen Button
        btn_listen.setOnClickListener(view -> {
            // Before the page is scraped, audioListen would be empty, so the user is told to wait
            // instead.
            if (isDataRetrieved) {
                Intent i = new Intent(BookDetailActivity.this, BookListenActivity.class);
                i.putExtra("AudioLinks", audioListen);
                i.putExtra("BookName", bookInfo.getBookTitle());
                //Putting data to realm while listening
                realm.executeTransaction(realm1 -> {
                    try {
                        // Records the book as currently listened, keyed by its title. Any failure
                        // here is caught and sent to analytics, and the listen screen still opens.
                        CurrentListenRealm currentListenRealm = realm1.createObject(
                                CurrentListenRealm.class, bookInfo.getBookTitle());
                        currentListenRealm.setAuthorName(bookInfo.getbookAuthor());
                        currentListenRealm.setImageUrl(bookInfo.getBookImage());
                        currentListenRealm.setBookWebUrl(bookInfo.getBookLink());

                    } catch (Exception x) {
                        Bundle bundle = new Bundle();
                        bundle.putString("RealmAddToListenError", x.getMessage());
                        mFireBaseAnalytics.logEvent("BookDetailErrors", bundle);
                    }
                });
                startActivity(i);

            } else {
                loadingDialogue();
            }

        });
        //Read button
        btn_read.setOnClickListener(view -> {
            if (isDataRetrieved) {
                Intent i = new Intent(BookDetailActivity.this, BookReadingActivity.class);
                // The reading screen gets the scraped download links plus the whole book model.
                i.putExtra("DownloadLinks", allDownloads);
                i.putExtra("BookInfo", bookInfo);
                startActivity(i);
            } else {
                loadingDialogue();
            }

        });
        // for FavBooksRealm Button
        favourite.setOnClickListener(view -> {
            if (isDataRetrieved) {
                // Toggles the saved state: a saved title is deleted, an unsaved one is created,
                // and each helper updates the heart icon itself.
                if (checkInFavs()) {
                    deleteFromFavs();
                } else {
                    saveToRealm();
                }
            } else {
                loadingDialogue();
            }
        });
        btnShareBook.setOnClickListener((v) -> {
            if (isDataRetrieved) {
                // Shares plain text naming the book plus a store link built from this app's
                // package name.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                // Adding the app's store link to the share text
                String shareBody = "Hey! I am reading \"" + bookInfo.getBookTitle()
                        + "\" in eBook Reader App. I recommend you to read this book too. " +
                        "\nhttps://play.google.com/store/apps/details?id=" + getPackageName();

                // Giving a title to the sharing dialog
                String shareTitle = "Share Book Link";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, shareTitle));
            } else {
                loadingDialogue();
            }

        });

    }

    /**
     * Shared by all four buttons as the reply when they are pressed before scraping has finished.
     */
    void loadingDialogue() {
        new AlertDialog.Builder(BookDetailActivity.this)
                .setTitle("Retrieving Book")
                .setMessage("Please wait while we fetch book details from server")
                .setPositiveButton("Ok", (dialog1, which) -> dialog1.dismiss())
                .show();
    }


    private void setUpwebViewAndFetchData() {
        try {
            WebSettings webSettings = webView.getSettings();
            // JavaScript must be on, both for the page itself and for the injected script that
            // calls back into "hello".
            webSettings.setJavaScriptEnabled(true);


            // Exposes MyJavaScriptInterface to page scripts under the name "hello", which the
            // script injected in countdown calls.
            webView.addJavascriptInterface(new MyJavaScriptInterface(), "hello");
            webView.loadUrl("https://www.loyalbooks.com" + bookInfo.getBookLink());
            // Starts the first five-second attempt right after the first load begins.
            countdown();
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString("setUpWebViewError", e.getMessage());
            mFireBaseAnalytics.logEvent("BookDetailErrors", bundle);
        }
    }

    /**
     * Runs the title query inside a transaction and stores the answer in inFavs. If the query
     * throws, inFavs keeps its previous value and that value is returned.
     */
    private boolean checkInFavs() {
        realm.executeTransaction(realm1 -> {
            try {
                RealmResults<FavBooksRealm> results = realm1.where(FavBooksRealm.class)
                        .equalTo("bookName", bookInfo.getBookTitle()).findAll();
                inFavs = results.size() > 0;
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("CheckInFavsError", e.getMessage());
                mFireBaseAnalytics.logEvent("BookDetailErrors", bundle);
            }
        });
        return inFavs;
    }

    private void deleteFromFavs() {
        realm.executeTransaction(realm1 -> {
            try {
                RealmResults<FavBooksRealm> results = realm1.where(FavBooksRealm.class)
                        .equalTo("bookName", bookInfo.getBookTitle()).findAll();
                // Deletes every saved row with this title, so duplicates are removed too; the icon
                // goes back to the outline heart only when something was deleted.
                if (results.size() > 0) {
                    results.deleteAllFromRealm();
                    favourite.setBackgroundResource(R.drawable.fav);
                }
            } catch (Exception x) {
                Bundle bundle = new Bundle();
                bundle.putString("DeleteFromFavsError", x.getMessage());
                mFireBaseAnalytics.logEvent("BookDetailErrors", bundle);
            }
        });
    }

    private void saveToRealm() {
        realm.executeTransaction(realm1 -> {
            try {
                // Creates the favourite keyed by title; a failure is only printed, and the icon is
                // then left unchanged.
                FavBooksRealm favBooksRealm = realm1.createObject(FavBooksRealm.class, bookInfo.getBookTitle());
                favBooksRealm.setAuthorName(bookInfo.getbookAuthor());
                favBooksRealm.setImageUrl(bookInfo.getBookImage());
                favBooksRealm.setBookWebUrl(bookInfo.getBookLink());
                favourite.setBackgroundResource(R.drawable.ic_favorite_black_24dp);
            } catch (Exception i) {
                i.printStackTrace();
            }
        });
    }


    /**
     * Receives the page HTML from the injected script. Its method is called off the main thread,
     * so view changes are posted back.
     */
    public class MyJavaScriptInterface {
        MyJavaScriptInterface() {
        }

        @JavascriptInterface
        public void showHTML(String html) {

            try {

                Document doc = Jsoup.parse(html);
                // get(0) throws when the page has no scroll-mp3 element. The catch below then logs
                // the error, isDataRetrieved stays false and the retry loop reloads the page.
                Element divs = doc.getElementsByClass("scroll-mp3").get(0).getElementById("book-play-ul");
                AudioNameLinkModel m1;
                // Entries are collected here and replace the shared lists on the UI thread.
                ArrayList<AudioNameLinkModel> listen = new ArrayList<>(), downloads = new ArrayList<>();
                // Every link in the play list becomes one audio entry: its text is the title and
                // its href the link, with the flag set to false.
                for (Element div : divs.getElementsByTag("a")) {
                    String title = div.text();
                    String link = div.attr("href");
                    m1 = new AudioNameLinkModel(title, link, false);
                    listen.add(m1);
                }

                // Only anchors that carry an href inside the book-ul element count as downloads.
                Elements d1 = doc.getElementsByAttributeValue("id", "book-ul");
                for (Element e2 : d1.select("a[href]")) {
                    String title = e2.text();
                    String link = e2.attr("href");
                    m1 = new AudioNameLinkModel(title, link, false);
                    downloads.add(m1);
                }

                Elements desc = doc.getElementsByAttributeValue("itemprop", "description");
                // The lists are built locally and swapped in on the main thread, so the buttons
                // never see a half-filled list. The 500 ms delay still falls inside the one-second
                // check in countdown.
                handler.postDelayed(
                        () -> runOnUiThread(() -> {
                            pb.setVisibility(View.GONE);
                            audioListen.clear();
                            audioListen.addAll(listen);
                            allDownloads.clear();
                            allDownloads.addAll(downloads);
                            // Keeps the first half of the description text: for example, a
                            // 200-character text shows characters 0 to 99.
                            d_book_desc.setText(desc.text().substring(0, desc.text().length() / 2));
                            // Set last, after the lists are filled, so a button that passes the
                            // check always finds complete data.
                            isDataRetrieved = true;
                            Log.i("countdowntimer", "showHTML: DataRetreived: True");
                        }), 500);

            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("setUpWebViewError", e.getMessage());
                mFireBaseAnalytics.logEvent("JsoupErrors", bundle);
            }
        }
    }

    /**
     * Each call counts one attempt; calls 1 to 3 start a five-second timer, and the fourth call
     * gives up.
     */
    private void countdown() {
        countDown++;
        Log.i("countdowntimer", "countdown: " + countDown);
        if (countDown < 4) {
            // Only onFinish matters; the one-second ticks do nothing.
            timer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                // After five seconds the load is stopped and the scrape is attempted on whatever
                // has loaded so far.
                public void onFinish() {
                    webView.stopLoading();
                    // Wraps the document's inner HTML back in html tags and passes it to showHTML
                    // through the "hello" bridge.
                    webView.loadUrl("javascript:hello.showHTML('<html>'+document.getElementsByTagName('html')" +
                            "[0].innerHTML+'</html>');");
                    handler.postDelayed(() -> {
                        // One second later, if showHTML has not set the flag, the page is reloaded
                        // and the next attempt begins. For example, checks fall near 6, 12 and 18
                        // seconds, and the call at about 18 seconds ends the screen.
                        if (!isDataRetrieved) {
                            webView.stopLoading();
                            webView.loadUrl("https://www.loyalbooks.com" + bookInfo.getBookLink());
                            countdown();
                        }
                    }, 1000);

                }
            }.start();
        } else {
            // Reached on the fourth call: the spinner is hidden, a toast is shown and the activity
            // finishes.
            pb.setVisibility(View.GONE);
            Toast.makeText(this, "Slow or No internet Connection.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        isBackPressed = true;
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        isBackPressed = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending five-second timer so onFinish cannot touch the WebView after
        // destruction.
        if (timer != null) timer.cancel();
        // Passing null removes every pending retry and UI-update runnable on this handler.
        handler.removeCallbacksAndMessages(null);
        // Closes the Realm instance opened in onCreate; the transactions in the click handlers
        // depend on it staying open until now.
        if (realm != null) realm.close();
        super.onDestroy();
    }


    void introSetup() {
        SharedPreferences preferences = getSharedPreferences(Constants.DB, MODE_PRIVATE);
        if (preferences.getBoolean(Constants.DETAIL_INTRO, true)) {
            ArrayList<com.takusemba.spotlight.Target> targets = new ArrayList<>();

            FrameLayout l1 = new FrameLayout(this);
            View layout1 = getLayoutInflater().inflate(R.layout.intro_overlay2, l1);
            TextView textView2 = layout1.findViewById(R.id.custom_text);
            textView2.setText(getString(R.string.loading_intro));

            // The first target circles the progress bar with radius 100; the constant interpolator
            // returns 1 for every progress value.
            com.takusemba.spotlight.Target target1 = new com.takusemba.spotlight.Target.Builder()
                    .setAnchor(findViewById(R.id.pb))
                    .setShape(new Circle(100f, 100L, (progress) -> 1f))
                    .setOverlay(layout1)
                    .build();

            FrameLayout l2 = new FrameLayout(this);
            View layout2 = getLayoutInflater().inflate(R.layout.intro_overlay2, l2);
            TextView textView3 = layout2.findViewById(R.id.custom_text);
            textView3.setText(getString(R.string.read_intro));

            // The rectangle is 20 pixels larger than the button in each dimension: a 48 by 200
            // button gets a 68 by 220 cut-out. This is why the tour waits for layout.
            com.takusemba.spotlight.Target target2 = new com.takusemba.spotlight.Target.Builder()
                    .setAnchor(findViewById(R.id.btn_read))
                    .setShape(new RoundedRectangle(btn_read.getHeight() + 20, btn_read
                            .getWidth() + 20, 20, 100L, (progress) -> 1f))
                    .setOverlay(layout2)
                    .build();

            FrameLayout l3 = new FrameLayout(this);
            View layout3 = getLayoutInflater().inflate(R.layout.intro_overlay2, l3);
            TextView textView4 = layout3.findViewById(R.id.custom_text);
            textView4.setText(getString(R.string.listen_intro));

            com.takusemba.spotlight.Target target3 = new com.takusemba.spotlight.Target.Builder()
                    .setAnchor(findViewById(R.id.btn_listen))
                    .setShape(new RoundedRectangle(btn_listen.getHeight() + 20, btn_listen
                            .getWidth() + 20, 20, 100L, (progress) -> 1f))
                    .setOverlay(layout3)
                    .build();

            targets.add(target1);
            targets.add(target2);
            targets.add(target3);

            // Targets are shown in list order: spinner, read button, then listen button.
            Spotlight spotlight = new Spotlight.Builder(this)
                    .setTargets(targets)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.black80))
                    .setDuration(100L)
                    .setAnimation(new DecelerateInterpolator(2f))
                    .setOnSpotlightListener(new OnSpotlightListener() {
                        @Override
                        public void onStarted() {
                        }

                        @Override
                        public void onEnded() {
                        }
                    })
                    .build();
            spotlight.start();

            // Each overlay's close_target button moves on to the next target.
            layout1.findViewById(R.id.close_target).setOnClickListener((v) -> spotlight.next());
            layout2.findViewById(R.id.close_target).setOnClickListener((v) -> spotlight.next());
            layout3.findViewById(R.id.close_target).setOnClickListener((v) -> spotlight.next());

            // Each overlay's close_spotlight button ends the whole tour at once.
            layout1.findViewById(R.id.close_spotlight).setOnClickListener((v) -> spotlight.finish());
            layout2.findViewById(R.id.close_spotlight).setOnClickListener((v) -> spotlight.finish());
            layout3.findViewById(R.id.close_spotlight).setOnClickListener((v) -> spotlight.finish());

            // Saved as soon as the tour starts, so it is not shown again even if the user leaves
            // mid-tour.
            preferences.edit().putBoolean(Constants.DETAIL_INTRO, false).apply();

        }
    }

    @Override
    protected void onPostResume() {

        super.onPostResume();
        // Runs the internet check every time the screen returns to the foreground, not only on
        // first creation.
        InternetUtils i = new InternetUtils();
        i.checkInternet(this);
    }
}
