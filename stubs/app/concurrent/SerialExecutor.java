// Stand-in for the Guava SequentialExecutor's state: the queue its worker drains, the worker state
// (1 idle, 2 queuing, 3 queued, 4 running) and how many workers have run; logger reports task failures.
package app.concurrent;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public final class SerialExecutor {
    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());

    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int workerState = 1;
    public long workerRunCount;
}
