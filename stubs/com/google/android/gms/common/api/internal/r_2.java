// Stand-in for a Google Play services broadcast receiver (R8 name r_2) that NotificationApiHelper registers.
package com.google.android.gms.common.api.internal;

import android.content.BroadcastReceiver;

public abstract class r_2 extends BroadcastReceiver {
}
