// Stand-in for an ads SDK success callback (kind 6): the AtomicReference (target) a result would be put into.
package app.callbacks;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceCallback {
    public final int kind;
    public final AtomicReference<Object> target;

    public ReferenceCallback(int kind, AtomicReference<Object> target) {
        this.kind = kind;
        this.target = target;
    }
}
