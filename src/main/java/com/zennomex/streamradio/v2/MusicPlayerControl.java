/*
 * Keeps the header views in static fields and rewrites them for the chosen station; init must run
 * before setViews, because until then the fields are null.
 */
package com.zennomex.streamradio.v2;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import br.com.gesing.radiozone.R;

public class MusicPlayerControl {

    private static TextView mainRadioLocation;
    private static TextView mainRadioName;
    private static FloatingActionButton favorite;

    public static void init(TextView mainRadioLocation, TextView mainRadioName, FloatingActionButton favorite) {
        MusicPlayerControl.mainRadioLocation = mainRadioLocation;
        MusicPlayerControl.mainRadioName = mainRadioName;
        MusicPlayerControl.favorite = favorite;
    }

    public static void setViews(String name, String location, String frequency, boolean fav) {
        // The name goes to the location view and the frequency to the name view, giving e.g. B 2
        // FM; MainActivity reads the name back from this view.
        mainRadioLocation.setText(name);
        mainRadioName.setText(frequency);
        favorite.setImageResource(fav ? R.drawable.ic_favorite_remove : R.drawable.ic_favorite);
        favorite.setVisibility(View.VISIBLE);
    }
}
