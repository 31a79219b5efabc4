// Stand-in for the Guava ListenableFuture a measurement registration returns.
package app.task;

import java.util.concurrent.CompletableFuture;

public class TaskFuture<V> extends CompletableFuture<V> {
}
