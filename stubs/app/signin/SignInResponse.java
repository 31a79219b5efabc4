// Stand-in for the Google Play services SignInResponse: status, and the resolved account.
package app.signin;

import app.account.ResolveAccountResponse;
import app.connection.ConnectionStatus;

public final class SignInResponse {
    public final ConnectionStatus status;
    public final ResolveAccountResponse accountResponse;

    public SignInResponse(ConnectionStatus status, ResolveAccountResponse accountResponse) {
        this.status = status;
        this.accountResponse = accountResponse;
    }
}
