/*
 * Exit confirmation screen. It shows one random quote, an auto-advancing pair of promotional
 * images and Yes and No buttons. Yes finishes the activities of the task, while No and the back
 * key start MainActivity without finishing this screen. Tapping an image opens a view intent for a
 * store page. Only when that launch succeeds does it log an "ExitNatives" analytics event, tagged
 * per image.
 */
package com.norronex.reader.pdf.book.ebookreader.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.models.SlideModel;
import com.norronex.reader.pdf.book.ebookreader.BaseActivity;
import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.norronex.reader.pdf.book.ebookreader.MainActivity;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;

public class ExitActivity extends BaseActivity {

    /**
     * Created in onCreate before the slider listener is set, so adImage1 and adImage2 always find
     * it initialised when a slide is tapped.
     */
    private FirebaseAnalytics mFireBaseAnalytics;
    TextView textView;
    Button yes, no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getSharedPreferences(Constants.DB, Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean(Constants.dark, false)) {
            setTheme(R.style.DarkTheme);
        } else {
            setTheme(R.style.LightTheme);
        }
        setContentView(R.layout.activity_exit);
        mFireBaseAnalytics = FirebaseAnalytics.getInstance(this);

        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.add("“So many books, so little time.”");
        stringArrayList.add("“A room without books is like a body without a soul.”");
        stringArrayList.add("“I have always imagined that Paradise will be a kind of library.”");
        stringArrayList.add("Never trust anyone who has not brought a book with them.”");
        stringArrayList.add("“There is no friend as loyal as a book.”");
        stringArrayList.add("“′Classic′ - a book which people praise and don't read.”");
        stringArrayList.add("“Books are a uniquely portable magic.”");

        // Shuffling and then reading index 0 picks one of the seven quotes at random each time the
        // screen is created.
        Collections.shuffle(stringArrayList);

        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        textView = findViewById(R.id.quote);

        ArrayList<SlideModel> slideModels = new ArrayList<>();
        slideModels.add(new SlideModel(R.drawable.trans1));
        slideModels.add(new SlideModel(R.drawable.trans2));
        ImageSlider imageSlider = findViewById(R.id.image_slider);
        imageSlider.setImageList(slideModels, false);

        // Positions follow the order the slides were added. Position 0 is trans1 and calls
        // adImage1; any other position, here only 1 for trans2, calls adImage2.
        imageSlider.setItemClickListener(position -> {
            if (position == 0) {
                adImage1();
            } else adImage2();
        });

        // The slider moves to the next image every 3000 milliseconds.
        imageSlider.startSliding(3000);
        textView.setText(stringArrayList.get(0));
        yes.setOnClickListener(v -> {
            finish();
            // finishAffinity closes this activity together with the activities below it in the
            // task that share its affinity, which leaves the app.
            finishAffinity();
        });

        no.setOnClickListener(v -> startActivity(new Intent(ExitActivity.this, MainActivity.class)));

    }

    /**
     * Back does not leave the app: it opens MainActivity, so Yes is the button that closes the
     * activity stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(ExitActivity.this, MainActivity.class));
    }

    /**
     * The analytics event is logged after startActivity. So when no app can handle the view
     * intent, the thrown exception skips the log and a toast appears instead.
     */
    public void adImage1() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.chattranslation.conversation.voicetranslator.translatorappfree.audiotranslator"));
            startActivity(i);
            Bundle params = new Bundle();
            params.putString("ExitNative1", "Clicked");
            mFireBaseAnalytics.logEvent("ExitNatives", params);
        } catch (Exception e) {
            Toast.makeText(this, "No App to open such a file.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirrors adImage1 for the second slide: same event name "ExitNatives", but with the parameter
     * key "ExitNative2" set to "Clicked". The two clicks can therefore be told apart in analytics.
     */
    public void adImage2() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.freevoicetranslator.languagetranslate.speakandtranslate"));
            startActivity(i);
            Bundle params = new Bundle();
            params.putString("ExitNative2", "Clicked");
            mFireBaseAnalytics.logEvent("ExitNatives", params);
        } catch (Exception e) {
            Toast.makeText(this, "No App to open such a file.", Toast.LENGTH_SHORT).show();
        }
    }

}
