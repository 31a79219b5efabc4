/*
 * Speaks a reminder aloud once the shared text-to-speech engine stored on
 * ReminderNotificationHandler3 has started. For any status other than SUCCESS it returns without
 * speaking. Otherwise it sets English at 0.6 speed, builds a message with the current clock time,
 * and speaks it under a new random utterance id.
 */
package app.listeners;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.brisavio.typingspeedtestapp.ReminderNotificationHandler3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public final class ReminderSpeechInitListener implements TextToSpeech.OnInitListener {
    public final ReminderNotificationHandler3 handler;

    public ReminderSpeechInitListener(ReminderNotificationHandler3 handler) {
        this.handler = handler;
    }

    @Override
    public final void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            return;
        }
        ReminderNotificationHandler3.textToSpeech.setOnUtteranceProgressListener(new NoOpUtteranceListener());
        ReminderNotificationHandler3.textToSpeech.setLanguage(Locale.ENGLISH);
        ReminderNotificationHandler3.textToSpeech.setSpeechRate(0.6f);
        // The time uses the hh:mm a pattern in the default locale, giving text such as "It is
        // 07:05 PM. It is time to start today's typing session".
        String msg = "It is " + new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(System.currentTimeMillis())) + ". It is time to start today's typing session";
        String id = UUID.randomUUID().toString();
        Bundle params = new Bundle();
        params.putString("utteranceId", id);
        // QUEUE_FLUSH drops anything already queued on the engine, and the same id goes both in
        // the bundle and in the utteranceId argument.
        ReminderNotificationHandler3.textToSpeech.speak(msg, TextToSpeech.QUEUE_FLUSH, params, id);
    }
}
