/*
 * Reacts to headset plug broadcasts. When the headset is unplugged it shows a toast, stops the
 * shared media player and sets the main screen's start/stop button back to the play icon. When it
 * is plugged in, it only shows a toast. The first broadcast after construction is dropped.
 */
package com.zennomex.streamradio.v2.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.gesing.radiozone.R;

import com.zennomex.streamradio.v2.MusicPlayer;
import com.zennomex.streamradio.v2.activity.MainActivity;

public class HeadsetReceiver extends BroadcastReceiver {

    /**
     * Cleared by the first onReceive call, so only that one call is skipped.
     */
    private boolean notRunWhenStart = true;
    private ToastCreator toastCreator;

    public HeadsetReceiver(Context context){
        toastCreator = new ToastCreator(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Ignore the first broadcast received
        if (notRunWhenStart) {
            notRunWhenStart = false;
            return;
        }

        if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
            // A missing extra gives -1, which matches neither case, so nothing happens.
            int state = intent.getIntExtra("state", -1);

            switch (state) {
                case 0:
                    toastCreator.show(R.drawable.ic_volume_off, context.getResources().getString(R.string.headset_unplugged));
                    MusicPlayer.getMediaPlayer().stop();
                    MainActivity.getStartOrStopBtn().setImageResource(R.drawable.ic_play_circle_filled);
                    break;
                case 1:
                    toastCreator.show(R.drawable.ic_volume_up, context.getResources().getString(R.string.headset_plugged));
                    break;
            }
        }

    }

}
