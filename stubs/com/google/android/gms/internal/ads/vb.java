// Stand-in for a Google Mobile Ads broadcast receiver (R8 name vb) that NotificationApiHelper registers;
// field b holds the object it reports to.
package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;

public abstract class vb extends BroadcastReceiver {
    public Object b;
}
