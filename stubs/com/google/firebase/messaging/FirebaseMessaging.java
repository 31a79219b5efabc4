// Stand-in for Firebase Cloud Messaging. Push delivers nothing here: there is no server connection, and the
// task h (R8 name of the messaging setup task callers chain on) is already successful, with no token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Task<Object> h;

    private FirebaseMessaging() {
        TaskCompletionSource<Object> setup = new TaskCompletionSource<>();
        setup.setResult(null);
        h = setup.getTask();
    }

    /** The app argument is the default Firebase app; messaging is one per process. */
    public static synchronized FirebaseMessaging getInstance(Object app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}
