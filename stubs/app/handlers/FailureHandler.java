// Stand-in for an ads SDK failure callback (kind 21): logs the failure.
package app.handlers;

import android.util.Log;

public final class FailureHandler {
    public final int kind;

    public FailureHandler(int kind) {
        this.kind = kind;
    }

    public void onFailure(Throwable error) {
        Log.w("Ads", "Task failed", error);
    }
}
