/*
 * Builds the favorite stations list and picks which of its stations is playing. The constructor
 * stores the given element list in a static field shared by every instance and creates one
 * MusicPlayer on first use, so the static methods work on the most recently set list and need a
 * constructor call before use. addRadioStations wires touch handling to each element and adds it
 * to the table; releasing a station that is not playing marks it as playing, fills the header
 * views and starts playback. The static navigation methods locate the element flagged as playing
 * and move from it.
 */
package com.zennomex.streamradio.v2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import br.com.gesing.radiozone.R;

import com.zennomex.streamradio.v2.activity.MainActivity;
import com.zennomex.streamradio.v2.helper.GestureListener;

import java.util.ArrayList;

@SuppressLint("ClickableViewAccessibility")
public class RadioListFavorite extends LinearLayout {

    /**
     * Shared by all instances; only the first constructor call creates it.
     */
    private static MusicPlayer mpt = null;

    private static ArrayList<RadioListElement> radioListFavorite;
    /**
     * Index of the last station reached through nextOrPreviousRadioStation, kept as text; no other
     * method here sets it.
     */
    private static String currentRadio;

    private TableLayout radioListUI;
    private GestureDetector mGestureDetector;


    public RadioListFavorite(Context context, ArrayList<RadioListElement> radioList, TableLayout radioListUI) {
        super(context);
        inflate(context, R.layout.fragment_radios_favorite, this);
        RadioListFavorite.radioListFavorite = radioList;
        this.radioListUI = radioListUI;
        mGestureDetector = new GestureDetector(context, new GestureListener());
        if (mpt == null)
            mpt = new MusicPlayer(context);
    }

    /**
     * Returns every element flagged as playing to its default look.
     */
    public static void resetOldSelectedRadio() {
        for (RadioListElement rle : radioListFavorite) {
            if (rle.isPlayBol())
                rle.setElementDefault();
        }
    }

    /**
     * Name of the first element flagged as playing, or null when none is.
     */
    public static String selectedRadio() {
        for (RadioListElement rle : radioListFavorite) {
            if (rle.isPlayBol()) {
                return rle.getName();
            }
        }
        return null;
    }

    /**
     * next_pre 0 replays the current station, 1 moves forward, -1 moves back; any other value
     * changes nothing but may still record the index.
     */
    public static void nextOrPreviousRadioStation(int next_pre) throws Exception {
        int j = -1;

        // indexOf gives the first element equal to rle, and the loop keeps the last match, so j
        // ends at the last playing element or -1.
        for (RadioListElement rle : radioListFavorite) {
            if (rle.isPlayBol()) {
                j = radioListFavorite.indexOf(rle);
            }
        }

        switch (next_pre) {
            case 0:
                if (j != -1)  //Start track
                    mpt.play(radioListFavorite.get(j));
                else    //Nothing selected yet
                    MainActivity.nextPage();

                break;

            case 1: //play next
                // With none playing, j goes from -1 to 0 and the first station starts; with 3
                // stations and index 2 playing, j becomes 3 and nothing happens.
                if (++j < radioListFavorite.size()) {
                    resetOldSelectedRadio();
                    radioListFavorite.get(j).touchUP();
                    MusicPlayerControl.setViews(radioListFavorite.get(j).getName(), radioListFavorite.get(j).getLocation(), radioListFavorite.get(j).getFrequency(), radioListFavorite.get(j).isFavorite());
                    mpt.play(radioListFavorite.get(j));
                }
                break;

            case -1: //play previous
                // At index 0, or with none playing, j drops below zero and the step is skipped.
                if (--j >= 0) {
                    resetOldSelectedRadio();
                    radioListFavorite.get(j).touchUP();
                    MusicPlayerControl.setViews(radioListFavorite.get(j).getName(), radioListFavorite.get(j).getLocation(), radioListFavorite.get(j).getFrequency(), radioListFavorite.get(j).isFavorite());
                    mpt.play(radioListFavorite.get(j));

                }
                break;

        }
        // Only an in-range j is recorded, so stepping past either end leaves currentRadio and the
        // playing station unchanged.
        if (j >= 0 && j < radioListFavorite.size()) {
            currentRadio = String.valueOf(j);
            MainActivity.setCurrentPlaying(radioListFavorite.get(j).getRadioId());
        }
    }

    /**
     * Flags every element whose name equals str as playing, without clearing others; the result is
     * always null.
     */
    public static String reSelectedRadio(String str) {
        for (RadioListElement rle : radioListFavorite) {
            if (rle.getName().equals(str))
                rle.setPlayBol(true);
        }
        return null;
    }

    /**
     * Finds the last element whose name matches the view's text; with no match j stays -1 and
     * get(-1) throws.
     */
    public static void listeningReset(TextView tv) throws Exception {
        int j = -1;
        for (RadioListElement rle : radioListFavorite) {
            if (rle.getName().equals(tv.getText())) {
                j = radioListFavorite.indexOf(rle);
            }
        }
        radioListFavorite.get(j).touchUP();
    }

    public static String getCurrentRadio() {
        return currentRadio;
    }

    public static void setAllOff() {
        for (RadioListElement rle : radioListFavorite) {
            rle.setElementDefault();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void addRadioStations(final TextView mainRadioLocation, final TextView mainRadioName, final FloatingActionButton favorite) {
        // Elements are added to the table in list order, each with its own listener.
        for (final RadioListElement rle : radioListFavorite) {
            rle.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The gesture detector sees every event first, and returning true consumes all
                    // of them.
                    mGestureDetector.onTouchEvent(event);
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (!rle.isPlayBol())
                            rle.touchDown();
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A release on the station already playing is ignored.
                        if (!rle.isPlayBol()) {
                            MainActivity.setWindowScope(2);
                            MainActivity.setCurrentPlaying(rle.getRadioId());

                            favorite.setVisibility(VISIBLE);
                            //set default
                            RadioList.setAllOff();
                            RadioList.setPlaying(rle.getRadioId());
                            //set music
                            resetOldSelectedRadio();
                            rle.touchUP();
                            mainRadioLocation.setText(rle.getName());
                            // The station name goes into mainRadioLocation and the frequency into
                            // mainRadioName.
                            mainRadioName.setText(rle.getFrequency());
                            if (rle.isFavorite())
                                favorite.setImageResource(R.drawable.ic_favorite_remove);
                            else
                                favorite.setImageResource(R.drawable.ic_favorite);

                            try {
                                mpt.play(rle);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (!rle.isPlayBol())
                            rle.touchCancel();
                    }
                    return true;
                }
            });
            radioListUI.addView(rle);
        }

        // Restores the touched look of the station whose name mainRadioLocation shows; when no
        // name matches, the exception is swallowed.
        try {
            listeningReset(mainRadioLocation);
        } catch (Exception e) {
            e.getMessage();
        }
    }

}
