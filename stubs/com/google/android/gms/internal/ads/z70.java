// Stand-in for a Google Mobile Ads signal source (R8 name z70).
package com.google.android.gms.internal.ads;

public class z70 {
}
