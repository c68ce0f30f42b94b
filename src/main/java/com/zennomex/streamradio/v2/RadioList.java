/*
 * Puts station rows into a table and turns a tap on a row into playback: each row gets this object
 * as its click and touch listener, and touches also feed a gesture detector so a fling turns the
 * page. The station list is static, so setAllOff and setPlaying act on whichever list was built
 * last.
 */
package com.zennomex.streamradio.v2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TableLayout;

import com.zennomex.streamradio.v2.activity.MainActivity;
import com.zennomex.streamradio.v2.helper.GestureListener;

import java.util.ArrayList;

public class RadioList implements View.OnTouchListener, View.OnClickListener {

    private static ArrayList<RadioListElement> radioList;

    private MusicPlayer mpt;
    private GestureDetector mGestureDetector;

    public RadioList(Context context, ArrayList<RadioListElement> radioList, TableLayout radioListUI) {
        RadioList.radioList = radioList;
        mpt = new MusicPlayer(context);
        mGestureDetector = new GestureDetector(context, new GestureListener());
        for (RadioListElement rle : radioList) {
            rle.setOnTouchListener(this);
            rle.setOnClickListener(this);
            radioListUI.addView(rle);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A fling is consumed here, so the row never sees the release and no click fires for a
        // swipe; a plain tap is left unconsumed and reaches onClick.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        RadioListElement rle = (RadioListElement) v;
        // A tap on the row already marked as playing does nothing.
        if (rle.isPlayBol())
            return;
        MainActivity.setWindowScope(1);
        MainActivity.setCurrentPlaying(rle.getRadioId());
        RadioListFavorite.setAllOff();
        RadioListFavorite.reSelectedRadio(rle.getName());
        setAllOff();
        rle.touchUP();
        MusicPlayerControl.setViews(rle.getName(), rle.getLocation(), rle.getFrequency(), rle.isFavorite());
        try {
            mpt.play(rle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAllOff() {
        for (RadioListElement rle : radioList) {
            rle.setElementDefault();
        }
    }

    public static void setPlaying(int radioId) {
        for (RadioListElement rle : radioList) {
            if (rle.getRadioId() == radioId)
                rle.touchUP();
        }
    }
}
