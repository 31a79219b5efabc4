package app.listeners;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The home screen's continuation on Firebase Messaging setup (kind 12). The app chains nothing
 * further on it, so the setup result is passed on.
 */
public final class MessagingSetupContinuation implements SuccessContinuation<Object, Object> {
    public final int kind;

    public MessagingSetupContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object result) {
        TaskCompletionSource<Object> next = new TaskCompletionSource<>();
        next.setResult(result);
        return next.getTask();
    }
}
