/*
 * Builds the main screen: on first launch it copies a bundled station array into storage, then
 * buildPages parses the stored lines into a full station table and a favorites table and hands
 * each to its list controller. The playing station id, start/stop button and page flipper sit in
 * static fields read by MusicPlayer, RadioList and GestureListener, so onCreate must assign them
 * before any station plays. Clicks toggle a favorite, which rebuilds both tables, stop playback or
 * step through favorites.
 */
package com.zennomex.streamradio.v2.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import br.com.gesing.radiozone.R;

import com.zennomex.streamradio.v2.MusicPlayer;
import com.zennomex.streamradio.v2.MusicPlayerControl;
import com.zennomex.streamradio.v2.RadioList;
import com.zennomex.streamradio.v2.RadioListElement;
import com.zennomex.streamradio.v2.RadioListFavorite;
import com.zennomex.streamradio.v2.helper.HeadsetReceiver;
import com.zennomex.streamradio.v2.helper.PrefManager;

import java.util.ArrayList;

public class MainActivity extends Activity {

    /**
     * -1 means nothing is playing; ids start at 0, so setPlaying(-1) marks no row.
     */
    private static int currentPlaying = -1;
    private static int windowScope;
    private static FloatingActionButton startOrStopBtn;
    private static ViewFlipper pages;

    private PrefManager prefManager;
    private TextView mainRadioLocation;
    private TextView mainRadioName;
    private FloatingActionButton favorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefManager = new PrefManager(this);
        if (prefManager.isFirstTimeLaunch()) {
            prefManager.setRadios(String.join("\n", getResources().getStringArray(R.array.radios)));
            prefManager.setFirstTimeLaunch(false);
        }
        mainRadioLocation = findViewById(R.id.mainRadioLocation);
        mainRadioName = findViewById(R.id.mainRadioName);
        favorite = findViewById(R.id.favorite);
        startOrStopBtn = findViewById(R.id.startOrStop);
        pages = findViewById(R.id.pages);
        MusicPlayerControl.init(mainRadioLocation, mainRadioName, favorite);
        // Creates the shared MediaPlayer up front, so getMediaPlayer is not null if start/stop is
        // pressed before any station is tapped.
        new MusicPlayer(this);
        registerReceiver(new HeadsetReceiver(this), new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        buildPages();
    }

    private void buildPages() {
        TableLayout radioListFavorite = findViewById(R.id.radioListFavorite);
        TableLayout radioList = findViewById(R.id.radioList);
        // Needed because buildPages runs again after each favorite toggle; without clearing, every
        // row would be added a second time.
        radioListFavorite.removeAllViews();
        radioList.removeAllViews();
        ArrayList<String> favoriteNames = prefManager.getRadioFavorite();
        ArrayList<RadioListElement> stations = new ArrayList<>();
        ArrayList<RadioListElement> favorites = new ArrayList<>();
        String[] radios = prefManager.getRadios().split("\n");
        // The line index becomes the radio id, so a station and its favorite copy share one id.
        for (int i = 0; i < radios.length; i++) {
            String[] f = radios[i].split(";");
            boolean fav = favoriteNames.contains(f[0]);
            stations.add(new RadioListElement(this, i, f[0], f[1], f[2], f[3], fav));
            if (fav)
                favorites.add(new RadioListElement(this, i, f[0], f[1], f[2], f[3], true));
        }
        new RadioList(this, stations, radioList);
        new RadioListFavorite(this, favorites, radioListFavorite).addRadioStations(mainRadioLocation, mainRadioName, favorite);
        RadioList.setPlaying(currentPlaying);
    }

    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.favorite:
                    // The station name is read from this view because MusicPlayerControl.setViews
                    // writes the name into it.
                    String name = mainRadioLocation.getText().toString();
                    if (prefManager.isRadioFavorite(name))
                        prefManager.removeRadioFavorite(name);
                    else
                        prefManager.addRadioFavorite(name);
                    favorite.setImageResource(prefManager.isRadioFavorite(name) ? R.drawable.ic_favorite_remove : R.drawable.ic_favorite);
                    buildPages();
                    break;
                case R.id.startOrStop:
                    // While playing, this stops the player and shows the play icon; otherwise it
                    // passes step 0 to the favorite list, where next passes 1 and any other view
                    // -1.
                    if (MusicPlayer.getMediaPlayer().isPlaying()) {
                        MusicPlayer.getMediaPlayer().stop();
                        startOrStopBtn.setImageResource(R.drawable.ic_play_circle_filled);
                    } else
                        RadioListFavorite.nextOrPreviousRadioStation(0);
                    break;
                default:
                    RadioListFavorite.nextOrPreviousRadioStation(v.getId() == R.id.next ? 1 : -1);
            }
        } catch (Exception e) {
            // Exceptions from storage, player or list calls are printed here and not rethrown.
            e.printStackTrace();
        }
    }

    public static void setCurrentPlaying(int radioId) {
        currentPlaying = radioId;
    }

    public static void setWindowScope(int scope) {
        windowScope = scope;
    }

    public static FloatingActionButton getStartOrStopBtn() {
        return startOrStopBtn;
    }

    public static void nextPage() {
        pages.showNext();
    }
}
