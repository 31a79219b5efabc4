// Stand-in for an ads SDK web task: a pending result; addCallbacks(onSuccess, onFailure) hands the result or
// the failure to one of them once the task ends (at once if it has ended).
package app.web;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ReferenceCallback;
import app.handlers.FailureHandler;

public final class WebTask {
    private final List<Object[]> callbacks = new ArrayList<>();
    private boolean done;
    private Object result;
    private Throwable failure;

    public void addCallbacks(ReferenceCallback onSuccess, FailureHandler onFailure) {
        synchronized (this) {
            if (!done) {
                callbacks.add(new Object[]{onSuccess, onFailure});
                return;
            }
        }
        deliver(onSuccess, onFailure);
    }

    public void complete(Object result, Throwable failure) {
        List<Object[]> waiting;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            this.result = result;
            this.failure = failure;
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (Object[] pair : waiting) {
            deliver((ReferenceCallback) pair[0], (FailureHandler) pair[1]);
        }
    }

    private void deliver(ReferenceCallback onSuccess, FailureHandler onFailure) {
        if (failure != null) {
            onFailure.onFailure(failure);
        } else {
            onSuccess.onSuccess(result);
        }
    }
}
