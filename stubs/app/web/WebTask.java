// Stand-in for an ads SDK web task: a pending result; addCallbacks(onSuccess, onFailure) keeps the callbacks
// its result or failure would go to once it ends. No web work runs here, so it never ends.
package app.web;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ReferenceCallback;
import app.handlers.FailureHandler;

public final class WebTask {
    private final List<Object[]> callbacks = new ArrayList<>();

    public synchronized void addCallbacks(ReferenceCallback onSuccess, FailureHandler onFailure) {
        callbacks.add(new Object[]{onSuccess, onFailure});
    }
}
