/*
 * Plays a station's stream URL through one MediaPlayer kept in a static field, which every
 * instance and the static getter share. play resets the player, loads the URL and prepares it
 * asynchronously, and onPrepared then starts playback.
 */
package com.zennomex.streamradio.v2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import br.com.gesing.radiozone.R;

import com.zennomex.streamradio.v2.activity.MainActivity;

public class MusicPlayer implements MediaPlayer.OnPreparedListener {

    private static MediaPlayer mediaPlayer;
    private Context context;

    public MusicPlayer(Context context) {
        this.context = context;
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
    }

    public static MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void play(RadioListElement radio) throws Exception {
        // Reset returns the player to its idle state, which setDataSource needs once a stream has
        // been loaded.
        mediaPlayer.reset();
        mediaPlayer.setDataSource(context, Uri.parse(radio.getUrl()));
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.prepareAsync();
        MainActivity.getStartOrStopBtn().setImageResource(R.drawable.ic_stop_circle_filled);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
