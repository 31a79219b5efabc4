package app.listeners;

import android.speech.tts.UtteranceProgressListener;

/**
 * No-op {@link UtteranceProgressListener} that ignores all speech events.
 */
public final class NoOpUtteranceListener extends UtteranceProgressListener {
    /**
     * All three callbacks are abstract in UtteranceProgressListener, so each must be overridden
     * even though it is empty.
     */
    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
    }

    @Override
    public void onError(String utteranceId) {
    }
}
