// Stand-in for the IAccountAccessor proxy over a binder of another process (descriptor, transaction kind).
package app.account;

import android.os.IBinder;

public final class QuizContinuePromptListener implements AccountAccessor {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public QuizContinuePromptListener(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
