/*
 * Streams audio from a started service. An intent with a data URI loads that source into a single
 * MediaPlayer, which starts playing once asynchronous preparation finishes, and the toggle action
 * pauses or resumes it. A static field exposes the live service between onCreate and onDestroy.
 */
package com.mk1.AdzanMekkah.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import java.io.IOException;

public class RadioPlayerService extends Service {

        /**
         * Null before onCreate and after onDestroy, so getInstance callers must check it.
         */
        private static RadioPlayerService instance;
        private MediaPlayer player;

        public static RadioPlayerService getInstance() {
            return instance;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            instance = this;
            player = new MediaPlayer();
            // Playback starts here, after prepareAsync completes, not in onStartCommand.
            player.setOnPreparedListener(MediaPlayer::start);
        }

        @Override
        public int onStartCommand(final Intent intent, final int flags, final int startId) {
            if ("com.mk1.AdzanMekkah.action.TOGGLE_PLAYPAUSE".equals(intent.getAction())) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            } else if (intent.getData() != null) {
                try {
                    player.setDataSource(this, intent.getData());
                    player.prepareAsync();
                } catch (IOException e) {
                    // Stopping the service leads to onDestroy, which releases the player.
                    stopSelf();
                }
            }
            // If the system kills the service, it is not recreated to replay the stream.
            return START_NOT_STICKY;
        }

        @Override
        public void onDestroy() {
            player.release();
            instance = null;
            super.onDestroy();
        }

        @Override
        public IBinder onBind(final Intent intent) {
            return null;
        }

}
