// Stand-in for the UMP consent-form loader: listenerRef holds the listener until one outcome is reported.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormLoader {
    public final AtomicReference<FormLoadListener> listenerRef = new AtomicReference<>();
}
