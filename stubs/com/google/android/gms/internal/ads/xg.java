// Stand-in for the Google Mobile Ads flag table (R8 name xg): each flag with its default value.
package com.google.android.gms.internal.ads;

public final class xg {
    public static final xg bb = new xg(Boolean.FALSE);

    public final Object defaultValue;

    private xg(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
