// Stand-in for the Google Play services ResolveAccountResponse: status, and the binder of the account accessor.
package app.account;

import android.os.IBinder;

import app.connection.ConnectionStatus;

public final class ResolveAccountResponse {
    public final ConnectionStatus status;
    public final IBinder accountBinder;

    public ResolveAccountResponse(ConnectionStatus status, IBinder accountBinder) {
        this.status = status;
        this.accountBinder = accountBinder;
    }
}
