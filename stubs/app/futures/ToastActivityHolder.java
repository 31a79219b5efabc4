// Stand-in for the Guava Futures.getDone: the value of a future that must already be done.
package app.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class ToastActivityHolder {
    private ToastActivityHolder() {
    }

    public static <V> V awaitDone(Future<V> future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
