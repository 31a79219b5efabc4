// Stand-in for an ads SDK web session: resultRef receives the session's result.
package app.web;

import java.util.concurrent.atomic.AtomicReference;

public final class WebSession {
    public final AtomicReference<Object> resultRef = new AtomicReference<>();
}
