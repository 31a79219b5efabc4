// Stand-in for the Google Play services Task: a result or failure that completes once, set through
// TaskCompletionSource; continuations run on the main looper when it completes.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;
    private final List<Runnable> onComplete = new ArrayList<>();

    Task() {
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    /**
     * A failed task throws a plain RuntimeException here, not the library's
     * RuntimeExecutionException, and a canceled task returns null instead of throwing
     * CancellationException.
     */
    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * Once this task succeeds, the continuation gets its result on the main looper and the returned
     * task follows the task it gives back. A failure or cancellation passes straight through.
     */
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(SuccessContinuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        whenComplete(() -> {
            if (exception != null) {
                next.setException(exception);
            } else if (canceled) {
                next.getTask().cancel();
            } else {
                try {
                    Task<TContinuationResult> followed = continuation.then(result);
                    if (followed == null) {
                        next.setException(new NullPointerException("Continuation returned null"));
                    } else {
                        followed.whenComplete(() -> next.getTask().completeLike(followed));
                    }
                } catch (Exception e) {
                    next.setException(e);
                }
            }
        });
        return next.getTask();
    }

    private void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                onComplete.add(action);
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(action);
    }

    boolean complete(TResult value, Exception error, boolean cancel) {
        List<Runnable> actions;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            actions = new ArrayList<>(onComplete);
            onComplete.clear();
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable action : actions) {
            main.post(action);
        }
        return true;
    }

    void cancel() {
        complete(null, null, true);
    }

    private void completeLike(Task<TResult> other) {
        complete(other.result, other.exception, other.canceled);
    }
}
