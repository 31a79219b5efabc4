// Stand-in for a Google Mobile Ads request (R8 name m8_2) handed from a listener (k8_2) to its handler (pt).
package com.google.android.gms.internal.ads;

public class m8_2 {
}
