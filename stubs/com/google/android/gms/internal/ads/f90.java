// Stand-in for the Google Mobile Ads request metrics (R8 name f90) that timings are recorded for.
package com.google.android.gms.internal.ads;

public class f90 {
}
