// Stand-in for the Play Billing activity that shows billing dialogs for the app: w and x are the receivers
// it hands the dialogs' results to.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver w;
    public ResultReceiver x;
}
