/*
 * Runs the splash sequence: it applies the language and theme, then plays staggered slide and
 * rotate animations on four images. It also logs the device language to Firebase Analytics and,
 * for non-premium users, starts loading an interstitial ad. The next screen is chosen from the
 * first-time flag: PermissionActivity on a first run, MainActivity otherwise. The proceed button
 * is revealed by makeVisible, which a 7 second timer calls unless the activity is finishing. The
 * ad callbacks also call it, but only when isNativeDecided is true. Tapping proceed starts the
 * chosen screen and then shows the interstitial if it has loaded.
 */
package com.norronex.reader.pdf.book.ebookreader.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.norronex.reader.pdf.book.ebookreader.MainActivity;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.utils.in_app.InAppBillingCore;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity{

    ImageView anim1;
    ImageView anim2;
    ImageView anim3;
    ImageView anim4;

    TextView textView;
    TextView textView2;

    Button proceed;

    /**
     * Read from preferences in onCreate; it defaults to true, so a fresh install with no stored
     * value counts as a first run.
     */
    boolean isFirstTime;
    private FirebaseAnalytics mFireBaseAnalytics;

    //Ads
    private InterstitialAd adMobInterstitialAd;
    /**
     * Both flags start false. The ad listener sets isInterstitialDecided, and makeVisible is
     * called from there only when isNativeDecided is also true.
     */
    private boolean isNativeDecided = false;
    private boolean isInterstitialDecided = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.setLocale(SplashActivity.this, "en");
        // The theme is set after the locale and before setContentView, so the layout inflates with
        // the chosen styles.
        if (getSharedPreferences(Constants.DB, Context.MODE_PRIVATE).getBoolean(Constants.dark, false))
            setTheme(R.style.DarkTheme);
        else setTheme(R.style.LightTheme);
        setContentView(R.layout.activity_splash);

        anim1 = findViewById(R.id.anim1);
        anim2 = findViewById(R.id.anim2);
        anim3 = findViewById(R.id.anim3);
        anim4 = findViewById(R.id.anim4);

        textView2= findViewById(R.id.textView2);
        textView = findViewById(R.id.textView);

        proceed= findViewById(R.id.btnProceed);
        // Shared duration of 800 ms for the three slide-in animations below.
        int time = 800;

        // With one value, ofFloat animates from the view's current translationY to 0. The three
        // images therefore slide to their layout positions, starting at 0, 300 and 600 ms.
        ObjectAnimator anim1TranslationYBot = ObjectAnimator.ofFloat(anim2, "translationY", 0);
        anim1TranslationYBot.setDuration(time).start();

        new Handler().postDelayed(() ->{
            ObjectAnimator anim2TranslationYBot = ObjectAnimator.ofFloat(anim3, "translationY", 0);
            anim2TranslationYBot.setDuration(time).start();
        }, 300);
        new Handler().postDelayed(() ->{
            ObjectAnimator anim3TranslationYBot = ObjectAnimator.ofFloat(anim4, "translationY", 0);
            anim3TranslationYBot.setDuration(time).start();
        }, (600));


        // At 900 ms, after the third slide has begun, anim1 slides horizontally to 0 and spins to
        // 360 degrees over 600 ms.
        new Handler().postDelayed(() ->{
            ObjectAnimator anim = ObjectAnimator.ofFloat(anim1, "translationX", 0);
            anim.setDuration(600).start();

            ObjectAnimator anim4MoveToCorner = ObjectAnimator.ofFloat(anim1, "Rotation", 360);
            anim4MoveToCorner.setDuration(600).start();
            // The listener is attached after start(), which still works because it only needs
            // onAnimationEnd. The end fires at about 1500 ms, and 100 ms later the other three
            // images tilt to 20 degrees over 500 ms.
            anim4MoveToCorner.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    new Handler().postDelayed(() ->{
                        ObjectAnimator ver1 = ObjectAnimator.ofFloat(anim2, "Rotation", 20);
                        ver1.setDuration(500).start();
                        ObjectAnimator ver2 = ObjectAnimator.ofFloat(anim3, "Rotation", 20);
                        ver2.setDuration(500).start();
                        ObjectAnimator ver3 = ObjectAnimator.ofFloat(anim4, "Rotation", 20);
                        ver3.setDuration(500).start();
                    }, 100);
                }
            });

        }, (900));

        try
        {
            mFireBaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle params = new Bundle();
            // Locale.getDefault() is read after setLocale above, so the logged language reflects
            // whatever that call left as the default.
            params.putString("device_lang", Locale.getDefault().getLanguage());
            mFireBaseAnalytics.logEvent("Language", params);

            SharedPreferences getPrefs = getSharedPreferences(Constants.DB, MODE_PRIVATE);
            isFirstTime = getPrefs.getBoolean(Constants.firstTime, true);
            Log.i("FIRST_TAG", "onCreate:" + getSharedPreferences(Constants.DB, MODE_PRIVATE).getBoolean(Constants.firstTime, true));

            //Set Up Ads
            setupAds();

            Intent intent;
            // The destination is fixed now, so the proceed button always opens the screen chosen
            // at creation.
            if (isFirstTime){
                intent = new Intent(SplashActivity.this, PermissionActivity.class);
                Log.i("FIRST_TAG", "onCreate: first time");
            }
            else {
                intent = new Intent(SplashActivity.this, MainActivity.class);
                Log.i("FIRST_TAG", "onCreate: not first time");
            }
            final Intent proceedIntent = intent;


            // Fallback reveal after 7000 ms whatever the ad state. The isFinishing check stops it
            // from touching views once the activity is being closed.
            new Handler().postDelayed(() -> {
                Log.i("InSplash", "inHandler: ");
                if (isFinishing()){
                    return;
                }
                else{
                    makeVisible();
                }
            }, 7000);

            // The next activity is started before the interstitial is shown. The null check covers
            // premium users, for whom setupAds never creates the ad.
            proceed.setOnClickListener(v ->{
                startActivity(proceedIntent);
                if (adMobInterstitialAd != null && adMobInterstitialAd.isLoaded()){
                    adMobInterstitialAd.show();
                }
            });
        } catch (Exception e) {
            // Any exception in the block above is reported as an Errors event with the exception
            // message.
            Bundle params = new Bundle();
            params.putString("SplashScreenError", e.getMessage());
            mFireBaseAnalytics.logEvent("Errors", params);
        }

    }

    /**
     * Loads an interstitial only when InAppBillingCore.isPremium is false. Otherwise
     * adMobInterstitialAd stays null.
     */
    void setupAds(){
        //Admob Interstitial Ad
        if (!InAppBillingCore.isPremium){
            adMobInterstitialAd = new InterstitialAd(this);
            adMobInterstitialAd.setAdUnitId(Constants.adMob_interstitial_splash_id);
            adMobInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    isInterstitialDecided = true;
                    if (isNativeDecided){
                        makeVisible();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    isInterstitialDecided = true;
                    if (isNativeDecided){
                        makeVisible();
                    }
                }
            });
            // Loading is asynchronous. The callbacks above run later, possibly after the 7 second
            // timer has already revealed the button.
            adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }


    /**
     * Swaps the two text views for the proceed button. It can run more than once, from the timer
     * and from an ad callback, and repeating it leaves the same result.
     */
    private void makeVisible() {
        Log.i("InSplash", "inVisible: ");

        try {
            textView2.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            proceed.setVisibility(View.VISIBLE);
        }catch (Exception e){e.printStackTrace();}
    }
}
