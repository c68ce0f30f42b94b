/*
 * A table row that holds one station's data and shows its name, location and frequency as three
 * text cells. playBol marks the row as the one playing: touchUP sets it along with a highlight
 * color, setElementDefault clears both, and RadioList.onClick ignores taps on a marked row.
 */
package com.zennomex.streamradio.v2;

import android.content.Context;
import android.widget.TableRow;
import android.widget.TextView;

public class RadioListElement extends TableRow {

    private int radioId;
    private String name;
    private String location;
    private String frequency;
    private String url;
    private boolean favorite;
    private boolean playBol;

    public RadioListElement(Context context, int radioId, String name, String location, String frequency, String url, boolean favorite) {
        super(context);
        this.radioId = radioId;
        this.name = name;
        this.location = location;
        this.frequency = frequency;
        this.url = url;
        this.favorite = favorite;
        for (String text : new String[]{name, location, frequency}) {
            TextView tv = new TextView(context);
            tv.setText(text);
            // setPadding takes pixels, so this spacing doesn't scale with screen density.
            tv.setPadding(16, 24, 16, 24);
            addView(tv);
        }
        // Every row starts unmarked with the idle background; playBol is already false by default.
        touchCancel();
    }

    public int getRadioId() {
        return radioId;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isPlayBol() {
        return playBol;
    }

    public void setPlayBol(boolean playBol) {
        this.playBol = playBol;
    }

    public void touchDown() {
        setBackgroundColor(0xFFBBDEFB);
    }

    public void touchUP() {
        setBackgroundColor(0xFFC8E6C9);
        playBol = true;
    }

    /**
     * Resets only the color and leaves playBol alone, unlike setElementDefault.
     */
    public void touchCancel() {
        setBackgroundColor(0xFFFFFFFF);
    }

    public void setElementDefault() {
        touchCancel();
        playBol = false;
    }
}
