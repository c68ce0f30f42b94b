/*
 * Turns any fling, whatever its direction or speed, into a page flip and reports it consumed, so
 * the touched row gets no click.
 */
package com.zennomex.streamradio.v2.helper;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zennomex.streamradio.v2.activity.MainActivity;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        MainActivity.nextPage();
        return true;
    }
}
