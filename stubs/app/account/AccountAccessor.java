// Stand-in for the Google Play services IAccountAccessor binder interface.
package app.account;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
