// Stand-in for a Google Mobile Ads flag (R8 name vh): g = the "use empty app settings" flag; s() = its value.
// No ad server sends values here, so it keeps its default.
package com.google.android.gms.internal.ads;

public final class vh {
    public static final vh g = new vh(Boolean.FALSE);

    private final Object value;

    private vh(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
