// Stand-in for a UMP work queue: process() runs the work waiting in it.
package consent;

import java.util.ArrayDeque;

public final class BillingAgent {
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public void process() {
        Runnable work;
        while ((work = pending.poll()) != null) {
            work.run();
        }
    }
}
