// Stand-in for the Firebase Messaging intent being processed: the intent and the completion its processing
// ends with.
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentTimeoutTask {
    public final Intent intent;
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

    public IntentTimeoutTask(Intent intent) {
        this.intent = intent;
    }
}
