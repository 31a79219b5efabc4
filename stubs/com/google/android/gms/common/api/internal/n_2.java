// Stand-in for the Google Play services per-API connection holder (R8 name n_2): l(status, cause) records
// that connecting failed.
package com.google.android.gms.common.api.internal;

import app.connection.ConnectionStatus;

public final class n_2 {
    public ConnectionStatus lastFailure;
    public Exception lastFailureCause;

    public void l(ConnectionStatus status, Exception cause) {
        lastFailure = status;
        lastFailureCause = cause;
    }
}
