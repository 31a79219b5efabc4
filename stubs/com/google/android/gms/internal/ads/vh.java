// Stand-in for a Google Mobile Ads flag (R8 name vh; uh.b is one too): g = the "use empty app settings" flag;
// s() = a flag's value. No ad server sends values here, so each keeps its default.
package com.google.android.gms.internal.ads;

public final class vh {
    public static final vh g = new vh(Boolean.FALSE);

    private final Object value;

    vh(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
