// Stand-in for an ads SDK success callback (kind 6): puts the result into its AtomicReference.
package app.callbacks;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceCallback {
    public final int kind;
    public final AtomicReference<Object> target;

    public ReferenceCallback(int kind, AtomicReference<Object> target) {
        this.kind = kind;
        this.target = target;
    }

    public void onSuccess(Object result) {
        target.set(result);
    }
}
