// Stand-in for the ads SDK's cached signals: the request params, the signal bundle and the server response.
package app.diskcache;

import android.os.Bundle;

public final class CachedSignals {
    public final String params;
    public final Bundle signals;
    public final String response;

    public CachedSignals(String params, Bundle signals, String response) {
        this.params = params;
        this.signals = signals;
        this.response = response;
    }
}
