// Stand-in for a Google Play services client: getRemoteService binds it with an account accessor and scopes;
// requiresSignIn, getScopes, disconnect(reason), h() = disconnect.
package app.client;

import java.util.Set;

import app.account.AccountAccessor;

public interface ServiceClient {
    void getRemoteService(AccountAccessor accessor, Set scopes);

    boolean requiresSignIn();

    Set getScopes();

    void disconnect(String reason);

    void h();
}
