/*
 * Plays a book's audio chapters. onCreate takes the name/link list passed under "AudioLinks", or
 * the list kept in Constants.audios from an earlier launch, and turns each entry into a JcAudio in
 * the same order for the player view. The same list feeds BookListenAdapter, whose row taps come
 * back through setOnClickListener with a position that indexes the player's playlist directly. The
 * player is killed on back navigation and in onDestroy, and the JcPlayer callbacks do nothing.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.BookListen;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.reader.pdf.book.ebookreader.AdsHelper.BannerHelper;
import com.norronex.reader.pdf.book.ebookreader.AdsHelper.MyBanners;
import com.norronex.reader.pdf.book.ebookreader.BaseActivity;
import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.norronex.reader.pdf.book.ebookreader.MainActivity;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.models.AudioNameLinkModel;
import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Objects;

public class BookListenActivity extends BaseActivity
        implements JcPlayerManagerListener, BookListenAdapter.OnClickListener{

    JcPlayerView jcPlayerView;
    /**
     * Local copy of the audio entries; both the adapter's row positions and the playlist indexes
     * follow its order.
     */
    ArrayList<AudioNameLinkModel> audios = new ArrayList<>();
    RecyclerView audioListRecycler;
    BookListenAdapter adapter;


    @Override
    public void onPreparedAudio(JcStatus jcStatus) {
    }

    @Override
    public void onCompletedAudio() {
    }

    @Override
    public void onPaused(JcStatus jcStatus) {
    }

    @Override
    public void onContinueAudio(JcStatus jcStatus) {
    }

    @Override
    public void onPlaying(JcStatus jcStatus) {
    }

    @Override
    public void onTimeChanged(JcStatus jcStatus) {
    }

    @Override
    public void onStopped(JcStatus jcStatus) {
    }

    @Override
    public void onJcpError(Throwable throwable) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is chosen from the saved dark flag before setContentView, so the inflated
        // views pick it up.
        boolean dark = getSharedPreferences(Constants.DB,MODE_PRIVATE).getBoolean(Constants.dark,false);
        if(dark){
            setTheme(R.style.DarkTheme);
        }else{
            setTheme(R.style.LightTheme);
        }


        setContentView(R.layout.activity_book_listen);

        FirebaseAnalytics mFireBaseAnalytics = FirebaseAnalytics.getInstance(BookListenActivity.this);

        audioListRecycler = findViewById(R.id.audioListRecycler);

        jcPlayerView = findViewById(R.id.jcplayer);


        LinearLayout banner_holder = findViewById(R.id.banner_place_holder);



        //Get Audio Links
        try{
            // A new extra replaces the shared Constants.audios list; without one, the list from a
            // previous launch is reused. If both are null, requireNonNull throws, the message is
            // logged to analytics and audios stays empty.
            if(getIntent().getSerializableExtra("AudioLinks") != null){
                Constants.audios = (ArrayList<AudioNameLinkModel>) getIntent().getSerializableExtra("AudioLinks");
            }
            audios.addAll(Objects.requireNonNull(Constants.audios));
        }catch (Exception e){
            Bundle b = new Bundle();
            b.putString("EmptyIntentDataError",e.getMessage());
            mFireBaseAnalytics.logEvent("BookListenErrors",b);
        }



        // One JcAudio is built per entry in list order, so playlist index i matches row i of the
        // list.
        ArrayList<JcAudio> jcAudios = new ArrayList<>();

        if(audios != null && audios.size()>0){
            for (AudioNameLinkModel model : audios){
                JcAudio audio = JcAudio.createFromURL(model.getName(),model.getLink());
                jcAudios.add(audio);
            }
        }

        // Stops any playback still running before the new playlist is loaded.
        if(jcPlayerView.isPlaying()){
            jcPlayerView.kill();
        }

        // An initialization failure is logged instead of thrown, so the list still shows without a
        // working playlist.
        try{
            jcPlayerView.initAnonPlaylist(jcAudios);

            jcPlayerView.setJcPlayerManagerListener(this);
        }catch (Exception e){
            Bundle b = new Bundle();
            b.putString("JcInitilizationError",e.getMessage());
            mFireBaseAnalytics.logEvent("BookListenErrors",b);
        }


        audioListRecycler.setLayoutManager(new LinearLayoutManager(this));
        if(audios != null){
            adapter = new BookListenAdapter(this,audios,this);
            audioListRecycler.setAdapter(adapter);
        }


        MyBanners banners = findViewById(R.id.funsol_banner);
        banners.setCondition(Constants.my_banner_book_listen_remote);
        new BannerHelper(this,
                banner_holder,Constants.banner,Constants.fb_banner_main,
                Constants.banner_book_listen_remote,banners);
    }

    /**
     * Called by the adapter with the tapped row; e.g. tapping the third row passes 2 and plays
     * playlist entry 2.
     */
    @Override
    public void setOnClickListener(int pos) {
        jcPlayerView.playAudio(Objects.requireNonNull(jcPlayerView.getMyPlaylist().get(pos)));
    }

    @Override
    public void onBackPressed() {
        // With audio loaded, back works normally and stops playback; with an empty list, the user
        // is sent to MainActivity and this screen closes.
        if (audios != null && audios.size()>0) {
            super.onBackPressed();
            jcPlayerView.kill();
        }else{
            startActivity(new Intent(BookListenActivity.this,MainActivity.class));
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Killed before super.onDestroy so playback does not outlive the screen.
        jcPlayerView.kill();
        super.onDestroy();
    }
}
