/*
 * Turns media-button broadcasts into a play/pause toggle for the radio player service. A toggle is
 * sent only on key-down and only while the service has a live instance. The broadcast is then
 * aborted.
 */
package com.mk1.AdzanMekkah.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Toast;

public class MediaButtonIntentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            Toast.makeText(context, "Received!", Toast.LENGTH_SHORT).show();
            
            final String intentAction = intent.getAction();
            // Any other action returns here, so only media-button intents that carry a key event
            // get aborted.
            if (!Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
                return;
            }

            final KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null) {
                return;
            }

            // Toggle radio playback on key press while the player service is running
            if (event.getAction() == KeyEvent.ACTION_DOWN && RadioPlayerService.getInstance() != null) {
                Intent playbackAction = new Intent(context, RadioPlayerService.class);
                playbackAction.setAction("com.mk1.AdzanMekkah.action.TOGGLE_PLAYPAUSE");
                context.startService(playbackAction);
            }

            // This runs for key-up events too, so the release is also consumed even though it
            // toggles nothing.
            abortBroadcast();
        }

}
