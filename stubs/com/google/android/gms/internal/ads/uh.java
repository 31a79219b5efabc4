// Stand-in for a Google Mobile Ads flag holder (R8 name uh): b = the "fetch page content" flag, a flag of the
// vh kind (s() = its value). No ad server sends values here, so it keeps its default (off).
package com.google.android.gms.internal.ads;

public final class uh {
    public static final vh b = new vh(Boolean.FALSE);
}
