// Stand-in for the Google Mobile Ads listener (R8 name xb) told when a watched app op becomes active or inactive.
package com.google.android.gms.internal.ads;

import android.app.AppOpsManager;

public interface xb extends AppOpsManager.OnOpActiveChangedListener {
}
