// Stand-in for the IAccountAccessor binder stub: transactionCode = the first call's transaction code.
package app.account;

import android.os.IBinder;

public final class AccountAccessorStub {
    public static final int transactionCode = IBinder.FIRST_CALL_TRANSACTION;

    private AccountAccessorStub() {
    }
}
