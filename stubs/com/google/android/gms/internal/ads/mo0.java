// Stand-in for a Google Mobile Ads broadcast receiver (R8 name mo0) that NotificationApiHelper registers.
package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;

public abstract class mo0 extends BroadcastReceiver {
}
